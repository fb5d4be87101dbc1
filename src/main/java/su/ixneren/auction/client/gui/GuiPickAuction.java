/*
 * Screen for choosing an auction type. It holds one PickAuctionElement per AuctionType value and
 * draws them in a row centred below the header. setData pairs data[i] with AuctionType.VALUES[i],
 * so the array must follow the same order and be at least as long as VALUES.
 */
package su.ixneren.auction.client.gui;

import su.ixneren.auction.client.gui.element.Element;
import su.ixneren.auction.client.gui.element.pick.PickAuctionElement;
import su.ixneren.auction.common.auction.data.AuctionType;
import su.ixneren.auction.common.auction.data.AuctionTypeData;
import su.ixneren.games.client.gui.util.HeaderRenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class GuiPickAuction extends AbstractGuiAuction {

    /**
     * Sized from AuctionType.VALUES, so each enum value gets exactly one slot.
     */
    public final PickAuctionElement[] elements = new PickAuctionElement[AuctionType.VALUES.length];

    public GuiPickAuction(AuctionTypeData[] data) {
        for (int i = 0; i < AuctionType.VALUES.length; i++) {
            elements[i] = new PickAuctionElement(AuctionType.VALUES[i]);
        }
        this.setData(data);
    }

    public void setData(AuctionTypeData[] data) {
        // Clears any pending sync, as GuiAuction does when fresh data arrives.
        this.dropRequested();
        for (int i = 0; i < AuctionType.VALUES.length; i++) {
            elements[i].setData(data[i]);
        }
    }

    @Override
    protected void drawContent(int mx, int my, float ticks) {
        final float headerHeight = HeaderRenderUtils.HEADER_HEIGHT.get(),
                freeHeight = ScaleManager.screenHeight - headerHeight;
        final float offset = ScaleManager.get(25f);

        float y = headerHeight + freeHeight / 2f - elements[0].getHeight() / 2f;
        // Layout matches GuiAuction: the row width is the first element's width times the count,
        // plus the gaps, then halved around the screen centre.
        float x = ScaleManager.screenCenterX - (elements[0].getWidth() * elements.length + offset * (elements.length - 1)) / 2f;

        for (Element element : elements) {
            element.draw(this, x, y);
            x += element.getWidth() + offset;
        }
    }
}
