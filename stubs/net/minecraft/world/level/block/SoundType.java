// Stand-in for the game's SoundType: the block sounds that the mod's blocks name.
package net.minecraft.world.level.block;

public enum SoundType {
    STONE, WOOD
}
