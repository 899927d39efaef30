// Plain stand-in for Pixelmon's Species.
package com.pixelmonmod.pixelmon.api.pokemon.species;

public class Species {
    private final int dex;
    private final String name;
    private final boolean legendary;
    private final Stats defaultForm;

    public Species(int dex, String name, boolean legendary, Stats defaultForm) {
        this.dex = dex;
        this.name = name;
        this.legendary = legendary;
        this.defaultForm = defaultForm;
    }

    public int getDex() {
        return dex;
    }

    public String getName() {
        return name;
    }

    public boolean isLegendary() {
        return legendary;
    }

    // None of the species this stand-in carries is mythical or an ultra beast.
    public boolean isMythical() {
        return false;
    }

    public boolean isUltraBeast() {
        return false;
    }

    public Stats getDefaultForm() {
        return defaultForm;
    }

    @Override
    public String toString() {
        return name;
    }
}
