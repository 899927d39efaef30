// Plain stand-in for Minecraft's HolderSet: a fixed set of registry entries.
package net.minecraft.core;

import java.util.List;

public interface HolderSet<T> {
    int size();

    boolean contains(Holder<T> holder);

    static <T> HolderSet<T> direct(List<? extends Holder<T>> contents) {
        List<Holder<T>> copy = List.copyOf(contents);
        return new HolderSet<>() {
            public int size() {
                return copy.size();
            }

            public boolean contains(Holder<T> holder) {
                return copy.contains(holder);
            }
        };
    }
}
