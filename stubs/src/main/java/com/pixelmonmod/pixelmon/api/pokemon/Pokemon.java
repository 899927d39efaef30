// Plain stand-in for Pixelmon's Pokemon: one Pokémon's data, and its entity once sent out.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.PermanentStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Pokemon {
    private final UUID uuid = UUID.randomUUID();
    private final EVStore evs = new EVStore();
    private final IVStore ivs = new IVStore();
    private final Set<String> flags = new HashSet<>();
    private Species species;
    private Stats form;
    private int level = 1;
    private String palette = "none";
    private double size;
    private int friendship;
    private int health;
    private int eggCycles;
    private PokeBall ball = new PokeBall("poke_ball");
    /**
     * Always empty, with no setter, in this stub, whereas a Pixelmon Pokémon can be given a held
     * item.
     */
    private final ItemStack heldItem = ItemStack.EMPTY;
    private UUID ownerUUID;
    private PixelmonEntity entity;

    public Pokemon(Species species) {
        setSpecies(species);
        this.size = form.getGrowthData().mean();
        this.friendship = form.getSpawn().getBaseFriendship();
        heal();
    }

    public UUID getUUID() {
        return uuid;
    }

    public Species getSpecies() {
        return species;
    }

    /** Becomes this species, in its default form, keeping everything else. */
    public void setSpecies(Species species) {
        this.species = species;
        this.form = species.getDefaultForm();
    }

    public Stats getForm() {
        return form;
    }

    public void setForm(Stats form) {
        this.form = form;
    }

    public int getPokemonLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public EVStore getEVs() {
        return evs;
    }

    public IVStore getIVs() {
        return ivs;
    }

    public PermanentStats getStats() {
        return new PermanentStats(form.getBaseStats(), ivs.getArray(), evs.getArray(), level);
    }

    public GenderProperties getGenderProperties() {
        return form.getGenderProperties();
    }

    public PaletteProperties getPalette() {
        PaletteProperties properties = getGenderProperties().getPalette(palette);
        return properties != null ? properties : new PaletteProperties(palette);
    }

    public boolean hasPalette(String name) {
        return getGenderProperties().getPalette(name) != null;
    }

    public void setPalette(String name) {
        this.palette = name;
    }

    /** Shiny is the "shiny" palette. */
    public boolean isShiny() {
        return "shiny".equalsIgnoreCase(palette);
    }

    public void setShiny(boolean shiny) {
        setPalette(shiny ? "shiny" : "none");
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public int getFriendship() {
        return friendship;
    }

    public void setFriendship(int friendship) {
        this.friendship = friendship;
    }

    public PokeBall getBall() {
        return ball;
    }

    public void setBall(PokeBall ball) {
        this.ball = ball;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public int getMaxHealth() {
        return getStats().toArray()[0];
    }

    public void heal() {
        health = getMaxHealth();
    }

    public boolean isEgg() {
        return eggCycles > 0;
    }

    public void setEggCycles(int eggCycles) {
        this.eggCycles = eggCycles;
    }

    public boolean hasFlag(String flag) {
        return flags.contains(flag);
    }

    public void addFlag(String flag) {
        flags.add(flag);
    }

    public ItemStack getHeldItem() {
        return heldItem;
    }

    public UUID getOwnerPlayerUUID() {
        return ownerUUID;
    }

    public void setOwnerPlayerUUID(UUID ownerUUID) {
        this.ownerUUID = ownerUUID;
    }

    public Component getDisplayName() {
        return Component.literal(species.getName());
    }

    /**
     * The nickname is always the species name here, since no nickname is stored; in Pixelmon a
     * Pokémon can carry a nickname of its own.
     */
    public Component getNickname() {
        return getDisplayName();
    }

    public ResourceLocation getSprite() {
        return ResourceLocation.fromNamespaceAndPath("pixelmon", "textures/sprites/pokemon/" + species.getDex() + (isShiny() ? "_shiny" : ""));
    }

    /** The entity out in the world, or null once it was retrieved or removed. */
    public PixelmonEntity getPixelmonEntity() {
        return entity != null && !entity.isRemoved() ? entity : null;
    }

    public PixelmonEntity getOrSpawnPixelmon(Level level, double x, double y, double z) {
        if (getPixelmonEntity() == null) {
            PixelmonEntity spawned = new PixelmonEntity(level, this);
            spawned.setPos(x, y, z);
            if (!level.addFreshEntity(spawned)) {
                return null;
            }
            entity = spawned;
        }
        return entity;
    }

    /** Sent out beside its trainer. */
    public PixelmonEntity getOrSpawnPixelmon(Entity parent) {
        return getOrSpawnPixelmon(parent.level(), parent.getX(), parent.getY(), parent.getZ());
    }
}
