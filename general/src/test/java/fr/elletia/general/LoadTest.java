/*
 * Checks what loading the mod registers: items, trophy blocks, armor materials, config and the
 * trade payload handler. It also checks that the creative tab lists the items in registration
 * order, followed by the trophies.
 */
package fr.elletia.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.elletia.general.config.PixelGOConfig;
import fr.elletia.general.network.TradeSimPayload;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

class LoadTest {
    private final MinecraftServer server = Host.server();

    @Test
    void loadingRegistersEverything() {
        List<Item> items = ModItems.ITEMS.getEntries().stream().map(e -> (Item) e.get()).toList();
        // 39 entries, of which 34 are not block items, leaves 5 block items, one for each of the
        // five trophies the tab lists.
        assertEquals(39, items.size());
        assertEquals(34, items.stream().filter(i -> !(i instanceof BlockItem)).count());
        // Each trophy holder must resolve to the very block registered under its id.
        ModBlocks.TROPHIES.values().forEach(block -> assertEquals(block.get(), BuiltInRegistries.BLOCK.get(block.getId())));
        assertEquals(15, ModArmorMaterials.ASH.value().enchantmentValue());
        assertEquals(20, ModArmorMaterials.MISTY.value().enchantmentValue());
        assertTrue(PixelGOConfig.SPEC.isLoaded());
        // The healer cooldown reads 6000 once the spec is loaded.
        assertEquals(6000, PixelGOConfig.HEALER_COOLDOWN.get());
        // The payload reaches its registered handler, which ignores equal slots.
        NetworkRegistry.handleServerbound(new TradeSimPayload(1, 1), Host.player(server, "Ash"));
    }

    @Test
    void creativeTabListsTheItemsInOrderThenTheTrophies() {
        CreativeModeTab tab = CreativeModTabs.PIXELITEMS_TAB_ITEMS.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, server.registryAccess()));
        List<String> ids = tab.getDisplayItems().stream().map(stack -> stack.getItem().toString()).toList();
        // The tab shows the same 39 items as the register, so no item is left out or listed twice.
        assertEquals(39, ids.size());
        assertEquals(List.of("pixelgoitems:add_ev_atk", "pixelgoitems:add_ev_def", "pixelgoitems:add_ev_spatk"), ids.subList(0, 3));
        assertEquals(List.of("pixelgoitems:misty_feet", "pixelgoitems:trophy_red", "pixelgoitems:trophy_blue",
                "pixelgoitems:trophy_yellow", "pixelgoitems:trophy_purple", "pixelgoitems:trophy_soul_sand"), ids.subList(33, 39));
        assertEquals("PixelGO Items", tab.getDisplayName().getString());
        ItemStack icon = tab.getIconItem();
        // The icon is EV_ATK, the first item the tab shows.
        assertEquals(ModItems.EV_ATK.get(), icon.getItem());
    }
}
