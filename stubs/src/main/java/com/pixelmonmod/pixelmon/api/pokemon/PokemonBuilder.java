// Plain stand-in for Pixelmon's PokemonBuilder.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;

public class PokemonBuilder {
    private Species species;
    private int level = 1;

    public static PokemonBuilder builder() {
        return new PokemonBuilder();
    }

    public PokemonBuilder species(Species species) {
        this.species = species;
        return this;
    }

    public PokemonBuilder randomSpecies(boolean excludeLegendaries, boolean excludeMythicals, boolean excludeUltraBeasts) {
        return species(PixelmonSpecies.getRandomSpecies(excludeLegendaries, excludeMythicals, excludeUltraBeasts));
    }

    public PokemonBuilder level(int level) {
        this.level = level;
        return this;
    }

    public Pokemon build() {
        if (species == null) {
            throw new IllegalStateException("No species to build a Pokémon of");
        }
        Pokemon pokemon = new Pokemon(species);
        pokemon.setLevel(level);
        pokemon.heal();
        return pokemon;
    }
}
