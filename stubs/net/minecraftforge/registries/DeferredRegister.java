// Stand-in for Forge's DeferredRegister: creates and stores its entries when the loader posts their registry.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String modid;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(Registry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return create(Registry.of(key), modid);
    }

    public ResourceKey<T> key(String name) {
        return ResourceKey.create(registry.key(), Identifier.fromNamespaceAndPath(modid, name));
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // Has no duplicate-name check, unlike Forge's register, which throws on a name used twice.
        Identifier id = Identifier.fromNamespaceAndPath(modid, name);
        RegistryObject<I> object = new RegistryObject<>(id);
        entries.add(() -> {
            object.value = supplier.get();
            registry.register(id, object.value);
        });
        return object;
    }

    public void register(BusGroup modBusGroup) {
        modBusGroup.bus(RegisterEvent.class).addListener(event -> {
            if (event.registry() == registry) {
                entries.forEach(Runnable::run);
            }
        });
    }
}
