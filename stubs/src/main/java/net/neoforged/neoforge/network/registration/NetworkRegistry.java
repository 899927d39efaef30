// Plain stand-in for NeoForge's NetworkRegistry: the registered payloads, and the delivery of one to
// its handler through its codec, as the connection would carry it.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class NetworkRegistry {
    private static final Map<ResourceLocation, Registration<?>> SERVERBOUND = new HashMap<>();

    private NetworkRegistry() {
    }

    static <T extends CustomPacketPayload> void registerServerbound(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (SERVERBOUND.putIfAbsent(type.id(), new Registration<>(codec, handler)) != null) {
            throw new IllegalStateException("Payload " + type.id() + " is already registered");
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void handleServerbound(T payload, ServerPlayer sender) {
        Registration<T> registration = (Registration<T>) SERVERBOUND.get(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("Unknown payload " + payload.type().id());
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(sender.getServer().registryAccess());
        registration.codec.encode(buffer, payload);
        T received = registration.codec.decode(buffer);
        // Delivery is synchronous: the codec round trip and the handler have run before
        // sendToServer returns, where NeoForge carries the payload over a connection.
        registration.handler.handle(received, () -> sender);
    }

    private record Registration<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }
}
