// Plain stand-in for Pixelmon's GUI Resources: texture ids.
package com.pixelmonmod.pixelmon.client.gui;

import net.minecraft.resources.ResourceLocation;

public final class Resources {
    public static final ResourceLocation tradeGui = ResourceLocation.fromNamespaceAndPath("pixelmon", "textures/gui/trading.png");
    public static final ResourceLocation heldItem = ResourceLocation.fromNamespaceAndPath("pixelmon", "textures/gui/helditem.png");
    public static final ResourceLocation shiny = ResourceLocation.fromNamespaceAndPath("pixelmon", "textures/gui/shiny.png");

    private Resources() {
    }
}
