// Plain stand-in for Pixelmon's Stats (a species' form): base stats, growth, spawn data, palettes
// and the trade evolution, if any.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.growth.GrowthData;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.spawn.SpawnData;

public class Stats {
    private final int[] baseStats;
    private final GrowthData growthData;
    private final SpawnData spawn;
    private final GenderProperties genderProperties;
    private final String tradeEvolution;

    public Stats(int[] baseStats, GrowthData growthData, SpawnData spawn, GenderProperties genderProperties, String tradeEvolution) {
        this.baseStats = baseStats;
        this.growthData = growthData;
        this.spawn = spawn;
        this.genderProperties = genderProperties;
        this.tradeEvolution = tradeEvolution;
    }

    /** HP, Attack, Defense, Special Attack, Special Defense, Speed. */
    public int[] getBaseStats() {
        return baseStats.clone();
    }

    public GrowthData getGrowthData() {
        return growthData;
    }

    public SpawnData getSpawn() {
        return spawn;
    }

    public GenderProperties getGenderProperties() {
        return genderProperties;
    }

    /** The species this form becomes when traded, or null. */
    public String getTradeEvolution() {
        return tradeEvolution;
    }
}
