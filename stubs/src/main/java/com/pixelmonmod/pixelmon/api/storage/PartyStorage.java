// Plain stand-in for Pixelmon's PartyStorage: six slots of Pokémon.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.UUID;

public class PartyStorage {
    protected final UUID uuid;
    private final Pokemon[] party = new Pokemon[6];

    public PartyStorage(UUID uuid) {
        this.uuid = uuid;
    }

    /** A copy of the six slots; empty slots are null. */
    public Pokemon[] getAll() {
        return party.clone();
    }

    public Pokemon get(int slot) {
        return slot >= 0 && slot < party.length ? party[slot] : null;
    }

    public void set(int slot, Pokemon pokemon) {
        party[slot] = pokemon;
        if (pokemon != null) {
            pokemon.setOwnerPlayerUUID(uuid);
        }
    }

    /** Puts the Pokémon in the first empty slot; false when the party is full. */
    public boolean add(Pokemon pokemon) {
        for (int slot = 0; slot < party.length; slot++) {
            if (party[slot] == null) {
                set(slot, pokemon);
                return true;
            }
        }
        return false;
    }

    public void heal() {
        for (Pokemon pokemon : party) {
            if (pokemon != null) {
                pokemon.heal();
            }
        }
    }

    // Only some battles put a party in temporary mode; none here does.
    public boolean inTemporaryMode() {
        return false;
    }

    /** Calls every party Pokémon that is out back into its ball. */
    public void retrieveAll(String cause) {
        for (Pokemon pokemon : party) {
            PixelmonEntity entity = pokemon == null ? null : pokemon.getPixelmonEntity();
            if (entity != null) {
                entity.retrieve(cause);
            }
        }
    }
}
