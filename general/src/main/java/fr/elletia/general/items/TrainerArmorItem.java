package fr.elletia.general.items;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Chest, legs and feet of the trainer sets. Set up like TrainerCapItem; the armor type gives the
 * slot.
 */
public class TrainerArmorItem extends ArmorItem {
    public TrainerArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type) {
        super(material, type, new Item.Properties()
                .rarity(Rarity.EPIC)
                .stacksTo(1)
                .durability(type.getDurability(43)));
    }
}
