// Plain stand-in for Minecraft's ServerChunkCache: the generator, and the blocks to resend to
// clients.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    private final ChunkGenerator generator = new ChunkGenerator();
    private final Set<BlockPos> changedBlocks = new HashSet<>();

    public ChunkGenerator getGenerator() {
        return generator;
    }

    public void blockChanged(BlockPos pos) {
        changedBlocks.add(pos.immutable());
    }

    public Set<BlockPos> getChangedBlocks() {
        return Set.copyOf(changedBlocks);
    }
}
