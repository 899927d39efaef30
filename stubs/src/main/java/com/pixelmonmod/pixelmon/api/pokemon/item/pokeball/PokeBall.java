// Plain stand-in for Pixelmon's PokeBall: a kind of ball, by name.
package com.pixelmonmod.pixelmon.api.pokemon.item.pokeball;

public record PokeBall(String name) {
    public String getName() {
        return name;
    }
}
