// Stand-in for the game's DataComponents: the stack components that the mod sets.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.ItemLore;

public final class DataComponents {
    public static final DataComponentType<Component> ITEM_NAME = new DataComponentType<>();
    public static final DataComponentType<ItemLore> LORE = new DataComponentType<>();

    private DataComponents() {
    }
}
