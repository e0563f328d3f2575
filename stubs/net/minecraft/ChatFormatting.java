// Stand-in for the game's ChatFormatting: the chat colours and the bold format that the mod uses.
package net.minecraft;

public enum ChatFormatting {
    WHITE, GRAY, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, GOLD, BOLD
}
