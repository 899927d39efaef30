// Plain stand-in for Pixelmon's EnumGuiScreen.
package com.pixelmonmod.pixelmon.enums;

public enum EnumGuiScreen {
    StatueEditor
}
