// Stand-in for the game's ItemStack: a count of one item, with its data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return first.item == second.item && first.components.equals(second.components);
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        // An empty stack is marked by a null item or a count of zero or less, unlike the game,
        // which uses air.
        return item == null || count <= 0;
    }

    /**
     * Reads only the item's default and ignores any stack-size component, which the game's stack
     * consults.
     */
    public int getMaxStackSize() {
        return item.getDefaultMaxStackSize();
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public Component getHoverName() {
        Component name = get(DataComponents.ITEM_NAME);
        return name != null ? name : item.getName();
    }

    public boolean isFoil() {
        return item.isFoil(this);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
