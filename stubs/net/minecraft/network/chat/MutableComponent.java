// Stand-in for the game's MutableComponent; a translation comes from assets/<namespace>/lang/en_us.json, else it is the key.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.server.MinecraftServer;

public final class MutableComponent implements Component {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final String text;
    private final boolean translated;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, boolean translated) {
        this.text = text;
        this.translated = translated;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            style = style.applyFormat(format);
        }
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        return text(false);
    }

    @Override
    public String render() {
        return text(true);
    }

    private String text(boolean withClicks) {
        StringBuilder out = new StringBuilder(translated ? translate(text) : text);
        if (withClicks && style.clickEvent() != null) {
            out.append(" (").append(style.clickEvent().describe()).append(")");
        }
        siblings.forEach(sibling -> out.append(withClicks ? sibling.render() : sibling.getString()));
        return out.toString();
    }

    /** Keys are "kind.namespace.name", as the game's are. */
    private static String translate(String key) {
        String[] parts = key.split("\\.");
        // Only the lang file of the namespace named by the key's second dot-separated part is
        // read, once per namespace, and kept in LANGUAGES; the game looks every key up in one
        // language table instead.
        JsonObject language = LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "", namespace ->
            Objects.requireNonNullElseGet(MinecraftServer.readJson("/assets/" + namespace + "/lang/en_us.json"), JsonObject::new));
        return language.has(key) ? language.get(key).getAsString() : key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MutableComponent that && text.equals(that.text) && translated == that.translated
            && style.equals(that.style) && siblings.equals(that.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, translated, style, siblings);
    }
}
