// Plain stand-in for Pixelmon's RegistryValue: a named entry looked up when asked for.
package com.pixelmonmod.api.registry;

import java.util.Optional;
import java.util.function.Function;

public final class RegistryValue<T> {
    private final String key;
    private final Function<String, T> lookup;

    public RegistryValue(String key, Function<String, T> lookup) {
        this.key = key;
        this.lookup = lookup;
    }

    public Optional<T> getValue() {
        return Optional.ofNullable(lookup.apply(key));
    }

    public T getValueUnsafe() {
        return getValue().orElseThrow(() -> new IllegalStateException("No registry value for " + key));
    }
}
