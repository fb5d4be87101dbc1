/*
 * Auction screen for a single AuctionData. It shows three panels side by side (products, the main
 * auction view and bet history), each wrapped in a BaseAuctionElement. setData sorts the products
 * and hands the same data to every panel. Key presses, clicks and ticks are forwarded to all three
 * panels in array order.
 */
package su.ixneren.auction.client.gui;

import java.util.Arrays;
import java.util.Comparator;

import su.ixneren.auction.client.gui.element.Element;
import su.ixneren.auction.client.gui.element.auction.BaseAuctionElement;
import su.ixneren.auction.client.gui.element.auction.BetHistoryElement;
import su.ixneren.auction.client.gui.element.auction.MainAuctionElement;
import su.ixneren.auction.client.gui.element.auction.ProductsElements;
import su.ixneren.auction.common.auction.data.AuctionData;
import su.ixneren.auction.common.auction.data.AuctionType;
import su.ixneren.games.client.gui.util.HeaderRenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class GuiAuction extends AbstractGuiAuction {

    public final AuctionType type;
    /**
     * Array order is the left-to-right drawing order.
     */
    public BaseAuctionElement[] elements;

    public GuiAuction(AuctionData data) {
        this.type = data.getType();
        this.elements = new BaseAuctionElement[] {
                new BaseAuctionElement(new ProductsElements()),
                new BaseAuctionElement(new MainAuctionElement()),
                new BaseAuctionElement(new BetHistoryElement())
        };
        // setData runs after the panels exist, because it passes data to each of them.
        this.setData(data);
    }

    public void setData(AuctionData data) {
        // Resets the pending sync, so no new request is sent until a sync type is set again.
        this.dropRequested();

        // Sorts the array returned by getProducts by state ordinal, then by item identifier, so
        // products with the same state sit together in identifier order.
        Arrays.sort(
                data.getProducts(),
                Comparator.comparingInt((AuctionData.Product o) -> o.getState().ordinal())
                        .thenComparing(p -> p.getItem().getIdentifier())
        );

        for (BaseAuctionElement element : elements) {
            element.setData(data);
        }
    }

    @Override
    protected void drawContent(int mx, int my, float ticks) {
        final float headerHeight = HeaderRenderUtils.HEADER_HEIGHT.get(),
                freeHeight = ScaleManager.screenHeight - headerHeight;
        final float offset = ScaleManager.get(25f);

        // Centres the row vertically in the space below the header, using the first panel's
        // height.
        float y = headerHeight + freeHeight / 2f - elements[0].getHeight() / 2f;
        // The row width assumes every panel is as wide as the first; for example, widths of 200,
        // three panels and an offset of 25 give 650, so x starts at centerX - 325.
        float x = ScaleManager.screenCenterX - (elements[0].getWidth() * elements.length + offset * (elements.length - 1)) / 2f;

        for (Element element : elements) {
            element.draw(this, x, y);
            x += element.getWidth() + offset;
        }
    }

    @Override
    protected void func_73869_a(char c, int n) {
        super.func_73869_a(c, n);

        for (BaseAuctionElement element : elements) {
            element.keyTyped(c, n);
        }
    }

    @Override
    protected void func_73864_a(int x, int y, int b) {
        super.func_73864_a(x, y, b);

        for (BaseAuctionElement element : elements) {
            element.mouseClicked(x, y, b);
        }
    }

    @Override
    public void func_73876_c() {
        // The parent tick runs first, so any sync request goes out before the panels update.
        super.func_73876_c();

        for (BaseAuctionElement element : elements) {
            element.updateScreen();
        }
    }
}
