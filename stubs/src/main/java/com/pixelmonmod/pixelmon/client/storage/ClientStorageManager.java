// Plain stand-in for Pixelmon's ClientStorageManager: client and server share this JVM, so the
// local player's party is the one the server keeps.
package com.pixelmonmod.pixelmon.client.storage;

import com.pixelmonmod.pixelmon.api.storage.PartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;

import net.minecraft.client.Minecraft;

public final class ClientStorageManager {
    private ClientStorageManager() {
    }

    public static PartyStorage party() {
        Minecraft client = Minecraft.getInstance();
        return client.player == null ? null : StorageProxy.getParty(client.player.getUUID()).join();
    }
}
