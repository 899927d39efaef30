// Plain stand-in for Pixelmon's WildPixelmonParticipant: the wild side of a battle.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.Arrays;

public class WildPixelmonParticipant {
    public PixelmonWrapper[] allPokemon;

    public WildPixelmonParticipant(PixelmonEntity... pixelmon) {
        this.allPokemon = Arrays.stream(pixelmon).map(e -> new PixelmonWrapper(e.getPokemon())).toArray(PixelmonWrapper[]::new);
    }
}
