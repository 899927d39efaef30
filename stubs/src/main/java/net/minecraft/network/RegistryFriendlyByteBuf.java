// Plain stand-in for Minecraft's RegistryFriendlyByteBuf: a buffer that knows the registries; no
// codec here reads them, so they are not kept.
package net.minecraft.network;

import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(RegistryAccess registryAccess) {
    }
}
