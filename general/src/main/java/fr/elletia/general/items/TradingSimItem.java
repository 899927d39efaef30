package fr.elletia.general.items;

import fr.elletia.general.client.TradingSimScreen;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Trading Sim: opens the TradingSimScreen, where two party slots are picked and traded.
 */
public class TradingSimItem extends PixelGOItem {

    public TradingSimItem() {
        super(new Properties().rarity(Rarity.EPIC).stacksTo(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The screen class is reached only through this call on the client, so a dedicated server
        // never loads client classes.
        if (level.isClientSide) {
            TradingSimScreen.open();
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
