// Plain stand-in for Minecraft's NBT Tag.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_LONG = 4;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;
    byte TAG_INT_ARRAY = 11;

    byte getId();
}
