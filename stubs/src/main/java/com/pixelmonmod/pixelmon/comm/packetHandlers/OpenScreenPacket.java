// Plain stand-in for Pixelmon's OpenScreenPacket: tells a client to open a screen.
package com.pixelmonmod.pixelmon.comm.packetHandlers;

import com.pixelmonmod.pixelmon.api.util.helpers.NetworkHelper;
import com.pixelmonmod.pixelmon.enums.EnumGuiScreen;

import net.minecraft.server.level.ServerPlayer;

public record OpenScreenPacket(EnumGuiScreen screen, int[] data) {
    public static void open(ServerPlayer player, EnumGuiScreen screen, int... data) {
        NetworkHelper.sendPacket(new OpenScreenPacket(screen, data), player);
    }
}
