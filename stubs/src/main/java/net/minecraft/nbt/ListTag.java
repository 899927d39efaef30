// Plain stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public byte getId() {
        return TAG_LIST;
    }

    public boolean add(Tag tag) {
        return list.add(tag);
    }

    public int size() {
        return list.size();
    }

    public CompoundTag getCompound(int index) {
        return index < list.size() && list.get(index) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    /** The element type, or 0 for an empty list, as the game keeps it. */
    public byte getElementType() {
        return list.isEmpty() ? 0 : list.get(0).getId();
    }
}
