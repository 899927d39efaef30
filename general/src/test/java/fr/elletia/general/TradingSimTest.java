/*
 * Tests the Trading Sim screen and the server's handling of its trade payload. open() gives the
 * client a level and a player, then uses a held Trading Sim to open the screen. click() presses a
 * party slot, the trade button or the close button at fixed coordinates, and draw() renders the
 * screen to read back its text. The tests check which slots each side may take, and that a trade
 * evolves a trade-evolving Pokémon and resets friendship. They also check that payloads sent
 * straight to the server are refused when a slot, the pair or the held item is wrong, and that a
 * Pokémon turned egg shows hidden stats and is not traded.
 */
package fr.elletia.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.client.ClientProxy;
import com.pixelmonmod.pixelmon.client.gui.EvolveScreen;

import fr.elletia.general.client.TradingSimScreen;
import fr.elletia.general.network.TradeSimPayload;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

class TradingSimTest {
    /**
     * Negative click targets, so they never clash with the party slots 0 to 5, which click() takes
     * as positions in the slot row.
     */
    private static final int TRADE = -1;
    private static final int CLOSE = -2;

    /**
     * JUnit builds a new instance for each test, so these initializers run again for every test.
     */
    private final MinecraftServer server = Host.server();
    private final ServerPlayer player = Host.player(server, "Ash");
    /**
     * Kadabra is added first and Bulbasaur second, making them the slots 0 and 1 that the tests
     * click.
     */
    private final Pokemon kadabra = Host.addToParty(player, PixelmonSpecies.KADABRA);
    private final Pokemon bulbasaur = Host.addToParty(player, PixelmonSpecies.BULBASAUR);
    private final Minecraft client = Minecraft.getInstance();

    private Screen open() {
        // Empties the evolution queue, so an evolution screen seen later can only come from this
        // test's trade.
        ClientProxy.battleManager.evolveList.clear();
        ClientLevel level = new ClientLevel(Level.OVERWORLD, server.registryAccess());
        client.level = level;
        // The client player shares the server player's profile and must be set before the item's
        // use below, which is given this player.
        client.player = new LocalPlayer(level, player.getGameProfile());
        Host.hold(player, ModItems.TRADING_SIM.get(), 1);
        // Using the held item opens the screen on the client; open() returns whatever screen is
        // current afterwards, and the first test checks that it is a TradingSimScreen.
        ModItems.TRADING_SIM.get().use(level, client.player, InteractionHand.MAIN_HAND);
        return client.screen;
    }

    // Party slot 0 to 5, TRADE or CLOSE, inside their areas on the 427 x 240 screen.
    private static boolean click(Screen screen, int target, int button) {
        // Slots sit in a row at y 195, 25 pixels apart from x 120, so slot 3 is clicked at (195,
        // 195). Button 0 is a left click and 1 a right click; the tests use 0 to fill the first
        // side and 1 to fill the second. The result is whether the screen handled the click.
        return target >= 0 ? screen.mouseClicked(120 + 25 * target, 195, button)
                : target == TRADE ? screen.mouseClicked(200, 140, button) : screen.mouseClicked(325, 210, button);
    }

    // Index 1 is the first side's HP row, 13 the second's: "???" while the side is empty.
    private static List<String> draw(Screen screen) {
        // Renders at mouse (0, 0) with no partial tick and returns the text the graphics recorded,
        // so the results of two calls can be compared with equals.
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        return graphics.getDrawnText();
    }

    @Test
    void tradingKadabraForBulbasaurEvolvesItAndRecallsBulbasaur() {
        // Friendship starts at 200, so the checks below show that the trade lowered both to 50.
        kadabra.setFriendship(200);
        bulbasaur.setFriendship(200);
        Screen screen = open();
        assertInstanceOf(TradingSimScreen.class, screen);
        // The left click puts Kadabra on the first side; the right click puts Bulbasaur on the
        // second.
        click(screen, 0, 0);
        click(screen, 1, 1);
        // Kadabra evolves by trade, so the accepted trade turns it into Alakazam at once, while
        // Bulbasaur keeps its species.
        assertTrue(click(screen, TRADE, 0));
        assertEquals("Alakazam", kadabra.getSpecies().getName());
        assertEquals("Bulbasaur", bulbasaur.getSpecies().getName());
        // After the trade Kadabra is out in the world and Bulbasaur is not.
        assertNotNull(kadabra.getPixelmonEntity());
        assertNull(bulbasaur.getPixelmonEntity());
        assertEquals(50, kadabra.getFriendship());
        assertEquals(50, bulbasaur.getFriendship());
        // The evolution screen appears only once the trade screen is closed, and it is for
        // Kadabra's UUID.
        click(screen, CLOSE, 0);
        assertEquals(kadabra.getUUID(), assertInstanceOf(EvolveScreen.class, client.screen).getEvolving());
    }

