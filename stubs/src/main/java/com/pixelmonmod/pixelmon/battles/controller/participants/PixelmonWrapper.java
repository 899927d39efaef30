// Plain stand-in for Pixelmon's PixelmonWrapper: a Pokémon taking part in a battle.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.UUID;

public class PixelmonWrapper {
    public final Pokemon pokemon;

    public PixelmonWrapper(Pokemon pokemon) {
        this.pokemon = pokemon;
    }

    public boolean isFainted() {
        return pokemon.getHealth() <= 0;
    }

    public UUID getUUID() {
        return pokemon.getUUID();
    }

    public boolean isShiny() {
        return pokemon.isShiny();
    }

    public Species getSpecies() {
        return pokemon.getSpecies();
    }

    /** The Pokémon's entity, or null when it is not out. */
    public PixelmonEntity getEntity() {
        return pokemon.getPixelmonEntity();
    }
}
