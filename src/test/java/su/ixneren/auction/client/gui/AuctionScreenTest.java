/*
 * Drives the auction screen through server packets, frames, clicks, typed keys and ticks, and
 * checks what it draws and what it sends back. Each test resets the game, opens the screen with an
 * auction built around the current time, drains the sent queue, then reads the plain texts of a
 * frame. Covered are product ordering, the current bet and history, the server's starting bet, the
 * lock before the start, the bet input's filtering and refill, one send per data update, and the
 * sync request after the end.
 */
package su.ixneren.auction.client.gui;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static su.ixneren.auction.Game.*;
import static su.ixneren.auction.common.auction.data.AuctionState.*;
import static su.ixneren.auction.common.auction.data.AuctionType.*;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import su.ixneren.auction.common.auction.data.AuctionData;
import su.ixneren.auction.common.auction.data.AuctionData.Product;
import su.ixneren.auction.common.auction.packet.c2s.C2SAuctionBet;
import su.ixneren.auction.common.auction.packet.c2s.C2SSyncAuction;
import su.ixneren.auction.common.auction.packet.c2s.C2SSyncTime;
import su.ixneren.auction.common.auction.packet.s2c.S2COpenAuction;
import su.ixneren.auction.common.auction.packet.s2c.S2CSyncAuction;
import su.ixneren.lib.api.gui.utils.DrawLog;

class AuctionScreenTest {
    /**
     * The local player's id, so bets made with it count as the player's own.
     */
    private static final UUID ME = mc.field_71439_g.func_110124_au();
    private static final String BET = "Сделать ставку";

    private static Product[] products(Product... products) {
        return products;
    }

    /**
     * An auction that started a minute ago and ends in ten minutes, with one diamond under way;
     * used where only the bets matter.
     */
    private static AuctionData running(long now, AuctionData.Bet... bets) {
        return auction(STANDARD, now - 60_000, now + 600_000,
                products(product(stack("minecraft:diamond:0", 1, ""), PROCESS)), bets);
    }

    /** The bet input's text entry, from a new frame. */
    private static DrawLog.Entry input() {
        List<String> texts = frame();
        // Plain texts and TEXT entries are indexed alike here, so the entry after the placeholder
        // label is the input's current value.
        return DrawLog.entries(DrawLog.TEXT).get(texts.indexOf("Введите сумму ставки") + 1);
    }

    private static void type(String keys) {
        for (char c : keys.toCharArray()) {
            // Backspace goes with LWJGL key code 14; every other character goes with code 0.
            mc.typeKey(c, c == '\b' ? 14 : 0);
        }
    }

    @Test
    void openAuctionShowsSortedProductsCurrentBetAndHistory() {
        reset();
        long now = System.currentTimeMillis();
        // The products arrive unsorted. An end 90 950 ms ahead is drawn as 01:30, the spare 950 ms
        // covering the time spent before the frame.
        deliver(new S2COpenAuction(auction(STANDARD, now - 60_000, now + 90_950, products(
                new Product(stack("minecraft:stone:0", 1, ""), 42, END),
                product(stack("minecraft:diamond:0", 1, ""), WAIT),
                product(stack("minecraft:golden_apple:0", 1, ""), PROCESS),
                product(command("zz", "Билет"), WAIT)),
                bet(3_000_000, OTHER, "Other"), bet(12_345, ME, "Player"), bet(500, SERVER, "Сервер"))));
        assertTrue(mc.field_71462_r instanceof GuiAuction);
        // Opening a fresh screen sends exactly one time-sync request and nothing else.
        assertEquals(singletonList(C2SSyncTime.class), sent().stream().map(Object::getClass).collect(Collectors.toList()));

        List<String> texts = frame();
        // The product under way comes first, then the two waiting ones, then the ended stone with
        // its sold count of 42.
        assertEquals(asList(
                "Golden Apple", "Статус: Идёт торг", "Продано за всё время: 0",
                "Билет", "Статус: Ожидает", "Продано за всё время: 0",
                "Diamond", "Статус: Ожидает", "Продано за всё время: 0",
                "Stone", "Статус: Завершён", "Продано за всё время: 42"),
                texts.subList(texts.indexOf("Товары") + 1, texts.indexOf("аукцион")));
        int main = texts.indexOf("аукцион");
        // The main panel shows the product under way, not the first one sent. The current bet is
        // Other's 3 000 000, with spaces grouping thousands.
        assertEquals(asList("Golden Apple", "01:30", "Текущая ставка: 3 000 000", "Игрок: Other"), texts.subList(main + 1, main + 5));
        int history = texts.indexOf("История ставок");
        // History shortens 3 000 000 to 3M but writes 12 345 in full; the server's bet of 500 is
        // left out.
        assertEquals(asList("Other", "3M", "Player", "12 345"), texts.subList(history + 1, history + 5));
        assertFalse(texts.contains("Сервер") || texts.contains("До начала:"));
        List<String> textures = drawn(DrawLog.TEXTURE);
        assertTrue(textures.containsAll(asList("minecraft:skins/Other", "minecraft:skins/Player")));
        // Skins are drawn only for real bidders, and no lock is drawn while the auction runs.
        assertFalse(textures.contains("minecraft:skins/Сервер") || textures.contains("metaauction:textures/lock.png"));
    }

