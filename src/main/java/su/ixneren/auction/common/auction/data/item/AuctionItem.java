/*
 * Contract for one auction lot: a stable identifier, a display name, tooltip lines appended to a
 * caller's list, and a badge color.
 */
package su.ixneren.auction.common.auction.data.item;

import java.util.List;

public interface AuctionItem {

    String getIdentifier();
    String getDisplayName();
    void generateTooltip(List<String> tooltip);
    String getBadgeColor();

}
