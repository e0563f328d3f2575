// Stand-in for the game's ItemLore: the lines shown under a stack's name.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.network.chat.Component;

public record ItemLore(List<Component> lines) {
}
