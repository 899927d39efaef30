/*
 * Loads this mod without Pixelmon and checks that no brewing mix exists between any pair taken
 * from diamond, nether star and the mod's own items. This shows that recipes needing an absent
 * Pixelmon item are skipped rather than registered.
 */
package fr.elletia.general;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class MissingPixelmonTest {
    @Test
    void missingPixelmonItemsSkipTheirRecipes() {
        // Only this mod loads in this JVM, so no Pixelmon item is registered.
        ModLoader.load(PixelGOItems.class);
        MinecraftServer server = new MinecraftServer();
        server.initServer();
        // Makes sure a Pixelmon ingredient really is missing before any mixes are checked.
        assertTrue(BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse("pixelmon:hp_up")).isEmpty());
        List<Item> items = Stream.concat(Stream.of(Items.DIAMOND, Items.NETHER_STAR),
                ModItems.ITEMS.getEntries().stream().map(entry -> (Item) entry.get())).toList();
        // Every ordered pair is tried, each item in both roles and also paired with itself.
        for (Item input : items) {
            for (Item ingredient : items) {
                assertFalse(server.potionBrewing().hasMix(new ItemStack(input), new ItemStack(ingredient)));
            }
        }
    }
}
