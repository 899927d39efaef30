// Plain stand-in for Minecraft's ArmorItem: a piece of a material, made for one slot.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    protected final ArmorItem.Type type;
    protected final Holder<ArmorMaterial> material;

    /**
     * Unlike Minecraft's constructor, this one registers no dispenser behaviour and builds no
     * attribute modifiers; the item only keeps its material and type.
     */
    public ArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    // Equipable
    public EquipmentSlot getEquipmentSlot() {
        return type.getSlot();
    }

    @Override
    public int getEnchantmentValue() {
        return material.value().enchantmentValue();
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, 11),
        CHESTPLATE(EquipmentSlot.CHEST, 16),
        LEGGINGS(EquipmentSlot.LEGS, 15),
        BOOTS(EquipmentSlot.FEET, 13),
        BODY(EquipmentSlot.BODY, 16);

        private final EquipmentSlot slot;
        private final int unitDurability;

        Type(EquipmentSlot slot, int unitDurability) {
            this.slot = slot;
            this.unitDurability = unitDurability;
        }

        public int getDurability(int durabilityFactor) {
            return unitDurability * durabilityFactor;
        }

        public EquipmentSlot getSlot() {
            return slot;
        }
    }
}
