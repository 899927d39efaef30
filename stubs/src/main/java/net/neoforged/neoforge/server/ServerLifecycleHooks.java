// Plain stand-in for NeoForge's ServerLifecycleHooks: the running server.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

public final class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    private ServerLifecycleHooks() {
    }

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    public static void handleServerStarting(MinecraftServer server) {
        // NeoForge sets the current server earlier, at about-to-start; this stub sets it only
        // here.
        currentServer = server;
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }
}
