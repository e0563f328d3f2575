// Stand-in for Brigadier's StringArgumentType: a single word, or the greedy rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record StringArgumentType(boolean isGreedy) implements ArgumentType<String> {
    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name);
    }
}
