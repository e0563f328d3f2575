// Stand-in for the game's Player: a name, chat, a 36-slot inventory whose first slot is the main hand, food and creative mode.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Component name;
    private final UUID uuid;
    private final List<ItemStack> inventory = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    /**
     * Starts at 10, not the game's 20.
     */
    private int foodLevel = 10;
    private boolean creative;

    protected Player(Level level, BlockPos position, String name) {
        super(level, position);
        this.name = Component.literal(name);
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Component getName() {
        return name;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[" + name.getString() + "] " + message.render());
    }

    public void displayClientMessage(Component message, boolean overlay) {
        // Ignores overlay: action-bar text prints as chat.
        sendSystemMessage(message);
    }

    public boolean hasInfiniteMaterials() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void eat(FoodProperties food) {
        // Saturation is ignored; only nutrition counts, capped at 20.
        foodLevel = Math.min(20, foodLevel + food.nutrition());
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        // Slot 0 whatever the hand, unlike the game's selected slot or off hand.
        return inventory.get(0);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.set(0, stack);
    }

    public List<ItemStack> getInventory() {
        return inventory;
    }

    /** Fills equal stacks up to their size first, then the first free slot; false when some of the stack is left over. */
    public boolean addItem(ItemStack stack) {
        for (ItemStack slot : inventory) {
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int slot = 0; slot < inventory.size() && !stack.isEmpty(); slot++) {
            if (inventory.get(slot).isEmpty()) {
                inventory.set(slot, stack.copyWithCount(stack.getCount()));
                stack.shrink(stack.getCount());
            }
        }
        return stack.isEmpty();
    }
}
