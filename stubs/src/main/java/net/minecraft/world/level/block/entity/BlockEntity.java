// Plain stand-in for Minecraft's BlockEntity: data kept at one block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final BlockPos worldPosition;
    protected Level level;
    private final BlockState blockState;
    private boolean changed;

    public BlockEntity(BlockPos pos, BlockState blockState) {
        this.worldPosition = pos.immutable();
        this.blockState = blockState;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /** Marks the data as changed since the chunk was last saved. */
    public void setChanged() {
        changed = true;
    }

    public boolean isChanged() {
        return changed;
    }
}
