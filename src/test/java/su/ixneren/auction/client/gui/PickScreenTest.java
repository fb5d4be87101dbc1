/*
 * Exercises the ticket pick screen opened by S2COpenPickAuction, which takes one ticket entry per
 * auction type in the order economy, standard, premium. The tests check what each column draws,
 * when a new packet refreshes the open screen, how each button's label follows whether the ticket
 * is purchased, ended or started, the purchase going through a confirmation pane, and the sync
 * request sent when an available ticket has no currency. Each test resets the game, opens the
 * screen and drains the time-sync request before checking.
 */
package su.ixneren.auction.client.gui;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.frequency;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static su.ixneren.auction.Game.ticket;

import java.util.List;

import org.junit.jupiter.api.Test;

import su.ixneren.auction.Game;
import su.ixneren.auction.client.gui.pane.PaneVerifyBuyTicker;
import su.ixneren.auction.common.auction.data.AuctionType;
import su.ixneren.auction.common.auction.data.AuctionTypeData;
import su.ixneren.auction.common.auction.packet.c2s.C2SBuyTicket;
import su.ixneren.auction.common.auction.packet.c2s.C2SOpenAuction;
import su.ixneren.auction.common.auction.packet.c2s.C2SSyncAuction;
import su.ixneren.auction.common.auction.packet.c2s.C2SSyncTime;
import su.ixneren.auction.common.auction.packet.s2c.S2COpenPickAuction;
import su.ixneren.lib.api.gui.utils.DrawLog;

class PickScreenTest {
    private static final long HOUR = 3_600_000L;
    private static final String TITLE = "Вы точно хотите купить билет?";

    private static long now() {
        return System.currentTimeMillis();
    }

    private static void open(AuctionTypeData... data) {
        Game.deliver(new S2COpenPickAuction(data));
    }

    private static GuiPickAuction screen() {
        return (GuiPickAuction) Game.mc.field_71462_r;
    }

    @Test
    void openPickScreenShowsEachTypeAndRefreshesOnlyWithFullData() {
        Game.reset();
        // Three tickets starting in an hour; the first two list one item each and the third lists
        // none.
        open(ticket(now() + HOUR, false, false, "coins", 10, Game.stack("minecraft:diamond:0", 1, "")),
                ticket(now() + HOUR, false, false, "coins", 10, Game.stack("minecraft:stone:0", 1, "")),
                ticket(now() + HOUR, false, false, "coins", 10));
        GuiPickAuction gui = screen();
        List<Object> sent = Game.sent();
        assertEquals(1, sent.size());
        // Opening sends one time-sync request and nothing else.
        assertTrue(sent.get(0) instanceof C2SSyncTime);

        List<String> texts = Game.frame();
        assertTrue(texts.containsAll(asList("Эконом", "Стандарт", "Премиум")), texts.toString());
        // Each type's column draws its own item list heading.
        assertEquals(3, frequency(texts, "Список товаров:"));
        assertEquals(asList("Diamond", "Stone"), Game.drawn(DrawLog.ITEM));
        assertEquals(9, frequency(Game.drawn(DrawLog.TEXTURE), "metaauction:textures/unknown.png"));

        // A full three-entry packet refreshes the same screen without another time sync, and the
        // item lists follow the new data.
        open(ticket(now() + HOUR, false, false, "coins", 10, Game.stack("minecraft:golden_apple:0", 1, "")),
                ticket(now() + HOUR, false, false, "coins", 10),
                ticket(now() + HOUR, false, false, "coins", 10));
        assertSame(gui, Game.mc.field_71462_r);
        assertEquals(emptyList(), Game.sent());
        Game.frame();
        assertEquals(asList("Golden Apple"), Game.drawn(DrawLog.ITEM));
        assertEquals(18, frequency(Game.drawn(DrawLog.TEXTURE), "metaauction:textures/unknown.png"));

        // A packet with only two entries leaves the open screen's data unchanged.
        open(ticket(now() + HOUR, false, false, "coins", 10, Game.stack("minecraft:dirt:0", 1, "")),
                ticket(now() + HOUR, false, false, "coins", 10));
        assertSame(gui, Game.mc.field_71462_r);
        Game.frame();
        assertEquals(asList("Golden Apple"), Game.drawn(DrawLog.ITEM));

        Game.reset();
        // With no screen open, a single-entry packet opens nothing and sends nothing.
        open(ticket(now() + HOUR, false, false, "coins", 10));
        assertNull(Game.mc.field_71462_r);
        assertEquals(emptyList(), Game.sent());
    }

