// Plain stand-in for Minecraft's ClientboundSystemChatPacket: a system message, in chat or on the
// action bar (overlay).
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;

public record ClientboundSystemChatPacket(Component content, boolean overlay) {
}
