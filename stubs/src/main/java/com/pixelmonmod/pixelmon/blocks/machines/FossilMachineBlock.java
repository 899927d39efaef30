// Plain stand-in for Pixelmon's FossilMachineBlock: a base and a top block; the base holds the
// machine's block entity.
package com.pixelmonmod.pixelmon.blocks.machines;

import com.pixelmonmod.pixelmon.blocks.tileentity.FossilMachineTileEntity;
import com.pixelmonmod.pixelmon.enums.EnumMultiPos;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class FossilMachineBlock extends Block {
    public static final EnumProperty<EnumMultiPos> MULTIPOS = EnumProperty.create("multipos", EnumMultiPos.class);

    public FossilMachineBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(MULTIPOS);
    }

    /** Adds the top part above the base and the machine's block entity on the base. */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        level.setBlock(pos.above(), state.setValue(MULTIPOS, EnumMultiPos.TOP), 3);
        level.setBlockEntity(new FossilMachineTileEntity(pos, state));
    }

    /** Walks down from the clicked part to the base. */
    public BlockPos findBaseBlock(BlockGetter level, BlockPos.MutableBlockPos pos, BlockState state) {
        while (state.getBlock() == this && state.getValue(MULTIPOS) == EnumMultiPos.TOP) {
            state = level.getBlockState(pos.move(Direction.DOWN));
        }
        return pos.immutable();
    }
}
