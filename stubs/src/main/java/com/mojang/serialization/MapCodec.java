// Plain stand-in for DataFixerUpper's MapCodec; nothing here encodes or decodes, so it keeps nothing.
package com.mojang.serialization;

import java.util.function.Supplier;

public final class MapCodec<A> {
    private MapCodec() {
    }

    public static <A> MapCodec<A> unit(Supplier<A> factory) {
        return new MapCodec<>();
    }
}
