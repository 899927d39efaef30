// Plain stand-in for Pixelmon's GrowthData: a form's size distribution. A size sitting n standard
// deviations from the mean renders n / 15 away from scale 1.
package com.pixelmonmod.pixelmon.api.pokemon.growth;

public record GrowthData(double mean, double standardDeviation) {
    private static final double SIGMAS_PER_SCALE_UNIT = 15.0D;

    public double getRenderScale(double size) {
        return 1.0D + (size - mean) / standardDeviation / SIGMAS_PER_SCALE_UNIT;
    }
}
