/*
 * Lets a held size-randomizer item reroll the size of a right-clicked Pokémon the player owns.
 * After the main-hand, server-side and item checks and an asynchronous party lookup,
 * randomizePokemonSize draws a weighted SizeTier. It converts that tier's target render scale into
 * a stored size using the form's growth mean and standard deviation, then writes the size and
 * consumes one item. Finally it reports the tier name and the scale the growth data gives for that
 * size.
 */
package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.growth.GrowthData;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class SizeRandomize {
    
    private static final String SIZE_RANDOMIZER_ITEM = "pixelgoitems:size_randomizer";
    /**
     * Number of growth standard deviations per 1.0 of render-scale difference from 1.0; a tier at
     * scale 1.10 lands 0.10 × 15 = 1.5 deviations above the mean.
     */
    private static final double SIGMAS_PER_SCALE_UNIT = 15.0;
    
    private enum SizeTier {
        /**
         * Each constant holds a display label, a target render scale and a relative roll weight. A
         * weight of 0, as here and on GINORMOUS, means roll() never returns that tier.
         */
        MICROSCOPIC("Microscopic", 0.33, 0),
        PYGMY("Pygmy", 0.5, 5),
        RUNT("Runt", 0.75, 10),
        SMALL("Small", 0.90, 20),
        ORDINARY("Ordinary", 1.00, 30),
        HUGE("Huge", 1.10, 20),
        GIANT("Giant", 1.25, 10),
        ENORMOUS("Enormous", 1.50, 5),
        GINORMOUS("Ginormous", 1.66, 0);
        
        private final String label;
        private final double renderScale;
        private final int weight;
        
        /**
         * With the weights listed the total is 100, so each weight reads directly as a percentage
         * chance.
         */
        private static final int TOTAL_WEIGHT = Arrays.stream(values())
                .mapToInt(t -> t.weight)
                .sum();
        
        SizeTier(String label, double renderScale, int weight) {
            this.label = label;
            this.renderScale = renderScale;
            this.weight = weight;
        }
        
        static SizeTier roll() {
            // Subtracts weights in declaration order until the remainder goes negative. A roll of
            // 37 becomes 37, 32, 22 and then 2 after MICROSCOPIC through SMALL, then −28 at
            // ORDINARY, which is returned. Because the weights sum to TOTAL_WEIGHT, the loop
            // returns before the fallback.
            int roll = ThreadLocalRandom.current().nextInt(TOTAL_WEIGHT);
            for (SizeTier tier : values()) {
                roll -= tier.weight;
                if (roll < 0) return tier;
            }
            // Fallback — should never be reached
            return ORDINARY;
        }
        
        /**
         * Computes the stored size value for this tier's renderScale.
         */
        double sizeFor(GrowthData growth) {
            // Scales below 1.0 give sizes below the mean; for RUNT, (0.75 − 1.0) × 15 puts the
            // size 3.75 deviations under the mean.
            return growth.mean() + growth.standardDeviation() * (renderScale - 1.0) * SIGMAS_PER_SCALE_UNIT;
        }
    }
    
    @SubscribeEvent
    public void onRightClickPokemon(PlayerInteractEvent.EntityInteract event) {
        if (event.getHand() != InteractionHand.MAIN_HAND || !(event.getEntity() instanceof ServerPlayer)) {
            return;
        }
        
        if (event.getTarget() instanceof PixelmonEntity pixelmonEntity) {
            ServerPlayer player = (ServerPlayer) event.getEntity();
            ItemStack heldItem = player.getMainHandItem();
            
            if (!heldItem.getItem().toString().equals(SIZE_RANDOMIZER_ITEM)) {
                return;
            }
            
            event.setCanceled(true);
            
            Pokemon pokemon = pixelmonEntity.getPokemon();
            if (pokemon == null) return;
            
            isPokemonInPlayerParty(pokemon, player).thenAccept(isInParty -> {
                if (!isInParty) {
                    player.sendSystemMessage(
                            Component.literal("§c§l! §cYou can only use this item on your own Pokémon §c§l!"),
                            true
                    );
                } else {
                    // Ownership confirmed; all size writes and item consumption happen only on
                    // this branch.
                    randomizePokemonSize(player, pokemon, heldItem);
                }
            });
        }
    }
    
    private void randomizePokemonSize(ServerPlayer player, Pokemon pokemon, ItemStack itemStack) {
        GrowthData growthData = pokemon.getForm().getGrowthData();
        
        SizeTier tier = SizeTier.roll();
        double newSize = tier.sizeFor(growthData);
        
        pokemon.setSize(newSize);
        pokemon.setForm(pokemon.getForm());
        itemStack.shrink(1);
        
        // The reported scale comes from the growth data's own mapping of the stored size, not from
        // the tier's renderScale. It is rounded to two decimals, so 1.1034 becomes 110 and then
        // 1.1.
        double appliedScale = growthData.getRenderScale(newSize);
        
        player.sendSystemMessage(
                Component.literal("§d⚡ §5")
                        .append(pokemon.getDisplayName())
                        .append(" is now §d" + tier.label + " §5(§d"
                                + Math.round(appliedScale * 100.0) / 100.0 + "×§5) ⚡"),
                true
        );
    }
    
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
