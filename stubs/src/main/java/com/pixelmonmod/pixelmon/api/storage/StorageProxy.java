// Plain stand-in for Pixelmon's StorageProxy: every player's party, made on first use.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;

public final class StorageProxy {
    private static final Map<UUID, PlayerPartyStorage> PARTIES = new ConcurrentHashMap<>();

    private StorageProxy() {
    }

    /** The party, once loaded; here it is always in memory, so the future is already done. */
    public static CompletableFuture<PlayerPartyStorage> getParty(UUID uuid) {
        return CompletableFuture.completedFuture(PARTIES.computeIfAbsent(uuid, PlayerPartyStorage::new));
    }

    public static PlayerPartyStorage getPartyNow(ServerPlayer player) {
        return getParty(player.getUUID()).join();
    }
}
