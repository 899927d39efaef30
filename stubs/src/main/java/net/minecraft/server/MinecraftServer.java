// Plain stand-in for Minecraft's MinecraftServer: one overworld, its players and the world's files.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.WorldData;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private static final String LEVEL_FILE = "level.dat";

    private final Map<String, CompoundTag> worldFiles;
    private final RegistryAccess registryAccess;
    private final WorldData worldData;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final PotionBrewing potionBrewing;

    /** A new world with the registries the vanilla and Pixelmon data packs give. */
    public MinecraftServer() {
        this(new HashMap<>(), defaultRegistries());
    }

    /** A world read from these files (file name to tag), which a save writes back. */
    public MinecraftServer(Map<String, CompoundTag> worldFiles, RegistryAccess registryAccess) {
        Bootstrap.bootStrap();
        this.worldFiles = worldFiles;
        this.registryAccess = registryAccess;
        this.worldData = WorldData.parse(worldFiles.get(LEVEL_FILE));
        this.overworld = new ServerLevel(this, Level.OVERWORLD, new DimensionDataStorage(worldFiles, registryAccess));
        this.potionBrewing = PotionBrewing.bootstrap();
    }

    public static RegistryAccess defaultRegistries() {
        MappedRegistry<Structure> structures = new MappedRegistry<>(Registries.STRUCTURE);
        for (String id : List.of("minecraft:village_plains", "pixelmon:gyms/grass_gym", "pixelmon:gyms/water_gym")) {
            Registry.register(structures, ResourceLocation.parse(id), new Structure());
        }
        return new RegistryAccess.ImmutableRegistryAccess(List.of(structures));
    }

    /** Starts the server: it becomes the current one and the mods are told. */
    public void initServer() {
        ServerLifecycleHooks.handleServerStarting(this);
    }

    /** Runs the task on the server thread: here every caller is on it, so it runs now. */
    public void execute(Runnable task) {
        task.run();
    }

    public boolean saveEverything(boolean suppressLogs, boolean flush, boolean force) {
        worldFiles.put(LEVEL_FILE, worldData.createTag());
        overworld.getDataStorage().save();
        return true;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public WorldData getWorldData() {
        return worldData;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public PotionBrewing potionBrewing() {
        return potionBrewing;
    }
}
