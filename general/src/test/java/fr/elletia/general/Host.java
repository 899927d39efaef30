/*
 * Sets up what the tests share. server loads Pixelmon and this mod, then builds and starts a
 * server. player joins a named player to it. The other helpers add a Pokémon to a party, fill the
 * main hand and read back the chat. chat reads the packets sent to the player, so every message a
 * test checks is a system chat packet, in the order it was sent.
 */
package fr.elletia.general;

import com.mojang.authlib.GameProfile;
import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.fml.ModLoader;

/** Test helper: the mod loaded into the stand-in host, a started server and its players. */
public final class Host {
    private Host() {
    }

    public static MinecraftServer server() {
        ModLoader.load(Pixelmon.class, PixelGOItems.class);
        MinecraftServer server = new MinecraftServer();
        server.initServer();
        return server;
    }

    public static ServerPlayer player(MinecraftServer server, String name) {
        // A random UUID keeps players apart even when tests reuse a name such as Ash.
        ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), name));
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    public static Pokemon addToParty(ServerPlayer player, RegistryValue<Species> species) {
        Pokemon pokemon = PokemonFactory.create(species.getValueUnsafe());
        // The Pokémon is returned so that a test can change it in place while it stays in the
        // party.
        StorageProxy.getPartyNow(player).add(pokemon);
        return pokemon;
    }

    public static void hold(ServerPlayer player, ItemLike item, int count) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
    }

    public static List<String> chat(ServerPlayer player) {
        // Only system chat packets count. getString flattens each message to text that keeps its §
        // colour codes, which is why tests compare strings that contain them.
        return player.connection.getSentPackets().stream()
                .filter(ClientboundSystemChatPacket.class::isInstance)
                .map(packet -> ((ClientboundSystemChatPacket) packet).content().getString())
                .toList();
    }
}
