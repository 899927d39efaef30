/*
 * Handles right-clicks on Pixelmon entities while the random_ev item is in the main hand. The
 * native interaction is cancelled and the player's party is looked up asynchronously. Only a
 * Pokémon found in that party by UUID has all six EVs replaced. randomizeAllEVs draws the values
 * against a 510 budget and shuffleArray spreads them over the stats before they are written. The
 * item is consumed afterwards.
 */
package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class RandomEV {

    private static final int MIN_EV = 0;
    private static final int MAX_EV = 252;
    private static final int MAX_TOTAL_EV = 510;

    @SubscribeEvent
    public void onRightClickPokemon(PlayerInteractEvent.EntityInteract event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        Entity target = event.getTarget();
        if (!(target instanceof PixelmonEntity pixelmon)) return;

        ItemStack heldItem = player.getMainHandItem();
        // The item is matched by its registry name string, so an empty hand or any other item
        // leaves the event untouched.
        if (heldItem.isEmpty() ||
                !heldItem.getItem().toString().equals("pixelgoitems:random_ev")) return;

        // Cancelling happens before the ownership check, so clicking a Pokémon outside the
        // player's party still blocks the native interaction, without using up the item.
        event.setCanceled(true);

        Pokemon pokemon = pixelmon.getPokemon();
        if (pokemon == null) return;

        isPokemonInPlayerParty(pokemon, player).thenAccept((isInParty) -> {
            if (!isInParty) {
                player.sendSystemMessage(Component.literal("§c§l! §cYou can only use this item on your own Pokémon! §c§l!"), true);
                return;
            }

            randomizeAllEVs(pokemon);
            // The total is read back: the last stat is capped at 252, so it can be below 510.
            int totalEVs = Arrays.stream(pokemon.getEVs().getArray()).sum();
            player.sendSystemMessage(Component.literal("§b↑ §7All EVs of your Pokémon have been randomized! Current total EVs: §e" + totalEVs + " §b↑"), true);
            // heldItem is the main-hand stack captured when the event fired. One is taken only
            // after the EVs were changed.
            heldItem.shrink(1);
        });
    }

    private void randomizeAllEVs(Pokemon pokemon) {
        int totalEVs = MAX_TOTAL_EV;
        int numStats = 6;
        int[] newEVs = new int[numStats];

        // Example: draws of 10, 20, 30, 40 and 50 leave 360, so the last stat gets min(252, 360) =
        // 252 and the total is 402.
        for (int i = 0; i < numStats; i++) {
            if (i == numStats - 1) {
                // Give remaining to last stat
                newEVs[i] = Math.min(MAX_EV, totalEVs);
            } else {
                // Reserves one point for each stat still to come. Before step i at least 6 - i
                // points remain, so the bound is at least 1 and nextInt never gets an empty range.
                // The first draw lies in 0..252, since min(252, 510 - 5) is 252.
                int maxAvailable = Math.min(MAX_EV, totalEVs - (numStats - i - 1));
                newEVs[i] = ThreadLocalRandom.current().nextInt(MIN_EV, maxAvailable + 1);
            }
            totalEVs -= newEVs[i];
        }

        // Shuffle EVs between stats
        shuffleArray(newEVs);

        // Set EVs directly using the EVStore's fillFromArray method
        pokemon.getEVs().fillFromArray(newEVs);
    }

    /**
     * Fisher–Yates shuffle: each position swaps with a random one at or before it, so every
     * ordering is equally likely. The large last value, such as the 252 above, can therefore land
     * on any stat.
     */
    private void shuffleArray(int[] array) {
        for (int i = array.length - 1; i > 0; i--) {
            int index = ThreadLocalRandom.current().nextInt(i + 1);
            int temp = array[index];
            array[index] = array[i];
            array[i] = temp;
        }
    }

    private CompletableFuture<Boolean> isPokemonInPlayerParty(Pokemon pokemon, Player player) {
        CompletableFuture<PlayerPartyStorage> partyFuture = StorageProxy.getParty(player.getUUID());

        return partyFuture.thenApply(party -> {
            // Empty party slots come back as null and are skipped. The future completes with false
            // when no UUID matches.
            for (Pokemon partyPokemon : party.getAll()) {
                if (partyPokemon != null && partyPokemon.getUUID().equals(pokemon.getUUID())) {
                    return true;
                }
            }
            return false;
        });
    }
}
