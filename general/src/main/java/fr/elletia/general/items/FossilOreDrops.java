package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.blocks.FossilBlock;

import fr.elletia.general.ModItems;
import fr.elletia.general.config.PixelGOConfig;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

/**
 * Gives Pixelmon fossil ore a configurable chance of dropping a Random Fossil.
 *
 * The Random Fossil has no crafting recipe: this drop is how it is obtained.
 */
public class FossilOreDrops {

    /**
     * One shared generator is used for every drop roll.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public void onBlockDrops(BlockDropsEvent event) {
        BlockState state = event.getState();
        if (!(state.getBlock() instanceof FossilBlock)) {
            return;
        }

        double chance = PixelGOConfig.RANDOM_FOSSIL_DROP_CHANCE.get();
        // A chance of 0 or less leaves the drops untouched without rolling.
        if (chance <= 0) {
            return;
        }

        // Silk Touch keeps the ore itself, so it must not count as mining it
        // for drops.
        List<ItemEntity> drops = event.getDrops();
        if (silkTouched(state, drops)) {
            return;
        }

        // nextDouble() * 100 lies in [0, 100), so 100 always drops one and 25 drops one about one
        // time in four.
        if (RANDOM.nextDouble() * 100 >= chance) {
            return;
        }

        ServerLevel level = event.getLevel();
        BlockPos pos = event.getPos();
        // The fossil is placed at the centre of the broken block.
        ItemEntity drop = new ItemEntity(
                level,
                pos.getX() + 0.5,
                pos.getY() + 0.5,
                pos.getZ() + 0.5,
                new ItemStack(ModItems.RANDOM_FOSSIL.get())
        );
        // Uses the standard pickup delay for dropped items.
        drop.setDefaultPickUpDelay();
        drops.add(drop);
    }

    /**
     * With Silk Touch the block drops the ore itself rather than its
     * materials, so it is the ore that shows up in the drop list.
     */
    private static boolean silkTouched(BlockState state, List<ItemEntity> drops) {
        // Any drop of the ore's own item counts as Silk Touch, whatever produced it.
        Item oreItem = state.getBlock().asItem();
        for (ItemEntity drop : drops) {
            if (drop.getItem().is(oreItem)) {
                return true;
            }
        }
        return false;
    }
}
