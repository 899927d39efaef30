// Plain stand-in for Pixelmon's PokemonReceivedEvent: a player is about to receive a Pokémon.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class PokemonReceivedEvent extends Event implements ICancellableEvent {
    public PokemonReceivedEvent(ServerPlayer player, Pokemon pokemon, String cause) {
    }
}
