// Plain stand-in for NeoForge's BuildCreativeModeTabContentsEvent: lets a mod add its items to a tab.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private final CreativeModeTab tab;
    private final CreativeModeTab.Output output;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, CreativeModeTab.Output output) {
        this.tab = tab;
        this.output = output;
    }

    public CreativeModeTab getTab() {
        return tab;
    }

    @Override
    public void accept(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        output.accept(stack, visibility);
    }
}
