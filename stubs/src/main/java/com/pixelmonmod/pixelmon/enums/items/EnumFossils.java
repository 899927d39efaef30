// Plain stand-in for Pixelmon's EnumFossils: the fossils a machine revives, with their species.
package com.pixelmonmod.pixelmon.enums.items;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;

public enum EnumFossils {
    NULL(null),
    HELIX("Omanyte"),
    DOME("Kabuto"),
    OLD_AMBER("Aerodactyl");

    private final String pokemon;

    EnumFossils(String pokemon) {
        this.pokemon = pokemon;
    }

    /** The species this fossil revives, or null for no fossil. */
    public Species getPokemon() {
        return pokemon == null ? null : PixelmonSpecies.fromName(pokemon).getValue().orElse(null);
    }
}
