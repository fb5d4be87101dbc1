/*
 * Checks pure helpers with fixed inputs: number shortening with suffixes, duration text, the
 * cleaning of ticket arrays and their countdown, an auction's cache entry and currency lookup, and
 * item identifier strings. Only the ticket countdown and the cache timestamp read the clock, and
 * both allow for time passing while the test runs.
 */
package su.ixneren.auction.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.DecimalFormatSymbols;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

import su.ixneren.auction.Game;
import su.ixneren.auction.client.util.AuctionRenderUtils;
import su.ixneren.auction.client.util.AuctionTimeUtils;
import su.ixneren.auction.common.auction.data.AuctionData;
import su.ixneren.auction.common.auction.data.AuctionType;
import su.ixneren.auction.common.auction.data.AuctionTypeData;
import su.ixneren.auction.common.auction.data.item.AuctionItem;
import su.ixneren.auction.common.auction.util.TycoonFormatUtils;

class UtilityTest {

    @Test
    void numbersAreShortenedWithSuffixes() {
        // The expected decimal separator comes from the default locale, so the checks hold under
        // any locale.
        char sep = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        assertEquals("999", TycoonFormatUtils.formatNumber(999));
        assertEquals("-5", TycoonFormatUtils.formatNumber(-5));
        // Whole values drop the fraction, so 1000 gives 1K, while 1,500,000 keeps one digit and
        // gives 1<sep>5M.
        assertEquals("1K", TycoonFormatUtils.formatNumber(1000));
        assertEquals("1" + sep + "5M", TycoonFormatUtils.formatNumber(1_500_000));
        // With the flag set, 1234 gives 1K with no fractional part.
        assertEquals("1K", TycoonFormatUtils.formatNumber(1234, true));
        // 1e32 is the largest value here that still gets a suffix (100N). 1e33 and above become
        // Inf, and the parts form then gives an empty number part with Inf as the suffix.
        assertEquals("100N", TycoonFormatUtils.formatNumber(1e32));
        assertEquals("Inf", TycoonFormatUtils.formatNumber(1e33));
        assertArrayEquals(new String[]{"", "Inf"}, TycoonFormatUtils.formatNumberWithParts(1e40));
        // This form keeps two decimals on suffixed values: 1,234,567 gives 1<sep>23M and 2000
        // gives 2<sep>00K, while 999 stays plain.
        assertEquals("1" + sep + "23M", TycoonFormatUtils.formatNumberWithZeros(1_234_567));
        assertEquals("2" + sep + "00K", TycoonFormatUtils.formatNumberWithZeros(2000));
        assertEquals("999", TycoonFormatUtils.formatNumberWithZeros(999));
    }

    @Test
    void durationsAreFormatted() {
        assertEquals("00:00:00", AuctionRenderUtils.formatDurationHMS(0));
        // Negative durations clamp to zero.
        assertEquals("00:00:00", AuctionRenderUtils.formatDurationHMS(-5));
        assertEquals("00:00:59", AuctionRenderUtils.formatDurationHMS(59));
        // Hours do not wrap at a day: 25·3600 + 61 = 90,061 s is 25 h, 1 min and 1 s.
        assertEquals("25:01:01", AuctionRenderUtils.formatDurationHMS(25 * 3600 + 61));
        assertEquals("00:00", AuctionRenderUtils.formatDurationMS(0));
        assertEquals("00:00", AuctionRenderUtils.formatDurationMS(-1));
        // Minutes do not wrap at an hour either: 3725 s is 62 min and 5 s.
        assertEquals("62:05", AuctionRenderUtils.formatDurationMS(3725));
    }

    @Test
    void ticketsAreMadeSafeAndCountDown() {
        // The start is 90,500 ms ahead. By the time getTimeToStart runs a little less remains,
        // still between 90 and 91 s, so it reads 00:01:30; the extra half second is the slack for
        // that delay.
        AuctionTypeData good = Game.ticket(AuctionTimeUtils.currentTimeMillis() + 90_500L, false, false, "coins", 1);
        AuctionTypeData noStart = Game.ticket(0, false, false, "coins", 1);
        AuctionTypeData noItems = new AuctionTypeData(5, null, false, false, "coins", 1);
        // A null entry, a ticket with start 0 and a ticket with null items each become EMPTY in
        // place, and the good ticket keeps its position.
        AuctionTypeData[] safe = AuctionTypeData.getSafeTickets(new AuctionTypeData[]{null, noStart, noItems, good});
        assertArrayEquals(new AuctionTypeData[]{AuctionTypeData.EMPTY, AuctionTypeData.EMPTY, AuctionTypeData.EMPTY, good}, safe);
        // The good ticket is the same object, not a copy.
        assertSame(good, safe[3]);

        assertEquals("00:01:30", good.getTimeToStart());
        // A start five seconds in the past reads 00:00:00, not a negative time.
        assertEquals("00:00:00", Game.ticket(AuctionTimeUtils.currentTimeMillis() - 5000L, false, false, "coins", 1).getTimeToStart());
    }

    @Test
    void auctionDataCacheEntryAndCurrency() {
        AuctionData data = Game.auction(AuctionType.ECONOMY, 1, 2, new AuctionData.Product[0]);
        long before = System.currentTimeMillis();
        Map.Entry<Long, CompletableFuture<AuctionData>> entry = data.toCacheEntry();
        // The key is the creation time, bounded by clock readings taken before and after the call.
        assertTrue(entry.getKey() >= before && entry.getKey() <= System.currentTimeMillis());
        // The future is already completed with this same AuctionData, so a reader gets it without
        // waiting.
        assertTrue(entry.getValue().isDone());
        assertSame(data, entry.getValue().getNow(null));

        // The currency used by Game.auction is known, while the id T-NET has no currency and gives
        // null.
        assertNotNull(data.getCurrencyById());
        assertNull(new AuctionData(AuctionType.ECONOMY, 1, 2, false, "T-NET", 5, new AuctionData.Product[0],
                new AuctionData.Bet[0]).getCurrencyById());
    }

    @Test
    void itemIdentifiersNameTheKindAndId() {
        String nbt = "{display:{Name:\"Меч\"}}";
        // A stack's id is stack:, then the item id, a colon and the NBT string's hashCode; a null
        // NBT puts 0 in that place.
        assertEquals("stack:minecraft:stone:0:" + nbt.hashCode(), Game.stack("minecraft:stone:0", 1, nbt).getIdentifier());
        assertEquals("stack:minecraft:stone:0:0", Game.stack("minecraft:stone:0", 1, null).getIdentifier());
        AuctionItem command = Game.command("vip", "VIP");
        // A command's id is command: followed by the command item's id.
        assertEquals("command:vip", command.getIdentifier());
    }
}
