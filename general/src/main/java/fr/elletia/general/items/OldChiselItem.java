/*
 * Places a Pokémon statue where the player clicks the top of a block, then opens the statue editor
 * for it. Left-clicking a statue with the item removes it. Creation and removal are both posted to
 * Pixelmon's event bus first, and a cancelled event stops the spawn or the removal.
 */
package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.StatueEvent;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.util.helpers.NetworkHelper;
import com.pixelmonmod.pixelmon.comm.packetHandlers.OpenScreenPacket;
import com.pixelmonmod.pixelmon.comm.packetHandlers.statueEditor.UpdateClientEditingStatuePacket;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import com.pixelmonmod.pixelmon.enums.EnumGuiScreen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Ciseau à l'ancienne — clic droit sur la face supérieure d'un bloc pour invoquer
 * un statue à Bulbizarre (shift + creative : tirage aléatoire). Un clic gauche sur
 * un statue existant le détruit.
 */
public class OldChiselItem extends PixelGOItem {

    public OldChiselItem() { super(new Properties().rarity(Rarity.RARE).stacksTo(1)); }

    @Override
    public boolean isFoil(ItemStack stack) { return true; }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Any face but the top fails before the side check, so client and server return the same
        // result for it.
        if (context.getClickedFace() != Direction.UP) return InteractionResult.FAIL;
        Level level = context.getLevel();
        if (level.isClientSide) return InteractionResult.PASS;
        if (!(context.getPlayer() instanceof ServerPlayer player)) return InteractionResult.PASS;

        BlockPos pos = context.getClickedPos();
        Vec3 hit = context.getClickLocation();
        StatueEntity statue = new StatueEntity(level);
        Species species = (player.isShiftKeyDown() && player.isCreative())
                ? PixelmonSpecies.getRandomSpecies()
                : PixelmonSpecies.BULBASAUR.getValueUnsafe();
        statue.setPokemon(PokemonFactory.create(species));
        // The statue stands on top of the clicked block at the exact horizontal hit point: a click
        // at x 10.3, z 4.7 on a block at y 64 places it at (10.3, 65, 4.7).
        statue.setPos(hit.x, pos.getY() + 1, hit.z);
        // getForm comes from the Pokémon set just above, so this line must follow setPokemon. The
        // size is that form's mean growth.
        statue.setSize(statue.getForm().getGrowthData().mean());

        StatueEvent.CreateStatue event = new StatueEvent.CreateStatue(player, (ServerLevel) level, pos, statue);
        if (Pixelmon.EVENT_BUS.post(event).isCanceled()) return InteractionResult.FAIL;

        // Listeners may swap the statue inside the event, so the returned one is the one that gets
        // rotated, spawned and edited.
        statue = event.getStatue();
        // Adding 180 degrees to the player's yaw turns the statue to face the player.
        statue.setYRot(player.getYRot() + 180);
        statue.setYHeadRot(statue.getYRot());
        // The statue joins the level before its UUID and network id are sent, so the editor packet
        // and screen refer to an entity that exists.
        level.addFreshEntity(statue);
        NetworkHelper.sendPacket(new UpdateClientEditingStatuePacket(statue.getUUID()), player);
        OpenScreenPacket.open(player, EnumGuiScreen.StatueEditor, statue.getId());

        player.awardStat(Stats.ITEM_USED.get(this));
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // Only server-side clicks on a statue by a server player are handled. The super result is
        // returned in every case, whether or not the statue was removed.
        if (entity instanceof StatueEntity statue && !player.level().isClientSide && player instanceof ServerPlayer sp) {
            if (!Pixelmon.EVENT_BUS.post(new StatueEvent.DestroyStatue(sp, statue)).isCanceled()) {
                statue.remove(Entity.RemovalReason.KILLED);
            }
        }
        return super.onLeftClickEntity(stack, player, entity);
    }
}
