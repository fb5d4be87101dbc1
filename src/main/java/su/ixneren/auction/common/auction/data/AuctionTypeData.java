/*
 * Holds one auction type's entry data and checks its start time against the AuctionTimeUtils
 * clock. getSafeTickets turns an array with gaps into one that has no nulls.
 */
package su.ixneren.auction.common.auction.data;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import su.ixneren.auction.client.util.AuctionRenderUtils;
import su.ixneren.auction.client.util.AuctionTimeUtils;
import su.ixneren.auction.common.auction.data.item.AuctionItem;

@Getter
@RequiredArgsConstructor
@ToString
@EqualsAndHashCode
public final class AuctionTypeData {

    public static final AuctionTypeData EMPTY = new AuctionTypeData(-1, new AuctionItem[0], false, false, "", 0);

    private final long timeStart;
    private final AuctionItem[] items;
    private final boolean purchased;
    private final boolean ended;
    private final String currency;
    private final int price;

    public boolean isUnavailable() {
        return ended || AuctionTimeUtils.currentTimeMillis() < timeStart;
    }

    /**
     * Integer division truncates to whole seconds, so a start 90,500 ms away gives 90. After the
     * start the value is negative.
     */
    public String getTimeToStart() {
        return AuctionRenderUtils.formatDurationHMS((timeStart - AuctionTimeUtils.currentTimeMillis()) / 1000);
    }

    public boolean has() {
        return timeStart > 0 && items != null;
    }

    /**
     * Builds a new array of the same length that holds the shared EMPTY for each null entry or
     * entry whose has() is false. EMPTY itself fails has() because its start is -1.
     */
    public static AuctionTypeData[] getSafeTickets(final AuctionTypeData[] tickets) {
        final AuctionTypeData[] arr = new AuctionTypeData[tickets.length];
        for (int i = 0; i < tickets.length; i++) {
            arr[i] = tickets[i] == null || !tickets[i].has() ? EMPTY : tickets[i];
        }
        return arr;
    }

}
