// Stand-in for Brigadier's CommandDispatcher: parses a typed line word by word down the command tree and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;

public final class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public CommandNode<S> register(CommandNode<S> command) {
        root.then(command);
        return command;
    }

    /** Runs a command typed without its leading slash. */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        Command<S> command = parse(input, context).getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: /" + input);
        }
        return command.run(context);
    }

    /** The completions of the last word of a command typed so far, without its leading slash. */
    public List<String> complete(String input, S source) throws CommandSyntaxException {
        // Brigadier itself gives completions through getCompletionSuggestions, as a future of
        // Suggestions; this stub's own method returns a plain list.
        int start = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = parse(input.substring(0, Math.max(0, start - 1)), context);
        SuggestionsBuilder builder = new SuggestionsBuilder(input.substring(start));
        List<String> suggestions = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren().values()) {
            if (!child.canUse(context.getSource())) {
                continue;
            }
            if (child.getType() == null && child.getName().startsWith(builder.getRemainingLowerCase())) {
                suggestions.add(child.getName());
            } else if (child.getSuggestions() != null) {
                suggestions.addAll(child.getSuggestions().getSuggestions(context, builder));
            }
        }
        return suggestions;
    }

    private CommandNode<S> parse(String input, CommandContext<S> context) throws CommandSyntaxException {
        CommandNode<S> node = root;
        int position = 0;
        while (position < input.length()) {
            int end = input.indexOf(' ', position);
            end = end < 0 ? input.length() : end;
            CommandNode<S> next = node.getChildren().get(input.substring(position, end));
            if (next == null || next.getType() != null || !next.canUse(context.getSource())) {
                // Only the first argument child is tried here, where Brigadier parses each
                // relevant child and keeps the best.
                next = node.getChildren().values().stream().filter(child -> child.getType() != null).findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command: /" + input));
                end = next.getType().isGreedy() ? input.length() : end;
                context.putArgument(next.getName(), input.substring(position, end));
            }
            node = next;
            position = end + 1;
        }
        return node;
    }
}
