/*
 * An unstackable epic item that equips to the head slot, taking helmet-style durability and its
 * enchantability from the armor material it is built with.
 */
package fr.elletia.general.items;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import org.jetbrains.annotations.NotNull;

public class TrainerCapItem extends PixelGOItem {
    private final Holder<ArmorMaterial> material;

    public TrainerCapItem(Holder<ArmorMaterial> material) {
        // Durability is the helmet base of 11 times 43, so 473 uses; the material itself plays no
        // part in it.
        super(new Item.Properties()
                .rarity(Rarity.EPIC)
                .stacksTo(1)
                .durability(ArmorItem.Type.HELMET.getDurability(43)));
        this.material = material;
    }

    @Override
    public EquipmentSlot getEquipmentSlot(@NotNull ItemStack stack) {
        return EquipmentSlot.HEAD;
    }

    @Override
    public int getEnchantmentValue(@NotNull ItemStack stack) {
        // Enchantability is read from the material on every call rather than copied in the
        // constructor.
        return this.material.value().enchantmentValue();
    }
}
