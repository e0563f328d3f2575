/*
 * A block that turns paper or a Campaign Leaflet, held in hand, into campaign fliers built by
 * CampaignFlierItem.createFor for the user. useItemOn does the conversion and useWithoutItem only
 * prints a hint. Both act only on the server and return SUCCESS on either side.
 */
package com.drabedor.romanianpolitics;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class CampaignDraftingDeskBlock extends Block {
    public CampaignDraftingDeskBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                          InteractionHand hand, BlockHitResult hit) {
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        // Items are compared by identity; the leaflet comes from the mod's registry supplier.
        boolean usesPaper = stack.getItem() == Items.PAPER;
        boolean usesLeaflet = stack.getItem() == RomanianPolitics.CAMPAIGN_LEAFLET.get();
        // Any other held item gets a hint and a SUCCESS result, with nothing consumed and no
        // fliers made.
        if (!usesPaper && !usesLeaflet) {
            player.displayClientMessage(Component.literal("Use paper or a Campaign Leaflet on the drafting desk to draw campaign fliers.")
                .withStyle(ChatFormatting.YELLOW), false);
            return InteractionResult.SUCCESS;
        }

        // Players with infinite materials keep their input item; everyone else spends one per use.
        if (!player.hasInfiniteMaterials()) {
            stack.shrink(1);
        }

        // One leaflet gives 4 fliers, while one sheet of paper gives 2.
        int flierCount = usesLeaflet ? 4 : 2;
        ItemStack fliers = CampaignFlierItem.createFor(player, flierCount);
        // When the inventory cannot take the whole stack, whatever remains in it is dropped one
        // block above the desk.
        if (!player.addItem(fliers)) {
            popResource(level, pos.above(), fliers);
        }

        // The message states the full count even when some fliers were dropped instead of stored.
        player.displayClientMessage(Component.literal("You drew and printed " + flierCount + " campaign flier(s).")
            .withStyle(ChatFormatting.GREEN), false);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide()) {
            player.displayClientMessage(Component.literal("Hold paper or a Campaign Leaflet, then use this desk to create campaign fliers.")
                .withStyle(ChatFormatting.GRAY), false);
        }
        return InteractionResult.SUCCESS;
    }
}
