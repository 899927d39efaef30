// Plain stand-in for NeoForge's ModConfigSpec: values defined under dotted paths with defaults and
// ranges; a value can be read only once the config is loaded.
package net.neoforged.neoforge.common;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> definitions;
    private final Map<List<String>, Object> values = new HashMap<>();
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> definitions) {
        this.definitions = definitions;
        definitions.forEach(value -> value.spec = this);
    }

    @Override
    public void acceptConfig(Map<List<String>, Object> config) {
        for (ConfigValue<?> value : definitions) {
            Object read = config.get(value.path);
            values.put(value.path, read != null && value.valid.test(read) ? read : value.defaultValue);
        }
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public static class Builder {
        private final Deque<String> currentPath = new ArrayDeque<>();
        private final List<ConfigValue<?>> definitions = new ArrayList<>();

        // Comments go to the config file, which this stand-in does not write.
        public Builder comment(String... comment) {
            return this;
        }

        public Builder push(String path) {
            currentPath.addLast(path);
            return this;
        }

        public Builder pop() {
            currentPath.removeLast();
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(path(path), defaultValue, v -> v.getClass() == defaultValue.getClass()));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path(path), defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path(path), defaultValue, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(path), defaultValue, min, max));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(definitions));
        }

        /**
         * Unlike NeoForge, a dotted name is not split into parts: push("a.b") or define("a.b",
         * ...) adds the single element "a.b", not "a" then "b".
         */
        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            definitions.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private ModConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> valid) {
            this.path = List.copyOf(path);
            this.defaultValue = defaultValue;
            this.valid = valid;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || !spec.loaded) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return (T) spec.values.get(path);
        }

        /**
         * Unlike NeoForge, set neither checks that the config is loaded nor writes to a file; a
         * value set before acceptConfig is overwritten there, and with no built spec this throws a
         * NullPointerException.
         */
        public void set(T value) {
            spec.values.put(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, v -> v instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue, v -> v instanceof Integer i && i >= min && i <= max);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, v -> v instanceof Double d && d >= min && d <= max);
        }
    }
}
