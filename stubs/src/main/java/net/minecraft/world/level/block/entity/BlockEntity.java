// Plain stand-in for Minecraft's BlockEntity: data kept at one block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final BlockPos worldPosition;

    public BlockEntity(BlockPos pos, BlockState blockState) {
        this.worldPosition = pos.immutable();
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    // Marks the data for the chunk's next save; the level here keeps block entities in memory.
    public void setChanged() {
    }
}
