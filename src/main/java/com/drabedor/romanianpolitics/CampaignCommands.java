/*
 * Registers the /rp command tree with Brigadier and maps each subcommand to a handler that reads
 * its arguments, calls CampaignState or CampaignMenu, and reports back in chat. The aliases
 * /romanianpolitics and /rompol redirect to the same root node. Every handler needs a player as
 * the source. Handlers return 1 on success and 0 when a request is refused, and they turn
 * IllegalArgumentException from CampaignState into red chat lines instead of command errors. Only
 * reset carries a permission requirement, level 2.
 */
package com.drabedor.romanianpolitics;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;

public final class CampaignCommands {
    /**
     * Holds only static handlers; the private constructor prevents instances.
     */
    private CampaignCommands() {
    }

    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // register returns the built root node, which is kept so the aliases below can redirect to
        // it. Bare /rp, /rp party and /rp vote fall back to their menus. The name arguments are
        // greedy strings, so party names may contain spaces and must come last.
        var root = dispatcher.register(Commands.literal("rp")
            .executes(CampaignCommands::showMainMenu)
            .then(Commands.literal("menu").executes(CampaignCommands::showMainMenu))
            .then(Commands.literal("help").executes(CampaignCommands::showHelp))
            .then(Commands.literal("become")
                .then(Commands.argument("persona", StringArgumentType.word())
                    .suggests((context, builder) -> SharedSuggestionProvider.suggest(CampaignPersona.ids(), builder))
                    .executes(CampaignCommands::become)))
            .then(Commands.literal("status")
                .executes(CampaignCommands::status)
                .then(Commands.argument("player", EntityArgument.player())
                    .executes(CampaignCommands::statusOther)))
            .then(Commands.literal("party")
                .executes(CampaignCommands::showPartyMenu)
                .then(Commands.literal("menu").executes(CampaignCommands::showPartyMenu))
                .then(Commands.literal("create")
                    .then(Commands.argument("name", StringArgumentType.greedyString())
                        .executes(CampaignCommands::createParty)))
                .then(Commands.literal("join")
                    .then(Commands.argument("name", StringArgumentType.greedyString())
                        .executes(CampaignCommands::joinParty)))
                .then(Commands.literal("leave").executes(CampaignCommands::leaveParty))
                .then(Commands.literal("list").executes(CampaignCommands::listParties))
                .then(Commands.literal("info")
                    .then(Commands.argument("name", StringArgumentType.greedyString())
                        .executes(CampaignCommands::partyInfo))))
            .then(Commands.literal("vote")
                .executes(CampaignCommands::showVoteMenu)
                .then(Commands.literal("menu").executes(CampaignCommands::showVoteMenu))
                .then(Commands.argument("player", EntityArgument.player())
                    .executes(CampaignCommands::vote)))
            .then(Commands.literal("results").executes(CampaignCommands::results))
            .then(Commands.literal("reset").requires(source -> source.hasPermission(2)).executes(CampaignCommands::reset)));

