// Plain stand-in for Minecraft's Item, with the NeoForge IItemExtension hooks the mod overrides.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Rarity rarity;
    private final int maxStackSize;
    private final int maxDamage;
    private String descriptionId;

    public Item(Item.Properties properties) {
        this.rarity = properties.rarity;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public Rarity getRarity() {
        return rarity;
    }

    public int getDefaultMaxStackSize() {
        return maxStackSize;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    /** item.namespace.path, from the registry id. */
    public String getDescriptionId() {
        if (descriptionId == null) {
            descriptionId = "item." + BuiltInRegistries.ITEM.getKey(this).toString().replace(':', '.');
        }
        return descriptionId;
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Always passes, even for items with food properties, which Minecraft's Item starts
        // eating.
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public boolean isFoil(ItemStack stack) {
        // Always false here, while Minecraft's Item gives enchanted stacks the glint.
        return false;
    }

    public int getEnchantmentValue() {
        return 0;
    }

    // IItemExtension: true cancels the attack.
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        return false;
    }

    // IItemExtension: null leaves the slot to the item's Equipable form.
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return null;
    }

    // IItemExtension
    public int getEnchantmentValue(ItemStack stack) {
        return getEnchantmentValue();
    }

    /** The registry id, such as minecraft:diamond. */
    @Override
    public String toString() {
        return BuiltInRegistries.ITEM.wrapAsHolder(this).getRegisteredName();
    }

    public static class Properties {
        private Rarity rarity = Rarity.COMMON;
        private int maxStackSize = 64;
        private int maxDamage;

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }
    }
}
