package fr.elletia.general.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Config for the trainer tools (healers, enchanted egg, gym finder) and the
 * fossil ore drop. Cooldowns are in ticks, 20 ticks = 1 second, and are
 * tracked per player and saved with the world.
 */
public final class PixelGOConfig {

    public static final ModConfigSpec.IntValue HEALER_COOLDOWN;
    public static final ModConfigSpec.IntValue UPGRADED_HEALER_COOLDOWN;
    public static final ModConfigSpec.IntValue ENCHANTED_EGG_COOLDOWN;
    /**
     * No validator is set, so any string is accepted here; EnchantedEggItem resolves it on each
     * use and falls back to a Nether Star.
     */
    public static final ModConfigSpec.ConfigValue<String> ENCHANTED_EGG_FOOD;
    public static final ModConfigSpec.IntValue GYM_FINDER_RADIUS;

    public static final ModConfigSpec.DoubleValue RANDOM_FOSSIL_DROP_CHANCE;

    public static final ModConfigSpec SPEC;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.comment(
                "Trainer tools: healers, enchanted egg, gym finder.",
                "All cooldowns are in ticks (20 ticks = 1 second) and are tracked per player,",
                "saved with the world and shared across dimensions."
        ).push("tools");

        // The upper bound is 24 * 60 * 60 * 20 = 1,728,000 ticks, one day of real time at 20 ticks
        // per second.
        HEALER_COOLDOWN = builder
                .comment("Cooldown of the Healer. 6000 ticks = 5 minutes.")
                .defineInRange("healerCooldown", 6000, 0, 24 * 60 * 60 * 20);

        UPGRADED_HEALER_COOLDOWN = builder
                .comment("Cooldown of the Upgraded Healer. 2400 ticks = 2 minutes.")
                .defineInRange("upgradedHealerCooldown", 2400, 0, 24 * 60 * 60 * 20);

        ENCHANTED_EGG_COOLDOWN = builder
                .comment("Cooldown of the Enchanted Egg. 12000 ticks = 10 minutes.")
                .defineInRange("enchantedEggCooldown", 12000, 0, 24 * 60 * 60 * 20);

        ENCHANTED_EGG_FOOD = builder
                .comment(
                        "Item the Enchanted Egg consumes on every use.",
                        "Falls back to minecraft:nether_star if the id does not exist."
                )
                .define("enchantedEggFood", "minecraft:nether_star");

        // Passed straight to findNearestMapStructure as its radius in chunks.
        GYM_FINDER_RADIUS = builder
                .comment(
                        "How far the Gym Finder searches, in chunks.",
                        "Large values can hang the server while it generates chunks to look through."
                )
                .defineInRange("gymFinderRadius", 100, 1, 1000);

        builder.pop();

        builder.comment(
                "The Random Fossil has no crafting recipe: it comes out of Pixelmon fossil ore."
        ).push("fossilOre");

        // This is a percentage from 0 to 100, not a 0 to 1 probability, since FossilOreDrops
        // compares it against nextDouble() * 100.
        RANDOM_FOSSIL_DROP_CHANCE = builder
                .comment(
                        "Chance, in percent, that mining a Fossil or a Deepslate Fossil also drops a Random Fossil.",
                        "It is added to the usual covered fossils, it does not replace them.",
                        "Mining with Silk Touch never drops one: the ore comes out whole.",
                        "Set to 0 to turn the drop off entirely."
                )
                .defineInRange("randomFossilDropChance", 100.0d, 0.0d, 100.0d);

        builder.pop();

        // Build only after every define, with each push matched by a pop; the values above can be
        // read only once this spec is loaded.
        SPEC = builder.build();
    }

    private PixelGOConfig() {
    }
}
