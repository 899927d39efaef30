/*
 * On a server-side use, checks the player's Enchanted Egg cooldown, takes one unit of the
 * configured food from the main inventory, records the use, and spawns a random Pokémon at the
 * player's position. The cooldown is checked before any item is taken, and the use is recorded
 * only after the food is consumed. So a failed attempt neither costs food nor starts the cooldown.
 * Cooldown state comes from CooldownData for the level and is keyed by the player's UUID.
 */
package fr.elletia.general.items;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonBuilder;

import fr.elletia.general.config.PixelGOConfig;
import fr.elletia.general.world.CooldownData;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Enchanted Egg: hatches a random Pokemon and consumes one unit of the
 * configured food item in the process. Combines an item cost (the food) with
 * a per-player cooldown.
 */
public class EnchantedEggItem extends PixelGOItem {

    public EnchantedEggItem() {
        // One egg per stack. use never shrinks the egg; only the food is spent.
        super(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1));
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // The egg always shows the enchantment glint.
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (level.isClientSide) {
            // The client reports success without doing anything else; the cooldown, food and spawn
            // are handled on the server call.
            return InteractionResultHolder.sidedSuccess(stack, true);
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResultHolder.pass(stack);
        }

        CooldownData data = CooldownData.get((ServerLevel) level);
        long now = level.getGameTime();
        // The configured cooldown is read on every use, so a changed value applies to the next
        // check.
        long remaining = data.remainingTicks(
                CooldownData.Kind.ENCHANTED_EGG,
                player.getUUID(),
                now,
                PixelGOConfig.ENCHANTED_EGG_COOLDOWN.get()
        );
        if (remaining > 0) {
            // Ticks are turned into whole seconds by integer division; for example, 1230 remaining
            // ticks shows 61.
            serverPlayer.sendSystemMessage(Component.translatable(
                    "message.pixelgoitems.enchanted_egg.cooldown",
                    remaining / 20
            ), true);
            return InteractionResultHolder.fail(stack);
        }

        // Consume the configured food item from the player's inventory
        Item food = consumable();
        if (!consumeFromInventory(player, food)) {
            serverPlayer.sendSystemMessage(Component.translatable(
                    "message.pixelgoitems.enchanted_egg.no_food",
                    Component.translatable(food.getDescriptionId())
            ), true);
            return InteractionResultHolder.fail(stack);
        }

        // Recorded only after the food was taken, at the same game time used for the check.
        data.markUsed(CooldownData.Kind.ENCHANTED_EGG, player.getUUID(), now);

        Pokemon pokemon = PokemonBuilder.builder()
                .randomSpecies(true, true, true)
                .build();
        // The Pokémon appears at the player's exact coordinates in the current level.
        pokemon.getOrSpawnPixelmon(level, player.getX(), player.getY(), player.getZ());

        serverPlayer.sendSystemMessage(Component.translatable(
                "message.pixelgoitems.enchanted_egg.hatched",
                pokemon.getDisplayName()
        ), true);

        return InteractionResultHolder.sidedSuccess(stack, false);
    }

    /**
     * The item named in the config, read on every use; a Nether Star if the id
     * is invalid or not registered.
     */
    private static Item consumable() {
        // tryParse returns null for a malformed id, and getOptional is empty for a well-formed id
        // that is not registered. Both cases fall back to the Nether Star.
        ResourceLocation id = ResourceLocation.tryParse(PixelGOConfig.ENCHANTED_EGG_FOOD.get());
        if (id == null) {
            return Items.NETHER_STAR;
        }

        return BuiltInRegistries.ITEM.getOptional(id).orElse(Items.NETHER_STAR);
    }

    private static boolean consumeFromInventory(Player player, Item food) {
        // Only the main inventory list is searched, and the first matching stack loses one item.
        // Armor and offhand slots are not checked.
        for (ItemStack slot : player.getInventory().items) {
            if (slot.is(food)) {
                slot.shrink(1);
                return true;
            }
        }
        return false;
    }
}
