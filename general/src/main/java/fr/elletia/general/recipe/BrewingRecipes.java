/*
 * Turns pairs of item ids into brewing-stand recipes when the NeoForge brewing registration event
 * fires, each recipe leading to one of the mod's own items. The handler calls add once per recipe.
 * add resolves both ids through lookUp against the item registry and passes them to the event's
 * builder, or drops the recipe when either id does not resolve. The handler is non-static, so an
 * instance must be registered on the event bus for it to run.
 */
package fr.elletia.general.recipe;

import com.mojang.logging.LogUtils;

import fr.elletia.general.ModItems;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.registries.DeferredItem;

import org.slf4j.Logger;

public final class BrewingRecipes {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Ids are namespace:path strings. Ids outside the minecraft namespace resolve only when the
     * mod that provides them has registered its items; otherwise every recipe using them is
     * skipped.
     */
    private static final String RARE_CANDY = "pixelmon:rare_candy";
    private static final String DIAMOND = "minecraft:diamond";
    private static final String LUCKY_EGG = "pixelmon:lucky_egg";

    private static final String HP_UP = "pixelmon:hp_up";
    private static final String PROTEIN = "pixelmon:protein";
    private static final String IRON = "pixelmon:iron";
    private static final String CALCIUM = "pixelmon:calcium";
    private static final String ZINC = "pixelmon:zinc";
    private static final String CARBOS = "pixelmon:carbos";

    private static final String POMEG_BERRY = "pixelmon:pomeg_berry";
    private static final String KELPSY_BERRY = "pixelmon:kelpsy_berry";
    private static final String QUALOT_BERRY = "pixelmon:qualot_berry";
    private static final String HONDEW_BERRY = "pixelmon:hondew_berry";
    private static final String GREPA_BERRY = "pixelmon:grepa_berry";
    private static final String TAMATO_BERRY = "pixelmon:tamato_berry";

    @SubscribeEvent
    public void onRegisterBrewingRecipes(final RegisterBrewingRecipesEvent event) {
        final PotionBrewing.Builder builder = event.getBuilder();

        // Stat vitamin + diamond = matching EV item
        add(builder, HP_UP, DIAMOND, ModItems.EV_HP);
        add(builder, PROTEIN, DIAMOND, ModItems.EV_ATK);
        add(builder, IRON, DIAMOND, ModItems.EV_DEF);
        add(builder, CALCIUM, DIAMOND, ModItems.EV_SPATK);
        add(builder, ZINC, DIAMOND, ModItems.EV_SPDEF);
        add(builder, CARBOS, DIAMOND, ModItems.EV_SPD);

        // Berry + stat vitamin = matching IV item
        add(builder, POMEG_BERRY, HP_UP, ModItems.IV_HP);
        add(builder, KELPSY_BERRY, PROTEIN, ModItems.IV_ATK);
        add(builder, QUALOT_BERRY, IRON, ModItems.IV_DEF);
        add(builder, HONDEW_BERRY, CALCIUM, ModItems.IV_SPATK);
        add(builder, GREPA_BERRY, ZINC, ModItems.IV_SPDEF);
        add(builder, TAMATO_BERRY, CARBOS, ModItems.IV_SPD);

        // Rare Candy + Lucky Egg = random level item
        add(builder, RARE_CANDY, LUCKY_EGG, ModItems.RANDOM_LEVEL);
    }

    /**
     * Registers a brewing recipe only when both the input and the ingredient resolve to
     * existing items. Returns silently otherwise, so a missing item never breaks registration.
     */
    private static void add(final PotionBrewing.Builder builder, final String inputId, final String ingredientId,
            final DeferredItem<?> output) {
        final Item input = lookUp(inputId);
        // Both ids are looked up before the check, so each missing id gets its own warning.
        final Item ingredient = lookUp(ingredientId);
        if (input == null || ingredient == null)
            return;

        // output.get() resolves the deferred item at this point, so the mod's items must already
        // be registered when the event fires.
        builder.addRecipe(Ingredient.of(input), Ingredient.of(ingredient), new ItemStack(output.get()));
    }

    /**
     * Resolves an item by id, returning {@code null} (with a warning) when the id is invalid
     * or resolves to {@link Items#AIR}.
     */
    private static Item lookUp(final String id) {
        final ResourceLocation key = ResourceLocation.tryParse(id);
        // Mapping a malformed id to AIR lets one comparison cover both failures; a well-formed but
        // unknown id also yields AIR, which is the item registry's default entry.
        final Item item = key == null ? Items.AIR : BuiltInRegistries.ITEM.get(key);
        if (item == Items.AIR) {
            LOGGER.warn("Unknown item '{}': the brewing recipes using it are skipped.", id);
            return null;
        }
        return item;
    }
}
