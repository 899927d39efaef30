// Plain stand-in for Pixelmon's FossilBlock, the fossil ore.
package com.pixelmonmod.pixelmon.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FossilBlock extends Block {
    public FossilBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
