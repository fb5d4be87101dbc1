/*
 * Draws a vertical list of product cards from the current auction data. Each card shows the item
 * icon and name, the product state and the sold count. draw moves this.y down by one card and one
 * gap per product, and getContentHeight reports the same total. setData must be called before
 * drawing, because the stored data is read without a null check.
 */
package su.ixneren.auction.client.gui.element.auction;

import java.awt.Color;

import su.ixneren.auction.client.gui.AbstractGuiAuction;
import su.ixneren.auction.client.gui.element.AbstractElement;
import su.ixneren.auction.client.gui.element.AuctionElement;
import su.ixneren.auction.client.render.text.FontSettings;
import su.ixneren.auction.client.render.text.FontType;
import su.ixneren.auction.client.render.text.ShadowType;
import su.ixneren.auction.client.util.AuctionRenderUtils;
import su.ixneren.auction.common.auction.data.AuctionData;
import su.ixneren.auction.common.auction.data.item.AuctionItem;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;

public class ProductsElements extends AbstractElement implements AuctionElement {
    public static final FontSettings FONT_NAME = FontSettings.WHITE.copy()
            .setFont(FontType.FIVE)
            .setShadow(ShadowType.NONE);
    public static final FontSettings FONT_INFO = FontSettings.WHITE.copy()
            .setFont(FontType.SEVEN)
            .setTextColor(0xBBBBBB)
            .setShadow(ShadowType.NONE);
    public static final IScaleValue CARD_HEIGHT = ScaleValue.of(181);
    public static final IScaleValue CARD_OFFSET = ScaleValue.of(16);

    private AuctionData data;

    public ProductsElements() {
        super(ScaleWH.of(435, BaseAuctionElement.CONTENT_HEIGHT.getValue()));
    }

    @Override
    protected float getContentHeight() {
        // Height is n cards plus n − 1 gaps. For 3 products this is 3 × 181 + 2 × 16 = 575
        // unscaled units.
        return CARD_HEIGHT.get(this.data.getProducts().length) + CARD_OFFSET.get(this.data.getProducts().length - 1);
    }

    @Override
    protected void draw(AbstractGuiAuction gui) {
        float cardHeight = CARD_HEIGHT.get();
        float itemSize = ScaleManager.get(150f);
        float one = ONE.get();

        // Every product gets a card, whatever its state, in array order.
        for (AuctionData.Product product : this.data.getProducts()) {
            AuctionItem item = product.getItem();

            float x = this.x;
            RenderUtils.drawRectangleNoEdges(x, this.y, this.w, cardHeight, one, Color.WHITE, 0.1f, true);

            // Hover over the whole card is passed to the name drawing, so pointing anywhere on the
            // card affects how the name is drawn.
            boolean hovered = isHover(gui, x, this.y, this.w, cardHeight);

            // The item sits 3 units in from the left edge, centred vertically. The text column
            // starts 2 units after the item.
            x += (3 * one);

            AuctionRenderUtils.drawItem(gui, this, x, this.y + (cardHeight / 2) - (itemSize / 2), itemSize, item);

            x += itemSize + (2 * one);

            float y = this.y;

            y += ScaleManager.get(50f);

            // The name gets the width from the text column to the element's right edge.
            AuctionRenderUtils.drawItemName(item, x, y, (this.x + this.w) - x, 2 * one, FONT_NAME, ScaleManager.get(24f), hovered);

            y += ScaleManager.get(47f);

            FONT_INFO.draw(x, y, "Статус: §a" + product.getState().getLocalizedName(), ScaleManager.get(18f));

            y += ScaleManager.get(20f);

            FONT_INFO.draw(x, y, "Продано за всё время: §b" + product.getSold(), ScaleManager.get(18f));

            // This.y advances by the same card-plus-gap step that getContentHeight uses.
            this.y += cardHeight + CARD_OFFSET.get();
        }
    }

    @Override
    public String getTitle() {
        return "Товары";
    }

    @Override
    public void setData(AuctionData data) {
        this.data = data;
    }
}
