/*
 * A client screen that lets the player pick two of their own party slots and shows the two picks
 * side by side with sprite, level, name, description and stats. It then asks the server to trade
 * between them. Its only state is firstSlot and secondSlot, which hold party indices or -1 for
 * none. Left clicks set the first slot, right clicks set the second, and mouseClicked keeps the
 * two from naming the same slot. Each frame, render reads the party afresh from client storage.
 * Pressing the trade button with both slots set sends their two indices in a TradeSimPayload.
 */
package fr.elletia.general.client;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.PartyStorage;
import com.pixelmonmod.pixelmon.client.ClientProxy;
import com.pixelmonmod.pixelmon.client.gui.EvolveScreen;
import com.pixelmonmod.pixelmon.client.gui.Resources;
import com.pixelmonmod.pixelmon.client.gui.ScreenHelper;
import com.pixelmonmod.pixelmon.client.storage.ClientStorageManager;

import fr.elletia.general.network.TradeSimPayload;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.neoforged.neoforge.network.PacketDistributor;

public class TradingSimScreen extends Screen {
    private static final int GUI_WIDTH = 256;
    private static final int GUI_HEIGHT = 204;
    private static final int SLOT_COUNT = 6;
    private static final int SLOT_SPACING = 25;
    private static final int SLOT_SIZE = 24;
    private static final String[] STAT_KEYS = {"hp", "attack", "defense", "spattack", "spdefense", "speed"};
    private static final int WHITE = 0xFFFFFF;
    private static final int HIGHLIGHT = 0xFFFF80;

    /**
     * Party index chosen with the left mouse button, or -1 when there is none. It never equals
     * secondSlot unless both are -1, and mouseClicked keeps that rule.
     */
    private int firstSlot = -1;
    private int secondSlot = -1;

    public TradingSimScreen() {
        super(CommonComponents.EMPTY);
    }

    /** Opens the screen on the client; the Trading Sim item calls this. */
    public static void open() {
        Minecraft.getInstance().setScreen(new TradingSimScreen());
    }

    /**
     * Returning false keeps the game running behind this screen in single-player.
     */
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // The background is centered, and the extra 2 in the height term moves it up by one pixel.
        graphics.blit(Resources.tradeGui, (this.width - GUI_WIDTH) / 2, (this.height - GUI_HEIGHT - 2) / 2, 0, 0, GUI_WIDTH, GUI_HEIGHT);

        Pokemon[] party = party();
        Pokemon first = pokemonAt(party, this.firstSlot);
        Pokemon second = pokemonAt(party, this.secondSlot);

        renderPartyBar(graphics, party);
        renderTrainers(graphics);

        // At half scale every coordinate is in doubled units, so the stats and headers are placed
        // by offsets from the full width and height rather than from half of them.
        graphics.pose().pushPose();
        graphics.pose().scale(0.5F, 0.5F, 1.0F);
        renderStats(graphics, first, 0);
        renderStats(graphics, second, 270);
        renderHeaders(graphics);
        graphics.pose().popPose();

        renderPokemonPanel(graphics, first, -117, -212, -180, -75);
        renderPokemonPanel(graphics, second, 18, 58, 90, 15);

        renderReadyBanners(graphics, first != null, second != null);
        renderSelection(graphics);
        renderTradeButton(graphics, mouseX, mouseY, first != null && second != null);
        renderHoveredSlot(graphics, mouseX, mouseY);
        renderCloseButton(graphics, mouseX, mouseY);

