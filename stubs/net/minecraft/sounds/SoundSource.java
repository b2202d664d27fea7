// Stand-in for Minecraft's SoundSource (host): the sound channels this project names.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC, RECORDS
}
