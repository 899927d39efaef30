package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.config.PixelmonConfigProxy;
import com.pixelmonmod.pixelmon.api.events.PokemonReceivedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonBuilder;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.spawn.SpawnData;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.util.helpers.BlockHelper;
import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.blocks.machines.FossilMachineBlock;
import com.pixelmonmod.pixelmon.blocks.tileentity.FossilMachineTileEntity;
import com.pixelmonmod.pixelmon.comm.ChatHandler;
import com.pixelmonmod.pixelmon.enums.items.EnumFossils;

import fr.elletia.general.ModItems;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Fossile universel — marche sur les machines à fossiles Pixelmon.
 *
 * Insertion : clic droit sur une machine vide avec le fossile aléatoire en main →
 * une espèce aléatoire est tirée et la machine est mise en cours d'analyse
 * (currentFossil == NULL).
 *
 * Collecte : quand le résultat est prêt et n'est pas une espèce issue d'un fossile
 * classique, le Pokémon est créé et ajouté à l'équipe du joueur, puis la machine
 * est réinitialisée.
 *
 * Shiny : tiré à l'insertion selon le taux de shiny configuré de la dimension ;
 * s'il tombe, le Pokémon résultant reçoit la palette "shiny" via
 * {@link Pokemon#setPalette(String)}.
 */
public class RandomFossil {

    /**
     * Used only for the shiny roll.
     */
    private static final Random RANDOM = new Random();

    private static final int POKEMON_LEVEL = 1;
    /**
     * All false, so legendaries, mythicals and ultra beasts can all be drawn.
     */
    private static final boolean EXCLUDE_LEGENDARIES = false;
    private static final boolean EXCLUDE_MYTHICALS = false;
    private static final boolean EXCLUDE_ULTRA_BEASTS = false;

    // Cache des noms de Pokémon provenant de fossiles (pour distinguer le résultat aléatoire)
    private static Set<String> fossilPokemonNames = null;

    /**
     * Highest priority so this handler can cancel the event before the native fossil machine
     * handling acts on it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        if (level.isClientSide()) return;

        // On ne traite que la main principale.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        BlockState state = level.getBlockState(event.getPos());
        if (!(state.getBlock() instanceof FossilMachineBlock block)) return;

        // The machine spans several blocks; its tile entity lives on the base block, which is
        // found from whichever part was clicked.
        BlockPos basePos = block.findBaseBlock(level, event.getPos().mutable(), state);
        FossilMachineTileEntity fossilMachine = BlockHelper.getTileEntity(
                FossilMachineTileEntity.class, level, basePos);

        if (fossilMachine == null) return;

        // D'abord, collecte d'un résultat aléatoire prêt
        if (tryCollect(event, level, basePos, fossilMachine, player)) return;

        // Sinon, insertion du fossile aléatoire
        tryInsert(event, level, basePos, fossilMachine, player);
    }

    // ── Collecte ──────────────────────────────────────────────────────────────

    private boolean tryCollect(
            PlayerInteractEvent.RightClickBlock event,
            Level level,
            BlockPos basePos,
            FossilMachineTileEntity fossilMachine,
            ServerPlayer player) {

        // Ready means a ball is set, a Pokémon is loaded and pokemonProgress has reached 3200.
        // Insertion starts it at 0.
        boolean canCollect = fossilMachine.pokeball != null
                && fossilMachine.pokemonOccupied
                && fossilMachine.pokemonProgress >= 3200;

        if (!canCollect) return false;

        String currentPokemon = fossilMachine.currentPokemon;
        // A result that names a regular fossil species is left to native handling. This includes a
        // random draw that happens to be a fossil species.
        if (!isRandomResult(currentPokemon)) return false;

        // On annule l'interaction native pour ajouter le Pokémon à l'équipe nous-mêmes.
        event.setCanceled(true);

        // The event is already cancelled, so in battle nothing is collected and the machine keeps
        // its result for a later click.
        if (BattleRegistry.getBattle(player) != null) {
            ChatHandler.sendChat(player, "pixelmon.general.nochangingpartyinbattle");
            return true;
        }

        Species species = PixelmonSpecies
                .fromName(currentPokemon).getValue().orElse(null);

        // Unknown species name: nothing is given and the machine is left as is.
        if (species == null) return true;

        boolean isShiny = fossilMachine.isShiny;

        Pokemon pokemon = PokemonBuilder.builder()
                .species(species)
                .level(POKEMON_LEVEL)
                .build();

        // La palette "shiny" rend le Pokémon shiny.
        if (isShiny) {
            pokemon.setPalette("shiny");
        }

        // The ball is non-null here because canCollect required it.
        pokemon.setBall(fossilMachine.pokeball);

        Stats stats = pokemon.getForm();
        SpawnData spawnData = (stats == null) ? null : stats.getSpawn();
        if (spawnData != null) {
            pokemon.setFriendship(spawnData.getBaseFriendship());
        }

        PokemonReceivedEvent receivedEvt = new PokemonReceivedEvent(player, pokemon, "Fossil");
        // A cancelled received event, or a party that is not loaded, leaves the machine loaded so
        // the player can click again.
        if (Pixelmon.EVENT_BUS.post(receivedEvt).isCanceled()) return true;

        PlayerPartyStorage party = StorageProxy.getPartyNow(player);
        if (party == null) return true;

        party.add(pokemon);
        // Reset happens only after the Pokémon is in the party, so a failed step never loses the
        // result.
        resetMachine(level, basePos, fossilMachine);

        player.displayClientMessage(
                Component.literal("§6✦ §fYou obtained: §e" + species.getName()
                        + (isShiny ? " §b✦shiny✦" : "") + " §f!"),
                true
        );

        return true;
    }

    // ── Insertion du fragment ─────────────────────────────────────────────────

    private void tryInsert(PlayerInteractEvent.RightClickBlock event, Level level, BlockPos basePos,
                           FossilMachineTileEntity fossilMachine, ServerPlayer player) {
        ItemStack heldItem = player.getMainHandItem();
        if (!heldItem.is(ModItems.RANDOM_FOSSIL.get())) return;

        // Only an empty machine accepts the fragment. Because a random insertion also leaves
        // currentFossil at NULL, pokemonOccupied is what marks the machine as busy.
        if (fossilMachine.currentFossil != EnumFossils.NULL || fossilMachine.pokemonOccupied) return;

        // Tout est bon : machine vide + fragment dans la main.
        // On tire le Pokémon dès l'insertion.
        Species species = PixelmonSpecies.getRandomSpecies(
                EXCLUDE_LEGENDARIES,
                EXCLUDE_MYTHICALS,
                EXCLUDE_ULTRA_BEASTS
        );
        // With no species drawn the event is not cancelled, so native handling still sees the
        // click.
        if (species == null) return;

        event.setCanceled(true); // bloque l'interaction native

        // Fossil progress is set directly to 1600 and Pokémon progress to 0. currentPokemon holds
        // the pre-drawn species name that tryCollect reads back.
        fossilMachine.currentFossil = EnumFossils.NULL;
        fossilMachine.fossilProgress = 1600f;
        fossilMachine.pokemonProgress = 0f;
        fossilMachine.currentPokemon = species.getName();
        fossilMachine.pokemonOccupied = true;
        // Shininess is decided now and stored on the machine, not at collection.
        fossilMachine.isShiny = rollShiny(level);

        // Creative players keep the fragment.
        if (!player.isCreative()) heldItem.shrink(1);

        // setChanged marks the tile entity for saving, and blockChanged resends the block to
        // clients.
        fossilMachine.setChanged();
        ((ServerLevel) level).getChunkSource().blockChanged(basePos);

        player.displayClientMessage(
                Component.literal("§6✦ §fThe machine is analysing your §eRandom Fossil§f..."),
                true
        );
    }

    // ── Utilitaires ───────────────────────────────────────────────────────────

    private void resetMachine(Level level, BlockPos basePos, FossilMachineTileEntity fossilMachine) {
        // Clears every field tryCollect and tryInsert check, including the ball, so the machine
        // counts as empty again.
        fossilMachine.pokemonOccupied = false;
        fossilMachine.fossilProgress = 0;
        fossilMachine.pokemonProgress = 0;
        fossilMachine.currentFossil = EnumFossils.NULL;
        fossilMachine.currentPokemon = "";
        fossilMachine.pokeball = null;
        fossilMachine.completionRate = 0;
        fossilMachine.setChanged();
        ((ServerLevel) level).getChunkSource().blockChanged(basePos);
    }

    private boolean rollShiny(Level level) {
        float shinyRate = PixelmonConfigProxy.getSpawning().getShinyRate(level.dimension());
        // A rate of N means a 1-in-N chance; with 4096 the chance is 1/4096. A rate of 0 or less
        // never gives a shiny.
        return shinyRate > 0 && RANDOM.nextFloat() < (1f / shinyRate);
    }

    private static boolean isRandomResult(String currentPokemon) {
        // A null or empty name, as left by resetMachine, is never a random result.
        if (currentPokemon == null || currentPokemon.isEmpty()) return false;

        // The fossil species names are built once, on first use, then reused.
        if (fossilPokemonNames == null) {
            Set<String> names = new HashSet<>();
            for (EnumFossils fossil : EnumFossils.values()) {
                Species species = fossil.getPokemon();
                if (species != null) names.add(species.getName());
            }
            fossilPokemonNames = names;
        }

        return !fossilPokemonNames.contains(currentPokemon);
    }
}
