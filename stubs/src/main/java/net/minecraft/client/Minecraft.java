// Plain stand-in for Minecraft's client: its player, level and open screen; nothing is rendered.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    // A 854x480 window at GUI scale 2.
    private static final int GUI_WIDTH = 427;
    private static final int GUI_HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Font font = new Font();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Closes the open screen and opens this one, sized to the window. */
    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }
}
