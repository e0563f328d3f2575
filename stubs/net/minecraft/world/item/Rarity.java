// Stand-in for the game's Rarity: the rarities that the mod's items name.
package net.minecraft.world.item;

public enum Rarity {
    UNCOMMON, RARE
}
