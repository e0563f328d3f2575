// Stand-in for the game's ResourceKey: one interned instance per registry and id, so == compares keys.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final Identifier location;

    private ResourceKey(Identifier location) {
        this.location = location;
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier location) {
        return intern(registryKey.location + "/" + location, location);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier location) {
        return intern("root/" + location, location);
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(String name, Identifier location) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(name, key -> new ResourceKey<>(location));
    }

    /**
     * Only the location is kept; unlike the game's key, this one has no registry() and no
     * descriptive toString.
     */
    public Identifier location() {
        return location;
    }
}
