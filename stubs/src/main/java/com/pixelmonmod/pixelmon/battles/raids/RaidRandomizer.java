// Plain stand-in for Pixelmon's RaidRandomizer: draws a raid for a den.
package com.pixelmonmod.pixelmon.battles.raids;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.battles.raids.data.RaidData;
import com.pixelmonmod.pixelmon.entities.DenEntity;

import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;

public final class RaidRandomizer {
    private RaidRandomizer() {
    }

    public static Optional<RaidData> getRandomRaid(DenEntity den, boolean allowLegendaries) {
        Species species = PixelmonSpecies.getRandomSpecies(!allowLegendaries, !allowLegendaries, !allowLegendaries);
        return Optional.ofNullable(species).map(s -> new RaidData(s, ThreadLocalRandom.current().nextInt(1, 6)));
    }
}
