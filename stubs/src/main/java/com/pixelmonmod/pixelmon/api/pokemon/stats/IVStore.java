// Plain stand-in for Pixelmon's IVStore: six individual values, each 0 to 31, drawn at random for a
// new Pokémon.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.concurrent.ThreadLocalRandom;

public class IVStore {
    private final int[] values = ThreadLocalRandom.current().ints(6, 0, 32).toArray();

    public int[] getArray() {
        return values.clone();
    }

    public void fillFromArray(int... array) {
        System.arraycopy(array, 0, values, 0, values.length);
    }
}
