/*
 * Tests the old chisel. Used on the top of a block it places a Bulbasaur statue and opens
 * Pixelmon's statue editor; used on a statue it opens the editor; a left click removes a statue.
 * Static listeners on Pixelmon's bus cancel CreateStatue and DestroyStatue while the static cancel
 * flag is set, which stands for another handler refusing. Before each test the instance
 * initializer clears the flag and puts one chisel in Ash's main hand.
 */
package fr.elletia.general;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.StatueEvent;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.comm.packetHandlers.OpenScreenPacket;
import com.pixelmonmod.pixelmon.comm.packetHandlers.statueEditor.UpdateClientEditingStatuePacket;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import com.pixelmonmod.pixelmon.enums.EnumGuiScreen;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class StatueTest {
    /**
     * Static because the listeners are static and shared by every test instance; the initializer
     * resets it so a test that sets it cannot affect the next one.
     */
    private static boolean cancel;

    static {
        // Registering in the static block adds each listener once per class load, not once per
        // test instance.
        Pixelmon.EVENT_BUS.addListener(StatueEvent.CreateStatue.class, StatueTest::veto);
        Pixelmon.EVENT_BUS.addListener(StatueEvent.DestroyStatue.class, StatueTest::veto);
    }

    private final MinecraftServer server = Host.server();
    private final ServerPlayer player = Host.player(server, "Ash");

    {
        cancel = false;
        Host.hold(player, ModItems.OLD_CHISEL.get(), 1);
    }

    private static void veto(StatueEvent event) {
        if (cancel) {
            event.setCanceled(true);
        }
    }

    private InteractionResult chisel(Direction face) {
        // The hit point lies inside block (3, 64, 5) at the top face height, so a statue placed
        // here sits at that exact point.
        BlockHitResult hit = new BlockHitResult(new Vec3(3.25, 65, 5.75), face, new BlockPos(3, 64, 5), false);
        return ModItems.OLD_CHISEL.get().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    private List<StatueEntity> statues() {
        return server.overworld().getAllEntities().stream()
                .filter(StatueEntity.class::isInstance).map(StatueEntity.class::cast).toList();
    }

    private StatueEntity statue() {
        StatueEntity statue = new StatueEntity(server.overworld());
        server.overworld().addFreshEntity(statue);
        return statue;
    }

    @Test
    void chiselOnTopPlacesABulbasaurStatueFacingThePlayerAndOpensTheEditor() {
        player.setYRot(90);
        player.setShiftKeyDown(true); // sneaking out of creative still gives Bulbasaur
        assertEquals(InteractionResult.SUCCESS, chisel(Direction.UP));
        StatueEntity statue = statues().get(0);
        assertEquals("Bulbasaur", statue.getPokemon().getSpecies().getName());
        assertEquals(List.of(3.25, 65.0, 5.75), List.of(statue.getX(), statue.getY(), statue.getZ()));
        // The statue faces the player: a player yaw of 90 plus 180 gives 270, for both body and
        // head.
        assertEquals(270, statue.getYRot());
        assertEquals(270, statue.getYHeadRot());
        assertEquals(0.7, statue.getSize());
        List<Object> sent = player.connection.getSentPackets();
        // The editing packet carrying the statue's UUID must be sent before the packet that opens
        // the editor.
        assertEquals(new UpdateClientEditingStatuePacket(statue.getUUID()), sent.get(0));
        assertEquals(EnumGuiScreen.StatueEditor, ((OpenScreenPacket) sent.get(1)).screen());
        assertArrayEquals(new int[] {statue.getId()}, ((OpenScreenPacket) sent.get(1)).data());
        // Placing counts as one use of the chisel in the player's stats.
        assertEquals(1, player.getStats().getValue(Stats.ITEM_USED.get(ModItems.OLD_CHISEL.get())));
    }

    @Test
    void sideFaceOrCancelledCreateStatuePlacesNothing() {
        // Only the top face is accepted; a side face fails.
        assertEquals(InteractionResult.FAIL, chisel(Direction.NORTH));
        cancel = true;
        // A cancelled CreateStatue fails as well, so neither attempt may leave a statue or send
        // any packet.
        assertEquals(InteractionResult.FAIL, chisel(Direction.UP));
        assertTrue(statues().isEmpty());
        assertTrue(player.connection.getSentPackets().isEmpty());
    }

    @Test
    void leftClickRemovesTheStatueUnlessDestroyStatueIsCancelled() {
        StatueEntity statue = statue();
        cancel = true;
        // While DestroyStatue is cancelled the statue stays in the world.
        ModItems.OLD_CHISEL.get().onLeftClickEntity(player.getMainHandItem(), player, statue);
        assertEquals(List.of(statue), statues());
        cancel = false;
        ModItems.OLD_CHISEL.get().onLeftClickEntity(player.getMainHandItem(), player, statue);
        assertTrue(statues().isEmpty());
        // Without the veto the statue is taken out of the world and marked removed.
        assertTrue(statue.isRemoved());
    }

    @Test
    void chiselOnAStatueOpensTheEditorAndOtherItemsLeaveItToTheStatue() {
        StatueEntity statue = statue();
        assertEquals(InteractionResult.SUCCESS, player.interactOn(statue, InteractionHand.MAIN_HAND));
        assertEquals(List.of(new UpdateClientEditingStatuePacket(statue.getUUID())), player.connection.getSentPackets().subList(0, 1));
        assertArrayEquals(new int[] {statue.getId()}, ((OpenScreenPacket) player.connection.getSentPackets().get(1)).data());
        Host.hold(player, Items.DIAMOND, 1);
        // Any other item passes, leaving the interaction to the statue, and no further packet is
        // sent, so the count stays at 2.
        assertEquals(InteractionResult.PASS, player.interactOn(statue, InteractionHand.MAIN_HAND));
        assertEquals(2, player.connection.getSentPackets().size());
    }
}