    @Test
    void selectionRules() {
        Host.addToParty(player, PixelmonSpecies.BULBASAUR).setEggCycles(1);
        Host.addToParty(player, PixelmonSpecies.BULBASAUR).addFlag("untradeable");
        Screen screen = open();
        // The drawing with nothing selected, which a deselect must return to exactly.
        List<String> empty = draw(screen);
        click(screen, 0, 0);
        assertNotEquals("???", draw(screen).get(1));
        // Clicking the same slot with the same button again deselects it.
        click(screen, 0, 0);
        assertEquals(empty, draw(screen));
        click(screen, 0, 0);
        // Right-clicking the same Pokémon moves it to the second side: one Pokémon fills only one
        // side, so the first side's HP row goes back to ???.
        click(screen, 0, 1);
        List<String> second = draw(screen);
        assertEquals("???", second.get(1));
        assertNotEquals("???", second.get(13));
        // The egg, the untradeable one and the empty slot 4.
        for (int slot = 2; slot < 5; slot++) {
            click(screen, slot, 0);
        }
        // None of these three clicks changed the drawing, so such slots cannot be selected.
        assertEquals(second, draw(screen));
        // Left-clicking Kadabra takes it off the second side.
        click(screen, 0, 0);
        assertEquals("???", draw(screen).get(13));
    }

    @Test
    void nothingIsTradedWithoutTwoValidSlots() {
        Host.addToParty(player, PixelmonSpecies.BULBASAUR).addFlag("untradeable");
        Screen screen = open();
        // The client refuses the trade with no side filled, then with only one.
        assertFalse(click(screen, TRADE, 0));
        click(screen, 0, 0);
        assertFalse(click(screen, TRADE, 0));
        // Slot 2 is untradeable.
        NetworkRegistry.handleServerbound(new TradeSimPayload(0, 2), player);
        // Kadabra is out: a payload the server accepted would recall it first.
        kadabra.getOrSpawnPixelmon(player);
        // The same slot on both sides, then slot 6, past the last party slot 5, then a negative
        // slot; the server must turn each one down.
        NetworkRegistry.handleServerbound(new TradeSimPayload(0, 0), player);
        NetworkRegistry.handleServerbound(new TradeSimPayload(0, 6), player);
        NetworkRegistry.handleServerbound(new TradeSimPayload(-1, 0), player);
        // No Trading Sim in hand.
        Host.hold(player, ModItems.TRADING_SIM.get(), 0);
        // A valid pair of slots, refused only because the hand is now empty.
        NetworkRegistry.handleServerbound(new TradeSimPayload(0, 1), player);
        // Kadabra still out and still a Kadabra shows that none of the payloads above was acted
        // on.
        assertNotNull(kadabra.getPixelmonEntity());
        assertEquals("Kadabra", kadabra.getSpecies().getName());
        click(screen, CLOSE, 0);
        // Closing after no trade opens no evolution screen.
        assertNull(client.screen);
    }

    @Test
    void anEggShowsUnknownStatsAndIsNotTraded() {
        Screen screen = open();
        click(screen, 0, 0);
        click(screen, 1, 1);
        // Became an egg while the screen was open.
        kadabra.setEggCycles(1);
        // Odd indices 1 to 11 are the first side's six stat rows, all hidden for an egg, while
        // index 13, the second side's HP, still shows.
        List<String> text = draw(screen);
        for (int i = 1; i < 12; i += 2) {
            assertEquals("???", text.get(i));
        }
        assertNotEquals("???", text.get(13));
        // The egg name and an unknown level are drawn as translation keys.
        assertTrue(text.contains("pixelmon.egg") && text.contains("gui.screenpokechecker.lvl???"));
        // Both selections remain, yet the trade changes nothing: there is no evolution, and
        // Bulbasaur is not sent out.
        click(screen, TRADE, 0);
        assertEquals("Kadabra", kadabra.getSpecies().getName());
        assertNull(bulbasaur.getPixelmonEntity());
    }
}
