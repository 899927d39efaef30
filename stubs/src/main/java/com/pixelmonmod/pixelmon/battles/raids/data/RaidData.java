// Plain stand-in for Pixelmon's RaidData: the boss and its star count.
package com.pixelmonmod.pixelmon.battles.raids.data;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

public record RaidData(Species species, int stars) {
}
