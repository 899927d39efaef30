/*
 * Lets a held skin-swapper item switch an owned, right-clicked Pokémon to a random other palette.
 * After the main-hand, server-side and item checks and an asynchronous party lookup, the handler
 * builds the candidate list with getAvailablePalettes and picks one uniformly. It confirms the
 * Pokémon accepts that palette with hasPalette and only then sets it and consumes one item. An
 * empty candidate list or a rejected pick sends a message and leaves the item in hand.
 */
package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class SkinSwapper {

    private static final String SKIN_SWAPPER_ITEM = "pixelgoitems:skin_swapper";

    @SubscribeEvent
    public void onRightClickPokemon(PlayerInteractEvent.EntityInteract event) {
        if (event.getHand() != InteractionHand.MAIN_HAND || !(event.getEntity() instanceof ServerPlayer)) return;

        Entity target = event.getTarget();
        if (target instanceof PixelmonEntity pixelmonEntity) {
            ServerPlayer player = (ServerPlayer) event.getEntity();
            ItemStack heldItem = player.getMainHandItem();

            if (!heldItem.getItem().toString().equals(SKIN_SWAPPER_ITEM)) return;

            // Cancelling happens before ownership is known, so a click on another player's Pokémon
            // with this item triggers no other interaction either.
            event.setCanceled(true);

            Pokemon pokemon = pixelmonEntity.getPokemon();
            if (pokemon == null) return;

            isPokemonInPlayerParty(pokemon, player).thenAccept(isInParty -> {
                if (!isInParty) {
                    player.sendSystemMessage(Component.literal("§c§l! §cYou can only use this item on your own Pokémon §c§l!"), true);
                } else {
                    // The current palette name is passed on so the random pick can never return
                    // the skin already applied.
                    String currentPalette = pokemon.getPalette().getName();
                    List<String> availablePalettes = getAvailablePalettes(pokemon, currentPalette);

                    if (availablePalettes.isEmpty()) {
                        player.sendSystemMessage(Component.literal("§7").append(pokemon.getDisplayName()).append(" §8has no alternate skins available §7⚙"), true);
                    } else {
                        // Uniform choice; with three candidates, nextInt(3) yields 0, 1 or 2, each
                        // naming one palette.
                        String newPalette = availablePalettes.get(ThreadLocalRandom.current().nextInt(availablePalettes.size()));

                        // A pick rejected here is not retried and costs no item; the player only
                        // sees the refusal and can click again.
                        if (pokemon.hasPalette(newPalette)) {
                            pokemon.setPalette(newPalette);
                            heldItem.shrink(1);
                            player.sendSystemMessage(Component.literal("§d⚡ §5").append(pokemon.getDisplayName()).append("'s skin changed to: §d" + newPalette + " §d⚡"), true);
                        } else {
                            player.sendSystemMessage(Component.literal("§c✖ §7").append(pokemon.getDisplayName()).append(" cannot have this skin: §c").append(newPalette).append(" §c✖"), true);
                        }
                    }
                }
            });
        }
    }

    private List<String> getAvailablePalettes(Pokemon pokemon, String currentPalette) {
        // Candidates come from the palettes of the Pokémon's gender properties, minus those named
        // shiny or none and the current one. All three comparisons ignore case, so names such as
        // "Shiny" or "NONE" are dropped too.
        return Arrays.stream(pokemon.getGenderProperties().getPalettes())
                .map(PaletteProperties::getName)
                .filter(palette -> !palette.equalsIgnoreCase("shiny") && !palette.equalsIgnoreCase("none") && !palette.equalsIgnoreCase(currentPalette))
                .collect(Collectors.toList());
    }

    private CompletableFuture<Boolean> isPokemonInPlayerParty(Pokemon pokemon, Player player) {
        CompletableFuture<PlayerPartyStorage> partyFuture = StorageProxy.getParty(player.getUUID());

        // Yields true as soon as any non-null party slot has the clicked Pokémon's UUID; otherwise
        // it yields false, which leads to the refusal message.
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
