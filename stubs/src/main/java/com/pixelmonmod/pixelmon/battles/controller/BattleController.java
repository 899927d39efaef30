// Plain stand-in for Pixelmon's BattleController: a running battle and the players in it.
package com.pixelmonmod.pixelmon.battles.controller;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class BattleController {
    private final List<ServerPlayer> players;

    public BattleController(ServerPlayer... players) {
        this.players = List.of(players);
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }
}
