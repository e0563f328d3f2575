/*
 * Defines the fixed set of roles a player can hold in the campaign. Each role has a lookup id, a
 * display name, a chat colour and a line of flavour text. Only the three candidate roles can
 * receive votes, while citizen and moderator cannot.
 */
package com.drabedor.romanianpolitics;

import java.util.Arrays;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.ChatFormatting;

public enum CampaignPersona {
    CITIZEN("citizen", "Citizen", ChatFormatting.WHITE, "just here for the vote and the mici"),
    NICUSOR("nicusor", "Nicusor Candidate", ChatFormatting.AQUA, "urban planning, spreadsheets, and suspiciously calm zoning talk"),
    GEORGESCU("georgescu", "Georgescu Candidate", ChatFormatting.GOLD, "sovereignty speeches, dramatic pauses, and medallion energy"),
    INDEPENDENT("independent", "Independent Candidate", ChatFormatting.GREEN, "a homemade platform and exactly one loyal campaign table"),
    MODERATOR("moderator", "Debate Moderator", ChatFormatting.LIGHT_PURPLE, "rings the bell when the chat gets too spicy");

    private final String id;
    private final String displayName;
    private final ChatFormatting color;
    private final String flavor;

    CampaignPersona(String id, String displayName, ChatFormatting color, String flavor) {
        this.id = id;
        this.displayName = displayName;
        this.color = color;
        this.flavor = flavor;
    }

    public String id() {
        return id;
    }

    public String displayName() {
        return displayName;
    }

    public ChatFormatting color() {
        return color;
    }

    public String flavor() {
        return flavor;
    }

    /**
     * Every constant except CITIZEN and MODERATOR is a candidate, so any constant added later is a
     * candidate unless it is excluded here.
     */
    public boolean isCandidate() {
        return this != CITIZEN && this != MODERATOR;
    }

    /**
     * Matches ids without regard to case, so "NICUSOR" and "Nicusor" both give NICUSOR. An unknown
     * id gives an empty Optional. A null id throws, because it is lower-cased first.
     */
    public static Optional<CampaignPersona> fromId(String id) {
        String normalized = id.toLowerCase(Locale.ROOT);
        return Arrays.stream(values()).filter(persona -> persona.id.equals(normalized)).findFirst();
    }

    /**
     * Returns the ids in declaration order, starting with citizen.
     */
    public static String[] ids() {
        return Arrays.stream(values()).map(CampaignPersona::id).toArray(String[]::new);
    }
}
