// Plain stand-in for Pixelmon's BattleRegistry: the battles running now.
package com.pixelmonmod.pixelmon.battles;

import com.pixelmonmod.pixelmon.battles.controller.BattleController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.entity.player.Player;

public final class BattleRegistry {
    private static final List<BattleController> BATTLES = new CopyOnWriteArrayList<>();

    private BattleRegistry() {
    }

    public static void registerBattle(BattleController battle) {
        BATTLES.add(battle);
    }

    public static void deregisterBattle(BattleController battle) {
        BATTLES.remove(battle);
    }

    /** The battle the player is in, or null. */
    public static BattleController getBattle(Player player) {
        return BATTLES.stream().filter(b -> b.getPlayers().contains(player)).findFirst().orElse(null);
    }
}
