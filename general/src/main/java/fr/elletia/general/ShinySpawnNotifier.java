/*
 * Sends a chat notice about a newly spawned wild shiny Pixelmon, with its name and block
 * coordinates, to every online player within 100 blocks of it.
 */
package fr.elletia.general;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class ShinySpawnNotifier {

    private static final int NOTIFICATION_RANGE = 100;

    public static void notifyWildShinySpawn(PixelmonEntity pixelmon) {

        // Only shiny Pokémon with no owner UUID are announced, so owned shinies produce no
        // message.
        if (!pixelmon.getPokemon().isShiny() || pixelmon.getOwnerUUID() != null) return;

        var message = Component.literal("§6✦ §eA wild §lSHINY §r§e")
                .append(pixelmon.getDisplayName())
                .append(" §6has appeared at §b")
                .append(getFormattedCoords(pixelmon))
                .append("§6! §6✦");

        // One message object is built once and sent to each player whose straight-line distance to
        // the entity is at most 100.
        ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().forEach(player -> {
            if (player.distanceTo(pixelmon) <= NOTIFICATION_RANGE) {
                player.sendSystemMessage(message);
            }
        });
    }

    private static MutableComponent getFormattedCoords(PixelmonEntity entity) {
        // The int casts truncate toward zero, so an X of -12.7 prints as -12, not -13.
        return Component.literal(String.format("[%d, %d, %d]",
                        (int) entity.getX(),
                        (int) entity.getY(),
                        (int) entity.getZ()))
                .withStyle(ChatFormatting.AQUA);
    }
}
