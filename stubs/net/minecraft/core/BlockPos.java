// Stand-in for the game's BlockPos: a block's position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos above() {
        return offset(0, 1, 0);
    }

    public BlockPos below() {
        return offset(0, -1, 0);
    }

    /**
     * Prints "x y z", whereas the game's BlockPos names each coordinate.
     */
    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
