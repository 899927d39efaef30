// Plain stand-in for Minecraft's PotionBrewing with NeoForge's item recipes: what a brewing stand
// makes of an input and an ingredient.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

public class PotionBrewing {
    private final List<Mix> mixes;

    private PotionBrewing(List<Mix> mixes) {
        this.mixes = List.copyOf(mixes);
    }

    /** Built once per server, after the mods have added their recipes. */
    public static PotionBrewing bootstrap() {
        Builder builder = new Builder();
        NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(builder));
        return builder.build();
    }

    public boolean hasMix(ItemStack input, ItemStack ingredient) {
        return mixes.stream().anyMatch(mix -> mix.input.test(input) && mix.ingredient.test(ingredient));
    }

    /** The output of the first matching recipe, or the input unchanged. */
    public ItemStack mix(ItemStack ingredient, ItemStack input) {
        return mixes.stream().filter(mix -> mix.input.test(input) && mix.ingredient.test(ingredient))
                .findFirst().map(mix -> mix.output.copy()).orElse(input);
    }

    private record Mix(Ingredient input, Ingredient ingredient, ItemStack output) {
    }

    public static class Builder {
        private final List<Mix> mixes = new ArrayList<>();

        public void addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
            mixes.add(new Mix(input, ingredient, output));
        }

        public PotionBrewing build() {
            return new PotionBrewing(mixes);
        }
    }
}
