package fr.elletia.general.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Base item of the mod. The party items are plain instances: their effects live in the event
 * handlers, which recognise them by registry id.
 */
public class PixelGOItem extends Item {
    public PixelGOItem(Rarity rarity) {
        super(new Item.Properties().rarity(rarity));
    }

    public PixelGOItem(Item.Properties properties) {
        super(properties);
    }
}
