/*
 * Wraps one auction content element in a fixed-size card: the card draws a titled background and
 * places the child inside it. Data and input events (screen updates, key presses, mouse clicks)
 * are passed straight through to the child. The child's drawing position is recomputed on every
 * draw, from the card's position and the child's current size.
 */
package su.ixneren.auction.client.gui.element.auction;

import su.ixneren.auction.client.gui.AbstractGuiAuction;
import su.ixneren.auction.client.gui.element.AbstractElement;
import su.ixneren.auction.client.gui.element.AuctionElement;
import su.ixneren.auction.common.auction.data.AuctionData;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.IScaleWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;

public class BaseAuctionElement extends AbstractElement {
    public static final IScaleWH CARD_SIZE = ScaleWH.of(533, 880);
    public static final IScaleValue CONTENT_HEIGHT = ScaleValue.of(713);
    private final AuctionElement child;

    public BaseAuctionElement(AuctionElement child) {
        super(CARD_SIZE);
        this.child = child;
    }

    public void setData(AuctionData newData) {
        this.child.setData(newData);
    }

    @Override
    protected void draw(AbstractGuiAuction gui) {
        float headerSize = ScaleManager.get(100f);
        this.drawBackground(child.getTitle(), headerSize);

        headerSize += ScaleManager.get(2f);

        // The child is centred horizontally, and vertically within the area below the header. At a
        // scale where ScaleManager.get returns its argument, with card height 880, header plus gap
        // 102, and child height 713, the child's y is y + 102 + 389 - 356.5 = y + 134.5.
        this.child.draw(gui, this.x + (this.w / 2f) - (this.child.getWidth() / 2f),
                this.y + headerSize + ((this.h - headerSize) / 2f) - (this.child.getHeight() / 2f));
    }

    @Override
    public void updateScreen() {
        this.child.updateScreen();
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {
        this.child.keyTyped(typedChar, keyCode);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        this.child.mouseClicked(mouseX, mouseY, mouseButton);
    }
}
