// Plain stand-in for Minecraft's Structure: an entry of the structure registry; its pieces are not
// modelled.
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
