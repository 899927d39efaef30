// Plain stand-in for Pixelmon's ChatHandler.
package com.pixelmonmod.pixelmon.comm;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class ChatHandler {
    private ChatHandler() {
    }

    public static void sendChat(Entity entity, String key, Object... args) {
        if (entity instanceof ServerPlayer player) {
            player.sendSystemMessage(Component.translatable(key, args));
        }
    }
}
