/*
 * Lets a player holding the Trading Sim run a trade on two slots of their own party. The client
 * sends the two slot indexes, which handle checks before it looks up the party asynchronously.
 * trade then runs on the server thread. It recalls the party and rejects empty, egg or untradeable
 * members. It sends out both Pokémon, resets their friendship and tests each for trade evolution
 * against the other's species. Pokémon that do not evolve are recalled again.
 */
package fr.elletia.general.network;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.comm.EnumUpdateType;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.general.ModItems;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record TradeSimPayload(int firstSlot, int secondSlot) implements CustomPacketPayload {

    /**
     * Channel id for this payload; client and server must register the same one.
     */
    public static final Type<TradeSimPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("pixelgoitems", "trade_sim")
    );

    /**
     * Writes both slots as variable-length ints in field order and decodes them back into the
     * record constructor in that order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, TradeSimPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, TradeSimPayload::firstSlot,
            ByteBufCodecs.VAR_INT, TradeSimPayload::secondSlot,
            TradeSimPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Each failed check returns silently, so a bad request changes nothing.
     */
    public static void handle(TradeSimPayload payload, IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer player)) return;
        // The screen opens only from a held Trading Sim, so the server asks for one too.
        if (!player.isHolding(ModItems.TRADING_SIM.get())) return;

        int first = payload.firstSlot;
        int second = payload.secondSlot;
        if (first == second) return;
        // Party slots run 0 to 5, so client values such as -1 or 6 are dropped before they can
        // index the party.
        if (first < 0 || first >= 6 || second < 0 || second >= 6) return;

        // getParty completes asynchronously, so the trade is queued back onto the server thread
        // before it touches entities.
        StorageProxy.getParty(player.getUUID()).thenAccept(party -> player.getServer().execute(() -> trade(party, first, second)));
    }

    private static void trade(PlayerPartyStorage party, int firstSlot, int secondSlot) {
        // Recalls all sent-out party members so only the two traded ones are out afterwards.
        party.retrieveAll("BlockInteract");

        Pokemon first = party.get(firstSlot);
        Pokemon second = party.get(secondSlot);
        if(first == null || second == null || first.isEgg() || second.isEgg()) return;
        if(first.hasFlag("untradeable") || second.hasFlag("untradeable")) return;

        PixelmonEntity firstEntity = first.getOrSpawnPixelmon(party.getPlayer());
        PixelmonEntity secondEntity = second.getOrSpawnPixelmon(party.getPlayer());
        if(firstEntity == null || secondEntity == null) return;

        resetFriendship(firstEntity);
        resetFriendship(secondEntity);

        // Both flags are computed before either entity is recalled, and each test sees the
        // partner's species for species-dependent trade evolutions.
        boolean firstEvolves = firstEntity.testTradeEvolution(second.getSpecies());
        boolean secondEvolves = secondEntity.testTradeEvolution(first.getSpecies());

        // An entity that evolves is left out; only the others are recalled.
        if(!firstEvolves) firstEntity.retrieve("Forced");
        if(!secondEvolves) secondEntity.retrieve("Forced");
    }

    private static void resetFriendship(PixelmonEntity entity) {
        // Friendship returns to the form's base spawn value, and the update pushes that field to
        // clients.
        entity.getPokemon().setFriendship(entity.getForm().getSpawn().getBaseFriendship());
        entity.update(EnumUpdateType.Friendship);
    }
}
