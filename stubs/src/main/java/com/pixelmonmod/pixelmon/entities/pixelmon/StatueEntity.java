// Plain stand-in for Pixelmon's StatueEntity: a still figure of a Pokémon's form and size.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class StatueEntity extends LivingEntity {
    private Pokemon pokemon;
    private double size;

    public StatueEntity(Level level) {
        super(level);
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public void setPokemon(Pokemon pokemon) {
        this.pokemon = pokemon;
    }

    public Stats getForm() {
        return pokemon.getForm();
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }
}
