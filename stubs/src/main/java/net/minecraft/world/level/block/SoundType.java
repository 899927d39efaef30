// Plain stand-in for Minecraft's SoundType; nothing is played, so volume and pitch are not kept.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType METAL = new SoundType(1.0F, 1.5F);

    public SoundType(float volume, float pitch) {
    }
}
