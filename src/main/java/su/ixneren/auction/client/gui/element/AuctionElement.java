/*
 * Panel that can be filled from an AuctionData and gives a title.
 */
package su.ixneren.auction.client.gui.element;

import su.ixneren.auction.common.auction.data.AuctionData;

public interface AuctionElement extends Element {
    void setData(AuctionData data);

    String getTitle();
}
