package fr.elletia.general.items;

import net.minecraft.world.item.Rarity;

/**
 * Laptop: registered and shown in the creative tab; it has no behaviour of its own.
 */
public class LaptopItem extends PixelGOItem {
    public LaptopItem() {
        super(new Properties().rarity(Rarity.RARE).stacksTo(1));
    }
}