    @Test
    void serverBetShowsAsStartingOneAndLockShowsBeforeStart() {
        reset();
        long now = System.currentTimeMillis();
        // A lone server bet is shown as the starting price, labelled Начальная, without the
        // server's name.
        deliver(new S2COpenAuction(running(now, bet(500, SERVER, "Сервер"))));
        GuiAuction gui = (GuiAuction) mc.field_71462_r;
        sent();
        List<String> texts = frame();
        assertTrue(texts.containsAll(asList("Текущая ставка: 500", "Начальная")));
        assertFalse(texts.contains("Сервер"));

        now = System.currentTimeMillis();
        // Same type again: the screen is kept and nothing is sent. A start 3 600 950 ms ahead is
        // shown as 60:00 under the countdown label, with the lock texture and no current bet.
        deliver(new S2COpenAuction(auction(STANDARD, now + 3_600_950, now + 7_200_000,
                products(product(stack("minecraft:diamond:0", 1, ""), PROCESS)), bet(500, SERVER, "Сервер"))));
        assertSame(gui, mc.field_71462_r);
        assertEquals(emptyList(), sent());
        texts = frame();
        int main = texts.indexOf("аукцион");
        assertEquals(asList("Diamond", "До начала:", "60:00"), texts.subList(main + 1, main + 4));
        assertFalse(texts.contains("Текущая ставка: 500"));
        assertTrue(drawn(DrawLog.TEXTURE).contains("metaauction:textures/lock.png"));
    }

    @Test
    void betButtonSendsTheTypedBetOncePerDataUpdate() {
        reset();
        long now = System.currentTimeMillis();
        deliver(new S2COpenAuction(running(now, bet(999, OTHER, "Other"))));
        sent();
        // Against a current bet of 999 the input is prefilled with 1049.
        assertEquals("1049", input().value);
        click(input());
        type("5");
        // Typing appends to the prefilled text rather than replacing it.
        assertEquals("10495", input().value);

        // The second click is ignored: one bet goes out per data update, carrying the product key,
        // the current bet it answers and the typed amount.
        click(button(BET));
        click(button(BET));
        assertEquals(singletonList(new C2SAuctionBet(STANDARD, "stack:minecraft:diamond:0:0", 999, 10495)), sent());

        // A sync with a new current bet re-arms the button for exactly one more send, now
        // answering 1000.
        deliver(new S2CSyncAuction(STANDARD, running(now, bet(1000, OTHER, "Other"))));
        frame();
        click(button(BET));
        assertEquals(singletonList(new C2SAuctionBet(STANDARD, "stack:minecraft:diamond:0:0", 1000, 10495)), sent());
    }

    @Test
    void betInputAndButtonRules() {
        reset();
        long now = System.currentTimeMillis();
        deliver(new S2COpenAuction(running(now, bet(999, OTHER, "Other"))));
        sent();
        input();
        // The refill starts a 3000 ms cooldown; drawn in the same millisecond, its label reads 4.
        DrawLog.Entry cooling = DrawLog.entries(DrawLog.BUTTON).get(0);
        // The first button is the cooldown counter; clicking it while it counts down sends
        // nothing.
        assertTrue(cooling.value.matches("[34]"), cooling.value);
        click(cooling);
        assertEquals(emptyList(), sent());

        click(input());
        type("\b");
        // An amount of 104, below the current 999, is not sent.
        assertEquals("104", input().value);
        click(button(BET));
        assertEquals(emptyList(), sent());

        click(input());
        type("\b\b\b");
        assertEquals("", input().value);
        // Clicking elsewhere while the input is empty refills it with 1049.
        mc.click(5, 5);
        assertEquals("1049", input().value);

        click(input());
        // Leading zeros, letters and the minus sign are refused and the input stops at 18 digits,
        // so the typed nines are cut to 799999999999999999.
        type("\b\b\b\b00a7-99999999999999999999");
        assertEquals("799999999999999999", input().value);

        // Once the current bet is the player's own, the button sends nothing.
        deliver(new S2CSyncAuction(STANDARD, running(now, bet(2000, ME, "Player"))));
        input();
        click(button(BET));
        assertEquals(emptyList(), sent());
    }

    @Test
    void screenAsksForSyncAfterTheEndAndTakesSyncOfItsTypeOnly() {
        reset();
        long now = System.currentTimeMillis();
        deliver(new S2COpenAuction(running(now, bet(1000, OTHER, "Other"))));
        frame();
        // The ticks let any startup requests go out before the queue is drained.
        ticks(20);
        sent();

        // Sync with an auction that ended a second ago: the screen waits, so nothing is requested
        // within the first 20 ticks while the new bet is drawn.
        deliver(new S2CSyncAuction(STANDARD, auction(STANDARD, now - 60_000, now - 1_000,
                products(product(stack("minecraft:diamond:0", 1, ""), PROCESS)), bet(2000, OTHER, "Other"))));
        ticks(20);
        assertEquals(emptyList(), sent());
        assertTrue(frame().contains("Текущая ставка: 2 000"));
        ticks(40);
        // Within 40 more ticks exactly one sync request has gone out, carrying the asserted byte.
        assertEquals(singletonList(new C2SSyncAuction((byte) 2)), sent());

        // A sync for another type leaves the data alone; one for STANDARD replaces it.
        deliver(new S2CSyncAuction(PREMIUM, running(now, bet(7000, OTHER, "Other"))));
        assertTrue(frame().contains("Текущая ставка: 2 000"));
        deliver(new S2CSyncAuction(STANDARD, running(now, bet(7000, OTHER, "Other"))));
        assertTrue(frame().contains("Текущая ставка: 7 000"));
    }
}
