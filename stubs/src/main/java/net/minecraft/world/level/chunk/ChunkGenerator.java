// Plain stand-in for Minecraft's ChunkGenerator: knows where structures were placed and finds the
// nearest one of a set.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ChunkGenerator {
    private final List<Pair<BlockPos, Holder<Structure>>> starts = new ArrayList<>();

    /** Records a structure generated with its start at this position. */
    public void addStructureStart(Holder<Structure> structure, BlockPos pos) {
        starts.add(Pair.of(pos, structure));
    }

    /** The nearest start of the set, within searchRadius chunks on each axis, or null. */
    public Pair<BlockPos, Holder<Structure>> findNearestMapStructure(ServerLevel level, HolderSet<Structure> structures,
            BlockPos pos, int searchRadius, boolean skipKnownStructures) {
        return starts.stream()
                .filter(start -> structures.contains(start.getSecond()))
                .filter(start -> Math.abs((start.getFirst().getX() >> 4) - (pos.getX() >> 4)) <= searchRadius
                        && Math.abs((start.getFirst().getZ() >> 4) - (pos.getZ() >> 4)) <= searchRadius)
                .min(Comparator.comparingDouble(start -> horizontalDistSqr(start.getFirst(), pos)))
                .orElse(null);
    }

    private static double horizontalDistSqr(BlockPos a, BlockPos b) {
        double dx = a.getX() - b.getX();
        double dz = a.getZ() - b.getZ();
        return dx * dx + dz * dz;
    }
}
