// Plain stand-in for JEI's RecipeRegistration, the registration JEI hands each plugin: keeps the
// info pages, one per call.
package mezz.jei.library.load.registration;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class RecipeRegistration implements IRecipeRegistration {
    private final List<InfoPage> infoPages = new ArrayList<>();

    @Override
    public void addIngredientInfo(ItemLike ingredient, Component... descriptionComponents) {
        addItemStackInfo(List.of(new ItemStack(ingredient)), descriptionComponents);
    }

    @Override
    public void addItemStackInfo(List<ItemStack> ingredients, Component... descriptionComponents) {
        infoPages.add(new InfoPage(List.copyOf(ingredients), List.of(descriptionComponents)));
    }

    public List<InfoPage> getInfoPages() {
        return List.copyOf(infoPages);
    }

    public record InfoPage(List<ItemStack> ingredients, List<Component> description) {
    }
}
