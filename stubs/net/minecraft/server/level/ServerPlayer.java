// Stand-in for the game's ServerPlayer: a player on the stand-in server, who joins at 0 64 0.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(MinecraftServer server, String name) {
        super(server.overworld(), new BlockPos(0, 64, 0), name);
    }
}
