/*
 * Registers JEI info pages: one text for the Random Fossil item and one shared text for the trophy
 * items. JEI finds the class through its JeiPlugin annotation and then calls getPluginUid and
 * registerRecipes. The trophy list is built by walking every TrophyBlock.Variant and looking each
 * one up in ModItems.TROPHIES.
 */
package fr.elletia.general.compat.jei;

import fr.elletia.general.ModItems;
import fr.elletia.general.block.TrophyBlock;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * JEI integration: documents the Trophies and the Random Fossil in JEI's
 * "info" panel.
 */
@JeiPlugin
public class PixelGOJeiPlugin implements IModPlugin {

    /**
     * The id JEI uses to tell this plugin apart from other plugins.
     */
    private static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("pixelgoitems", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addIngredientInfo(
                ModItems.RANDOM_FOSSIL.get(),
                Component.translatable("jei.pixelgoitems.random_fossil.info")
        );

        List<ItemStack> trophies = new ArrayList<>();
        for (TrophyBlock.Variant variant : TrophyBlock.Variant.values()) {
            DeferredItem<BlockItem> trophy = ModItems.TROPHIES.get(variant);
            // A variant with no entry in the TROPHIES map is skipped, so it adds no stack to the
            // list.
            if (trophy != null) {
                trophies.add(new ItemStack(trophy.get()));
            }
        }
        // One call attaches the same info text to every trophy stack collected above.
        registration.addItemStackInfo(trophies, Component.translatable("jei.pixelgoitems.trophy.info"));
    }
}
