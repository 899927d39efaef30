// Plain stand-in for Pixelmon's PixelmonEntity: a Pokémon out in the world.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.client.ClientProxy;
import com.pixelmonmod.pixelmon.comm.EnumUpdateType;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PixelmonEntity extends LivingEntity {
    private final Pokemon pokemon;

    public PixelmonEntity(Level level, Pokemon pokemon) {
        super(level);
        this.pokemon = pokemon;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public Stats getForm() {
        return pokemon.getForm();
    }

    /** The trainer's UUID, or null for a wild Pokémon. */
    public UUID getOwnerUUID() {
        return pokemon.getOwnerPlayerUUID();
    }

    @Override
    public Component getName() {
        return pokemon.getDisplayName();
    }

    // Tells the clients that watch it of the changed data; no client watches here.
    public void update(EnumUpdateType... types) {
    }

    /**
     * Evolves if the form evolves by trade; true if it did. The owner's client, in this JVM, queues
     * the evolution for its evolve screen.
     */
    public boolean testTradeEvolution(Species with) {
        String target = getForm().getTradeEvolution();
        Species evolved = target == null ? null : PixelmonSpecies.fromName(target).getValue().orElse(null);
        if (evolved == null) {
            return false;
        }
        pokemon.setSpecies(evolved);
        Minecraft client = Minecraft.getInstance();
        if (client.player != null && client.player.getUUID().equals(getOwnerUUID())) {
            ClientProxy.battleManager.evolveList.add(pokemon.getUUID());
        }
        return true;
    }

    /** Back into its ball. */
    public void retrieve(String cause) {
        remove(RemovalReason.DISCARDED);
    }
}
