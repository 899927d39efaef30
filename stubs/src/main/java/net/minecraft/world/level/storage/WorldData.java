// Plain stand-in for Minecraft's WorldData (the level.dat): game time and world generation options.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.WorldOptions;

public class WorldData {
    private long gameTime;
    private WorldOptions worldGenOptions = new WorldOptions(0L, true, false);

    public long getGameTime() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public WorldOptions worldGenOptions() {
        return worldGenOptions;
    }

    public void setWorldGenOptions(WorldOptions worldGenOptions) {
        this.worldGenOptions = worldGenOptions;
    }

    public CompoundTag createTag() {
        CompoundTag tag = new CompoundTag();
        tag.putLong("Time", gameTime);
        // Stored as a long under its own key; Minecraft's level.dat keeps it as generate_features
        // inside WorldGenSettings.
        tag.putLong("GenerateStructures", worldGenOptions.generateStructures() ? 1 : 0);
        return tag;
    }

    public static WorldData parse(CompoundTag tag) {
        WorldData data = new WorldData();
        if (tag != null) {
            data.gameTime = tag.getLong("Time");
            data.worldGenOptions = data.worldGenOptions.withStructures(tag.getLong("GenerateStructures") != 0);
        }
        return data;
    }
}
