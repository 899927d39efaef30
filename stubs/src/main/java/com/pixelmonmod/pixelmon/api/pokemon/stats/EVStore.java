// Plain stand-in for Pixelmon's EVStore: six effort values, in the order HP, Attack, Defense,
// Special Attack, Special Defense, Speed.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class EVStore {
    private final int[] values = new int[6];

    public int[] getArray() {
        return values.clone();
    }

    public void fillFromArray(int... array) {
        System.arraycopy(array, 0, values, 0, values.length);
    }
}
