// Plain stand-in for NeoForge's BlockDropsEvent: the item entities a broken block is about to drop.
package net.neoforged.neoforge.event.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class BlockDropsEvent extends Event implements ICancellableEvent {
    private final ServerLevel level;
    private final BlockPos pos;
    private final BlockState state;
    private final List<ItemEntity> drops;

    /**
     * The block entity, breaker and tool are dropped; unlike NeoForge, no getters return them and
     * no dropped experience is tracked.
     */
    public BlockDropsEvent(ServerLevel level, BlockPos pos, BlockState state, BlockEntity blockEntity,
            List<ItemEntity> drops, Entity breaker, ItemStack tool) {
        this.level = level;
        this.pos = pos;
        this.state = state;
        this.drops = drops;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getState() {
        return state;
    }

    /** The list is live: what is added here is dropped. */
    public List<ItemEntity> getDrops() {
        return drops;
    }
}
