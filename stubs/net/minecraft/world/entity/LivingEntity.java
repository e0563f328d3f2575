// Stand-in for the game's LivingEntity: a creature at a spot in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class LivingEntity {
    private final Level level;
    private final BlockPos position;

    protected LivingEntity(Level level, BlockPos position) {
        this.level = level;
        this.position = position;
    }

    public Level level() {
        return level;
    }

    public BlockPos blockPosition() {
        return position;
    }
}