    @Test
    void buttonFollowsTicketStateAndLockedOnesIgnoreClicks() {
        Game.reset();
        // An ended ticket, a purchased one whose start is 0, and an unbought one an hour ahead.
        open(ticket(now() - HOUR, true, true, "coins", 10),
                ticket(0, true, false, "coins", 10),
                ticket(now() + HOUR, false, false, "coins", 10));
        Game.sent();
        Game.frame();
        List<String> buttons = Game.drawn(DrawLog.BUTTON);
        assertEquals("Аукцион завершился", buttons.get(0));
        assertEquals("xx:xx:xx", buttons.get(1));
        // The countdown reads 00:59:59 or 01:00:00, depending on the milliseconds spent before the
        // frame.
        assertTrue(buttons.get(2).equals("00:59:59") || buttons.get(2).equals("01:00:00"), buttons.get(2));
        // All three buttons are locked: clicks send nothing and open no pane.
        for (DrawLog.Entry button : DrawLog.entries(DrawLog.BUTTON)) {
            Game.click(button);
            assertEquals(emptyList(), Game.sent());
            assertNull(screen().getCurrentModalPane());
        }

        // Started tickets: the unbought one offers purchase and the purchased ones lead to their
        // auction.
        open(ticket(now() - HOUR, false, false, "coins", 1500),
                ticket(now() - HOUR, true, false, "gems", 10),
                ticket(now() - HOUR, true, false, "rubles", 10));
        List<String> texts = Game.frame();
        assertEquals(asList("Купить билет за", "Перейти к аукциону", "Перейти к аукциону"), Game.drawn(DrawLog.BUTTON));
        // A price of 1500 is drawn as 1.5K, and only the buy button's currency icon is drawn.
        assertTrue(texts.contains("1.5K"), texts.toString());
        List<String> textures = Game.drawn(DrawLog.TEXTURE);
        assertTrue(textures.contains("currencies:textures/coins.png"), textures.toString());
        assertFalse(textures.contains("currencies:textures/gems.png"));
    }

    @Test
    void buyButtonConfirmsInModalPaneThenSendsBuyTicket() {
        Game.reset();
        // Only the second ticket can be bought, so its purchase button opens the confirmation pane
        // and sends nothing yet.
        open(ticket(now() - HOUR, true, false, "coins", 10),
                ticket(now() - HOUR, false, false, "gems", 50),
                ticket(now() + HOUR, false, false, "coins", 10));
        Game.sent();
        Game.frame();
        assertTrue(Game.click(Game.button("Купить билет за")).contains(TITLE));
        assertTrue(screen().getCurrentModalPane() instanceof PaneVerifyBuyTicker);
        assertEquals(emptyList(), Game.sent());

        // While the pane is open, the button behind it neither sends anything nor closes the pane.
        assertTrue(Game.click(Game.button("Перейти к аукциону")).contains(TITLE));
        assertEquals(emptyList(), Game.sent());

        // Continue sends the purchase for the clicked ticket's type and closes the pane.
        Game.click(Game.button("Продолжить"));
        assertEquals(asList(new C2SBuyTicket(AuctionType.STANDARD)), Game.sent());
        assertNull(screen().getCurrentModalPane());
        assertFalse(Game.frame().contains(TITLE));
    }

    @Test
    void purchasedTicketButtonOpensItsAuction() {
        Game.reset();
        // The third ticket is purchased and started, so its button asks for the premium auction
        // without a pane.
        open(ticket(now() + HOUR, false, false, "coins", 10),
                ticket(now() + HOUR, false, false, "coins", 10),
                ticket(now() - HOUR, true, false, "coins", 10));
        Game.sent();
        Game.frame();
        Game.click(Game.button("Перейти к аукциону"));
        assertEquals(asList(new C2SOpenAuction(AuctionType.PREMIUM)), Game.sent());
        assertNull(screen().getCurrentModalPane());
    }

    @Test
    void availableTicketWithoutCurrencyRequestsSyncOncePerData() {
        Game.reset();
        // Started and unbought but with an empty currency, which makes the screen ask for a sync.
        AuctionTypeData pending = ticket(now() - HOUR, false, false, "", 10);
        AuctionTypeData future = ticket(now() + HOUR, false, false, "coins", 10);
        open(pending, future, future);
        Game.sent();
        Game.frame();
        Game.ticks(1);
        // One tick after the frame a single sync request goes out with byte 0, and the same data
        // never asks again, even after 40 more ticks.
        assertEquals(asList(new C2SSyncAuction((byte) 0)), Game.sent());
        Game.frame();
        Game.ticks(40);
        assertEquals(emptyList(), Game.sent());

        // Delivering the data again re-arms the request once.
        open(pending, future, future);
        Game.frame();
        Game.ticks(20);
        assertEquals(asList(new C2SSyncAuction((byte) 0)), Game.sent());

        // Without such a ticket nothing is requested.
        open(future, future, future);
        Game.frame();
        Game.ticks(40);
        assertEquals(emptyList(), Game.sent());
    }
}
