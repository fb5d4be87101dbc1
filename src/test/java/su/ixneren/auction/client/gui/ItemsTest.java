/*
 * Checks how product cards draw item stacks and command items: display names taken from NBT, stack
 * amounts, badges, tooltips on hover, and fallbacks for unknown ids and translation keys. Each
 * test opens an economy auction whose products all wait, with a nameless server bet so no player
 * is drawn, and reads the texts of one frame. Hovering is done by drawing a further frame with the
 * mouse at the centre of an entry recorded in the previous one.
 */
package su.ixneren.auction.client.gui;

import static java.util.Arrays.asList;
import static java.util.Collections.frequency;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static su.ixneren.auction.Game.*;
import static su.ixneren.auction.common.auction.data.AuctionState.WAIT;
import static su.ixneren.auction.common.auction.data.AuctionType.ECONOMY;

import java.util.List;

import org.junit.jupiter.api.Test;

import su.ixneren.auction.common.auction.data.AuctionData.Product;
import su.ixneren.auction.common.auction.data.item.AuctionItem;
import su.ixneren.auction.common.auction.data.item.AuctionItemStack;
import su.ixneren.auction.common.auction.packet.s2c.S2COpenAuction;
import su.ixneren.lib.api.gui.utils.DrawLog;

class ItemsTest {

    /** Opens the auction screen listing the items (all waiting) and draws a frame. */
    private static List<String> show(AuctionItem... items) {
        reset();
        Product[] products = new Product[items.length];
        for (int i = 0; i < items.length; i++) {
            products[i] = product(items[i], WAIT);
        }
        long now = System.currentTimeMillis();
        // The auction runs from a minute ago to ten minutes ahead, so the cards are drawn in an
        // open auction.
        deliver(new S2COpenAuction(auction(ECONOMY, now - 60_000, now + 600_000, products, bet(100, SERVER, ""))));
        return frame();
    }

    /** A frame with the mouse over the middle of the first entry of this kind and value. */
    private static List<String> hover(String kind, String value) {
        // Fails with an exception if no entry of that kind and value was drawn in the last frame.
        DrawLog.Entry e = DrawLog.entries(kind).stream().filter(x -> x.value.equals(value)).findFirst().get();
        return frame((int) (e.x + e.w / 2), (int) (e.y + e.h / 2));
    }

    @Test
    void itemsShowNameAmountBadgeAndTooltip() {
        // The stack's NBT name replaces the item name, and the command's name is a translation key
        // that resolves to Премиум.
        List<String> texts = show(
                new AuctionItemStack("minecraft:golden_apple:0", 16, "{display:{Name:\"Меч удачи\"}}", new String[]{"Острый"}, "#55FFFF", null),
                command("a", "meta.auction.type.premium.name", "Строка 1", "Строка 2"));
        // Only stacks are drawn as items; the command card draws its texture instead.
        assertEquals(asList("Меч удачи"), drawn(DrawLog.ITEM));
        // The amount 16 is drawn as text, and the resolved key gives the badge Премиум.
        assertTrue(texts.containsAll(asList("16", "Премиум")));
        assertEquals(2, frequency(texts, "Меч удачи"));
        // Lore and description lines stay hidden until their card is hovered.
        assertFalse(texts.contains("Острый") || texts.contains("Строка 1"));

        texts = hover(DrawLog.ITEM, "Меч удачи");
        // The last occurrence is the tooltip, drawn after the card texts, with the lore line right
        // below the name.
        int i = texts.lastIndexOf("Меч удачи");
        assertEquals(asList("Меч удачи", "Острый"), texts.subList(i, i + 2));
        // Hovering the command's info icon shows its name followed by both description lines.
        texts = hover(DrawLog.TEXTURE, "metaauction:textures/info.png");
        i = texts.lastIndexOf("Премиум");
        assertEquals(asList("Премиум", "Строка 1", "Строка 2"), texts.subList(i, i + 3));
    }

    @Test
    void unknownIdsKeysAndBadgesAndAmountOfOne() {
        // An unknown id falls back to Dirt, an unknown key is shown as written, and a bad badge
        // colour is still accepted.
        List<String> texts = show(
                new AuctionItemStack("nomod:thing:0", 1, "", new String[0], "red", null),
                stack("minecraft:diamond:0", 1, ""),
                command("b", "нет.такого.ключа"));
        assertEquals(asList("Diamond", "Dirt"), drawn(DrawLog.ITEM));
        assertEquals(1, frequency(texts, "Diamond"));
        assertEquals(1, frequency(texts, "Dirt"));
        assertTrue(texts.contains("нет.такого.ключа"));
        // A stack of one draws no amount label.
        assertFalse(texts.contains("1"));
    }
}
