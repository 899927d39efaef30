// Plain stand-in for Minecraft's WorldOptions.
package net.minecraft.world.level.levelgen;

public record WorldOptions(long seed, boolean generateStructures, boolean generateBonusChest) {
    public WorldOptions withStructures(boolean generateStructures) {
        return new WorldOptions(seed, generateStructures, generateBonusChest);
    }
}
