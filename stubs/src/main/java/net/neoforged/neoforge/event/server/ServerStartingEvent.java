// Plain stand-in for NeoForge's ServerStartingEvent.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public class ServerStartingEvent extends Event {
    /**
     * Ignores server; no getServer().
     */
    public ServerStartingEvent(MinecraftServer server) {
    }
}
