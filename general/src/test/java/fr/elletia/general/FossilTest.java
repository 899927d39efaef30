/*
 * Tests the random fossil fragment in Pixelmon's fossil machine, the random fossil dropped by
 * fossil ore, and the JEI info pages. Each instance places a machine at (0, 64, 0) with Ash as
 * placer. click posts a right-click on the machine's top face and returns whether the event was
 * cancelled, which is how the tests tell that the mod handled it. insert and collect set the
 * machine's public fields directly to reach each stage. After each test, restore puts back the
 * shiny rate and the fossil drop chance that some tests change.
 */
package fr.elletia.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.config.PixelmonConfigProxy;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.storage.PartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.blocks.tileentity.FossilMachineTileEntity;

import fr.elletia.general.compat.jei.PixelGOJeiPlugin;
import fr.elletia.general.config.PixelGOConfig;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.library.load.registration.RecipeRegistration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FossilTest {
    private final MinecraftServer server = Host.server();
    private final ServerLevel level = server.overworld();
    private final ServerPlayer player = Host.player(server, "Ash");
    private final PartyStorage party = StorageProxy.getPartyNow(player);
    private final BlockPos base = new BlockPos(0, 64, 0);
    /**
     * Field initializers run in order, so place() must come after level, player and base, which it
     * uses.
     */
    private final FossilMachineTileEntity machine = place();
    /**
     * The covered fossil acts as the ore's ordinary drop, the one the random fossil is added
     * beside.
     */
    private final Item covered = BuiltInRegistries.ITEM.get(ResourceLocation.parse("pixelmon:covered_fossil"));

    @AfterEach
    void restore() {
        PixelmonConfigProxy.getSpawning().setShinyRate(4096);
        PixelGOConfig.RANDOM_FOSSIL_DROP_CHANCE.set(100.0);
    }

    private FossilMachineTileEntity place() {
        BlockState state = Pixelmon.FOSSIL_MACHINE.get().defaultBlockState();
        level.setBlock(base, state, 3);
        // Runs the block's placement hook with Ash as placer, as when a player places the machine
        // by hand.
        state.getBlock().setPlacedBy(level, base, state, player, ItemStack.EMPTY);
        return (FossilMachineTileEntity) level.getBlockEntity(base);
    }

    private boolean click() {
        BlockPos top = base.above();
        // A cancelled event means the mod consumed the click; false means it was left to the
        // machine.
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, top,
                new BlockHitResult(new Vec3(0, 65, 0), Direction.UP, top, false))).isCanceled();
    }

    // Fossil species are left to the machine: draw again.
    private int insert() {
        int clicks = 0;
        do {
            // Clearing the occupied flag lets the machine take another fragment when the last draw
            // was a fossil species.
            machine.pokemonOccupied = false;
            assertTrue(click());
            clicks++;
        } while (machine.currentPokemon.matches("Omanyte|Kabuto|Aerodactyl"));
        // Each click uses one fragment, so the caller can work out how many fragments are left in
        // the stack.
        return clicks;
    }

    private boolean collect() {
        machine.pokeball = new PokeBall("great_ball");
        // Setting a ball and progress 3200 puts the machine in the state from which a click
        // collects the Pokémon.
        machine.pokemonProgress = 3200;
        return click();
    }

    @Test
    void randomFossilIsAnalysedAndCollected() {
        Host.hold(player, ModItems.RANDOM_FOSSIL.get(), 64);
        int clicks = insert();
        String drawn = machine.currentPokemon;
        // For example, if two draws were needed, the 64 fragments drop to 62.
        assertEquals(64 - clicks, player.getMainHandItem().getCount());
        // The machine's position is in the chunk's changed blocks, so the insertion was recorded
        // as a block change.
        assertTrue(level.getChunkSource().getChangedBlocks().contains(base));
        assertTrue(collect());
        Pokemon pokemon = party.get(0);
        assertEquals(drawn, pokemon.getSpecies().getName());
        assertEquals(1, pokemon.getPokemonLevel());
        assertEquals("great_ball", pokemon.getBall().getName());
        // After collection the machine is empty again: not occupied, and its species name blank.
        assertFalse(machine.pokemonOccupied);
        assertEquals("", machine.currentPokemon);
    }

    @Test
    void busyMachineOrCreativeKeepsFragment() {
        Host.hold(player, ModItems.RANDOM_FOSSIL.get(), 1);
        machine.pokemonOccupied = true;
        // A busy machine leaves the click to Pixelmon, so the event is not cancelled.
        assertFalse(click());
        player.setGameMode(GameType.CREATIVE);
        insert();
        assertTrue(machine.pokemonOccupied);
        // In creative the fragment is inserted but not used up, so the single item stays.
        assertEquals(1, player.getMainHandItem().getCount());
    }

    @Test
    void noCollectInBattleOrOfFossilSpecies() {
        machine.pokemonOccupied = true;
        machine.currentPokemon = "Bulbasaur";
        BattleController battle = new BattleController(player);
        // While Ash is in a registered battle the collect click is handled but only sends the
        // refusal message; the battle is deregistered right away so it does not affect the rest of
        // the test.
        BattleRegistry.registerBattle(battle);
        assertTrue(collect());
        BattleRegistry.deregisterBattle(battle);
        assertEquals(List.of("You cannot change your party during a battle."), Host.chat(player));
        machine.currentPokemon = "Omanyte";
        // Fossil species are left to the machine's own collection, so the click is not cancelled
        // and the party stays empty.
        assertFalse(collect());
        assertEquals(null, party.get(0));
        assertTrue(machine.pokemonOccupied);
    }

    @Test
    void shinyRollAtRateOneAndZero() {
        Host.hold(player, ModItems.RANDOM_FOSSIL.get(), 64);
        // A rate of 1 makes every roll shiny and 0 makes none shiny; party slots 0 and 1 hold the
        // two results in that order.
        PixelmonConfigProxy.getSpawning().setShinyRate(1);
        insert();
        collect();
        PixelmonConfigProxy.getSpawning().setShinyRate(0);
        insert();
        collect();
        assertTrue(party.get(0).isShiny());
        assertFalse(party.get(1).isShiny());
    }

    private List<ItemEntity> mine(Item drop) {
        // The list starts with the ore's normal drop, and the handler may add the random fossil to
        // it.
        List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(level, 0, 0, 0, new ItemStack(drop))));
        BlockState ore = Pixelmon.FOSSIL.get().defaultBlockState();
        // The ore block has no block entity, so null is passed for it.
        NeoForge.EVENT_BUS.post(new BlockDropsEvent(level, base, ore, null, drops, player, ItemStack.EMPTY));
        return drops;
    }

    @Test
    void fossilOreDropsARandomFossil() {
        List<ItemEntity> drops = mine(covered);
        assertEquals(2, drops.size());
        // The random fossil is added after the original drop, not in its place.
        assertTrue(drops.get(1).getItem().is(ModItems.RANDOM_FOSSIL.get()));
    }

    @Test
    void noDropWithSilkTouchOrAtZero() {
        // When the drop is the ore block itself, as with silk touch, nothing is added.
        assertEquals(1, mine(Pixelmon.FOSSIL.get().asItem()).size());
        PixelGOConfig.RANDOM_FOSSIL_DROP_CHANCE.set(0.0);
        // At a chance of 0 the ore never adds the fragment.
        assertEquals(1, mine(covered).size());
    }

    @Test
    void jeiInfoPages() {
        RecipeRegistration jei = new RecipeRegistration();
        new PixelGOJeiPlugin().registerRecipes(jei);
        assertEquals(2, jei.getInfoPages().size());
        assertEquals(ModItems.RANDOM_FOSSIL.get(), jei.getInfoPages().get(0).ingredients().get(0).getItem());
        // The first page is about the random fossil alone; the second lists five ingredients.
        assertEquals(5, jei.getInfoPages().get(1).ingredients().size());
    }
}
