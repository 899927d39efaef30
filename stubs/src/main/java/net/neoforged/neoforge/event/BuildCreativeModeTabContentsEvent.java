// Plain stand-in for NeoForge's BuildCreativeModeTabContentsEvent: lets a mod add its items to a
// tab; the mod's own tab lists them, so nothing here posts it.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
}
