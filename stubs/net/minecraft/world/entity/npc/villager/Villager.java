// Stand-in for the game's Villager.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Villager extends LivingEntity {
    /**
     * The game's constructor takes an entity type and a level; this one takes a level and a
     * position.
     */
    public Villager(Level level, BlockPos position) {
        super(level, position);
    }
}
