package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Right-click handler that rerolls all six IVs of a party Pokémon. One item is used only when the
 * reroll is applied.
 */
public class RandomIV {
    private static final int MIN_IV = 1;
    private static final int MAX_IV = 31;
    private static final int MAX_TOTAL_IV = 186;  // 6 stats * 31 max IV each

    @SubscribeEvent
    public void onRightClickPokemon(PlayerInteractEvent.EntityInteract event) {
        // EntityInteract fires once per hand. Keeping only the main hand and a server player gives
        // one use per click and no client-side run.
        if (event.getHand() != InteractionHand.MAIN_HAND || !(event.getEntity() instanceof ServerPlayer)) return;

        if (event.getTarget() instanceof PixelmonEntity pixelmonEntity) {
            ServerPlayer player = (ServerPlayer) event.getEntity();
            ItemStack heldItem = player.getMainHandItem();

            if (heldItem.isEmpty() || !heldItem.getItem().toString().equals("pixelgoitems:random_iv")) return;

            // Cancelled before the null and ownership checks, so any click with this item on a
            // Pixelmon blocks the normal interaction even when nothing changes.
            event.setCanceled(true);

            Pokemon pokemon = pixelmonEntity.getPokemon();
            if (pokemon == null) return;

            // The party lookup completes later. The stack captured at click time is the one
            // shrunk.
            isPokemonInPlayerParty(pokemon, player).thenAccept(isInParty -> {
                if (!isInParty) {
                    player.sendSystemMessage(Component.literal("§c§l! §cYou can only use this item on your own Pokémon! §c§l!"), true);
                } else {
                    randomizeAllIVs(pokemon);  // Randomize IVs and ensure they don't exceed the total max

                    int totalIVs = calculateTotalIVs(pokemon);
                    // Example: 93 of 186 gives 50.00.
                    double ivPercentage = (totalIVs / (double) MAX_TOTAL_IV) * 100;

                    player.sendSystemMessage(Component.literal("§b↑ §7All IVs of your Pokémon have been randomized! Current IV percentage: §e" + String.format("%.2f", ivPercentage) + "% §7(§b" + totalIVs + "§7/§b" + MAX_TOTAL_IV + "§7) §b↑"), true);
                    heldItem.shrink(1);
                }
            });
        }
    }

    // Randomize all IVs within the total and per-stat caps
    private void randomizeAllIVs(Pokemon pokemon) {
        // The first five draws take at most 155, so at least 31 points always remain. The reserve
        // below therefore never limits a draw, and the last slot is always 31. Totals range from
        // 36 to 186.
        int totalPoints = MAX_TOTAL_IV;  // Total max is 186 points (6 stats * 31 IV each)
        int numStats = 6;  // Number of stats (HP, Attack, Defense, Sp.Atk, Sp.Def, Speed)

        // Create an array to store the randomized IVs
        int[] newIVs = new int[numStats];

        // Distribute points randomly while respecting the total and single stat cap
        for (int i = 0; i < numStats; i++) {
            if (i == numStats - 1) {
                // Last stat gets whatever points remain, but it cannot exceed 31
                newIVs[i] = Math.min(MAX_IV, totalPoints);
            } else {
                // Allocate points randomly but do not exceed 31 for the stat or leave too few for the remaining stats
                int maxAvailable = Math.min(MAX_IV, totalPoints - (numStats - i - 1));  // Reserve at least 1 for remaining stats
                // nextInt's upper bound is exclusive, hence the +1 so 31 can be drawn.
                newIVs[i] = ThreadLocalRandom.current().nextInt(MIN_IV, maxAvailable + 1);
            }
            totalPoints -= newIVs[i];  // Subtract allocated points from the total
        }

        // Shuffle the array to randomize the stat distribution
        shuffleArray(newIVs);

        // Set the randomized IVs back to the Pokémon
        pokemon.getIVs().fillFromArray(newIVs);
    }

    // Shuffle the stats array to avoid predictable patterns
    private void shuffleArray(int[] array) {
        for (int i = array.length - 1; i > 0; i--) {
            // The index ranges over 0..i inclusive, so every ordering is equally likely and the
            // guaranteed 31 lands on a random stat.
            int index = ThreadLocalRandom.current().nextInt(i + 1);
            int temp = array[index];
            array[index] = array[i];
            array[i] = temp;
        }
    }

    private int calculateTotalIVs(Pokemon pokemon) {
        // Read back from the Pokémon rather than summed from newIVs, so the message reports what
        // was stored.
        int[] ivs = pokemon.getIVs().getArray();
        int totalIVs = 0;
        for (int iv : ivs) { totalIVs += iv; }
        return totalIVs;
    }

    /**
     * Ownership means a non-null party slot with the same UUID; PC boxes are not searched.
     */
    private CompletableFuture<Boolean> isPokemonInPlayerParty(Pokemon pokemon, Player player) {
        CompletableFuture<PlayerPartyStorage> partyFuture = StorageProxy.getParty(player.getUUID());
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
