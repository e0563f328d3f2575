// Stand-in for the game's PlayerList: the players online, in the order they joined.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public record PlayerList(List<ServerPlayer> getPlayers) {
}
