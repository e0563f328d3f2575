// Stand-in for Forge's RegisterEvent: posted on the mod bus once for each registry, in the loader's order.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;

public record RegisterEvent(Registry<?> registry) {
}
