// Stand-in for the game's Registry: the entries of one kind, by id, in the order they were registered.
package net.minecraft.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    private Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, registryKey -> new Registry<>(key));
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * Here a repeated id replaces the earlier entry, whereas the game's registries refuse a
     * duplicate key.
     */
    public void register(Identifier id, T value) {
        entries.put(id, value);
    }

    public T get(Identifier id) {
        return entries.get(id);
    }

    public Map<Identifier, T> entries() {
        return Collections.unmodifiableMap(entries);
    }
}
