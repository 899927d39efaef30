/*
 * Makes a held shiny-swapper item flip the shiny state of a right-clicked Pokémon the player owns.
 * The handler keeps only main-hand, server-side clicks with that exact item, cancels the
 * interaction and resolves the player's party asynchronously. When the Pokémon is found there, its
 * shiny flag is inverted, one item is consumed and a message matching the new state is sent;
 * otherwise only a refusal is sent.
 */
package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ShinySwapper {
    
    private static final String SHINY_SWAPPER_ITEM = "pixelgoitems:shiny_swapper";
    
    @SubscribeEvent
    public void onRightClickPokemon(PlayerInteractEvent.EntityInteract event) {
        if (event.getHand() != InteractionHand.MAIN_HAND || !(event.getEntity() instanceof ServerPlayer)) return;
        
        if (event.getTarget() instanceof PixelmonEntity pixelmonEntity) {
            ServerPlayer player = (ServerPlayer) event.getEntity();
            ItemStack heldItem = player.getMainHandItem();
            
            // Items are matched by comparing the held item's string form with the namespaced id;
            // any other item returns here and leaves the interaction untouched.
            if (!heldItem.getItem().toString().equals(SHINY_SWAPPER_ITEM)) return;
            
            event.setCanceled(true);
            
            Pokemon pokemon = pixelmonEntity.getPokemon();
            if (pokemon == null) return;
            
            isPokemonInPlayerParty(pokemon, player).thenAccept(isInParty -> {
                if (!isInParty) {
                    player.sendSystemMessage(Component.literal("§c§l! §cYou can only use this item on your own Pokémon §c§l!"), true);
                } else {
                    // The prior state is read before the toggle because it picks the message
                    // below: true means the Pokémon has just lost its shine.
                    boolean wasShiny = pokemon.isShiny();
                    pokemon.setShiny(!wasShiny);
                    
                    heldItem.shrink(1);
                    Component message = wasShiny
                            ? Component.literal("§c✖ §7The Pokémon is no longer Shiny! §c✖")
                            : Component.literal("§e✦ §6The Pokémon is now Shiny! §e✦");
                    
                    player.sendSystemMessage(message, true);
                }
            });
        }
    }
    
    private CompletableFuture<Boolean> isPokemonInPlayerParty(Pokemon pokemon, Player player) {
        CompletableFuture<PlayerPartyStorage> partyFuture = StorageProxy.getParty(player.getUUID());
        // Ownership is decided by UUID equality rather than object identity, and empty (null)
        // party slots are skipped.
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
