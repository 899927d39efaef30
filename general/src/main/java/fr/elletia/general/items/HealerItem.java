/*
 * Heals the whole party of the player who uses the item, gated by a per-player cooldown. On the
 * server, use asks CooldownData for the ticks still left under this item's kind. If any remain, it
 * refuses with a message. Otherwise it records the use at the current game time and heals the
 * party once the asynchronous party lookup completes.
 */
package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.api.storage.StorageProxy;

import fr.elletia.general.world.CooldownData;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Soin autonome de l'équipe du joueur.
 * Cooldown via {@link CooldownData}.
 */
public class HealerItem extends PixelGOItem {

    /**
     * Key passed, together with the player's UUID, to CooldownData both when reading the remaining
     * time and when recording a use.
     */
    private final CooldownData.Kind kind;
    private final ModConfigSpec.IntValue cooldown;
    private final boolean foil;

    public HealerItem(Rarity rarity, CooldownData.Kind kind, ModConfigSpec.IntValue cooldown, boolean foil) {
        super(new Properties().rarity(rarity).stacksTo(1));
        this.kind = kind;
        this.cooldown = cooldown;
        this.foil = foil;
    }

    @Override
    public boolean isFoil(ItemStack stack) { return foil || super.isFoil(stack); }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level.isClientSide) return InteractionResultHolder.sidedSuccess(stack, true);
        if (!(player instanceof ServerPlayer sp)) return InteractionResultHolder.pass(stack);

        CooldownData data = CooldownData.get((ServerLevel) level);
        long now = level.getGameTime();
        long left = data.remainingTicks(kind, player.getUUID(), now, cooldown.get());
        // left / 20 turns ticks into whole seconds with integer division, so 39 ticks left shows
        // as 1.
        if (left > 0) {
            sp.sendSystemMessage(Component.translatable("message.pixelgoitems.healer.cooldown", left / 20),
                    true);
            return InteractionResultHolder.fail(stack);
        }

        // The use is recorded before the party is fetched, so the cooldown starts even while the
        // heal is still pending.
        data.markUsed(kind, player.getUUID(), now);
        // The party future may complete off the server thread, so server.execute schedules the
        // heal and the message back onto it.
        StorageProxy.getParty(sp.getUUID()).thenAccept(party -> sp.getServer().execute(() -> {
            party.heal();
            sp.sendSystemMessage(Component.translatable("message.pixelgoitems.healer.healed"), true);
        }));
        return InteractionResultHolder.sidedSuccess(stack, false);
    }
}
