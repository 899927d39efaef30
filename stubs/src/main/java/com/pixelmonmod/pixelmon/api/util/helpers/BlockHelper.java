// Plain stand-in for Pixelmon's BlockHelper.
package com.pixelmonmod.pixelmon.api.util.helpers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class BlockHelper {
    private BlockHelper() {
    }

    /** The block entity at the position if it is of that type, else null. */
    public static <T extends BlockEntity> T getTileEntity(Class<T> type, BlockGetter level, BlockPos pos) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        return type.isInstance(blockEntity) ? type.cast(blockEntity) : null;
    }
}
