// Plain stand-in for Pixelmon's PixelmonConfigProxy.
package com.pixelmonmod.pixelmon.api.config;

public final class PixelmonConfigProxy {
    /**
     * A fixed default in this stub; Pixelmon loads this config from its config files.
     */
    private static final SpawningConfig SPAWNING = new SpawningConfig();

    private PixelmonConfigProxy() {
    }

    public static SpawningConfig getSpawning() {
        return SPAWNING;
    }
}
