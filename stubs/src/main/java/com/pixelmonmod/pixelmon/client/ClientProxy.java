// Plain stand-in for Pixelmon's ClientProxy.
package com.pixelmonmod.pixelmon.client;

import com.pixelmonmod.pixelmon.client.gui.battles.ClientBattleManager;

public final class ClientProxy {
    public static final ClientBattleManager battleManager = new ClientBattleManager();

    private ClientProxy() {
    }
}
