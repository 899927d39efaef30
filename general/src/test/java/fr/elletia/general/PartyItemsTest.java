/*
 * Tests the items used by right-clicking a Pokémon. Each test adds a Bulbasaur to Ash's party, and
 * use spawns the target, puts two of an item in the main hand, interacts with it and returns the
 * last chat line. A count of 1 afterwards means the item was used up and 2 means it was kept.
 * state joins EVs, IVs, level, palette and size into one string, so a whole Pokémon can be
 * compared before and after.
 */
package fr.elletia.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

import org.junit.jupiter.api.Test;

class PartyItemsTest {
    /**
     * The order matches the stat index in the EV and IV arrays: 0 is HP and 5 is Speed.
     */
    private static final String[] NAMES = {"HP", "Attack", "Defense", "Special Attack", "Special Defense", "Speed"};

    private final ServerPlayer player = Host.player(Host.server(), "Ash");
    private final Pokemon pokemon = Host.addToParty(player, PixelmonSpecies.BULBASAUR);

    /** Right-clicks the Pokémon holding two of the item; gives the last chat line. */
    private String use(Pokemon target, ItemLike item) {
        // With two in hand, a used item leaves 1 and a refused one leaves 2, so the two outcomes
        // can be told apart.
        Host.hold(player, item, 2);
        player.interactOn(target.getOrSpawnPixelmon(player), InteractionHand.MAIN_HAND);
        List<String> chat = Host.chat(player);
        // An empty string stands for no message, which lets offHandClickOrOtherItemDoesNothing
        // assert that nothing was said.
        return chat.isEmpty() ? "" : chat.get(chat.size() - 1);
    }

    private int count() {
        return player.getMainHandItem().getCount();
    }

    private static String state(Pokemon p) {
        return Arrays.toString(p.getEVs().getArray()) + Arrays.toString(p.getIVs().getArray())
                + p.getPokemonLevel() + p.getPalette().getName() + p.getSize();
    }

    @Test
    void addEvRaisesItsStatByTwenty() {
        List<ItemLike> items = List.of(ModItems.EV_HP, ModItems.EV_ATK, ModItems.EV_DEF, ModItems.EV_SPATK,
                ModItems.EV_SPDEF, ModItems.EV_SPD);
        for (int i = 0; i < 6; i++) {
            String line = use(pokemon, items.get(i));
            assertEquals(20, pokemon.getEVs().getArray()[i]);
            // Each item raises its own index to 20, so the running total grows by 20 per item:
            // after the third item it reads 60.
            assertTrue(line.contains("§e20§7 in §6" + NAMES[i] + "§7") && line.contains("Total: §b" + 20 * (i + 1)), line);
            assertEquals(1, count());
        }
    }

    @Test
    void addIvRaisesItsStatByOne() {
        // IVs start at 10 so that each use must leave exactly 11.
        pokemon.getIVs().fillFromArray(10, 10, 10, 10, 10, 10);
        List<ItemLike> items = List.of(ModItems.IV_HP, ModItems.IV_ATK, ModItems.IV_DEF, ModItems.IV_SPATK,
                ModItems.IV_SPDEF, ModItems.IV_SPD);
        for (int i = 0; i < 6; i++) {
            String line = use(pokemon, items.get(i));
            assertEquals(11, pokemon.getIVs().getArray()[i]);
            assertTrue(line.contains("Your " + NAMES[i] + " IV increased") && line.contains("§b11"), line);
            assertEquals(1, count());
        }
    }

    @Test
    void randomLevelSetsALevelFromOneToHundred() {
        pokemon.setLevel(50);
        String line = use(pokemon, ModItems.RANDOM_LEVEL);
        int level = pokemon.getPokemonLevel();
        assertTrue(level >= 1 && level <= 100);
        // The message quotes the old level 50 and the new level that was drawn.
        assertTrue(line.contains("from §e50§5 to §e" + level + " "), line);
        assertEquals(1, count());
    }

    @Test
    void shinySwapperTogglesShiny() {
        assertTrue(use(pokemon, ModItems.SHINY_SWAPPER).contains("is now Shiny"));
        assertTrue(pokemon.isShiny());
        assertEquals(1, count());
        assertTrue(use(pokemon, ModItems.SHINY_SWAPPER).contains("no longer Shiny"));
        // Swapping back off shiny resets the palette to "none".
        assertEquals("none", pokemon.getPalette().getName());
    }

    @Test
    void skinSwapperPicksTheOtherPalette() {
        // Bulbasaur's only other palette here is spring, so the swap is certain.
        String line = use(pokemon, ModItems.SKIN_SWAPPER);
        assertEquals("spring", pokemon.getPalette().getName());
        assertTrue(line.contains("Bulbasaur's skin changed to: §dspring"), line);
        assertEquals(1, count());
    }

    @Test
    void sizeRandomizerSetsTheSizeOfARolledTier() {
        Map<String, Double> tiers = Map.of("Pygmy", 0.5, "Runt", 0.75, "Small", 0.9, "Ordinary", 1.0, "Huge", 1.1,
                "Giant", 1.25, "Enormous", 1.5);
        String line = use(pokemon, ModItems.SIZE_RANDOMIZER);
        // The tier is read from the message, and its render scale is then checked against the size
        // the Pokémon now has.
        String tier = tiers.keySet().stream().filter(t -> line.contains("now §d" + t + " ")).findFirst().orElseThrow();
        assertEquals(tiers.get(tier), pokemon.getForm().getGrowthData().getRenderScale(pokemon.getSize()), 1e-9);
        assertTrue(line.contains("(§d" + tiers.get(tier) + "×"), line);
        assertEquals(1, count());
    }

