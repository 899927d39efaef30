/*
 * Mod entry point. The constructor wires the registries, listeners and config into the mod and
 * game event buses, and the handlers below react to lifecycle and game events. Mod-bus listeners
 * cover common setup and network payload registration. Game-bus objects handle item use and other
 * in-game events, and this instance also listens for server start and for entities joining a
 * level. Drop handling goes on Pixelmon's own event bus during common setup.
 */
package fr.elletia.general;

import com.mojang.logging.LogUtils;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.general.config.PixelGOConfig;
import fr.elletia.general.events.EditorInteractionHandler;
import fr.elletia.general.items.AddEV;
import fr.elletia.general.items.AddIV;
import fr.elletia.general.items.FossilOreDrops;
import fr.elletia.general.items.PokemonDrops;
import fr.elletia.general.items.RandomEV;
import fr.elletia.general.items.RandomFossil;
import fr.elletia.general.items.RandomIV;
import fr.elletia.general.items.RandomLevel;
import fr.elletia.general.items.ShinySwapper;
import fr.elletia.general.items.SizeRandomize;
import fr.elletia.general.items.SkinSwapper;
import fr.elletia.general.network.TradeSimPayload;
import fr.elletia.general.recipe.BrewingRecipes;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;

@Mod("pixelgoitems")
public class PixelGOItems {

    public static final String MOD_ID = "pixelgoitems";

    private static final Logger LOGGER = LogUtils.getLogger();

    public PixelGOItems(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerPayloads);

        // Registers this instance's @SubscribeEvent methods on the game bus.
        NeoForge.EVENT_BUS.register(this);

        // Register deferred registers bound to our mod bus.
        ModArmorMaterials.register(modEventBus);
        // The deferred registers must be attached here, during construction, so they receive the
        // registry events that follow.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        CreativeModTabs.register(modEventBus);

        modEventBus.addListener(this::addCreative);

        // Register item event handlers.
        NeoForge.EVENT_BUS.register(new EditorInteractionHandler());
        // Each handler is a new instance registered on the game bus for its @SubscribeEvent
        // methods, not on the mod bus.
        NeoForge.EVENT_BUS.register(new AddEV());
        NeoForge.EVENT_BUS.register(new AddIV());
        NeoForge.EVENT_BUS.register(new RandomLevel());
        NeoForge.EVENT_BUS.register(new ShinySwapper());
        NeoForge.EVENT_BUS.register(new SkinSwapper());
        NeoForge.EVENT_BUS.register(new SizeRandomize());
        NeoForge.EVENT_BUS.register(new RandomIV());
        NeoForge.EVENT_BUS.register(new RandomEV());
        NeoForge.EVENT_BUS.register(new RandomFossil());
        NeoForge.EVENT_BUS.register(new FossilOreDrops());
        NeoForge.EVENT_BUS.register(new BrewingRecipes());

        // A COMMON config is loaded on both client and server. ModItems passes its healer cooldown
        // entries to HealerItem.
        modContainer.registerConfig(ModConfig.Type.COMMON, PixelGOConfig.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers this registration to the main thread after the parallel setup phase,
        // so the Pixelmon bus is touched from a single thread.
        event.enqueueWork(() -> Pixelmon.EVENT_BUS.register(new PokemonDrops()));
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        // "1" = network version.
        PayloadRegistrar r = event.registrar("1");
        // Client and server must declare the same version string for this payload to be accepted.
        // playToServer means TradeSimPayload is handled only when a client sends it.
        r.playToServer(
                TradeSimPayload.TYPE,
                TradeSimPayload.STREAM_CODEC,
                (payload, ctx) -> TradeSimPayload.handle(payload, ctx));
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Only a Pokémon that appears fresh on the server is announced, not one read back with its
        // chunk.
        if (!event.getLevel().isClientSide() && !event.loadedFromDisk() && event.getEntity() instanceof PixelmonEntity pixelmon) {
            // No shininess or wildness test happens here. This method filters only by side, fresh
            // spawn and entity type.
            ShinySpawnNotifier.notifyWildShinySpawn(pixelmon);
        }
    }
}
