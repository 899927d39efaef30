/*
 * A decorative block that faces one of four horizontal directions and takes its square, centered
 * hitbox and its render scale from its Variant. The constructor works out the variant's shape
 * once, and getShape returns that shape for every state. Placement, rotation and mirroring
 * therefore change only the FACING property and never the outline.
 */
package fr.elletia.general.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TrophyBlock extends HorizontalDirectionalBlock {
    /**
     * Decoding through this codec always builds a RED trophy, and only the properties are read.
     */
    public static final MapCodec<TrophyBlock> CODEC = simpleCodec(properties -> new TrophyBlock(Variant.RED, properties));

    private final Variant variant;
    private final VoxelShape shape;

    public TrophyBlock(Variant variant, BlockBehaviour.Properties properties) {
        super(properties);
        this.variant = variant;
        this.shape = variant.shape();
        // FACING is already part of the state definition here, because the Block constructor runs
        // createBlockStateDefinition first.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    public Variant getVariant() {
        return variant;
    }

    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    protected BlockState mirror(BlockState state, Mirror mirror) {
        // A mirror is turned into the rotation it applies to the current facing, so the work is
        // passed on to rotate.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape;
    }

    public enum Variant {
        RED("red", MapColor.COLOR_RED, 4.0F),
        BLUE("blue", MapColor.COLOR_BLUE, 6.0F),
        YELLOW("yellow", MapColor.COLOR_YELLOW, 8.0F),
        PURPLE("purple", MapColor.COLOR_PURPLE, 12.0F),
        SOUL_SAND("soul_sand", MapColor.COLOR_BROWN, 16.0F);

        private static final float BASE_SIZE = 8.0F;

        private final String id;
        private final MapColor mapColor;
        private final float size;

        Variant(String id, MapColor mapColor, float size) {
            this.id = id;
            this.mapColor = mapColor;
            this.size = size;
        }

        public String id() {
            return id;
        }

        public MapColor mapColor() {
            return mapColor;
        }

        public float scale() {
            // Size is measured against an 8-unit base, so RED gives 4 / 8 = 0.5 and SOUL_SAND
            // gives 16 / 8 = 2.0.
            return size / BASE_SIZE;
        }

        private VoxelShape shape() {
            double amount = size / 2.0D;
            // The width is the size centered on 8, and the height is twice the size, capped at a
            // full block. RED (4) spans 6 to 10 on x and z with height 8. PURPLE (12) spans 2 to
            // 14 with height min(16, 24) = 16.
            return Block.box(8.0D - amount, 0.0D, 8.0D - amount, 8.0D + amount, Math.min(16.0D, size * 2.0D), 8.0D + amount);
        }
    }
}
