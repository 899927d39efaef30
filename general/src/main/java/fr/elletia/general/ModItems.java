/*
 * Declares the mod's items as deferred registrations: each static field holds a holder whose
 * supplier builds the item only when the item registry event fires, after register has been called
 * on the mod bus. Most entries reuse PixelGOItem with only a rarity, while the special items get
 * their own classes, and the trophy block items are made in a loop from ModBlocks.TROPHIES.
 * CreativeModTabs reads these holders to fill its tab, and get() on any of them works only after
 * registration.
 */
package fr.elletia.general;

import fr.elletia.general.block.TrophyBlock;
import fr.elletia.general.config.PixelGOConfig;
import fr.elletia.general.items.EnchantedEggItem;
import fr.elletia.general.items.GymFinderItem;
import fr.elletia.general.items.HealerItem;
import fr.elletia.general.items.LaptopItem;
import fr.elletia.general.items.OldChiselItem;
import fr.elletia.general.items.PixelGOItem;
import fr.elletia.general.items.RandomFossilItem;
import fr.elletia.general.items.TradingSimItem;
import fr.elletia.general.items.TrainerArmorItem;
import fr.elletia.general.items.TrainerCapItem;
import fr.elletia.general.world.CooldownData;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * The first argument of each register call becomes the item's registry path under the mod id,
     * so add_ev_atk becomes pixelgoitems:add_ev_atk. Changing one renames the item in existing
     * worlds, and its model and language keys must match it.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(PixelGOItems.MOD_ID);
    /**
     * The six EV entries share one class and COMMON rarity, and only their ids tell them apart
     * here.
     */
    public static final DeferredItem<PixelGOItem> EV_ATK = ITEMS.register("add_ev_atk",
            () -> new PixelGOItem(Rarity.COMMON));
    public static final DeferredItem<PixelGOItem> EV_DEF = ITEMS.register("add_ev_def",
            () -> new PixelGOItem(Rarity.COMMON));
    public static final DeferredItem<PixelGOItem> EV_SPDEF = ITEMS.register("add_ev_spdef",
            () -> new PixelGOItem(Rarity.COMMON));
    public static final DeferredItem<PixelGOItem> EV_SPATK = ITEMS.register("add_ev_spatk",
            () -> new PixelGOItem(Rarity.COMMON));
    public static final DeferredItem<PixelGOItem> EV_HP = ITEMS.register("add_ev_hp",
            () -> new PixelGOItem(Rarity.COMMON));
    public static final DeferredItem<PixelGOItem> EV_SPD = ITEMS.register("add_ev_spd",
            () -> new PixelGOItem(Rarity.COMMON));
    /**
     * The IV entries mirror the EV ones but use UNCOMMON rarity.
     */
    public static final DeferredItem<PixelGOItem> IV_ATK = ITEMS.register("add_iv_atk",
            () -> new PixelGOItem(Rarity.UNCOMMON));
    public static final DeferredItem<PixelGOItem> IV_DEF = ITEMS.register("add_iv_def",
            () -> new PixelGOItem(Rarity.UNCOMMON));
    public static final DeferredItem<PixelGOItem> IV_SPDEF = ITEMS.register("add_iv_spdef",
            () -> new PixelGOItem(Rarity.UNCOMMON));
    public static final DeferredItem<PixelGOItem> IV_SPATK = ITEMS.register("add_iv_spatk",
            () -> new PixelGOItem(Rarity.UNCOMMON));
    public static final DeferredItem<PixelGOItem> IV_HP = ITEMS.register("add_iv_hp",
            () -> new PixelGOItem(Rarity.UNCOMMON));
    public static final DeferredItem<PixelGOItem> IV_SPD = ITEMS.register("add_iv_spd",
            () -> new PixelGOItem(Rarity.UNCOMMON));
    /**
     * Rarity rises for these items: RARE here and for the size, IV and EV randomisers, EPIC for
     * the two swappers.
     */
    public static final DeferredItem<PixelGOItem> RANDOM_LEVEL = ITEMS.register("random_level",
            () -> new PixelGOItem(Rarity.RARE));
    public static final DeferredItem<PixelGOItem> SHINY_SWAPPER = ITEMS.register("shiny_swapper",
            () -> new PixelGOItem(Rarity.EPIC));
    public static final DeferredItem<PixelGOItem> SKIN_SWAPPER = ITEMS.register("skin_swapper",
            () -> new PixelGOItem(Rarity.EPIC));
    public static final DeferredItem<PixelGOItem> SIZE_RANDOMIZER = ITEMS.register("size_randomizer",
            () -> new PixelGOItem(Rarity.RARE));
    public static final DeferredItem<PixelGOItem> RANDOM_IV = ITEMS.register("random_iv",
            () -> new PixelGOItem(Rarity.RARE));
    public static final DeferredItem<PixelGOItem> RANDOM_EV = ITEMS.register("random_ev",
            () -> new PixelGOItem(Rarity.RARE));
    /**
     * Items with their own class and a no-argument constructor are registered through a
     * constructor reference, which serves as the supplier.
     */
    public static final DeferredItem<RandomFossilItem> RANDOM_FOSSIL = ITEMS.register("random_fossil",
            RandomFossilItem::new);
    /**
     * Both healers share one class. They differ in rarity, in the CooldownData kind and config
     * entry they are given, and in the final flag, which is false here and true for
     * UPGRADED_HEALER.
     */
    public static final DeferredItem<HealerItem> HEALER = ITEMS.register("healer",
            () -> new HealerItem(Rarity.UNCOMMON, CooldownData.Kind.HEALER, PixelGOConfig.HEALER_COOLDOWN, false));
    public static final DeferredItem<HealerItem> UPGRADED_HEALER = ITEMS.register("upgraded_healer",
            () -> new HealerItem(Rarity.RARE, CooldownData.Kind.UPGRADED_HEALER, PixelGOConfig.UPGRADED_HEALER_COOLDOWN, true));
    public static final DeferredItem<LaptopItem> LAPTOP = ITEMS.register("laptop",
            LaptopItem::new);
    public static final DeferredItem<TradingSimItem> TRADING_SIM = ITEMS.register("trading_sim",
            TradingSimItem::new);
    public static final DeferredItem<GymFinderItem> GYM_FINDER = ITEMS.register("gym_finder",
            GymFinderItem::new);
    public static final DeferredItem<EnchantedEggItem> ENCHANTED_EGG = ITEMS.register("enchanted_egg",
            EnchantedEggItem::new);
    public static final DeferredItem<OldChiselItem> OLD_CHISEL = ITEMS.register("old_chisel",
            OldChiselItem::new);
    // Trainer armor: Ash and Misty sets.
    public static final DeferredItem<TrainerCapItem> ASH_HAT = ITEMS.register("ash_hat",
            () -> new TrainerCapItem(ModArmorMaterials.ASH));
    /**
     * Heads use TrainerCapItem and take only the material. Chest, legs and feet use
     * TrainerArmorItem with an explicit slot type, and each set draws on one ModArmorMaterials
     * entry.
     */
    public static final DeferredItem<TrainerArmorItem> ASH_CHEST = ITEMS.register("ash_chest",
            () -> new TrainerArmorItem(ModArmorMaterials.ASH, ArmorItem.Type.CHESTPLATE));
    public static final DeferredItem<TrainerArmorItem> ASH_LEGS = ITEMS.register("ash_legs",
            () -> new TrainerArmorItem(ModArmorMaterials.ASH, ArmorItem.Type.LEGGINGS));
    public static final DeferredItem<TrainerArmorItem> ASH_FEET = ITEMS.register("ash_feet",
            () -> new TrainerArmorItem(ModArmorMaterials.ASH, ArmorItem.Type.BOOTS));
    public static final DeferredItem<TrainerCapItem> MISTY_HAT = ITEMS.register("misty_hat",
            () -> new TrainerCapItem(ModArmorMaterials.MISTY));
    public static final DeferredItem<TrainerArmorItem> MISTY_CHEST = ITEMS.register("misty_chest",
            () -> new TrainerArmorItem(ModArmorMaterials.MISTY, ArmorItem.Type.CHESTPLATE));
    public static final DeferredItem<TrainerArmorItem> MISTY_LEGS = ITEMS.register("misty_legs",
            () -> new TrainerArmorItem(ModArmorMaterials.MISTY, ArmorItem.Type.LEGGINGS));
    public static final DeferredItem<TrainerArmorItem> MISTY_FEET = ITEMS.register("misty_feet",
            () -> new TrainerArmorItem(ModArmorMaterials.MISTY, ArmorItem.Type.BOOTS));

    /** Trophy BlockItems, one per variant, registered as trophy_<id>. */
    public static final Map<TrophyBlock.Variant, DeferredItem<BlockItem>> TROPHIES = new EnumMap<>(TrophyBlock.Variant.class);

    static {
        for (TrophyBlock.Variant v : TrophyBlock.Variant.values()) {
            // registerSimpleBlockItem names the item after the block holder, so each item id
            // matches its block's trophy_<id>. ModBlocks is initialised on first access here, so
            // its map is already full. The loop must stay after the TROPHIES field, whose
            // initialiser creates the map it fills.
            TROPHIES.put(v, ITEMS.registerSimpleBlockItem(ModBlocks.TROPHIES.get(v),
                    new Item.Properties().rarity(Rarity.UNCOMMON)));
        }
    }


    /**
     * Must run during mod construction, before the item registry event, or none of these holders
     * is ever bound.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
