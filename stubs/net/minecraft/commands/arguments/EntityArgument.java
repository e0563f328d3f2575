// Stand-in for the game's EntityArgument: a player named by one word, found among the online players when the command runs.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class EntityArgument implements ArgumentType<ServerPlayer> {
    public static EntityArgument player() {
        return new EntityArgument();
    }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String playerName = context.getArgument(name);
        return context.getSource().getServer().getPlayerList().getPlayers().stream()
            .filter(player -> player.getName().getString().equals(playerName)).findFirst()
            .orElseThrow(() -> new CommandSyntaxException("No player was found"));
    }
}
