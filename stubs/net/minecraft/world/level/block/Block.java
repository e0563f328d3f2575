// Stand-in for the game's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) {
        super(properties);
    }

    /** Drops the stack into the world at that spot. */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Only prints here, so no item entity enters the world, unlike the game.
        System.out.println("[world] dropped " + stack + " at " + pos);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public String getDescriptionId() {
        return id.location().toLanguageKey("block");
    }

    @Override
    public String toString() {
        return id.location().toString();
    }
}
