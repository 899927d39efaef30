// Plain stand-in for Minecraft's BuiltInRegistries: the game-wide registries the mod fills.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    // Defaulted, as in the game: an unknown id answers AIR.
    public static final Registry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
    public static final Registry<Item> ITEM = new MappedRegistry<>(Registries.ITEM, ResourceLocation.withDefaultNamespace("air"));
    public static final Registry<Block> BLOCK = new MappedRegistry<>(Registries.BLOCK, ResourceLocation.withDefaultNamespace("air"));
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = new MappedRegistry<>(Registries.ARMOR_MATERIAL);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new MappedRegistry<>(Registries.CREATIVE_MODE_TAB);

    static {
        // Only these four are listed under REGISTRY here, while the game's root registry holds
        // every built-in registry.
        for (Registry<?> registry : new Registry<?>[]{ITEM, BLOCK, ARMOR_MATERIAL, CREATIVE_MODE_TAB}) {
            Registry.register(REGISTRY, registry.key().location(), registry);
        }
    }

    private BuiltInRegistries() {
    }
}
