// Stand-in for the game's Level: a flat world, stone below y 64 and air from 64 up, that keeps the blocks set in it.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private long gameTime;

    public Level(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public boolean isClientSide() {
        return false;
    }

    public long getGameTime() {
        return gameTime;
    }

    public void tickTime(long ticks) {
        gameTime += ticks;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.y() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState());
    }

    /**
     * Always returns true and sends no neighbour or client updates, unlike the game's, which can
     * return false.
     */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        System.out.println("[world] set " + state.getBlock() + " at " + pos);
        return true;
    }
}
