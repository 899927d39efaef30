// Plain stand-in for Pixelmon's spawning config: the shiny rate, 1 in N; every dimension here
// takes the global rate.
package com.pixelmonmod.pixelmon.api.config;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class SpawningConfig {
    private float shinyRate = 4096.0F;

    public float getShinyRate(ResourceKey<Level> dimension) {
        return shinyRate;
    }

    public void setShinyRate(float shinyRate) {
        this.shinyRate = shinyRate;
    }
}
