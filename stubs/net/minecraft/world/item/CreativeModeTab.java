// Stand-in for the game's CreativeModeTab: a tab's title, icon, place and generator of entries.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public record CreativeModeTab(Component title, Supplier<ItemStack> icon, List<ResourceKey<CreativeModeTab>> tabsBefore,
                              DisplayItemsGenerator displayItems) {
    public static Builder builder() {
        return new Builder();
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        /**
         * Takes Items; the game's Output takes stacks with visibility, so entries carry no stack
         * data.
         */
        void accept(Item item);
    }

    /**
     * Empty; the game's carry enabled features, a permission flag and registry lookups.
     */
    public record ItemDisplayParameters() {
    }

    public static final class Builder {
        private Component title = Component.empty();
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();
        private DisplayItemsGenerator displayItems = (parameters, output) -> { };

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            this.tabsBefore = List.of(tabs);
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(title, icon, tabsBefore, displayItems);
        }
    }
}
