/*
 * Registers one trophy block per TrophyBlock variant and keeps their holders in an enum map that
 * ModItems reads to make the matching block items.
 */
package fr.elletia.general;

import fr.elletia.general.block.TrophyBlock;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers our blocks.
 */
public final class ModBlocks {

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(PixelGOItems.MOD_ID);

    /** Trophy set: one block per variant, registered as trophy_<id>. */
    public static final Map<TrophyBlock.Variant, DeferredBlock<TrophyBlock>> TROPHIES = new EnumMap<>(TrophyBlock.Variant.class);

    static {
        // Each variant gets its own block built with its own map colour, and the lambda captures v
        // so the block is given its variant. Ids come from v.id(), so two variants sharing an id
        // would clash in the registry.
        for (TrophyBlock.Variant v : TrophyBlock.Variant.values()) {
            TROPHIES.put(v, BLOCKS.registerBlock(
                    "trophy_" + v.id(),
                    p -> new TrophyBlock(v, p),
                    BlockBehaviour.Properties.of().mapColor(v.mapColor())
                            .strength(1.5f, 6.0f).sound(SoundType.METAL).noOcclusion()));
        }
    }

    private ModBlocks() {}

    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
