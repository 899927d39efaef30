// Plain stand-in for Pixelmon's StatueEvent: a statue is made or destroyed by a player.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class StatueEvent extends Event implements ICancellableEvent {
    /**
     * The player is ignored in this stub, whereas Pixelmon's StatueEvent keeps it.
     */
    protected StatueEvent(ServerPlayer player) {
    }

    public static class CreateStatue extends StatueEvent {
        private final StatueEntity statue;

        public CreateStatue(ServerPlayer player, ServerLevel level, BlockPos location, StatueEntity statue) {
            super(player);
            this.statue = statue;
        }

        public StatueEntity getStatue() {
            return statue;
        }
    }

    public static class DestroyStatue extends StatueEvent {
        public DestroyStatue(ServerPlayer player, StatueEntity statue) {
            super(player);
        }
    }
}
