// Plain stand-in for Pixelmon's ClientBattleManager: the evolutions waiting for the evolve screen.
package com.pixelmonmod.pixelmon.client.gui.battles;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ClientBattleManager {
    public final List<UUID> evolveList = new ArrayList<>();
}
