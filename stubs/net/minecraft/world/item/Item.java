// Stand-in for the game's Item: an item kind with its properties; a food is eaten at once when used.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;

public class Item {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public String getDescriptionId() {
        return properties.id.location().toLanguageKey("item");
    }

    public Component getName() {
        return Component.translatable(getDescriptionId());
    }

    public int getDefaultMaxStackSize() {
        return properties.maxStackSize;
    }

    public ResourceKey<JukeboxSong> getJukeboxSong() {
        return properties.jukeboxSong;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (properties.food == null) {
            return InteractionResult.PASS;
        }
        // Eating is instant here; the game starts using the item and feeds the player only when
        // the eating time ends.
        player.eat(properties.food);
        if (!player.hasInfiniteMaterials()) {
            player.getItemInHand(hand).shrink(1);
        }
        return InteractionResult.SUCCESS;
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean isFoil(ItemStack stack) {
        // Always false; the game's shows a glint for enchanted stacks or a glint override.
        return false;
    }

    @Override
    public String toString() {
        return properties.id.location().toString();
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private int maxStackSize = 64;
        private FoodProperties food;
        private ResourceKey<JukeboxSong> jukeboxSong;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** Rarity only colours the name in the game's screens, which the stand-in has none of. */
        public Properties rarity(Rarity rarity) {
            return this;
        }

        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            this.jukeboxSong = song;
            return this;
        }
    }
}
