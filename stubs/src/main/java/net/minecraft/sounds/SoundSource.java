// Plain stand-in for Minecraft's SoundSource.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER,
    BLOCKS,
    AMBIENT
}
