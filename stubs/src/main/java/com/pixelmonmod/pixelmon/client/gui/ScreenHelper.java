// Plain stand-in for Pixelmon's ScreenHelper: images and entities are not rendered; split text is
// drawn line by line.
package com.pixelmonmod.pixelmon.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public final class ScreenHelper {
    private ScreenHelper() {
    }

    /** Draws the text in lines no wider than width, breaking between words. */
    public static void drawSplitString(GuiGraphics graphics, String text, int x, int y, int width, int color) {
        Font font = Minecraft.getInstance().font;
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ")) {
            if (line.length() > 0 && font.width(line + " " + word) > width) {
                graphics.drawString(font, line.toString(), x, y, color, false);
                y += font.lineHeight;
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        graphics.drawString(font, line.toString(), x, y, color, false);
    }

    public static void drawEntity(GuiGraphics graphics, LivingEntity entity, int x, int y, float scale, float yaw, float pitch) {
    }

    public static void drawImageQuad(ResourceLocation texture, GuiGraphics graphics, float x, float y, float w, float h,
            float us, float vs, float ue, float ve, float zLevel) {
    }
}
