// Plain stand-in for Pixelmon's EnumUpdateType: which part of a Pokémon the clients must be told of.
package com.pixelmonmod.pixelmon.comm;

public enum EnumUpdateType {
    Friendship
}
