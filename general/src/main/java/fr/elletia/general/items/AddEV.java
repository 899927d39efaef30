/*
 * Handles a player right-clicking a Pixelmon entity with one of the six EV items. If the held item
 * matches, the interaction is cancelled. Once the player's party has been looked up, the matching
 * stat's EV rises by up to 20, within the per-stat cap of 252 and the total cap of 510, and one
 * item is consumed. The party lookup is a future from StorageProxy.getParty chained with
 * thenAccept, so the EV change and the messages run when that future completes. Only main-hand
 * clicks by a ServerPlayer are handled.
 */
package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.general.sealed.EVStats;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * The handler method is an instance method annotated with SubscribeEvent, so an instance of this
 * class has to be registered on the event bus.
 */
public class AddEV {
    private static final int MAX_EV_PER_STAT = 252;
    private static final int MAX_EV_TOTAL = 510;
    /**
     * The nominal gain per use; the actual gain is smaller when either cap is close.
     */
    private static final int EV_INCREMENT = 20;

    @SubscribeEvent
    public void onRightClickPokemon(PlayerInteractEvent.EntityInteract event) {
        // EntityInteract fires for each hand. Keeping only MAIN_HAND gives one use per click, and
        // the ServerPlayer check skips the client side.
        if (event.getHand() != InteractionHand.MAIN_HAND || !(event.getEntity() instanceof ServerPlayer)) {
            return;
        }
        if (!(event.getTarget() instanceof PixelmonEntity pixelmonEntity)) {
            return;
        }

        ServerPlayer player = (ServerPlayer) event.getEntity();
        ItemStack heldItem = player.getMainHandItem();
        // The index is the stat's slot in the Pokémon's EV array: HP 0, Attack 1, Defense 2,
        // Special Attack 3, Special Defense 4, Speed 5. The order of this array does not matter,
        // because at most one entry matches.
        EVStats[] stats = {
            new EVStats("pixelgoitems:add_ev_atk", 1, "Attack"),
            new EVStats("pixelgoitems:add_ev_spatk", 3, "Special Attack"),
            new EVStats("pixelgoitems:add_ev_spdef", 4, "Special Defense"),
            new EVStats("pixelgoitems:add_ev_def", 2, "Defense"),
            new EVStats("pixelgoitems:add_ev_spd", 5, "Speed"),
            new EVStats("pixelgoitems:add_ev_hp", 0, "HP")
        };

        for (EVStats stat : stats) {
            // Matches the held item's toString against the full namespaced id string of each
            // entry.
            if (!heldItem.getItem().toString().equals(stat.getItem())) {
                continue;
            }

            // The event is cancelled before the party check, so the default interaction is skipped
            // even when the item ends up unused.
            event.setCanceled(true);
            var pokemon = pixelmonEntity.getPokemon();
            if (pokemon == null) {
                return;
            }

            // The outcome is decided inside the callback, after the event handler has already
            // returned.
            isPokemonInPlayerParty(pokemon, player).thenAccept(isInParty -> {
                if (!isInParty) {
                    player.sendSystemMessage(
                        Component.literal("§c§l! §cYou can only use this item on your own Pokémon §c§l!"),
                        true
                    );
                    return;
                }

                // Compute the total of all EVs
                int[] evs = pokemon.getEVs().getArray();
                int total = 0;
                for (int v : evs) {
                    total += v;
                }
                // Checked first, because no stat can grow once the total is at 510.
                if (total >= MAX_EV_TOTAL) {
                    player.sendSystemMessage(
                        Component.literal("§a§l✓ §aYour total EVs have reached the maximum (510)! §a§l✓"),
                        true
                    );
                    return;
                }

                int idx = stat.getIndex();
                int oldValue = evs[idx];
                if (oldValue >= MAX_EV_PER_STAT) {
                    player.sendSystemMessage(
                        Component.literal("§a§l✓ §aYour " + stat.getName() + " EVs have reached the maximum! §a§l✓"),
                        true
                    );
                    return;
                }

                // +20 but limited by remaining stat room and remaining total room
                int remainingTotal = MAX_EV_TOTAL - total;
                int remainingStat = MAX_EV_PER_STAT - oldValue;
                // Example: with a total of 500 and Attack at 240, remainingTotal is 10 and
                // remainingStat is 12. So add = min(20, 10, 12) = 10, leaving Attack at 250 and
                // the total at 510.
                int add = Math.min(EV_INCREMENT, Math.min(remainingTotal, remainingStat));

                if (add <= 0) {
                    player.sendSystemMessage(
                        Component.literal("§c§l! §cYou can't add more EVs (limit reached). §c§l!"),
                        true
                    );
                    return;
                }

                int newValue = oldValue + add;
                // The array from getArray is changed and then written back through fillFromArray,
                // so the update does not depend on getArray returning live storage.
                evs[idx] = newValue;
                pokemon.getEVs().fillFromArray(evs);

                player.sendSystemMessage(
                    Component.literal(
                        "§b↑ §7Your EVs increased by §e" + add +
                        "§7 in §6" + stat.getName() +
                        "§7! (New value: §b" + newValue + " / " + MAX_EV_PER_STAT +
                        "§7 | Total: §b" + (total + add) + " / " + MAX_EV_TOTAL + "§7)"
                    ),
                    true
                );

                // Consume the item
                heldItem.shrink(1);
            });
            // Leaves the loop after scheduling the update; the callback still runs when the party
            // future completes.
            break; // The item matches one stat: no need to check the others
        }
    }

    /**
     * Resolves to true when any non-null party slot holds a Pokémon with the same UUID. A Pokémon
     * that is not in this player's party resolves to false.
     */
    private CompletableFuture<Boolean> isPokemonInPlayerParty(Pokemon pokemon, Player player) {
		CompletableFuture<PlayerPartyStorage> partyFuture = StorageProxy.getParty(player.getUUID());
		return partyFuture.thenApply(party -> {
			for (var p : party.getAll()) {
				if (p != null && p.getUUID().equals(pokemon.getUUID())) {
					return true;
				}
			}
			return false;
		});
	}
}
