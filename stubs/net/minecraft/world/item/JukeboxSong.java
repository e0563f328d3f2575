// Stand-in for the game's JukeboxSong: a song is data, read by the stand-in server from data/<namespace>/jukebox_song/.
package net.minecraft.world.item;

public final class JukeboxSong {
    private JukeboxSong() {
    }
}
