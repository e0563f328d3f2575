/*
 * Campaign fliers are items whose name and lore carry the promoter's persona, party and flavor
 * text. createFor builds such stacks; the drafting desk calls it. On the server,
 * interactLivingEntity hands one flier to another player, or has a villager place a poster block
 * on clear floor nearby. In both cases one flier is spent unless the user has infinite materials.
 */
package com.drabedor.romanianpolitics;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class CampaignFlierItem extends Item {
    public CampaignFlierItem(Properties properties) {
        super(properties);
    }

    /**
     * Persona and party are read only for a ServerPlayer; any other Player gets CITIZEN and "No
     * Party". For example, a server player with no party gets a flier named after their persona
     * plus " Flier", with the lore line "Party: No Party".
     */
    public static ItemStack createFor(Player promoter, int count) {
        CampaignPersona persona = promoter instanceof ServerPlayer serverPlayer
            ? CampaignState.persona(serverPlayer)
            : CampaignPersona.CITIZEN;
        String party = promoter instanceof ServerPlayer serverPlayer
            ? CampaignState.party(serverPlayer).map(CampaignState.Party::displayName).orElse("No Party")
            : "No Party";

        ItemStack stack = new ItemStack(RomanianPolitics.CAMPAIGN_FLIER.get(), count);
        // ITEM_NAME sets the default name rather than a custom name. The lore always has three
        // lines: promoter, party and flavor.
        stack.set(DataComponents.ITEM_NAME, Component.literal(persona.displayName() + " Flier"));
        stack.set(DataComponents.LORE, new ItemLore(List.of(
            Component.literal("Promoter: " + promoter.getName().getString()),
            Component.literal("Party: " + party),
            Component.literal(persona.flavor())
        )));
        return stack;
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (player.level().isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        if (target instanceof ServerPlayer recipient) {
            // copyWithCount(1) keeps this stack's name and lore, so the gift shows the giver's
            // campaign details. The held stack is reduced separately below.
            ItemStack gift = stack.copyWithCount(1);
            // When the recipient's inventory is full, the flier drops at the recipient's position.
            if (!recipient.addItem(gift)) {
                Block.popResource(recipient.level(), recipient.blockPosition(), gift);
            }
            consumeOne(stack, player);
            player.displayClientMessage(Component.literal("You handed a campaign flier to " + recipient.getName().getString() + ".")
                .withStyle(ChatFormatting.GREEN), false);
            recipient.sendSystemMessage(Component.literal(player.getName().getString() + " handed you a campaign flier.")
                .withStyle(ChatFormatting.YELLOW));
            return InteractionResult.SUCCESS;
        }

        // A poster is placed near the villager. If no spot is found, the flier is kept and FAIL is
        // returned.
        if (target instanceof Villager villager) {
            boolean posted = tryPlaceVillagePoster(villager.level(), villager.blockPosition());
            if (posted) {
                consumeOne(stack, player);
                player.displayClientMessage(Component.literal("The villager accepted the flier and posted it in the village.")
                    .withStyle(ChatFormatting.GREEN), false);
                return InteractionResult.SUCCESS;
            }

            player.displayClientMessage(Component.literal("The villager wants to post it, but there is no clear floor nearby.")
                .withStyle(ChatFormatting.RED), false);
            return InteractionResult.FAIL;
        }

        // Other entities are not handled, so PASS lets normal interaction proceed.
        return InteractionResult.PASS;
    }

    /**
     * Shared by both branches, so the infinite-materials rule is applied in one place.
     */
    private static void consumeOne(ItemStack stack, Player player) {
        if (!player.hasInfiniteMaterials()) {
            stack.shrink(1);
        }
    }

    // Searches outward from the origin, one layer below to one above, for the first free spot on a solid floor.
    private static boolean tryPlaceVillagePoster(Level level, BlockPos origin) {
        // The y offset is the outer loop, so all of the layer below is searched out to radius 4
        // before the villager's own layer. Each radius rescans its whole square, so radius 1
        // checks 9 spots, the centre among them, and the worst case is 3 × (1+9+25+49+81) = 495
        // checks.
        for (int y = -1; y <= 1; y++) {
            for (int radius = 0; radius <= 4; radius++) {
                for (int x = -radius; x <= radius; x++) {
                    for (int z = -radius; z <= radius; z++) {
                        BlockPos pos = origin.offset(x, y, z);
                        if (canPlacePoster(level, pos)) {
                            // The first suitable spot ends the search. The result reports whether
                            // setBlockAndUpdate actually changed the block.
                            return level.setBlockAndUpdate(pos, RomanianPolitics.VILLAGE_CAMPAIGN_POSTER.get().defaultBlockState());
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * A spot qualifies when it is air and the block beneath has a sturdy top face.
     */
    private static boolean canPlacePoster(Level level, BlockPos pos) {
        BlockPos below = pos.below();
        return level.getBlockState(pos).isAir()
            && level.getBlockState(below).isFaceSturdy(level, below, Direction.UP);
    }
}
