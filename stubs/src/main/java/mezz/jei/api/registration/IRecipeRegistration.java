// Plain stand-in for JEI's IRecipeRegistration: the info pages a plugin adds.
package mezz.jei.api.registration;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public interface IRecipeRegistration {
    void addIngredientInfo(ItemLike ingredient, Component... descriptionComponents);

    void addItemStackInfo(List<ItemStack> ingredients, Component... descriptionComponents);
}
