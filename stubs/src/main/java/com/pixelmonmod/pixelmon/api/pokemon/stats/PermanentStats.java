// Plain stand-in for Pixelmon's PermanentStats: the six stats, from base stats, IVs, EVs and level.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class PermanentStats {
    private final int[] stats = new int[6];

    public PermanentStats(int[] baseStats, int[] ivs, int[] evs, int level) {
        for (int i = 0; i < 6; i++) {
            int core = (2 * baseStats[i] + ivs[i] + evs[i] / 4) * level / 100;
            stats[i] = i == 0 ? core + level + 10 : core + 5;
        }
    }

    public int[] toArray() {
        return stats.clone();
    }
}
