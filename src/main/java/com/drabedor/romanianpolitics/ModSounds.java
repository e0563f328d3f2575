/*
 * Registers two music-disc sound events through a Forge deferred register under the mod's
 * namespace. It also defines resource keys for the matching jukebox songs. The sound events are
 * created only when the deferred register runs its suppliers, and the song keys are plain keys
 * that register nothing.
 */
package com.drabedor.romanianpolitics;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.JukeboxSong;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, RomanianPolitics.MODID);

    public static final ResourceKey<JukeboxSong> GEORGESCU_INVINGATOR_SONG = jukeboxSongKey("georgescu_invingator");
    public static final ResourceKey<JukeboxSong> JOS_BOLOJAN_JOS_NICUSOR_SONG = jukeboxSongKey("jos_bolojan_jos_nicusor");

    public static final RegistryObject<SoundEvent> GEORGESCU_INVINGATOR = registerDiscSound("georgescu_invingator");
    public static final RegistryObject<SoundEvent> JOS_BOLOJAN_JOS_NICUSOR = registerDiscSound("jos_bolojan_jos_nicusor");

    private ModSounds() {
    }

    /**
     * Sound ids get a music_disc. prefix, so "georgescu_invingator" registers as
     * music_disc.georgescu_invingator. The event's location uses the same path.
     */
    private static RegistryObject<SoundEvent> registerDiscSound(String name) {
        String soundId = "music_disc." + name;
        return SOUND_EVENTS.register(soundId, () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(RomanianPolitics.MODID, soundId)));
    }

    /**
     * Uses the bare name, without the music_disc. prefix, in the jukebox song registry.
     */
    private static ResourceKey<JukeboxSong> jukeboxSongKey(String name) {
        return ResourceKey.create(Registries.JUKEBOX_SONG, Identifier.fromNamespaceAndPath(RomanianPolitics.MODID, name));
    }
}
