// Stand-in for Brigadier's CommandContext: the source of a parsed command and its arguments by name.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public final class CommandContext<S> {
    private final S source;
    private final Map<String, String> arguments = new HashMap<>();

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }

    public String getArgument(String name) {
        return arguments.get(name);
    }

    public void putArgument(String name, String value) {
        arguments.put(name, value);
    }
}
