// Plain stand-in for Pixelmon's EnumMultiPos: the part of a machine of more than one block.
package com.pixelmonmod.pixelmon.enums;

public enum EnumMultiPos {
    BASE,
    TOP
}
