/*
 * Keeps, per cooldown kind and per player UUID, the game tick of the last use. Everything lives in
 * one saved-data file on the overworld. get returns the shared instance, loading it or creating it
 * empty. remainingTicks answers from the stored tick, markUsed records a new one, and save writes
 * one list per kind.
 */
package fr.elletia.general.world;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class CooldownData extends SavedData {
    private static final String FILE_NAME = "pixelgoitems_cooldowns";

    /**
     * Each key names that kind's list in the saved tag, so changing a key loses its stored
     * cooldowns.
     */
    public enum Kind {
        HEALER("healer"),
        UPGRADED_HEALER("upgradedHealer"),
        ENCHANTED_EGG("enchantedEgg");

        private final String key;

        Kind(String key) {
            this.key = key;
        }
    }

    /**
     * Every kind gets its inner map at construction, so lastUsed.get(kind) is never null.
     */
    private final Map<Kind, Map<UUID, Long>> lastUsed = new HashMap<>();

    public CooldownData() {
        for (Kind kind : Kind.values()) {
            lastUsed.put(kind, new HashMap<>());
        }
    }

    /**
     * Always uses the overworld's storage, so every dimension shares one instance and one file.
     */
    public static CooldownData get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(CooldownData::new, CooldownData::load), FILE_NAME);
    }

    private static CooldownData load(CompoundTag tag, HolderLookup.Provider registries) {
        CooldownData data = new CooldownData();
        for (Kind kind : Kind.values()) {
            // A missing or wrongly typed key yields an empty list, so that kind loads with no
            // entries.
            ListTag entries = tag.getList(kind.key, Tag.TAG_COMPOUND);
            Map<UUID, Long> map = data.lastUsed.get(kind);
            for (int i = 0; i < entries.size(); i++) {
                CompoundTag entry = entries.getCompound(i);
                // Entries without a player UUID are skipped.
                if (entry.hasUUID("player")) {
                    map.put(entry.getUUID("player"), entry.getLong("time"));
                }
            }
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        for (Kind kind : Kind.values()) {
            ListTag entries = new ListTag();
            lastUsed.get(kind).forEach((player, time) -> {
                CompoundTag entry = new CompoundTag();
                entry.putUUID("player", player);
                entry.putLong("time", time);
                entries.add(entry);
            });
            tag.put(kind.key, entries);
        }
        return tag;
    }

    /**
     * With a last use at tick 1000 and a 600-tick cooldown, at tick 1200 elapsed is 200 and 400
     * remain; from tick 1600 on it returns 0.
     */
    public long remainingTicks(Kind kind, UUID player, long gameTime, int cooldownTicks) {
        Long last = lastUsed.get(kind).get(player);
        // A game time earlier than the stored use counts as no cooldown.
        if (last == null || gameTime < last) {
            return 0;
        }
        long elapsed = gameTime - last;
        return elapsed >= cooldownTicks ? 0 : (cooldownTicks - elapsed);
    }

    public void markUsed(Kind kind, UUID player, long gameTime) {
        lastUsed.get(kind).put(player, gameTime);
        // Marks the data dirty so the next world save writes it.
        setDirty();
    }
}
