/*
 * Builds the campaign's chat menus and sends them to one player as system messages, with clickable
 * bracketed labels that either run a command at once or put a command into the chat box for the
 * player to finish. Each show method reads the shared static data in CampaignState (persona,
 * party, member count, votes) when it is called, so the player sees a snapshot and not a live
 * view. Three of the four menus first record the viewer's current name through track, which keeps
 * the names used in member lists and results up to date. Private helpers build the headers,
 * labelled lines and space-separated rows of components.
 */
package com.drabedor.romanianpolitics;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class CampaignMenu {
    private CampaignMenu() {
    }

    /**
     * Shows persona and party, then two rows of buttons. The first row switches persona by running
     * the become command, and the second opens the other menus. A player with no party sees
     * "none".
     */
    public static void showMain(ServerPlayer player) {
        CampaignState.track(player);
        player.sendSystemMessage(header("Romanian Politics Menu"));
        player.sendSystemMessage(line("Persona: ", personaLabel(CampaignState.persona(player))));
        player.sendSystemMessage(line("Party: ", Component.literal(CampaignState.party(player).map(CampaignState.Party::displayName).orElse("none")).withStyle(ChatFormatting.YELLOW)));
        player.sendSystemMessage(Component.empty());
        player.sendSystemMessage(row(
                button("Nicusor", "/rp become nicusor", ChatFormatting.AQUA),
                button("Georgescu", "/rp become georgescu", ChatFormatting.GOLD),
                button("Independent", "/rp become independent", ChatFormatting.GREEN),
                button("Citizen", "/rp become citizen", ChatFormatting.WHITE)));
        player.sendSystemMessage(row(
                button("Party Menu", "/rp party menu", ChatFormatting.YELLOW),
                button("Vote Menu", "/rp vote menu", ChatFormatting.LIGHT_PURPLE),
                button("Results", "/rp results", ChatFormatting.RED)));
    }

    /**
     * Create and join use suggest rather than button because those commands need a party name
     * typed after the trailing space. Leave and list take no argument, so they run as soon as they
     * are clicked.
     */
    public static void showParty(ServerPlayer player) {
        CampaignState.track(player);
        player.sendSystemMessage(header("Party Menu"));
        Optional<CampaignState.Party> party = CampaignState.party(player);
        if (party.isPresent()) {
            CampaignState.Party current = party.get();
            player.sendSystemMessage(line("Current: ", Component.literal(current.displayName()).withStyle(ChatFormatting.YELLOW)));
            player.sendSystemMessage(line("Leader: ", Component.literal(current.leaderName()).withStyle(ChatFormatting.GOLD)));
            // memberCount walks every stored membership, so this figure includes members who are
            // offline.
            player.sendSystemMessage(line("Members: ", Component.literal(String.valueOf(CampaignState.memberCount(current))).withStyle(ChatFormatting.GREEN)));
        } else {
            player.sendSystemMessage(Component.literal("You are not in a party yet.").withStyle(ChatFormatting.GRAY));
        }
        player.sendSystemMessage(Component.empty());
        player.sendSystemMessage(row(
                suggest("Create Party", "/rp party create ", ChatFormatting.GREEN),
                suggest("Join Party", "/rp party join ", ChatFormatting.AQUA),
                button("Leave Party", "/rp party leave", ChatFormatting.RED),
                button("List Parties", "/rp party list", ChatFormatting.YELLOW)));
    }

    /**
     * Lists only online players whose persona counts as a candidate, and the viewer is listed too
     * if they are one. Each entry has a button that runs the vote command with that player's
     * current name. A null server prints a notice and stops before any listing.
     */
    public static void showVote(ServerPlayer player, MinecraftServer server) {
        CampaignState.track(player);
        player.sendSystemMessage(header("Vote Menu"));
        player.sendSystemMessage(Component.literal("Online candidates:").withStyle(ChatFormatting.GRAY));
        if (server == null) {
            player.sendSystemMessage(Component.literal("Server not available.").withStyle(ChatFormatting.RED));
            return;
        }
        // Stays false on an empty server or one with only citizens and moderators, and in that
        // case the hint below is shown.
        boolean foundCandidate = false;
        for (ServerPlayer candidate : server.getPlayerList().getPlayers()) {
            CampaignPersona persona = CampaignState.persona(candidate);
            if (!persona.isCandidate()) {
                continue;
            }
            foundCandidate = true;
            String party = CampaignState.party(candidate).map(CampaignState.Party::displayName).orElse("no party");
            player.sendSystemMessage(row(
                    button("Vote " + candidate.getName().getString(), "/rp vote " + candidate.getName().getString(), persona.color()),
                    Component.literal(" " + persona.displayName() + " - " + party).withStyle(ChatFormatting.GRAY)));
        }
        if (!foundCandidate) {
            player.sendSystemMessage(Component.literal("Nobody online is running yet. Use /rp become independent to start chaos politely.").withStyle(ChatFormatting.GRAY));
        }
    }

    /**
     * Ranks follow the order from results(), which sorts by votes descending and then by name, and
     * rank 1 is gold. For example, rows X with 2 and Y with 1 print "1. X - 2 vote(s)" and then
     * "2. Y - 1 vote(s)". Unlike the other menus, this one does not track the viewer.
     */
    public static void showResults(ServerPlayer player) {
        player.sendSystemMessage(header("Election Results"));
        List<CampaignState.ResultRow> rows = CampaignState.results();
        if (rows.isEmpty()) {
            player.sendSystemMessage(Component.literal("No votes yet. The ballot box is emotionally empty.").withStyle(ChatFormatting.GRAY));
            return;
        }
        int rank = 1;
        for (CampaignState.ResultRow row : rows) {
            player.sendSystemMessage(Component.literal(rank + ". " + row.name() + " - " + row.votes() + " vote(s)").withStyle(rank == 1 ? ChatFormatting.GOLD : ChatFormatting.WHITE));
            rank++;
        }
        // totalVotes counts voters, one entry each, so it equals the sum of the printed counts.
        player.sendSystemMessage(Component.literal("Total voters: " + CampaignState.totalVotes()).withStyle(ChatFormatting.GRAY));
    }

    private static MutableComponent header(String title) {
        return Component.literal("=== " + title + " ===").withStyle(ChatFormatting.BOLD, ChatFormatting.YELLOW);
    }

    private static MutableComponent line(String label, Component value) {
        return Component.literal(label).withStyle(ChatFormatting.GRAY).append(value);
    }

    /**
     * Starts with two spaces of indent and puts a space after every component, the last one
     * included.
     */
    private static MutableComponent row(Component... components) {
        MutableComponent line = Component.literal("  ");
        for (Component component : components) {
            line.append(component).append(Component.literal(" "));
        }
        return line;
    }

    private static MutableComponent button(String label, String command, ChatFormatting color) {
        // The style function sets the colour and the click event together. RunCommand fires on
        // click.
        return Component.literal("[" + label + "]").withStyle(style -> style.withColor(color).withClickEvent(new ClickEvent.RunCommand(command)));
    }

    /**
     * Works like button, but a click only places the command text in the player's chat box for
     * editing and does not run it.
     */
    private static MutableComponent suggest(String label, String command, ChatFormatting color) {
        return Component.literal("[" + label + "]").withStyle(style -> style.withColor(color).withClickEvent(new ClickEvent.SuggestCommand(command)));
    }

    /**
     * The name takes the persona's colour, and the flavour text after it is grey.
     */
    private static MutableComponent personaLabel(CampaignPersona persona) {
        return Component.literal(persona.displayName()).withStyle(persona.color()).append(Component.literal(" - " + persona.flavor()).withStyle(ChatFormatting.GRAY));
    }
}
