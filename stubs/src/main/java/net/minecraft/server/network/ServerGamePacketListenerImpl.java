// Plain stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection, keeping what
// was sent to the client, in order.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

public class ServerGamePacketListenerImpl {
    private final List<Object> sent = new ArrayList<>();

    public void send(Object packet) {
        sent.add(packet);
    }

    public List<Object> getSentPackets() {
        return List.copyOf(sent);
    }
}
