/*
 * Spawns a raid den of the configured raid type above the clicked top face and fills it with a
 * randomly chosen raid. The den is built first so RaidRandomizer can pick a raid for it. It enters
 * the world only if a raid was found, and only then is one item consumed.
 */
package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.battles.raids.RaidRandomizer;
import com.pixelmonmod.pixelmon.battles.raids.RaidType;
import com.pixelmonmod.pixelmon.battles.raids.data.RaidData;
import com.pixelmonmod.pixelmon.entities.DenEntity;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Invocateur de raid — clic droit sur la face supérieure d'un bloc pour invoquer
 * une tanière de raid aléatoire du type configuré, puis on le consomme
 * (créatif exempté).
 */
public class RaidSummonerItem extends PixelGOItem {

    /**
     * Raid type given to every den this item creates.
     */
    private final ResourceKey<RaidType> raidType;

    public RaidSummonerItem(ResourceKey<RaidType> raidType) {
        super(new Properties().rarity(Rarity.EPIC).stacksTo(16));
        this.raidType = raidType;
    }

    @Override
    public boolean isFoil(ItemStack stack) { return true; }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (context.getClickedFace() != Direction.UP) return InteractionResult.FAIL;
        Level level = context.getLevel();
        if (level.isClientSide) return InteractionResult.PASS;
        if (!(context.getPlayer() instanceof ServerPlayer player)) return InteractionResult.PASS;

        BlockPos pos = context.getClickedPos();
        Vec3 hit = context.getClickLocation();
        // The den sits at the horizontal hit point, one block above the clicked block's y.
        DenEntity den = new DenEntity(level, raidType, hit.x, pos.getY() + 1, hit.z);
        Optional<RaidData> raid = RaidRandomizer.getRandomRaid(den, true);
        // With no raid available, the den is never added to the level, the stack keeps its count
        // and the player sees the red no_raid message.
        if (raid.isEmpty()) {
            player.sendSystemMessage(Component.translatable(getDescriptionId() + ".no_raid")
                    .withStyle(ChatFormatting.RED));
            return InteractionResult.FAIL;
        }
        level.addFreshEntity(den);
        den.setData(raid.get());
        // A stack holds up to 16 and loses one per den placed. Creative players keep the full
        // stack.
        if (!player.isCreative()) context.getItemInHand().shrink(1);
        player.awardStat(Stats.ITEM_USED.get(this));
        // Passing null as the player sends the sound to everyone nearby, the user included.
        level.playSound(null, pos, SoundEvents.FIRECHARGE_USE, SoundSource.BLOCKS, 1, 1);
        player.sendSystemMessage(Component.translatable(getDescriptionId() + ".summoned")
                .withStyle(ChatFormatting.LIGHT_PURPLE));
        return InteractionResult.SUCCESS;
    }
}
