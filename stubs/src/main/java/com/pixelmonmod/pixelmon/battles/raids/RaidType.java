// Plain stand-in for Pixelmon's RaidType: a kind of raid, named by its registry key.
package com.pixelmonmod.pixelmon.battles.raids;

public class RaidType {
}
