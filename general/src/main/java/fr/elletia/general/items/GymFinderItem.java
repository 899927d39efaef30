/*
 * On a server-side use, collects the pixelmon structures whose id path starts with gyms/. It asks
 * the chunk generator for the nearest one within the configured chunk radius and tells the player
 * its X and Z with a horizontal distance. It reports none when structure generation is off, when
 * no gym structures are registered, or when the search returns nothing. The structure set is
 * rebuilt from the registry on each use.
 */
package fr.elletia.general.items;

import com.mojang.datafixers.util.Pair;

import fr.elletia.general.config.PixelGOConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Gym Finder: reports the position of the nearest Pixelmon gym to the player.
 */
public class GymFinderItem extends PixelGOItem {

    /**
     * Gyms are the Pixelmon structures whose path starts with this prefix.
     */
    private static final String GYM_PATH_PREFIX = "gyms/";

    /**
     * The namespace a structure id must have to count as a gym.
     */
    private static final String PIXELMON = "pixelmon";

    public GymFinderItem() {
        super(new Item.Properties().rarity(Rarity.UNCOMMON).stacksTo(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Only the server has the registry and generator needed for the search; the client returns
        // pass.
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResultHolder.pass(stack);
        }

        HolderSet<Structure> gyms = gymStructures(serverLevel);
        // With structure generation off, or with an empty gym set, the search is skipped.
        if (!serverLevel.getServer().getWorldData().worldGenOptions().generateStructures() || gyms.size() == 0) {
            player.sendSystemMessage(Component.translatable("message.pixelgoitems.gym_finder.none").withStyle(ChatFormatting.RED));
            return InteractionResultHolder.fail(stack);
        }

        BlockPos playerPos = player.blockPosition();
        // The configured radius is in chunks; the config warns that large values can stall the
        // server while chunks are generated.
        Pair<BlockPos, Holder<Structure>> nearest = serverLevel.getChunkSource().getGenerator().findNearestMapStructure(
                serverLevel,
                gyms,
                playerPos,
                PixelGOConfig.GYM_FINDER_RADIUS.get(),
                false
        );

        // A null result means no gym was found within the radius.
        if (nearest == null) {
            player.sendSystemMessage(Component.translatable("message.pixelgoitems.gym_finder.none").withStyle(ChatFormatting.RED));
            return InteractionResultHolder.fail(stack);
        }

        BlockPos gymPos = nearest.getFirst();
        // The distance ignores height, because the gym position is moved to the player's Y first.
        // Example: a player at (0, 70, 0) and a gym at (300, 40, 400) give sqrt(300² + 400²) =
        // 500, and the int cast truncates any fraction.
        int distance = (int) Math.sqrt(playerPos.distSqr(new BlockPos(gymPos.getX(), playerPos.getY(), gymPos.getZ())));

        player.sendSystemMessage(Component.translatable(
                "message.pixelgoitems.gym_finder.found",
                ComponentUtils.wrapInSquareBrackets(
                        Component.translatable("chat.coordinates", gymPos.getX(), "~", gymPos.getZ())
                ),
                distance
        ));

        return InteractionResultHolder.sidedSuccess(stack, false);
    }

    /**
     * Walks every registered structure key; a key whose holder is absent is skipped. An empty
     * result makes the caller report none.
     */
    private static HolderSet<Structure> gymStructures(ServerLevel level) {
        Registry<Structure> registry = level.registryAccess().registryOrThrow(Registries.STRUCTURE);
        List<Holder<Structure>> gyms = new ArrayList<>();
        for (ResourceKey<Structure> key : registry.registryKeySet()) {
            if (key.location().getNamespace().equals(PIXELMON) && key.location().getPath().startsWith(GYM_PATH_PREFIX)) {
                registry.getHolder(key).ifPresent(gyms::add);
            }
        }

        // Wraps the collected holders in a direct set so they can be passed to the generator's
        // search.
        return HolderSet.direct(gyms);
    }
}
