// Stand-in for the game's DataComponentType: the type of a value that an item stack can carry.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
