// Stand-in for the game's MapColor: the map colours that the mod's blocks name.
package net.minecraft.world.level.material;

public enum MapColor {
    QUARTZ, COLOR_LIGHT_BLUE, WOOD, COLOR_BROWN, COLOR_CYAN, COLOR_RED, COLOR_YELLOW, COLOR_BLUE
}
