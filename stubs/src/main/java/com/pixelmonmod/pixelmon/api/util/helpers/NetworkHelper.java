// Plain stand-in for Pixelmon's NetworkHelper.
package com.pixelmonmod.pixelmon.api.util.helpers;

import net.minecraft.server.level.ServerPlayer;

public final class NetworkHelper {
    private NetworkHelper() {
    }

    public static void sendPacket(Object packet, ServerPlayer player) {
        player.connection.send(packet);
    }
}
