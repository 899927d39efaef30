// Plain stand-in for the Pixelmon mod: its event bus, and the items and blocks the mod relies on.
package com.pixelmonmod.pixelmon;

import com.pixelmonmod.pixelmon.blocks.FossilBlock;
import com.pixelmonmod.pixelmon.blocks.machines.FossilMachineBlock;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(Pixelmon.MODID)
public class Pixelmon {
    public static final String MODID = "pixelmon";
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    public static final DeferredBlock<FossilBlock> FOSSIL = BLOCKS.registerBlock("fossil", FossilBlock::new,
            BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(3.0F, 3.0F));
    public static final DeferredBlock<FossilMachineBlock> FOSSIL_MACHINE = BLOCKS.registerBlock("fossil_machine",
            FossilMachineBlock::new, BlockBehaviour.Properties.of().strength(2.5F, 2.5F).noOcclusion());

    static {
        for (String name : List.of("covered_fossil", "rare_candy", "lucky_egg", "hp_up", "protein", "iron", "calcium",
                "zinc", "carbos", "pomeg_berry", "kelpsy_berry", "qualot_berry", "hondew_berry", "grepa_berry", "tamato_berry")) {
            // Each is a bare Item that does nothing when used, unlike Pixelmon's rare candy,
            // vitamins and berries, which act on a Pokémon.
            ITEMS.register(name, () -> new Item(new Item.Properties()));
        }
        ITEMS.registerSimpleBlockItem(FOSSIL, new Item.Properties());
    }

    public Pixelmon(IEventBus modBus, ModContainer container) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
    }
}
