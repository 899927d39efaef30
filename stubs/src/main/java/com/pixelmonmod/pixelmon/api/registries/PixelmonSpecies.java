// Plain stand-in for Pixelmon's PixelmonSpecies: a handful of species with their data.
package com.pixelmonmod.pixelmon.api.registries;

import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.pokemon.growth.GrowthData;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.spawn.SpawnData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Registers only seven species, unlike Pixelmon, which registers every species. So
 * getRandomSpecies draws from these seven, or from six when legendaries are excluded, which drops
 * only Mewtwo. The lookup that fromName builds finds no other name.
 */
public final class PixelmonSpecies {
    private static final Map<String, Species> BY_NAME = new LinkedHashMap<>();

    public static final RegistryValue<Species> BULBASAUR = add(1, "Bulbasaur", false, 50, null, 0.7, 0.05, new int[]{45, 49, 49, 65, 65, 45}, "spring");
    public static final RegistryValue<Species> KADABRA = add(64, "Kadabra", false, 50, "Alakazam", 1.3, 0.1, new int[]{40, 35, 30, 120, 70, 105});
    public static final RegistryValue<Species> ALAKAZAM = add(65, "Alakazam", false, 50, null, 1.5, 0.1, new int[]{55, 50, 45, 135, 95, 120});
    public static final RegistryValue<Species> OMANYTE = add(138, "Omanyte", false, 50, null, 0.4, 0.03, new int[]{35, 40, 100, 90, 55, 35});
    public static final RegistryValue<Species> KABUTO = add(140, "Kabuto", false, 50, null, 0.5, 0.04, new int[]{30, 80, 90, 55, 45, 55});
    public static final RegistryValue<Species> AERODACTYL = add(142, "Aerodactyl", false, 50, null, 1.8, 0.15, new int[]{80, 105, 65, 60, 75, 130});
    public static final RegistryValue<Species> MEWTWO = add(150, "Mewtwo", true, 0, null, 2.0, 0.15, new int[]{106, 110, 90, 154, 90, 130});

    private PixelmonSpecies() {
    }

    private static RegistryValue<Species> add(int dex, String name, boolean legendary, int baseFriendship, String tradeEvolution,
            double meanSize, double sizeDeviation, int[] baseStats, String... extraPalettes) {
        PaletteProperties[] palettes = new PaletteProperties[2 + extraPalettes.length];
        palettes[0] = new PaletteProperties("none");
        palettes[1] = new PaletteProperties("shiny");
        for (int i = 0; i < extraPalettes.length; i++) {
            palettes[2 + i] = new PaletteProperties(extraPalettes[i]);
        }
        Stats form = new Stats(baseStats, new GrowthData(meanSize, sizeDeviation), new SpawnData(baseFriendship),
                new GenderProperties(palettes), tradeEvolution);
        BY_NAME.put(name.toLowerCase(Locale.ROOT), new Species(dex, name, legendary, form));
        return fromName(name);
    }

    public static RegistryValue<Species> fromName(String name) {
        return new RegistryValue<>(name, key -> BY_NAME.get(key.toLowerCase(Locale.ROOT)));
    }

    public static Species getRandomSpecies() {
        return getRandomSpecies(false, false, false);
    }

    /** A uniformly drawn species among those not excluded, or null when none is left. */
    public static Species getRandomSpecies(boolean excludeLegendaries, boolean excludeMythicals, boolean excludeUltraBeasts) {
        Species[] pool = BY_NAME.values().stream()
                .filter(s -> !(excludeLegendaries && s.isLegendary()) && !(excludeMythicals && s.isMythical())
                        && !(excludeUltraBeasts && s.isUltraBeast()))
                .toArray(Species[]::new);
        return pool.length == 0 ? null : pool[ThreadLocalRandom.current().nextInt(pool.length)];
    }
}
