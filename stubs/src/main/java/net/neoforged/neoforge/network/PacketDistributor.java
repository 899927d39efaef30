// Plain stand-in for NeoForge's PacketDistributor: client and server share this JVM, so a payload
// sent by the local player reaches the server's handler with that player's server side.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        ServerPlayer sender = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayer(Minecraft.getInstance().player.getUUID());
        NetworkRegistry.handleServerbound(payload, sender);
        for (CustomPacketPayload other : payloads) {
            NetworkRegistry.handleServerbound(other, sender);
        }
    }
}
