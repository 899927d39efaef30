// Plain stand-in for Minecraft's GuiGraphics: nothing is rendered; the text it is asked to draw is
// kept, in order.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<String> drawnText = new ArrayList<>();

    public PoseStack pose() {
        return pose;
    }

    /**
     * Draws nothing, unlike Minecraft, which draws this region of the texture at x, y.
     */
    public void blit(ResourceLocation texture, int x, int y, int uOffset, int vOffset, int width, int height) {
    }

    /**
     * Ignored, unlike Minecraft, which tints what is drawn after it.
     */
    public void setColor(float red, float green, float blue, float alpha) {
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawnText.add(text);
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    public List<String> getDrawnText() {
        return List.copyOf(drawnText);
    }
}
