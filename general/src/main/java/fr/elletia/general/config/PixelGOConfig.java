/*
 * Builds the NeoForge config spec for the trainer tools, the fossil ore drop and the wild-drop
 * weights, all in one static initializer that runs when the class is first loaded. Values are
 * defined under nested sections: tools, fossilOre, and drops with weights and shinyWeights inside
 * it. Each push is matched by a pop, so later keys land in the right section. The weight entries
 * are generated from one shared item list by defineWeights and kept in two maps, which dropWeight
 * reads at run time.
 */
package fr.elletia.general.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Config for the trainer tools (healers, enchanted egg, gym finder) and the
 * fossil ore drop. Cooldowns are in ticks, 20 ticks = 1 second, and are
 * tracked per player and saved with the world.
 */
public final class PixelGOConfig {

    /**
     * Each field is a handle whose get() returns the currently loaded value, so callers read it on
     * each use.
     */
    public static final ModConfigSpec.IntValue HEALER_COOLDOWN;
    public static final ModConfigSpec.IntValue UPGRADED_HEALER_COOLDOWN;
    public static final ModConfigSpec.IntValue ENCHANTED_EGG_COOLDOWN;
    public static final ModConfigSpec.ConfigValue<String> ENCHANTED_EGG_FOOD;
    public static final ModConfigSpec.IntValue GYM_FINDER_RADIUS;

    public static final ModConfigSpec.DoubleValue RANDOM_FOSSIL_DROP_CHANCE;

    public static final ModConfigSpec.BooleanValue DROPS_ENABLED;
    public static final ModConfigSpec.BooleanValue NOTIFY_PLAYER;

    // The consumables wild Pokémon can drop; any other item has no weight and never drops.
    private static final List<String> DROPPABLE = List.of(
            "add_ev_atk", "add_ev_def", "add_ev_spatk", "add_ev_spdef", "add_ev_hp", "add_ev_spd",
            "add_iv_atk", "add_iv_def", "add_iv_spatk", "add_iv_spdef", "add_iv_hp", "add_iv_spd",
            "random_level", "random_iv", "random_ev", "size_randomizer", "skin_swapper", "shiny_swapper",
            "random_fossil");
    /** Drop weights by item registry path; shiny Pokémon draw from their own set. */
    private static final Map<String, ModConfigSpec.DoubleValue> DROP_WEIGHTS = new HashMap<>();
    /**
     * Both weight maps are filled only by defineWeights during the static initializer. Their keys
     * are bare registry paths without a namespace, such as add_ev_atk.
     */
    private static final Map<String, ModConfigSpec.DoubleValue> SHINY_DROP_WEIGHTS = new HashMap<>();

    /**
     * Assigned last, after every value above has been defined on the builder.
     */
    public static final ModConfigSpec SPEC;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.comment(
                "Trainer tools: healers, enchanted egg, gym finder.",
                "All cooldowns are in ticks (20 ticks = 1 second) and are tracked per player,",
                "saved with the world and shared across dimensions."
        ).push("tools");

        // The upper bound 24 * 60 * 60 * 20 = 1,728,000 ticks is one real-time day; the same bound
        // is used for all three cooldowns.
        HEALER_COOLDOWN = builder
                .comment("Cooldown of the Healer. 6000 ticks = 5 minutes.")
                .defineInRange("healerCooldown", 6000, 0, 24 * 60 * 60 * 20);

        UPGRADED_HEALER_COOLDOWN = builder
                .comment("Cooldown of the Upgraded Healer. 2400 ticks = 2 minutes.")
                .defineInRange("upgradedHealerCooldown", 2400, 0, 24 * 60 * 60 * 20);

        ENCHANTED_EGG_COOLDOWN = builder
                .comment("Cooldown of the Enchanted Egg. 12000 ticks = 10 minutes.")
                .defineInRange("enchantedEggCooldown", 12000, 0, 24 * 60 * 60 * 20);

        // Kept as free text and not validated here; EnchantedEggItem.consumable parses it on each
        // use.
        ENCHANTED_EGG_FOOD = builder
                .comment(
                        "Item the Enchanted Egg consumes on every use.",
                        "Falls back to minecraft:nether_star if the id does not exist."
                )
                .define("enchantedEggFood", "minecraft:nether_star");

        // Passed as-is, in chunks, to the structure search in GymFinderItem.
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

        // A percentage, not a fraction. At the default 100.0, FossilOreDrops compares nextDouble()
        // * 100, which is always below 100, so every mine without Silk Touch adds one.
        RANDOM_FOSSIL_DROP_CHANCE = builder
                .comment(
                        "Chance, in percent, that mining a Fossil or a Deepslate Fossil also drops a Random Fossil.",
                        "It is added to the usual covered fossils, it does not replace them.",
                        "Mining with Silk Touch never drops one: the ore comes out whole.",
                        "Set to 0 to turn the drop off entirely."
                )
                .defineInRange("randomFossilDropChance", 100.0d, 0.0d, 100.0d);

        builder.pop();

        builder.comment(
                "Wild drops: each wild Pokémon beaten drops one item drawn by these weights.",
                "An item's chance is its weight over the sum of the weights; 0 never drops it."
        ).push("drops");

        DROPS_ENABLED = builder
                .comment("Set to false to turn the drops off.")
                .define("enabled", true);

        NOTIFY_PLAYER = builder
                .comment("Tell the player what dropped and its chance.")
                .define("notifyPlayer", true);

        // push returns the builder with the subsection open, so defineWeights writes its keys
        // inside weights. The pop right after closes it before shinyWeights is opened.
        defineWeights(builder.comment("Weights for ordinary Pokémon, by item id.").push("weights"), DROP_WEIGHTS, false);
        builder.pop();
        defineWeights(builder.comment("Weights for shiny Pokémon, by item id.").push("shinyWeights"), SHINY_DROP_WEIGHTS, true);
        builder.pop();

        // Closes the drops section, so every push above has its pop before build.
        builder.pop();

        SPEC = builder.build();
    }

    /**
     * Holds only static members, so the constructor is private.
     */
    private PixelGOConfig() {
    }

    /**
     * Defines one double entry per DROPPABLE path in the builder's current section and stores its
     * handle in the given map under that path.
     */
    private static void defineWeights(ModConfigSpec.Builder builder, Map<String, ModConfigSpec.DoubleValue> weights, boolean shiny) {
        for (String path : DROPPABLE) {
            // EV items are the common drop; shiny Pokémon lean towards the rarer items.
            double weight = path.startsWith("add_ev_") ? (shiny ? 4.0d : 10.0d)
                    : path.startsWith("add_iv_") ? (shiny ? 6.0d : 4.0d)
                    : (shiny ? 5.0d : 2.0d);
            // Example defaults: add_iv_hp gets 4.0 for ordinary and 6.0 for shiny Pokémon, and
            // random_level gets 2.0 and 5.0. Each value is bounded to 0 through 1000.
            weights.put(path, builder.defineInRange(path, weight, 0.0d, 1000.0d));
        }
    }

    /** The configured weight of the item with this registry path; 0 for an item without one. */
    public static double dropWeight(String path, boolean shiny) {
        // The shiny flag picks the map. A path outside DROPPABLE finds no entry and gets weight 0.
        // So does a namespaced id such as pixelgoitems:add_ev_atk, because the keys are bare
        // paths.
        ModConfigSpec.DoubleValue weight = (shiny ? SHINY_DROP_WEIGHTS : DROP_WEIGHTS).get(path);
        return weight == null ? 0.0d : weight.get();
    }
}
