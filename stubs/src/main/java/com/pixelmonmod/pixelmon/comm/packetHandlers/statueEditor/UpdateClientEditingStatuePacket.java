// Plain stand-in for Pixelmon's UpdateClientEditingStatuePacket: which statue the client edits.
package com.pixelmonmod.pixelmon.comm.packetHandlers.statueEditor;

import java.util.UUID;

public record UpdateClientEditingStatuePacket(UUID statueId) {
}