        // The redirect forwards the rest of the input to the root, so /rompol party list reaches
        // the same handler as /rp party list.
        dispatcher.register(Commands.literal("romanianpolitics").redirect(root));
        dispatcher.register(Commands.literal("rompol").redirect(root));
    }

    private static int showMainMenu(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        // getPlayerOrException throws CommandSyntaxException when the source is not a player, for
        // example the server console, and Brigadier reports that as a command failure.
        CampaignMenu.showMain(context.getSource().getPlayerOrException());
        return 1;
    }

    private static int showPartyMenu(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CampaignMenu.showParty(context.getSource().getPlayerOrException());
        return 1;
    }

    private static int showVoteMenu(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        // The vote menu receives the server from the command source so it can look at online
        // players.
        CampaignMenu.showVote(context.getSource().getPlayerOrException(), context.getSource().getServer());
        return 1;
    }

    /**
     * Prints fixed help lines. The persona ids are literal text here, so they do not follow
     * changes to CampaignPersona.
     */
    private static int showHelp(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().getPlayerOrException();
        player.sendSystemMessage(Component.literal("Romanian Politics commands")
            .withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD));
        player.sendSystemMessage(Component.literal("/rp menu - clickable menu").withStyle(ChatFormatting.GRAY));
        player.sendSystemMessage(Component.literal("/rp become <persona> - citizen, nicusor, georgescu, independent, moderator")
            .withStyle(ChatFormatting.GRAY));
        player.sendSystemMessage(Component.literal("/rp party create|join|leave|list|info")
            .withStyle(ChatFormatting.GRAY));
        player.sendSystemMessage(Component.literal("/rp vote <player> - vote for an online candidate")
            .withStyle(ChatFormatting.GRAY));
        player.sendSystemMessage(Component.literal("/rp results - show current vote totals")
            .withStyle(ChatFormatting.GRAY));
        return 1;
    }

    private static int become(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().getPlayerOrException();
        String personaId = StringArgumentType.getString(context, "persona");
        // The suggestions only offer hints, and the word parser accepts any word, so this lookup
        // is where unknown ids are caught. Such a request returns 0 without touching state.
        Optional<CampaignPersona> persona = CampaignPersona.fromId(personaId);
        if (persona.isEmpty()) {
            player.sendSystemMessage(Component.literal("Unknown persona. Try citizen, nicusor, georgescu, independent, or moderator.")
                .withStyle(ChatFormatting.RED));
            return 0;
        }

        // The message reports the persona returned by setPersona rather than the requested one.
        CampaignPersona selected = CampaignState.setPersona(player, persona.get());
        player.sendSystemMessage(Component.literal("You are now: ")
            .withStyle(ChatFormatting.GRAY)
            .append(Component.literal(selected.displayName()).withStyle(selected.color())));
        player.sendSystemMessage(Component.literal(selected.flavor()).withStyle(ChatFormatting.GRAY));
        return 1;
    }

    private static int status(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        // Both calls return the same source player, so the viewer and the target are the same
        // person.
        return showStatus(context.getSource().getPlayerOrException(), context.getSource().getPlayerOrException());
    }

    private static int statusOther(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer viewer = context.getSource().getPlayerOrException();
        // Resolves the selector to one online player; EntityArgument.getPlayer throws
        // CommandSyntaxException when it cannot.
        ServerPlayer target = EntityArgument.getPlayer(context, "player");
        return showStatus(viewer, target);
    }

    /**
     * Lets one player read another's persona and party. A target without a party is shown as
     * "none".
     */
    private static int showStatus(ServerPlayer viewer, ServerPlayer target) {
        CampaignPersona persona = CampaignState.persona(target);
        String party = CampaignState.party(target).map(CampaignState.Party::displayName).orElse("none");

        viewer.sendSystemMessage(Component.literal(target.getName().getString() + " status")
            .withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD));
        viewer.sendSystemMessage(Component.literal("Persona: ")
            .withStyle(ChatFormatting.GRAY)
            .append(Component.literal(persona.displayName()).withStyle(persona.color())));
        viewer.sendSystemMessage(Component.literal("Party: " + party).withStyle(ChatFormatting.GRAY));
        return 1;
    }

    private static int createParty(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().getPlayerOrException();
        try {
            // createParty signals refusals with IllegalArgumentException whose message is meant
            // for the player. The catch relays that message in red and returns 0.
            CampaignState.Party party = CampaignState.createParty(player, StringArgumentType.getString(context, "name"));
            player.sendSystemMessage(Component.literal("Founded party: " + party.displayName())
                .withStyle(ChatFormatting.GREEN));
            return 1;
        } catch (IllegalArgumentException ex) {
            player.sendSystemMessage(Component.literal(ex.getMessage()).withStyle(ChatFormatting.RED));
            return 0;
        }
    }

    private static int joinParty(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().getPlayerOrException();
        try {
            // Uses the same pattern as createParty: a refused join becomes a red message and a 0
            // result.
            CampaignState.Party party = CampaignState.joinParty(player, StringArgumentType.getString(context, "name"));
            player.sendSystemMessage(Component.literal("Joined party: " + party.displayName())
                .withStyle(ChatFormatting.GREEN));
            return 1;
        } catch (IllegalArgumentException ex) {
            player.sendSystemMessage(Component.literal(ex.getMessage()).withStyle(ChatFormatting.RED));
            return 0;
        }
    }

    private static int leaveParty(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().getPlayerOrException();
        // Returns the party that was left, or empty when the player belonged to none; an empty
        // result becomes 0.
        Optional<CampaignState.Party> party = CampaignState.leaveParty(player);
        if (party.isEmpty()) {
            player.sendSystemMessage(Component.literal("You are not in a party.").withStyle(ChatFormatting.RED));
            return 0;
        }

        player.sendSystemMessage(Component.literal("Left party: " + party.get().displayName())
            .withStyle(ChatFormatting.YELLOW));
        return 1;
    }

    private static int listParties(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().getPlayerOrException();
        player.sendSystemMessage(Component.literal("Registered parties")
            .withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD));
        // With no parties the command returns 0 after the header and a hint.
        if (CampaignState.parties().isEmpty()) {
            player.sendSystemMessage(Component.literal("No parties yet. Use /rp party create <name>.")
                .withStyle(ChatFormatting.GRAY));
            return 0;
        }

        // Each line shows the name, the member count from CampaignState.memberCount and the
        // leader's name.
        for (CampaignState.Party party : CampaignState.parties()) {
            player.sendSystemMessage(Component.literal("- " + party.displayName()
                + " (" + CampaignState.memberCount(party) + " member(s), leader " + party.leaderName() + ")")
                .withStyle(ChatFormatting.GRAY));
        }
        // The result is the party count, so three registered parties give a command result of 3.
        // Each parties() call reads the state again.
        return CampaignState.parties().size();
    }

    private static int partyInfo(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().getPlayerOrException();
        Optional<CampaignState.Party> party;
        try {
            // Two failures are kept apart here: getParty may reject the name by throwing, which is
            // reported with its own message, or it may find no such party, which gives an empty
            // Optional and the fixed reply below.
            party = CampaignState.getParty(StringArgumentType.getString(context, "name"));
        } catch (IllegalArgumentException ex) {
            player.sendSystemMessage(Component.literal(ex.getMessage()).withStyle(ChatFormatting.RED));
            return 0;
        }
        if (party.isEmpty()) {
            player.sendSystemMessage(Component.literal("That party does not exist.").withStyle(ChatFormatting.RED));
            return 0;
        }

        CampaignState.Party selected = party.get();
        player.sendSystemMessage(Component.literal(selected.displayName())
            .withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD));
        player.sendSystemMessage(Component.literal("Leader: " + selected.leaderName()).withStyle(ChatFormatting.GOLD));
        player.sendSystemMessage(Component.literal("Members:").withStyle(ChatFormatting.GRAY));
        // Members come from membersOf, looked up by the party's key; the values printed are names,
        // in the map's iteration order.
        CampaignState.membersOf(selected.key()).values()
            .forEach(name -> player.sendSystemMessage(Component.literal("- " + name).withStyle(ChatFormatting.GRAY)));
        return 1;
    }

    private static int vote(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer voter = context.getSource().getPlayerOrException();
        ServerPlayer candidate = EntityArgument.getPlayer(context, "player");
        // CampaignState.vote decides both success and the message; this handler only relays them.
        CampaignState.VoteResult result = CampaignState.vote(voter, candidate);
        voter.sendSystemMessage(Component.literal(result.message())
            .withStyle(result.success() ? ChatFormatting.GREEN : ChatFormatting.RED));

        // A successful vote is announced to every online player. The announcement names the voter
        // but not the candidate. The null check skips the broadcast when the source has no server.
        if (result.success() && context.getSource().getServer() != null) {
            context.getSource().getServer().getPlayerList().getPlayers()
                .forEach(player -> player.sendSystemMessage(Component.literal(voter.getName().getString() + " cast a vote.")
                    .withStyle(ChatFormatting.GRAY)));
        }

        return result.success() ? 1 : 0;
    }

    private static int results(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CampaignMenu.showResults(context.getSource().getPlayerOrException());
        // Returns the total vote count but at least 1: zero votes still gives 1, while 7 votes
        // give 7.
        return Math.max(1, CampaignState.totalVotes());
    }

    /**
     * Reachable only at permission level 2, set by requires in the tree; once past that check it
     * clears state without further confirmation.
     */
    private static int reset(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().getPlayerOrException();
        CampaignState.reset();
        player.sendSystemMessage(Component.literal("Campaign state reset. Fresh ballot box, fresh drama.")
            .withStyle(ChatFormatting.YELLOW));
        return 1;
    }
}
