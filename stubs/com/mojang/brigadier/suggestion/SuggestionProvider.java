// Stand-in for Brigadier's SuggestionProvider: the tab completions of an argument.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;

import java.util.List;

@FunctionalInterface
public interface SuggestionProvider<S> {
    List<String> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder);
}
