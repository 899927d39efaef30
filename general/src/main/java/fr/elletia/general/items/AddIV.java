/*
 * Applies the IV items with the same flow as the EV items. A held item matching one of the six
 * add_iv ids cancels the interaction and then checks, asynchronously, that the target is in the
 * user's party. It then raises that stat's IV by exactly 1, up to 31, and consumes one item.
 */
package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.general.sealed.IVStats;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AddIV {
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * The highest IV the item raises a stat to; a value already at or above it is left unchanged
	 * and the item is kept.
	 */
	private static final int MAX_IV = 31;

		@SubscribeEvent
	public void onRightClickPokemon(PlayerInteractEvent.EntityInteract event) {
		if (event.getHand() != InteractionHand.MAIN_HAND || !(event.getEntity() instanceof ServerPlayer)) {
			return;
		}
		if (!(event.getTarget() instanceof PixelmonEntity pixelmonEntity)) {
			return;
		}
		
		ServerPlayer player = (ServerPlayer) event.getEntity();
		ItemStack heldItem = player.getMainHandItem();
		// Indices follow the IV array order: HP 0, Attack 1, Defense 2, Special Attack 3, Special
		// Defense 4, Speed 5.
		IVStats[] stats = {
			new IVStats("pixelgoitems:add_iv_atk", 1, "Attack"),
			new IVStats("pixelgoitems:add_iv_spatk", 3, "Special Attack"),
			new IVStats("pixelgoitems:add_iv_spdef", 4, "Special Defense"),
			new IVStats("pixelgoitems:add_iv_def", 2, "Defense"),
			new IVStats("pixelgoitems:add_iv_spd", 5, "Speed"),
			new IVStats("pixelgoitems:add_iv_hp", 0, "HP")
		};

		for (IVStats stat : stats) {
			if (heldItem.getItem().toString().equals(stat.getItem())) {
				// Cancelled as soon as an item matches, before the asynchronous checks decide
				// whether anything changes.
				event.setCanceled(true);
				var pokemon = pixelmonEntity.getPokemon();
				if(pokemon == null) {
					return;
				}
				
				isPokemonInPlayerParty(pokemon, player).thenAccept(isInParty -> {
					if (!isInParty) {
						player.sendSystemMessage(
							Component.literal("§c§l! §cYou can only use this item on your own Pokémon §c§l!"),
							true
						);
						return;
					}

					IVStore ivStore = pokemon.getIVs();
					int[] ivs = ivStore.getArray();

					// Example: Speed at 30 passes this check and becomes 31. A second use then
					// stops here with the maximum message.
					if(ivs[stat.getIndex()] >= MAX_IV) {
						player.sendSystemMessage(
							Component.literal("§6★ §eYour " + stat.getName() + " IV is already at maximum §b("+MAX_IV+")§6 ★"),
							true
						);
						return;
					}

					ivs[stat.getIndex()]++;
					// The changed array is written back explicitly rather than relying on getArray
					// returning live storage.
					ivStore.fillFromArray(ivs);

					player.sendSystemMessage(
						Component.literal(
							"§a↑ §7Your " + stat.getName() +
							" IV increased by §e1§7 (New value: §b" + ivs[stat.getIndex()] + "§7)"
						),
						true
					);

					// Shrinks the stack captured at click time, which was in the main hand then.
					heldItem.shrink(1);
				});
				break;
			}
		}
	}

	/**
	 * Resolves to true only if a non-null party slot has the same UUID as the target.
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
