// Plain stand-in for Pixelmon's SpawnData.
package com.pixelmonmod.pixelmon.api.pokemon.species.spawn;

public class SpawnData {
    private final int baseFriendship;

    public SpawnData(int baseFriendship) {
        this.baseFriendship = baseFriendship;
    }

    public int getBaseFriendship() {
        return baseFriendship;
    }
}
