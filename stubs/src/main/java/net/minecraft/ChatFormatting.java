// Plain stand-in for Minecraft's ChatFormatting; nothing is drawn, so a format is only its name.
package net.minecraft;

public enum ChatFormatting {
    AQUA,
    RED,
    LIGHT_PURPLE,
    BOLD
}
