/*
 * Tests three features against a fresh server and a player named Ash: drops from beaten wild
 * Pokémon, the brewing recipes for the EV, IV and random-level items, and announcements of wild
 * shinies. The helper wild spawns a Bulbasaur at (10, 64, 5). The helper beat posts
 * BeatWildPixelmonEvent on Pixelmon's bus as if Ash had won, and drops lists the item entities in
 * the overworld. Each test judges the outcome only by what lies in the world and what reached
 * Ash's chat. Tests that change config put it back in a finally block, so a failed assertion
 * cannot carry the change into later tests.
 */
package fr.elletia.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.general.config.PixelGOConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;

import org.junit.jupiter.api.Test;

class DropsBrewingShinyTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and world and
     * starts with no drops and an empty chat.
     */
    private final MinecraftServer server = Host.server();
    private final ServerPlayer ash = Host.player(server, "Ash");

    /**
     * Health 0 makes the Pokémon fainted and 1 keeps it standing; the drop tests rely on only
     * fainted Pokémon dropping.
     */
    private PixelmonEntity wild(boolean shiny, boolean fainted) {
        Pokemon pokemon = PokemonFactory.create(PixelmonSpecies.BULBASAUR.getValueUnsafe());
        pokemon.setShiny(shiny);
        pokemon.setHealth(fainted ? 0 : 1);
        return pokemon.getOrSpawnPixelmon(server.overworld(), 10, 64, 5);
    }

    /**
     * The varargs let one win cover several wild Pokémon at once, as in
     * aPokemonDropsOnceAndOnlyWhenFaintedWithDropsOn.
     */
    private void beat(PixelmonEntity... wild) {
        Pixelmon.EVENT_BUS.post(new BeatWildPixelmonEvent(ash, new WildPixelmonParticipant(wild)));
    }

    /**
     * Counting the item entities before and after a win is how the tests see whether a drop
     * happened.
     */
    private List<ItemEntity> drops() {
        return server.overworld().getAllEntities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }

    private static ItemStack pixelmon(String path) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("pixelmon", path)));
    }

    @Test
    void beatingAWildPokemonDropsOneWeightedItemAtIt() {
        beat(wild(false, true));
        assertEquals(1, drops().size());
        ItemEntity drop = drops().get(0);
        // The drop appears at the Pokémon's x and z, half a block above its y: 64 becomes 64.5.
        assertEquals(List.of(10.0, 64.5, 5.0), List.of(drop.getX(), drop.getY(), drop.getZ()));
        ItemStack stack = drop.getItem();
        // The default weights add up to 98: six EV items at 10, six IV items at 4, seven others at 2.
        String chance = Map.of(10.0, "10.2", 4.0, "4.08", 2.0, "2.04")
                .get(PixelGOConfig.dropWeight(BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath(), false));
        assertEquals(List.of("§6✦ §eBulbasaur §fdropped: §e" + stack.getHoverName().getString() + " §7(" + chance + "% chance)"),
                Host.chat(ash));
    }

    @Test
    void aPokemonDropsOnceAndOnlyWhenFaintedWithDropsOn() {
        PixelmonEntity beaten = wild(false, true);
        // The first Pokémon is fainted and the second is not, so only one of the two may drop.
        beat(beaten, wild(false, false));
        // Beating the same fainted entity again must not drop a second time; the count stays 1.
        beat(beaten);
        assertEquals(1, drops().size());
        // With drops turned off, a fainted Pokémon adds nothing; the finally block turns them back
        // on even if beat throws.
        PixelGOConfig.DROPS_ENABLED.set(false);
        try {
            beat(wild(false, true));
        } finally {
            PixelGOConfig.DROPS_ENABLED.set(true);
        }
        assertEquals(1, drops().size());
    }

    @Test
    void theOnlyPositiveWeightAlwaysDropsAndShiniesUseTheirOwn() {
        Map<List<String>, Object> file = new HashMap<>();
        // Sets the weight of every registered item to 0 under both drops.weights and
        // drops.shinyWeights, using config paths given as key lists.
        ModItems.ITEMS.getEntries().forEach(e -> Stream.of("weights", "shinyWeights")
                .forEach(set -> file.put(List.of("drops", set, e.getId().getPath()), 0.0)));
        try {
            PixelGOConfig.SPEC.acceptConfig(file);
            // With every weight at 0 this win drops nothing, which is why the final list holds
            // only the four later drops.
            beat(wild(false, true));
            // Now random_level is the only positive normal weight and shiny_swapper the only
            // positive shiny weight, so each one is certain to drop from its own table.
            file.put(List.of("drops", "weights", "random_level"), 3.0);
            file.put(List.of("drops", "shinyWeights", "shiny_swapper"), 3.0);
            PixelGOConfig.SPEC.acceptConfig(file);
            for (int i = 0; i < 4; i++) {
                // i % 2 == 1 alternates non-shiny and shiny, so the drops must alternate level,
                // swapper, level, swapper.
                beat(wild(i % 2 == 1, true));
            }
        } finally {
            // Accepting an empty map inside finally keeps the zero weights from outlasting this
            // test.
            PixelGOConfig.SPEC.acceptConfig(Map.of());
        }
        Item level = ModItems.RANDOM_LEVEL.get();
        Item swapper = ModItems.SHINY_SWAPPER.get();
        assertEquals(List.of(level, swapper, level, swapper), drops().stream().map(d -> d.getItem().getItem()).toList());
        // A shiny weight of 3 out of a total of 3 is shown as a 100% chance.
        assertTrue(Host.chat(ash).contains("§6✦ §eBulbasaur §b✦shiny✦ §fdropped: §eShiny Swapper §7(100% chance)"));
    }

    @Test
    void aBrewingStandMakesTheEvIvAndRandomLevelItems() {
        PotionBrewing brewing = server.potionBrewing();
        assertEquals(ModItems.EV_HP.get(), brewing.mix(new ItemStack(Items.DIAMOND), pixelmon("hp_up")).getItem());
        assertEquals(ModItems.IV_HP.get(), brewing.mix(pixelmon("hp_up"), pixelmon("pomeg_berry")).getItem());
        assertEquals(ModItems.RANDOM_LEVEL.get(), brewing.mix(pixelmon("lucky_egg"), pixelmon("rare_candy")).getItem());
        // The test needs mix to produce EV_HP for diamond plus hp_up while hasMix reports no mix
        // for the same pair.
        assertFalse(brewing.hasMix(new ItemStack(Items.DIAMOND), pixelmon("hp_up")));
    }

    @Test
    void aWildShinyIsAnnouncedWithin100Blocks() {
        ServerPlayer near = Host.player(server, "Misty");
        ServerPlayer far = Host.player(server, "Brock");
        // Misty stands 50 blocks from the spawn at z 5 and Brock 150, one on each side of the
        // 100-block radius.
        near.setPos(10, 64, 55);
        far.setPos(10, 64, 155);
        wild(true, false);
        assertEquals(List.of("§6✦ §eA wild §lSHINY §r§eBulbasaur §6has appeared at §b[10, 64, 5]§6! §6✦"), Host.chat(near));
        assertEquals(List.of(), Host.chat(far));
    }

    @Test
    void ownedNonShinyAndReloadedPokemonAreNotAnnounced() {
        ash.setPos(10, 64, 5);
        Pokemon owned = Host.addToParty(ash, PixelmonSpecies.BULBASAUR);
        owned.setShiny(true);
        owned.getOrSpawnPixelmon(ash);
        wild(false, false);
        Pokemon stored = PokemonFactory.create(PixelmonSpecies.BULBASAUR.getValueUnsafe());
        stored.setShiny(true);
        server.overworld().addLegacyChunkEntities(Stream.of(new PixelmonEntity(server.overworld(), stored)));
        // Four entities means Ash and the three Pokémon are all in the world, yet neither the
        // owned shiny, the non-shiny wild nor the shiny loaded with the chunk was announced.
        assertEquals(4, server.overworld().getAllEntities().size());
        assertEquals(List.of(), Host.chat(ash));
    }
}
