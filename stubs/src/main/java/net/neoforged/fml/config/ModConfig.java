// Plain stand-in for NeoForge's ModConfig: a registered config of one type.
package net.neoforged.fml.config;

public record ModConfig(ModConfig.Type type, IConfigSpec spec, String modId) {
    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }

    public Type getType() {
        return type;
    }

    public IConfigSpec getSpec() {
        return spec;
    }
}
