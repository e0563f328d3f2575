// Stand-in for Brigadier's ArgumentType: an argument is one word of the input, or all the rest of it when greedy.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    default boolean isGreedy() {
        return false;
    }
}
