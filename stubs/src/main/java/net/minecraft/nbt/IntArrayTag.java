// Plain stand-in for Minecraft's IntArrayTag, the form a UUID is saved in.
package net.minecraft.nbt;

public record IntArrayTag(int[] value) implements Tag {
    public byte getId() {
        return TAG_INT_ARRAY;
    }
}
