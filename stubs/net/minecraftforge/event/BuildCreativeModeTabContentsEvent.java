// Stand-in for Forge's BuildCreativeModeTabContentsEvent: posted once for each creative tab as it is built.
package net.minecraftforge.event;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class BuildCreativeModeTabContentsEvent {
    public static final EventBus<BuildCreativeModeTabContentsEvent> BUS = new EventBus<>();
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<Item> entries;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, List<Item> entries) {
        this.tabKey = tabKey;
        this.entries = entries;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public void accept(Supplier<? extends Item> item) {
        entries.add(item.get());
    }
}