    @Test
    void randomIvRerollsAllSix() {
        String line = use(pokemon, ModItems.RANDOM_IV);
        int[] ivs = pokemon.getIVs().getArray();
        // Each IV lies between 1 and 31, and at least one is at 31.
        assertTrue(Arrays.stream(ivs).allMatch(v -> v >= 1 && v <= 31) && Arrays.stream(ivs).anyMatch(v -> v == 31));
        int total = Arrays.stream(ivs).sum();
        // The percentage is the total over 186, which is 6 × 31: a total of 93 would read "50.00%
        // (93/186".
        assertTrue(line.contains(String.format("%.2f%% §7(§b%d§7/§b186", total / 186.0 * 100, total)), line);
        assertEquals(1, count());
    }

    @Test
    void randomEvRerollsAllSixWithinTheLimits() {
        String line = use(pokemon, ModItems.RANDOM_EV);
        int[] evs = pokemon.getEVs().getArray();
        int total = Arrays.stream(evs).sum();
        // Each EV lies between 0 and 252, and the total is above 0 and at most 510.
        assertTrue(Arrays.stream(evs).allMatch(v -> v >= 0 && v <= 252) && total > 0 && total <= 510, Arrays.toString(evs));
        assertTrue(line.contains("Current total EVs: §e" + total + " "), line);
        assertEquals(1, count());
    }

    @Test
    void everyPartyItemRefusesAPokemonOutsideTheParty() {
        Pokemon wild = PokemonFactory.create(PixelmonSpecies.BULBASAUR.getValueUnsafe());
        wild.getOrSpawnPixelmon(player.level(), 5, 64, 5);
        String before = state(wild);
        // The first 18 registered entries are the party items; each must refuse a wild Pokémon,
        // send exactly one message and leave both Pokémon and stack as they were.
        ModItems.ITEMS.getEntries().stream().limit(18).forEach(item -> {
            assertTrue(use(wild, (ItemLike) item).contains("only use this item on your own Pokémon"), item.getId().toString());
            assertEquals(2, count());
        });
        assertEquals(18, Host.chat(player).size());
        assertEquals(before, state(wild));
    }

    @Test
    void addEvKeepsToTheLimits() {
        pokemon.getEVs().fillFromArray(0, 240, 0, 0, 0, 0);
        // 240 + 20 would pass 252, so the raise is cut to 12; at 252 the next use is refused and
        // the item is kept.
        assertTrue(use(pokemon, ModItems.EV_ATK).contains("by §e12"));
        assertEquals(252, pokemon.getEVs().getArray()[1]);
        assertTrue(use(pokemon, ModItems.EV_ATK).contains("Attack EVs have reached the maximum"));
        assertEquals(2, count());
        pokemon.getEVs().fillFromArray(248, 240, 12, 0, 0, 0);
        // The total starts at 248 + 240 + 12 = 500, so Speed may only gain 10 before reaching 510.
        assertTrue(use(pokemon, ModItems.EV_SPD).contains("by §e10"));
        assertEquals(1, count());
        // At a total of 510 even an HP that is still low is refused, and the stack stays at 2.
        assertTrue(use(pokemon, ModItems.EV_HP).contains("total EVs have reached the maximum (510)"));
        assertEquals(2, count());
        assertEquals("[248, 240, 12, 0, 0, 10]", Arrays.toString(pokemon.getEVs().getArray()));
    }

    @Test
    void addIvStopsAtThirtyOne() {
        pokemon.getIVs().fillFromArray(0, 31, 0, 0, 0, 0);
        // An IV already at 31 is refused and the item is kept.
        assertTrue(use(pokemon, ModItems.IV_ATK).contains("Attack IV is already at maximum"));
        assertEquals(31, pokemon.getIVs().getArray()[1]);
        assertEquals(2, count());
    }

    @Test
    void skinSwapperWithNoOtherPaletteKeepsTheItem() {
        Pokemon kadabra = Host.addToParty(player, PixelmonSpecies.KADABRA);
        // Kadabra has no palette other than "none", so the swapper is kept.
        assertTrue(use(kadabra, ModItems.SKIN_SWAPPER).contains("Kadabra §8has no alternate skins"));
        assertEquals("none", kadabra.getPalette().getName());
        assertEquals(2, count());
        pokemon.setPalette("spring");
        // Once on spring, Bulbasaur is not offered "none" back as an alternate, so this use is
        // refused too.
        assertTrue(use(pokemon, ModItems.SKIN_SWAPPER).contains("no alternate skins"));
        assertEquals(2, count());
    }

    @Test
    void offHandClickOrOtherItemDoesNothing() {
        String before = state(pokemon);
        Host.hold(player, ModItems.EV_ATK, 2);
        // An off-hand click must not use the main-hand stack; it stays at 2.
        player.interactOn(pokemon.getOrSpawnPixelmon(player), InteractionHand.OFF_HAND);
        assertEquals(2, count());
        // An item that is not one of the mod's does nothing and sends no message.
        assertEquals("", use(pokemon, Items.DIAMOND));
        assertEquals(before, state(pokemon));
    }
}
