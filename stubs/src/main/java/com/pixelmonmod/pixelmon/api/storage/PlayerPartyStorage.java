// Plain stand-in for Pixelmon's PlayerPartyStorage: a player's party.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class PlayerPartyStorage extends PartyStorage {
    public PlayerPartyStorage(UUID uuid) {
        super(uuid);
    }

    /** The owner, while online on the current server; else null. */
    public ServerPlayer getPlayer() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? null : server.getPlayerList().getPlayer(uuid);
    }
}
