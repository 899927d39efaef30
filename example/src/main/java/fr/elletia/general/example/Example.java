/*
 * Runs one scripted session from start to end. The mods load, a server starts, and a player joins
 * with one Pokémon in their party. The mod's creative tab is then built and printed, and the
 * player right-clicks the entity spawned for that Pokémon with three Attack EV items. The effect
 * is read back from the Pokémon's EV array, the stack count and the system chat packets recorded
 * on the player's connection.
 */
package fr.elletia.general.example;

import com.mojang.authlib.GameProfile;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;

import fr.elletia.general.CreativeModTabs;
import fr.elletia.general.ModItems;
import fr.elletia.general.PixelGOItems;

import java.util.UUID;

import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

/**
 * Loads the mod into the stand-in host, lists its creative tab, and has a player give an Attack EV
 * item to the Bulbasaur in their party.
 */
public final class Example {
    public static void main(String[] args) {
        // Both mods load before the server is created, so the species, tab and item holders looked
        // up below resolve.
        ModLoader.load(Pixelmon.class, PixelGOItems.class);
        MinecraftServer server = new MinecraftServer();
        server.initServer();
        ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), "Ash"));
        server.getPlayerList().placeNewPlayer(player);
        Pokemon bulbasaur = PokemonFactory.create(PixelmonSpecies.BULBASAUR.getValueUnsafe());
        // getPartyNow returns the party directly rather than a future, so the Pokémon is already
        // in the party before the click.
        StorageProxy.getPartyNow(player).add(bulbasaur);

        CreativeModeTab tab = CreativeModTabs.PIXELITEMS_TAB_ITEMS.get();
        // The display items are filled only by buildContents, so the list would be empty without
        // this call.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, server.registryAccess()));
        System.out.println(tab.getDisplayName().getString() + " (" + tab.getDisplayItems().size() + " entries):");
        tab.getDisplayItems().forEach(stack -> System.out.println("  " + stack.getItem() + "  " + stack.getHoverName().getString()));

        // A stack of three is given, so the count printed afterwards shows how many items the
        // click used.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.EV_ATK.get(), 3));
        player.interactOn(bulbasaur.getOrSpawnPixelmon(player), InteractionHand.MAIN_HAND);
        // Index 1 of the EV array is the slot printed as Attack.
        System.out.println("Attack EV of " + bulbasaur.getSpecies().getName() + ": " + bulbasaur.getEVs().getArray()[1]
                + ", items left: " + player.getMainHandItem().getCount());
        // sendSystemMessage replies arrive as ClientboundSystemChatPacket, so only those are
        // printed.
        player.connection.getSentPackets().stream()
                .filter(ClientboundSystemChatPacket.class::isInstance)
                .forEach(packet -> System.out.println("Chat: " + ((ClientboundSystemChatPacket) packet).content().getString()));
    }
}
