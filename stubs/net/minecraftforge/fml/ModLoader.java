// Stand-in for Forge's mod loader: loads one @Mod class the way Forge does, declared, constructed, registered, set up.
package net.minecraftforge.fml;

import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private ModLoader() {
    }

    public static void load(Class<?> modClass, CommandDispatcher<CommandSourceStack> dispatcher) throws ReflectiveOperationException, IOException {
        String modId = modClass.getAnnotation(Mod.class).value();
        if (!declaredModIds().contains(modId)) {
            throw new IllegalStateException("META-INF/mods.toml does not declare the mod " + modId);
        }
        BusGroup modBusGroup = new BusGroup();
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBusGroup));
        // Blocks come before items, since a block item takes its block when it is created.
        for (Registry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS, Registry.of(Registries.CREATIVE_MODE_TAB))) {
            modBusGroup.bus(RegisterEvent.class).post(new RegisterEvent(registry));
        }
        FMLCommonSetupEvent.getBus(modBusGroup).post(new FMLCommonSetupEvent());
        // Posts command registration right after setup, while the game does this when a server
        // builds its commands.
        RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    private static List<String> declaredModIds() throws IOException {
        try (InputStream in = ModLoader.class.getResourceAsStream("/META-INF/mods.toml")) {
            if (in == null) {
                return List.of();
            }
            String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Matches modId lines by pattern instead of parsing TOML as Forge does, so a modId
            // line inside a comment still counts.
            return Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml).results().map(match -> match.group(1)).toList();
        }
    }
}
