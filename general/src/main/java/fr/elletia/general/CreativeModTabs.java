/*
 * Registers one creative-menu tab under the mod's namespace and fills it with the items from
 * ModItems listed below, in a fixed order. Nothing is built until register hands CREATIVE_MODE_TAB
 * to the mod event bus and the registry event runs the builder supplier. The display lambda runs
 * later still, whenever the game rebuilds tab contents, so it reads item holders that are already
 * registered instead of creating anything.
 */
package fr.elletia.general;

import fr.elletia.general.block.TrophyBlock;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreativeModTabs {
    /**
     * Entries are namespaced by PixelGOItems.MOD_ID, so this tab's id becomes
     * pixelgoitems:pixelgoitems_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, PixelGOItems.MOD_ID);

    /**
     * The icon sits in its own supplier, so EV_ATK.get() runs only when the tab is drawn, after
     * items are registered.
     */
    public static final Supplier<CreativeModeTab> PIXELITEMS_TAB_ITEMS =
            CREATIVE_MODE_TAB.register("pixelgoitems_tab", () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.EV_ATK.get()))
                    .title(Component.translatable("creativetab.pixelgoitems"))
                    .displayItems((itemDisplayParameters, output) -> {
                        // The tab shows items in the order of these accept calls. An item appears
                        // only if a line is added here.
                        output.accept(ModItems.EV_ATK);
                        output.accept(ModItems.EV_DEF);
                        output.accept(ModItems.EV_SPATK);
                        output.accept(ModItems.EV_SPDEF);
                        output.accept(ModItems.EV_HP);
                        output.accept(ModItems.EV_SPD);
                        output.accept(ModItems.IV_ATK);
                        output.accept(ModItems.IV_DEF);
                        output.accept(ModItems.IV_SPATK);
                        output.accept(ModItems.IV_SPDEF);
                        output.accept(ModItems.IV_HP);
                        output.accept(ModItems.IV_SPD);
                        output.accept(ModItems.RANDOM_LEVEL);
                        output.accept(ModItems.SHINY_SWAPPER);
                        output.accept(ModItems.SKIN_SWAPPER);
                        output.accept(ModItems.SIZE_RANDOMIZER);
                        output.accept(ModItems.RANDOM_IV);
                        output.accept(ModItems.RANDOM_EV);
                        output.accept(ModItems.RANDOM_FOSSIL);
                        output.accept(ModItems.HEALER);
                        output.accept(ModItems.UPGRADED_HEALER);
                        output.accept(ModItems.LAPTOP);
                        output.accept(ModItems.TRADING_SIM);
                        output.accept(ModItems.GYM_FINDER);
                        output.accept(ModItems.ENCHANTED_EGG);
                        output.accept(ModItems.OLD_CHISEL);
                        output.accept(ModItems.ASH_HAT);
                        output.accept(ModItems.ASH_CHEST);
                        output.accept(ModItems.ASH_LEGS);
                        output.accept(ModItems.ASH_FEET);
                        output.accept(ModItems.MISTY_HAT);
                        output.accept(ModItems.MISTY_CHEST);
                        output.accept(ModItems.MISTY_LEGS);
                        output.accept(ModItems.MISTY_FEET);
                        // Trophies come last, one per variant in enum declaration order.
                        // ModItems.TROPHIES gets an entry for every variant, so get returns a
                        // holder for each one.
                        for (TrophyBlock.Variant v : TrophyBlock.Variant.values()) {
                            output.accept(ModItems.TROPHIES.get(v));
                        }
                    }).build());

    /**
     * Must be called during mod construction so the tab joins the other deferred registers before
     * registry events fire.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
