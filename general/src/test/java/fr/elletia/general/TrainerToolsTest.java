/*
 * Tests the mod's trainer tools by using each one from the main hand and reading the last chat
 * line it sent. The healer and the upgraded healer heal the party under cooldowns counted in game
 * ticks, with the length read from config. The enchanted egg spends one food item to spawn a
 * non-legendary Pokémon at the player, and the gym finder reports the nearest gym structure or
 * none. Tests that change config set it back afterwards, and the last test builds two servers on
 * one shared file map to show that a cooldown is kept across a save and reload.
 */
package fr.elletia.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.general.config.PixelGOConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class TrainerToolsTest {
    private static final String HEALED = "Your party has been healed!";
    private static final String NO_GYM = "No gym found nearby.";

    /**
     * Each test gets its own instance and runs this initializer again; join() builds separate
     * servers where a test needs them.
     */
    private final MinecraftServer server = Host.server();

    /** Holds and uses the item; the last chat line. */
    private static String use(Item item, ServerPlayer player) {
        // One of the item is put in the main hand first, so the use always acts on the item under
        // test. If the use sent no chat line, get(-1) throws and the test fails.
        Host.hold(player, item, 1);
        item.use(player.level(), player, InteractionHand.MAIN_HAND);
        List<String> chat = Host.chat(player);
        return chat.get(chat.size() - 1);
    }

    private static ServerPlayer join(MinecraftServer server, UUID id) {
        // The server is started before a player is built on its overworld; passing the UUID in
        // lets the same player join a second server that loads the first one's files.
        server.initServer();
        ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(id, "Ash"));
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    private List<Pokemon> spawned() {
        // Every Pixelmon entity now in the overworld, as its Pokemon data; the egg tests count
        // hatches with it.
        return server.overworld().getAllEntities().stream().filter(PixelmonEntity.class::isInstance)
                .map(e -> ((PixelmonEntity) e).getPokemon()).toList();
    }

    @Test
    void healersHealThePartyThenEachRefusesUntilItsOwnCooldownPasses() {
        ServerPlayer ash = Host.player(server, "Ash");
        Pokemon pokemon = Host.addToParty(ash, PixelmonSpecies.BULBASAUR);
        Item healer = ModItems.HEALER.get();
        // Time 1000 is the use time that the cooldown counts from.
        server.getWorldData().setGameTime(1000);
        pokemon.setHealth(1);
        assertEquals(HEALED, use(healer, ash));
        assertEquals(pokemon.getMaxHealth(), pokemon.getHealth());
        pokemon.setHealth(1);
        // Thirty-nine ticks into the 6000-tick cooldown, 5961 ticks remain, which is 298.05
        // seconds at 20 ticks a second, shown as 298.
        server.getWorldData().setGameTime(1039);
        assertEquals("The healer is recharging: 298 seconds left.", use(healer, ash));
        // The refused use left health at 1.
        assertEquals(1, pokemon.getHealth());
        // The upgraded healer heals even while the plain healer is recharging.
        assertEquals(HEALED, use(ModItems.UPGRADED_HEALER.get(), ash));
        assertEquals(pokemon.getMaxHealth(), pokemon.getHealth());
        // The cooldown is read at use: 39 ticks have passed.
        PixelGOConfig.HEALER_COOLDOWN.set(39);
        // With the cooldown equal to the 39 ticks that have passed, the healer is ready again.
        String line = use(healer, ash);
        // The config goes back to 6000 before the assertion, so a failure cannot leave the 39-tick
        // cooldown for other tests.
        PixelGOConfig.HEALER_COOLDOWN.set(6000);
        assertEquals(HEALED, line);
    }

    @Test
    void eggTakesOneNetherStarAndSpawnsANonLegendaryAtThePlayer() {
        ServerPlayer ash = Host.player(server, "Ash");
        ash.setPos(10, 64, -5);
        // Fifty Nether Stars sit in inventory slot 3, and each hatch should take exactly one.
        ash.getInventory().items.set(3, new ItemStack(Items.NETHER_STAR, 50));
        Item egg = ModItems.ENCHANTED_EGG.get();
        String line = use(egg, ash);
        // No Pixelmon entity existed before, so the first one found is the one just hatched.
        Pokemon pokemon = spawned().get(0);
        assertEquals("The egg hatched: " + pokemon.getSpecies().getName() + " appeared!", line);
        PixelmonEntity entity = pokemon.getPixelmonEntity();
        assertEquals(List.of(10.0, 64.0, -5.0), List.of(entity.getX(), entity.getY(), entity.getZ()));
        assertEquals(49, ash.getInventory().items.get(3).getCount());
        // The egg itself is not used up.
        assertTrue(ash.getMainHandItem().is(egg));
        // Used again right away, the egg refuses: its cooldown is 12000 ticks, 600 seconds.
        assertEquals("The egg is recharging: 600 seconds left.", use(egg, ash));
        for (int i = 1; i <= 40; i++) {
            // Times 12000, 24000 and so on up to 480000 are each a full cooldown apart, and the
            // checks below show all 40 uses hatched: 41 Pokémon in all, leaving 50 - 41 = 9 stars.
            server.getWorldData().setGameTime(12000L * i);
            use(egg, ash);
        }
        assertEquals(41, spawned().size());
        assertEquals(9, ash.getInventory().items.get(3).getCount());
        // None of the 41 Pokémon is legendary.
        assertFalse(spawned().stream().anyMatch(p -> p.getSpecies().isLegendary()));
    }

    @Test
    void eggWithoutFoodStartsNoCooldownAndAnUnknownFoodMeansNetherStar() {
        ServerPlayer ash = Host.player(server, "Ash");
        Item egg = ModItems.ENCHANTED_EGG.get();
        // An item id that does not exist makes the egg fall back to the Nether Star, which the
        // refusal message names.
        PixelGOConfig.ENCHANTED_EGG_FOOD.set("pixelgoitems:no_such_food");
        try {
            // With no Nether Star, the use fails and nothing spawns.
            assertEquals("The egg needs Nether Star to hatch.", use(egg, ash));
            assertTrue(spawned().isEmpty());
            ash.getInventory().items.set(2, new ItemStack(Items.NETHER_STAR));
            // Hatching at once shows that the failed use started no cooldown.
            assertTrue(use(egg, ash).startsWith("The egg hatched: "));
            // The single star is used up, leaving the slot empty.
            assertTrue(ash.getInventory().items.get(2).isEmpty());
        } finally {
            // Set back even when an assertion fails, since the config is static and other tests
            // read it.
            PixelGOConfig.ENCHANTED_EGG_FOOD.set("minecraft:nether_star");
        }
    }

    @Test
    void gymFinderReportsTheNearestGymWithinTheRadiusElseNone() {
        ServerPlayer ash = Host.player(server, "Ash");
        // Places a grass gym structure start at (130, 99, 240) in the overworld's generator.
        server.overworld().getChunkSource().getGenerator().addStructureStart(server.registryAccess()
                .registryOrThrow(Registries.STRUCTURE).getHolder(ResourceKey.create(Registries.STRUCTURE,
                        ResourceLocation.parse("pixelmon:gyms/grass_gym"))).orElseThrow(), new BlockPos(130, 99, 240));
        Item finder = ModItems.GYM_FINDER.get();
        ash.setPos(100, 64, 200);
        // From (100, 200) the gym is 30 blocks away in X and 40 in Z, so 50 blocks. Y is shown as
        // ~ and kept out of the distance, which would otherwise be about 61.
        assertEquals("Nearest gym: [130, ~, 240], 50 blocks away.", use(finder, ash));
        ash.setPos(2000, 64, 240);
        // At X 2000 the gym is 1870 blocks away, beyond the search radius.
        assertEquals(NO_GYM, use(finder, ash));
        ash.setPos(100, 64, 200);
        // With structures turned off in the world generation options, the finder reports no gym
        // even within range.
        server.getWorldData().setWorldGenOptions(server.getWorldData().worldGenOptions().withStructures(false));
        assertEquals(NO_GYM, use(finder, ash));
        // A server whose structure registry is empty has no gym structure to look up, and the
        // finder still answers with no gym.
        MinecraftServer noGyms = new MinecraftServer(new HashMap<>(),
                new RegistryAccess.ImmutableRegistryAccess(List.of(new MappedRegistry<>(Registries.STRUCTURE))));
        assertEquals(NO_GYM, use(finder, join(noGyms, UUID.randomUUID())));
    }

    @Test
    void cooldownSurvivesASaveAndLoadOfTheWorld() {
        // Both servers save to and load from this one map of files, and the shared UUID makes the
        // rejoining player the same player.
        Map<String, CompoundTag> files = new HashMap<>();
        UUID id = UUID.randomUUID();
        MinecraftServer first = new MinecraftServer(files, MinecraftServer.defaultRegistries());
        first.getWorldData().setGameTime(100);
        assertEquals(HEALED, use(ModItems.HEALER.get(), join(first, id)));
        // Saving writes the world and its player data into the map.
        first.saveEverything(false, false, false);
        ServerPlayer again = join(new MinecraftServer(files, MinecraftServer.defaultRegistries()), id);
        // The full 300 seconds, 6000 ticks, remain after the reload, so the use time came back
        // with the saved world.
        assertEquals("The healer is recharging: 300 seconds left.", use(ModItems.HEALER.get(), again));
    }
}
