// Stand-in for Brigadier's CommandNode and its builders: a literal or an argument, its children, requirement, command and redirect.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public final class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private Command<S> command;
    private CommandNode<S> redirect;
    private SuggestionProvider<S> suggestions;
    private Predicate<S> requirement = source -> true;

    /** A null type makes a literal, matched by its name. */
    public CommandNode(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public CommandNode<S> then(CommandNode<S> child) {
        children.put(child.name, child);
        return this;
    }

    public CommandNode<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    /** A source that fails the requirement cannot see or run this node. */
    public CommandNode<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public CommandNode<S> redirect(CommandNode<S> target) {
        this.redirect = target;
        return this;
    }

    public CommandNode<S> suggests(SuggestionProvider<S> provider) {
        this.suggestions = provider;
        return this;
    }

    public String getName() {
        return name;
    }

    public ArgumentType<?> getType() {
        return type;
    }

    public Map<String, CommandNode<S>> getChildren() {
        return (redirect == null ? this : redirect).children;
    }

    public Command<S> getCommand() {
        return command;
    }

    public SuggestionProvider<S> getSuggestions() {
        return suggestions;
    }
}
