// Stand-in for the game's BlockState: a block as it stands in the world; every block but air is solid.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(Block getBlock) {
    public boolean isAir() {
        return getBlock == Blocks.AIR;
    }

    public boolean isFaceSturdy(Level level, BlockPos pos, Direction face) {
        // Ignores the face and the block's shape, both of which the game's check uses.
        return !isAir();
    }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return getBlock.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return getBlock.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }
}
