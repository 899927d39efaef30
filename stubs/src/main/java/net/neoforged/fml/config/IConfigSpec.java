// Plain stand-in for NeoForge's IConfigSpec.
package net.neoforged.fml.config;

import java.util.List;
import java.util.Map;

public interface IConfigSpec {
    /** Takes the values read from the config file; missing or invalid ones take their defaults. */
    void acceptConfig(Map<List<String>, Object> config);
}