        graphics.pose().pushPose();
        graphics.pose().scale(0.5F, 0.5F, 1.0F);
        // The coordinates are doubled to cancel the 0.5 scale, which puts the text at screen
        // position (width/2 - 118, height/2 + 77).
        ScreenHelper.drawSplitString(graphics, Component.translatable("gui.trading.select").getString(),
                (this.width / 2 - 118) * 2, (this.height / 2 + 77) * 2, 50, WHITE);
        graphics.pose().popPose();
    }

    private void renderPartyBar(GuiGraphics graphics, Pokemon[] party) {
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            Pokemon pokemon = pokemonAt(party, slot);
            if (pokemon == null) {
                continue;
            }

            // Slots step 25 pixels to the right. With width 400, slot 0 is drawn at x 107 and slot
            // 5 at x 232.
            float x = this.width / 2.0F - 93.0F + SLOT_SPACING * slot;
            float y = this.height / 2.0F + 68.0F;
            drawSprite(graphics, pokemon.getSprite(), x, y, SLOT_SIZE);

            if (!pokemon.getHeldItem().isEmpty()) {
                drawSprite(graphics, Resources.heldItem, x + 18.0F, y + 18.0F, 6.0F);
            }
        }
    }

    private void renderTrainers(GuiGraphics graphics) {
        LocalPlayer player = this.minecraft != null ? this.minecraft.player : null;
        if (player == null) {
            return;
        }

        // The local player's model is drawn on both sides of the screen.
        ScreenHelper.drawEntity(graphics, player, (this.width - 210) / 2, (this.height - 82) / 2, 20.0F, 0.0F, 0.0F);
        ScreenHelper.drawEntity(graphics, player, (this.width + 60) / 2, (this.height - 82) / 2, 20.0F, 0.0F, 0.0F);
    }

    private void renderStats(GuiGraphics graphics, Pokemon pokemon, int xOffset) {
        // The values stay null for empty slots, eggs and Pokémon without stats, so every row shows
        // "???" instead. Each value is matched to STAT_KEYS by index, and the length check below
        // covers a shorter array.
        int[] values = pokemon != null && !pokemon.isEgg() && pokemon.getStats() != null
                ? pokemon.getStats().toArray() : null;

        for (int i = 0; i < STAT_KEYS.length; i++) {
            int y = this.height - 156 + 16 * i;
            graphics.drawString(this.font, Component.translatable("nbt." + STAT_KEYS[i]).getString(), this.width - 183 + xOffset, y, WHITE, false);
            String value = values != null && i < values.length ? String.valueOf(values[i]) : "???";
            graphics.drawString(this.font, value, this.width - 54 + xOffset, y, WHITE, false);
        }
    }

    private void renderHeaders(GuiGraphics graphics) {
        // With no player the name is empty, so both headers still render.
        String name = this.minecraft != null && this.minecraft.player != null
                ? this.minecraft.player.getDisplayName().getString() : "";
        String header = Component.translatable("gui.trading.want", name).getString();

        graphics.drawString(this.font, header, this.width - 235, this.height - 178, WHITE, false);
        graphics.drawString(this.font, header, this.width + 35, this.height - 178, WHITE, false);
    }

    private void renderPokemonPanel(GuiGraphics graphics, Pokemon pokemon, int spriteOffset, int textOffset, int descriptionOffset, int emptyOffset) {
        // An empty side shows a placeholder region of the texture at 1.5 scale instead of the
        // sprite and text.
        if (pokemon == null) {
            graphics.pose().pushPose();
            graphics.pose().scale(1.5F, 1.5F, 1.0F);
            graphics.blit(Resources.tradeGui, this.width / 3 + emptyOffset, this.height / 3 - 20, 227, 242, 10, 14);
            graphics.pose().popPose();
            return;
        }

        float x = this.width / 2.0F + spriteOffset;
        float y = this.height / 2.0F - 33.0F;
        drawSprite(graphics, pokemon.getSprite(), x, y, SLOT_SIZE);

        if (!pokemon.getHeldItem().isEmpty()) {
            drawSprite(graphics, Resources.heldItem, x + 18.0F, y + 18.0F, 6.0F);
        }
        if (pokemon.isShiny() && !pokemon.isEgg()) {
            drawSprite(graphics, Resources.shiny, x - 3.0F, y + 17.0F, 10.0F);
        }

        String level;
        String name;
        String description;
        if (pokemon.isEgg()) {
            level = "???";
            name = Component.translatable("pixelmon.egg").getString();
            description = Component.translatable("gui.trader.eggDescription").getString();
        } else {
            // The leading space separates the level number from the translated label it is
            // appended to.
            level = " " + pokemon.getPokemonLevel();
            name = pokemon.getNickname().getString();
            // The species name is lowercased with Locale.ROOT so that the translation key does not
            // change with the user's locale.
            description = Component.translatable("pixelmon." + pokemon.getSpecies().getName().toLowerCase(Locale.ROOT) + ".description").getString();
        }

        graphics.pose().pushPose();
        graphics.pose().scale(0.5F, 0.5F, 1.0F);
        graphics.drawCenteredString(this.font, Component.translatable("gui.screenpokechecker.lvl").getString() + level, this.width + textOffset, this.height - 62, WHITE);
        graphics.drawCenteredString(this.font, name, this.width + textOffset, this.height - 10, WHITE);
        ScreenHelper.drawSplitString(graphics, description, this.width + descriptionOffset, this.height - 55, 150, WHITE);
        graphics.pose().popPose();
    }

    private void renderReadyBanners(GuiGraphics graphics, boolean firstReady, boolean secondReady) {
        drawBanner(graphics, firstReady, (this.width - 225) / 2, (this.width - 195) / 2);
        drawBanner(graphics, secondReady, (this.width + 45) / 2, (this.width + 75) / 2);
        // setColor tints every later draw, so the color is set back to white before the rest of
        // the screen renders.
        graphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private void drawBanner(GuiGraphics graphics, boolean ready, int notReadyX, int readyX) {
        // The ready and not-ready banners use texture regions of different widths, which is why
        // each side passes separate x positions.
        int y = (this.height + 85) / 2;
        if (ready) {
            graphics.setColor(0.0F, 1.0F, 0.0F, 1.0F);
            graphics.blit(Resources.tradeGui, readyX, y, 1, 242, 58, 14);
        } else {
            graphics.setColor(1.0F, 0.0F, 0.0F, 1.0F);
            graphics.blit(Resources.tradeGui, notReadyX, y, 61, 242, 90, 14);
        }
    }

    private void renderSelection(GuiGraphics graphics) {
        if (this.firstSlot != -1) {
            graphics.setColor(0.0F, 1.0F, 0.0F, 1.0F);
            graphics.blit(Resources.tradeGui, slotX(this.firstSlot), slotY(), 1, 206, SLOT_SPACING + 1, SLOT_SIZE);
        }
        if (this.secondSlot != -1) {
            graphics.setColor(0.4F, 0.6F, 1.0F, 1.0F);
            graphics.blit(Resources.tradeGui, slotX(this.secondSlot), slotY(), 1, 206, SLOT_SPACING + 1, SLOT_SIZE);
        }
        // Resetting the color here keeps the hover outline and the buttons drawn after it
        // untinted.
        graphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private void renderTradeButton(GuiGraphics graphics, int mouseX, int mouseY, boolean enabled) {
        graphics.drawString(this.font, Component.translatable("gui.trading.ready").getString(), (this.width + 130) / 2, (this.height + 157) / 2, WHITE, false);

        // The ready label above is drawn either way. Without both picks, the trade button is
        // replaced by a not-ready message and hovering is ignored.
        if (!enabled) {
            graphics.drawString(this.font, Component.translatable("gui.trading.notready").getString(), (this.width - 45) / 2, (this.height + 38) / 2, WHITE, false);
            return;
        }

        boolean hovered = isOverTradeButton(mouseX, mouseY);
        if (hovered) {
            graphics.blit(Resources.tradeGui, (this.width - 72) / 2, (this.height + 26) / 2, 28, 205, 72, 19);
        }
        graphics.drawString(this.font, Component.translatable("gui.trading.trade").getString(), (this.width - 30) / 2, (this.height + 38) / 2, hovered ? HIGHLIGHT : WHITE, false);
    }

    private void renderHoveredSlot(GuiGraphics graphics, int mouseX, int mouseY) {
        int slot = slotAt(mouseX, mouseY);
        if (slot < 0) {
            return;
        }
        // The hover outline uses the same texture region as the selection outlines, but without a
        // tint.
        graphics.blit(Resources.tradeGui, slotX(slot), slotY(), 1, 206, SLOT_SPACING + 1, SLOT_SIZE);
    }

    private void renderCloseButton(GuiGraphics graphics, int mouseX, int mouseY) {
        if (!isOverCloseButton(mouseX, mouseY)) {
            return;
        }
        graphics.blit(Resources.tradeGui, (this.width + 214) / 2, (this.height + 170) / 2, 67, 225, 17, 15);
    }

    private static void drawSprite(GuiGraphics graphics, ResourceLocation sprite, float x, float y, float size) {
        ScreenHelper.drawImageQuad(sprite, graphics, x, y, size, size, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // The close button is checked first, so it works even when no party is loaded.
        if (isOverCloseButton(mouseX, mouseY)) {
            playClick();
            onClose();
            return true;
        }

        PartyStorage party = ClientStorageManager.party();
        // Selection and trading are turned off while there is no party or while the party is in
        // temporary mode.
        if (party == null || party.inTemporaryMode()) {
            return super.mouseClicked(mouseX, mouseY, button);
        }

        // The trade button is tested before the slots. It needs only that both indices are set,
        // and the server receives nothing but those two indices.
        if (isOverTradeButton(mouseX, mouseY) && this.firstSlot >= 0 && this.secondSlot >= 0) {
            playClick();
            PacketDistributor.sendToServer(new TradeSimPayload(this.firstSlot, this.secondSlot));
            return true;
        }

        int slot = slotAt(mouseX, mouseY);
        if (slot >= 0) {
            playClick();
            if (button == 0) {
                // A left click on the current first slot clears it. A left click on the slot held
                // as second moves it to first and clears second. For example, with first -1 and
                // second 2, a left click on slot 2 gives first 2 and second -1.
                this.firstSlot = slot == this.firstSlot ? -1 : slot;
                if (this.firstSlot == this.secondSlot) {
                    this.secondSlot = -1;
                }
            } else if (button == 1) {
                this.secondSlot = slot == this.secondSlot ? -1 : slot;
                if (this.secondSlot == this.firstSlot) {
                    this.firstSlot = -1;
                }
            }
            return true;
        }

        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void onClose() {
        super.onClose();
        // super.onClose closes this screen first, and then any evolutions pending in the battle
        // manager get their own screen.
        if (this.minecraft != null && !ClientProxy.battleManager.evolveList.isEmpty()) {
            this.minecraft.setScreen(new EvolveScreen());
        }
    }

    private void playClick() {
        // No sound plays unless the client has both a player and a level.
        if (this.minecraft != null && this.minecraft.player != null && this.minecraft.level != null) {
            this.minecraft.level.playSound(this.minecraft.player, this.minecraft.player.blockPosition(),
                    SoundEvents.NOTE_BLOCK_HAT.value(), SoundSource.AMBIENT, 0.7F, 1.0F);
        }
    }

    private int slotX(int slot) {
        // This equals width/2 - 95 + 25 * slot, rounded down. With width 400, slot 0 starts at 105
        // and slot 1 at 130.
        return (this.width - 190 + slot * 2 * SLOT_SPACING) / 2;
    }

    private int slotY() {
        return (this.height + 140) / 2;
    }

    private int slotAt(double mouseX, double mouseY) {
        int y = slotY();
        // A row covers slotY to slotY + 24 inclusive, and any point outside it is no slot.
        if (mouseY < y || mouseY > y + SLOT_SIZE) {
            return -1;
        }

        Pokemon[] party = party();
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            int x = slotX(slot);
            // Each hit area is 26 pixels wide, so neighbouring areas meet at their edges and the
            // lower slot wins there.
            if (mouseX < x || mouseX > x + SLOT_SIZE + 2) {
                continue;
            }
            Pokemon pokemon = pokemonAt(party, slot);
            // The first column the pointer falls in decides the result. An empty slot, an egg or a
            // Pokémon flagged untradeable gives -1, so such slots cannot be selected.
            return pokemon != null && !pokemon.isEgg() && !pokemon.hasFlag("untradeable") ? slot : -1;
        }
        return -1;
    }

    private boolean isOverTradeButton(double mouseX, double mouseY) {
        // The halved bounds match the (width ± n) / 2 layout used for drawing. With width 400, the
        // button spans x 164 to 235.
        return mouseX >= (this.width - 72) / 2.0D && mouseX <= (this.width + 70) / 2.0D
                && mouseY >= (this.height + 26) / 2.0D && mouseY <= (this.height + 62) / 2.0D;
    }

    private boolean isOverCloseButton(double mouseX, double mouseY) {
        return mouseX >= (this.width + 213) / 2.0D && mouseX <= (this.width + 248) / 2.0D
                && mouseY >= (this.height + 170) / 2.0D && mouseY <= (this.height + 199) / 2.0D;
    }

    private static Pokemon[] party() {
        PartyStorage party = ClientStorageManager.party();
        // Returns null when client storage has no party, and callers treat that as an empty party
        // through pokemonAt.
        return party == null ? null : party.getAll();
    }

    private static Pokemon pokemonAt(Pokemon[] party, int slot) {
        // Indices that are out of range, including -1, give null, so unselected or missing slots
        // render as empty.
        return party != null && slot >= 0 && slot < party.length ? party[slot] : null;
    }
}
