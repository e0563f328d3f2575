// Stand-in for the game's Commands: the builders of command nodes.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

public final class Commands {
    private Commands() {
    }

    public static CommandNode<CommandSourceStack> literal(String name) {
        return new CommandNode<>(name, null);
    }

    public static CommandNode<CommandSourceStack> argument(String name, ArgumentType<?> type) {
        return new CommandNode<>(name, type);
    }
}
