// Plain stand-in for Minecraft's HolderLookup; only the provider type is used.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
