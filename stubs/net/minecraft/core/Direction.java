// Stand-in for the game's Direction: the face that the mod asks about.
package net.minecraft.core;

public enum Direction {
    UP
}
