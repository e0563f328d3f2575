// Stand-in for the game's SharedSuggestionProvider: offers the candidates that start with the word typed so far.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.Locale;

public final class SharedSuggestionProvider {
    private SharedSuggestionProvider() {
    }

    public static List<String> suggest(String[] candidates, SuggestionsBuilder builder) {
        for (String candidate : candidates) {
            if (candidate.toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase())) {
                builder.suggest(candidate);
            }
        }
        return builder.build();
    }
}
