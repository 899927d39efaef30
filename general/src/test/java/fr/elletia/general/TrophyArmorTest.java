/*
 * Tests how the trophy blocks are placed and shaped, and which slots and enchantability the
 * trainer armor sets have. placedFacing() turns the player to a yaw and asks a trophy block for
 * its placed state, as if the top of the block at (0, 64, 0) were clicked. The tests then rotate
 * and mirror that state and read its facing and outline.
 */
package fr.elletia.general;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.elletia.general.block.TrophyBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.junit.jupiter.api.Test;

class TrophyArmorTest {
    private final ServerPlayer player = Host.player(Host.server(), "Brock");

    private BlockState placedFacing(TrophyBlock block, float yRot) {
        // In Minecraft, yaw 180 looks north and 270 looks east; the tests expect those as the
        // placed facing.
        player.setYRot(yRot);
        BlockPos pos = new BlockPos(0, 64, 0);
        return block.getStateForPlacement(new BlockPlaceContext(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 64, 0.5), Direction.UP, pos, false))));
    }

    @Test
    void placedTrophyFacesThePlayerAndTakesItsVariantShape() {
        // Pixels: footprint from, to, height.
        double[][] shapes = {{6, 10, 8}, {5, 11, 12}, {4, 12, 16}, {2, 14, 16}, {0, 16, 16}};
        // Each variant's ordinal picks its row of expected shapes, growing from a 4-pixel
        // footprint to a full 16-pixel block.
        for (TrophyBlock.Variant variant : TrophyBlock.Variant.values()) {
            BlockState state = placedFacing(ModBlocks.TROPHIES.get(variant).get(), 270);
            assertEquals(Direction.EAST, state.getValue(HorizontalDirectionalBlock.FACING));
            // A clockwise quarter turn from east gives south.
            assertEquals(Direction.SOUTH, state.rotate(Rotation.CLOCKWISE_90).getValue(HorizontalDirectionalBlock.FACING));
            VoxelShape shape = state.getShape(player.level(), BlockPos.containing(0, 64, 0));
            double[] expected = shapes[variant.ordinal()];
            // Bounds come in block units from 0 to 1, so multiplying by 16 gives pixels: the first
            // variant spans 6 to 10 and rises 8. The variant id labels any failure.
            assertEquals(expected[0], shape.min(Direction.Axis.X) * 16, 1e-9, variant.id());
            assertEquals(expected[1], shape.max(Direction.Axis.Z) * 16, 1e-9, variant.id());
            assertEquals(expected[2], shape.max(Direction.Axis.Y) * 16, 1e-9, variant.id());
        }
    }

    @Test
    void rotationsAndMirrorsKeepTheFacingHorizontal() {
        BlockState north = placedFacing(ModBlocks.TROPHIES.get(TrophyBlock.Variant.RED).get(), 180);
        // Rotation.values() runs none, clockwise 90, clockwise 180 and counterclockwise 90, so
        // north turns through north, east, south and west.
        List<Direction> turned = List.of(Rotation.values()).stream()
                .map(r -> north.rotate(r).getValue(HorizontalDirectionalBlock.FACING)).toList();
        assertEquals(List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST), turned);
        // LEFT_RIGHT flips north to south while FRONT_BACK keeps it; for east it is the other way
        // round.
        assertEquals(Direction.SOUTH, north.mirror(Mirror.LEFT_RIGHT).getValue(HorizontalDirectionalBlock.FACING));
        assertEquals(Direction.NORTH, north.mirror(Mirror.FRONT_BACK).getValue(HorizontalDirectionalBlock.FACING));
        BlockState east = north.rotate(Rotation.CLOCKWISE_90);
        assertEquals(Direction.WEST, east.mirror(Mirror.FRONT_BACK).getValue(HorizontalDirectionalBlock.FACING));
        assertEquals(Direction.EAST, east.mirror(Mirror.LEFT_RIGHT).getValue(HorizontalDirectionalBlock.FACING));
    }

    @Test
    void trainerSetsGoToTheirSlotsWithTheirMaterialsEnchantability() {
        // The slots in the same order as the pieces in each set.
        List<EquipmentSlot> slots = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
        List<List<Item>> sets = List.of(
                List.of(ModItems.ASH_HAT.get(), ModItems.ASH_CHEST.get(), ModItems.ASH_LEGS.get(), ModItems.ASH_FEET.get()),
                List.of(ModItems.MISTY_HAT.get(), ModItems.MISTY_CHEST.get(), ModItems.MISTY_LEGS.get(), ModItems.MISTY_FEET.get()));
        // Each set's expected enchantability, read from its own armor material.
        int[] enchantability = {ModArmorMaterials.ASH.value().enchantmentValue(), ModArmorMaterials.MISTY.value().enchantmentValue()};
        for (int set = 0; set < 2; set++) {
            for (int piece = 0; piece < 4; piece++) {
                ItemStack stack = new ItemStack(sets.get(set).get(piece));
                assertEquals(slots.get(piece), player.getEquipmentSlotForItem(stack));
                assertEquals(enchantability[set], stack.getEnchantmentValue());
            }
        }
    }
}
