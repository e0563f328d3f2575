// Stand-in for the game's Component: a chat text, plain or translated, with its appended parts.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent empty() {
        return literal("");
    }

    /** The text as a player reads it. */
    String getString();

    /** The text with each clickable part followed by what a click does, as the stand-in server prints chat. */
    String render();
}
