// Stand-in for Forge's ForgeRegistries: the game registries that Forge exposes.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ForgeRegistries {
    /**
     * Plain game registries, where Forge's fields are IForgeRegistry objects.
     */
    public static final Registry<Block> BLOCKS = Registry.of(Registries.BLOCK);
    public static final Registry<Item> ITEMS = Registry.of(Registries.ITEM);
    public static final Registry<SoundEvent> SOUND_EVENTS = Registry.of(Registries.SOUND_EVENT);

    private ForgeRegistries() {
    }
}
