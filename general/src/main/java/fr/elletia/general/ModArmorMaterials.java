/*
 * Registers two leather-like armor materials under the mod's namespace through a deferred
 * register. The holders exist as soon as the class loads, but each material is built only when the
 * register fires on the event bus. Both sets come from one builder and differ only in name and
 * enchantability.
 */
package fr.elletia.general;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Armor materials of the trainer sets. They register before the items, which hold them.
 */
public class ModArmorMaterials {
    /**
     * Nothing here is built until register(IEventBus) attaches this register to a bus.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, PixelGOItems.MOD_ID);

    /**
     * Each name becomes both the registry path and the texture layer id, so "ash" gives the mod id
     * with the path ash.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> ASH = register("ash", 15);
    /**
     * Its enchantability of 20 makes Misty more enchantable than Ash's 15.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> MISTY = register("misty", 20);

    /** Cloth sets: leather's defence, repaired with leather; the textures are named after the set. */
    private static DeferredHolder<ArmorMaterial, ArmorMaterial> register(String name, int enchantability) {
        // Defence per piece gives a four-piece set 1 + 2 + 3 + 1 = 7. Toughness and knockback
        // resistance are both 0.
        return ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(
                Map.of(ArmorItem.Type.BOOTS, 1, ArmorItem.Type.LEGGINGS, 2, ArmorItem.Type.CHESTPLATE, 3,
                        ArmorItem.Type.HELMET, 1, ArmorItem.Type.BODY, 3),
                enchantability,
                SoundEvents.ARMOR_EQUIP_LEATHER,
                () -> Ingredient.of(Items.LEATHER),
                List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath(PixelGOItems.MOD_ID, name))),
                0.0F,
                0.0F));
    }

    /**
     * This must run on the bus before its registry events fire, or ASH and MISTY never resolve.
     */
    public static void register(IEventBus eventBus) {
        ARMOR_MATERIALS.register(eventBus);
    }
}
