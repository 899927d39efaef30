// Plain stand-in for Pixelmon's EvolveScreen: shows the first waiting evolution, taking it off the
// queue.
package com.pixelmonmod.pixelmon.client.gui;

import com.pixelmonmod.pixelmon.client.ClientProxy;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class EvolveScreen extends Screen {
    private UUID evolving;

    public EvolveScreen() {
        super(Component.translatable("pixelmon.evolution.title"));
    }

    @Override
    protected void init() {
        List<UUID> queue = ClientProxy.battleManager.evolveList;
        evolving = queue.isEmpty() ? null : queue.remove(0);
    }

    public UUID getEvolving() {
        return evolving;
    }
}
