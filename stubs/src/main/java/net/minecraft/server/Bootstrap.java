// Plain stand-in for Minecraft's Bootstrap: fills the built-in registries with vanilla content.
package net.minecraft.server;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    private static boolean isBootstrapped;

    private Bootstrap() {
    }

    public static synchronized void bootStrap() {
        if (!isBootstrapped) {
            isBootstrapped = true;
            Blocks.AIR.defaultBlockState();
            Items.AIR.getDefaultMaxStackSize();
        }
    }
}
