/*
 * Checks scrolling of the products panel on a premium auction filled with command products named
 * Лот 0 onward. Positions are read from where Лот 0's text is drawn in a frame with the mouse over
 * the panel. The mouse wheel, End, Home and dragging the thumb must move the list by the expected
 * amount and keep it between top and bottom, and a short list must not move.
 */
package su.ixneren.auction.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static su.ixneren.auction.Game.*;

import org.junit.jupiter.api.Test;

import su.ixneren.auction.common.auction.data.AuctionData.Product;
import su.ixneren.auction.common.auction.data.AuctionState;
import su.ixneren.auction.common.auction.data.AuctionType;
import su.ixneren.auction.common.auction.packet.s2c.S2COpenAuction;
import su.ixneren.lib.api.gui.utils.DrawLog;

class ScrollTest {
    private static void open(int count) {
        reset();
        Product[] products = new Product[count];
        for (int i = 0; i < count; i++) {
            products[i] = product(command("p" + i, "Лот " + i), AuctionState.WAIT);
        }
        long now = System.currentTimeMillis();
        deliver(new S2COpenAuction(auction(AuctionType.PREMIUM, now - 60_000, now + 600_000, products, bet(100, SERVER, ""))));
    }

    private static float y(String text) {
        return DrawLog.entries(DrawLog.TEXT).stream().filter(e -> e.value.equals(text)).findFirst().get().y;
    }

    /** A frame with the mouse over the products panel, then one past the 200 ms scroll animation. */
    private static float settled() throws InterruptedException {
        frame(500, 600);
        Thread.sleep(220);
        frame(500, 600);
        return y("Лот 0");
    }

    @Test
    void longListScrollsByWheelEndHomeAndDragWithinBounds() throws InterruptedException {
        open(10);
        frame(500, 600);
        float top = y("Лот 0");
        // 10 cards of 181 with 9 gaps of 16 in a panel 713 high
        float bottom = top - (10 * 181 + 9 * 16 - 713);

        mc.scroll(120);
        frame(500, 600);
        mc.scroll(-120);
        // At the top the notch up is clamped, so the notch down nets a single step of 60 pixels.
        assertEquals(top - 60, settled(), 0.01f);
        // 207 is LWJGL's End key and 199 its Home key.
        mc.typeKey((char) 0, 207);
        frame(500, 600);
        mc.scroll(-120);
        // Past the end a further notch down is clamped to the bottom.
        assertEquals(bottom, settled(), 0.01f);
        // The last card's title lies above the panel's lower edge at 284.5 + 713.
        assertTrue(y("Лот 9") < 284.5f + 713);
        mc.typeKey((char) 0, 199);
        assertEquals(top, settled(), 0.01f);

        // the thumb lies right of the panel (x 177, width 435, top 284.5), past a 1 px gap and a 7 px bar
        mc.pressMouse(623, 400);
        frame(623, 400);
        frame(623, 500);
        frame(623, 500);
        // Dragging the thumb 100 pixels scrolls by 100 times the content height 1954 over the
        // panel height 713.
        assertEquals(top - 100 * 1954f / 713, y("Лот 0"), 0.01f);
        frame(623, 1000);
        frame(623, 1000);
        mc.releaseMouse(623, 1000);
        // Dragging far below stops at the bottom.
        assertEquals(bottom, y("Лот 0"), 0.01f);
    }

    @Test
    void shortListDoesNotScroll() throws InterruptedException {
        open(3);
        frame(500, 600);
        float top = y("Лот 0");
        mc.typeKey((char) 0, 207);
        // Three cards fit in the panel, so End leaves the list where it is.
        assertEquals(top, settled());
    }
}
