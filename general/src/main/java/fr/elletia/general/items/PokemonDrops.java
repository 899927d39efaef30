package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;

import fr.elletia.general.ModItems;
import fr.elletia.general.config.PixelGOConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Drops bonus au KO d'un Pokemon sauvage : pour chaque Pokemon vaincu, un item
 * tire au poids est depose au sol, une seule fois par Pokemon.
 *
 * Les poids viennent de la config : un item de poids nul ou negatif est exclu
 * du tirage, peu importe qu'il soit enregistre.
 */
public class PokemonDrops {

    /**
     * One shared generator for all drops; handlers run on the server thread.
     */
    private static final Random RANDOM = new Random();

    /** Nombre max de Pokemon vaincus memorises avant d'oublier les plus anciens. */
    private static final int REMEMBERED_POKEMON = 512;

    /**
     * Insertion-ordered map with eviction: once more than 512 UUIDs are stored, the oldest is
     * dropped, so a Pokemon forgotten that way could reward again.
     */
    private static final Set<UUID> ALREADY_REWARDED = Collections.newSetFromMap(new LinkedHashMap<UUID, Boolean>(16, 0.75f, false) {
        @Override
        protected boolean removeEldestEntry(final Map.Entry<UUID, Boolean> eldest) {
            return size() > REMEMBERED_POKEMON;
        }
    });

    @SubscribeEvent
    public void onBeatWildPokemon(final BeatWildPixelmonEvent event) {
        if (!PixelGOConfig.DROPS_ENABLED.get()) {
            return;
        }

        ServerPlayer player = event.player;
        WildPixelmonParticipant wpp = event.wpp;
        // Missing player or participant data means nothing can be rewarded.
        if (player == null || wpp == null || wpp.allPokemon == null) {
            return;
        }

        // Un drop par Pokemon KO, une seule fois par Pokemon.
        for (PixelmonWrapper defeated : wpp.allPokemon) {
            // Only fainted Pokemon give a drop; others in the same wild battle are skipped.
            if (defeated == null || !defeated.isFainted()) {
                continue;
            }
            // Set.add returns false on a UUID already present, which blocks a second reward for
            // the same Pokemon.
            if (!ALREADY_REWARDED.add(defeated.getUUID())) {
                continue;
            }
            giveDrop(player, defeated);
        }
    }

    /** Choisit un item au poids (pilote par la config) et le depose au sol. */
    private void giveDrop(final ServerPlayer player, final PixelmonWrapper defeated) {
        boolean shiny = defeated.isShiny();
        List<Item> pool = new ArrayList<>();
        List<Double> weights = new ArrayList<>();
        double totalWeight = 0.0D;
        for (DeferredHolder<Item, ? extends Item> entry : ModItems.ITEMS.getEntries()) {
            // Weights are looked up by registry path and differ for shiny Pokemon.
            double weight = PixelGOConfig.dropWeight(entry.getId().getPath(), shiny);
            if (weight <= 0.0D) {
                continue; // Poids nul ou negatif : n'apparait jamais.
            }
            pool.add(entry.get());
            weights.add(weight);
            totalWeight += weight;
        }
        // When every weight is zero or negative no item drops at all.
        if (pool.isEmpty()) {
            return;
        }

        // Tirage pondere (la derniere entree sert de repli en cas d'arrondi).
        int picked = pool.size() - 1;
        // Roll in [0, total); subtracting weights in order picks index i with probability
        // weight/total. With weights 3 and 1, a roll of 2.5 picks the first, 3.2 the second.
        double roll = RANDOM.nextDouble() * totalWeight;
        for (int i = 0; i < weights.size(); i++) {
            roll -= weights.get(i);
            if (roll < 0.0D) {
                picked = i;
                break;
            }
        }

        ItemStack stack = new ItemStack(pool.get(picked));
        // Name is read before the stack is handed to the item entity.
        String itemName = stack.getHoverName().getString();
        dropOnGround(player, defeated, stack);

        if (PixelGOConfig.NOTIFY_PLAYER.get()) {
            // Chance is this item's share of the total, e.g. 1 of 200 gives 0.5.
            String chance = formatPercent(weights.get(picked) / totalWeight * 100.0D);
            player.sendSystemMessage(Component.literal(
                    "§6✦ §e" + defeated.getSpecies().getName()
                            + (shiny ? " §b✦shiny✦" : "") + " §fdropped: §e" + itemName + " §7(" + chance + "% chance)"));
        }
    }

    /** Depose la recompense au sol, a la position du Pokemon vaincu s'il est dans le meme monde, sinon a celle du joueur. */
    private void dropOnGround(final ServerPlayer player, final PixelmonWrapper defeated, final ItemStack stack) {
        Level level = player.level();
        double x = player.getX();
        double y = player.getY();
        double z = player.getZ();
        Entity source = defeated.getEntity();
        // Falls back to the player's position when the entity is gone or in another dimension.
        if (source != null && source.level() == level) {
            x = source.getX();
            y = source.getY();
            z = source.getZ();
        }
        // Raised half a block so the item does not spawn inside the ground.
        ItemEntity drop = new ItemEntity(level, x, y + 0.5D, z, stack);
        drop.setDefaultPickUpDelay();
        level.addFreshEntity(drop);
    }

    /** Formate un pourcentage sans zeros superflus (ex : "1", "0.5", "0.25"). */
    private static String formatPercent(final double value) {
        // Two decimals with Locale.ROOT so the separator is always a dot; trailing zeros and then
        // a lone dot are stripped: 1.00 gives 1, 0.50 gives 0.5.
        String text = String.format(Locale.ROOT, "%.2f", value);
        if (text.indexOf('.') >= 0) {
            text = text.replaceAll("0+$", "");
            text = text.replaceAll("\\.$", "");
        }
        return text;
    }
}
