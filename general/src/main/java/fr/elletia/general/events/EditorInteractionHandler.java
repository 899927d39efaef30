/*
 * When a server-side player interacts with a Pixelmon statue entity while holding an
 * OldChiselItem, tells that player's client which statue is being edited, opens the statue editor
 * screen for it, counts an item use, and cancels the interaction with a success result. An
 * instance of this class must be registered on an event bus for the handler to run.
 */
package fr.elletia.general.events;

import com.pixelmonmod.pixelmon.api.util.helpers.NetworkHelper;
import com.pixelmonmod.pixelmon.comm.packetHandlers.OpenScreenPacket;
import com.pixelmonmod.pixelmon.comm.packetHandlers.statueEditor.UpdateClientEditingStatuePacket;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import com.pixelmonmod.pixelmon.enums.EnumGuiScreen;

import fr.elletia.general.items.OldChiselItem;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class EditorInteractionHandler{
    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // Returns early on the client, because the packets below can only be sent from the server.
        if (event.getLevel().isClientSide) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(event.getTarget() instanceof StatueEntity statue)) return;

        ItemStack held = player.getItemInHand(event.getHand());
        if (!(held.getItem() instanceof OldChiselItem)) return;

        // Sent before the screen opens, giving the client the statue's UUID, while the screen
        // itself is addressed by the entity's network id.
        NetworkHelper.sendPacket(new UpdateClientEditingStatuePacket(statue.getUUID()), player);
        OpenScreenPacket.open(player, EnumGuiScreen.StatueEditor, statue.getId());
        
        player.awardStat(Stats.ITEM_USED.get(held.getItem()));
        
        // Cancelling the event stops any other handling of this interaction, and SUCCESS is the
        // result the cancelled event reports.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }
}
