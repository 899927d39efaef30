/*
 * Turns a held random-level item into a one-use tool that sets a right-clicked Pokémon to a random
 * level from 1 to 100. The click handler keeps only main-hand, server-side clicks with that item
 * and cancels the interaction. It then asks party storage, asynchronously, whether the Pokémon
 * belongs to the clicking player. Only when that future yields true is the level changed, the
 * stack shrunk by one and the old and new levels reported.
 */
package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class RandomLevel {
    
    private static final int MIN_LEVEL = 1;
    private static final int MAX_LEVEL = 100;
    private static final String RANDOM_LEVEL_ITEM = "pixelgoitems:random_level";
    
    @SubscribeEvent
    public void onRightClickPokemon(PlayerInteractEvent.EntityInteract event) {
        // The event is raised once per hand, so keeping only the main hand prevents a double use;
        // the ServerPlayer test limits the work to the server side.
        if (event.getHand() != InteractionHand.MAIN_HAND || !(event.getEntity() instanceof ServerPlayer)) return;
        
        if (event.getTarget() instanceof PixelmonEntity pixelmonEntity) {
            ServerPlayer player = (ServerPlayer) event.getEntity();
            ItemStack heldItem = player.getMainHandItem();
            
            if (!heldItem.getItem().toString().equals(RANDOM_LEVEL_ITEM)) return;
            
            // Cancelled before ownership is known, so the normal interaction is suppressed even
            // when the Pokémon turns out to belong to someone else.
            event.setCanceled(true);
            
            Pokemon pokemon = pixelmonEntity.getPokemon();
            if (pokemon == null) return;
            
            isPokemonInPlayerParty(pokemon, player).thenAccept(isInParty -> {
                if (!isInParty) {
                    player.sendSystemMessage(Component.literal("§c§l! §cYou can only use this item on your own Pokémon §c§l!"), true);
                } else {
                    // nextInt's upper bound is exclusive, hence the +1, so the result lies in
                    // 1..100 inclusive. It may equal the old level, and the item is still spent in
                    // that case.
                    int randomLevel = ThreadLocalRandom.current().nextInt(MIN_LEVEL, MAX_LEVEL + 1);
                    int oldLevel = pokemon.getPokemonLevel();
                    pokemon.setLevel(randomLevel);
                    
                    heldItem.shrink(1);
                    player.sendSystemMessage(Component.literal("§d⚡ §5Level changed from §e" + oldLevel + "§5 to §e" + randomLevel + " §d⚡")
                            .withStyle(ChatFormatting.BOLD), true);
                }
            });
        }
    }
    
    private CompletableFuture<Boolean> isPokemonInPlayerParty(Pokemon pokemon, Player player) {
        CompletableFuture<PlayerPartyStorage> partyFuture = StorageProxy.getParty(player.getUUID());
        // Completes with true as soon as a party slot holds a Pokémon with the same UUID, skipping
        // null slots; a Pokémon kept outside the party yields false.
        return partyFuture.thenApply(party -> {
            for (Pokemon partyPokemon : party.getAll()) {
                if (partyPokemon != null && partyPokemon.getUUID().equals(pokemon.getUUID())) {
                    return true;
                }
            }
            return false;
        });
    }
}
