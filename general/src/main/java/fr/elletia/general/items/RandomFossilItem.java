/*
 * Declares an item class that passes Rarity.RARE to its PixelGOItem parent constructor.
 */
package fr.elletia.general.items;

import net.minecraft.world.item.Rarity;

public class RandomFossilItem extends PixelGOItem {
    public RandomFossilItem() {
        super(Rarity.RARE);
    }
}
