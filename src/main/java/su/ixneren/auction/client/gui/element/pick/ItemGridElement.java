/*
 * Lays out a collection of auction items as a fixed-width grid of square cells and draws them row
 * by row. setItems works out the cells per row, the row count and the gap between cells from the
 * element width. Both the content height and the item positions in draw use those values, so
 * setItems must be called before either.
 */
package su.ixneren.auction.client.gui.element.pick;

import java.util.Collection;

import su.ixneren.auction.client.gui.AbstractGuiAuction;
import su.ixneren.auction.client.gui.element.AbstractElement;
import su.ixneren.auction.client.util.AuctionRenderUtils;
import su.ixneren.auction.common.auction.data.item.AuctionItem;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.IScaleWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;

public class ItemGridElement extends AbstractElement {
    public static final IScaleWH DEFAULT_SIZE = ScaleWH.of(470, 470);

    public final IScaleValue itemSize;
    private Collection<AuctionItem> items;
    private int amountRows;
    private int itemsPerRow;
    private IScaleValue padding;

    public ItemGridElement(IScaleWH size, IScaleValue itemSize) {
        super(size);
        this.itemSize = itemSize;
    }

    public ItemGridElement setItems(Collection<AuctionItem> items) {
        this.items = items;
        // Integer division: the default 470 width with 150 cells gives 3 per row.
        this.itemsPerRow = this.size.getValueW() / this.itemSize.getValue();
        // This is the ceiling of size / itemsPerRow. For example, 9 items give 8 / 3 + 1 = 3 rows,
        // and an empty collection still counts as 1 row because -1 / 3 truncates to 0.
        this.amountRows = (this.items.size() - 1) / itemsPerRow + 1;
        // Spreads the leftover width over the gaps between cells, for example (470 - 3 * 150) / 2
        // = 10.
        this.padding = ScaleValue.of((this.size.getValueW() - this.itemsPerRow * this.itemSize.getValue()) / (this.itemsPerRow - 1));
        return this;
    }

    @Override
    protected float getContentHeight() {
        return this.itemSize.get(this.amountRows) + this.padding.get(this.amountRows - 1);
    }

    @Override
    protected void draw(AbstractGuiAuction gui) {
        int index = 0;

        float itemSize = this.itemSize.get();
        float padding = this.padding.get();
        for (AuctionItem item : this.items) {
            AuctionRenderUtils.drawItem(
                    gui,
                    this,
                    this.x + (index % this.itemsPerRow) * (itemSize + padding),
                    this.y + (index / this.itemsPerRow) * (itemSize + padding),
                    itemSize,
                    item
            );
            index++;
        }
    }
}
