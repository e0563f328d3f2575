/*
 * Starts the shared server, then checks how many blocks, items, sounds and creative tabs the mod
 * registered under its own namespace, and the line it printed while loading.
 */
package com.drabedor.romanianpolitics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadingTest {
    private static long modEntries(Registry<?> registry) {
        // Counts the entries whose id is in the mod's namespace.
        return registry.entries().keySet().stream().filter(id -> id.namespace().equals(RomanianPolitics.MODID)).count();
    }

    @Test
    void loadsRegistersAndSetsUpTheMod() {
        TestServer.run();
        assertEquals(8, modEntries(ForgeRegistries.BLOCKS));
        assertEquals(26, modEntries(ForgeRegistries.ITEMS));
        assertEquals(2, modEntries(ForgeRegistries.SOUND_EVENTS));
        assertEquals(1, modEntries(Registry.of(Registries.CREATIVE_MODE_TAB)));
        assertTrue(TestServer.loadOutput.contains("Romanian Politics: Campaign Trail is loading the ballot boxes."));
    }
}
