/*
 * Shows one auction type as a card: a header with the type name, a grid of the items on offer, and
 * an action button. The button's label and lock state follow the current AuctionTypeData. setData
 * supplies that data and refills the grid, and both the click handler and styleButton read it, so
 * it has to be set before the card is drawn or clicked. A click either opens the auction on the
 * server or, when no ticket has been bought, asks for confirmation in a modal pane.
 */
package su.ixneren.auction.client.gui.element.pick;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import su.ixneren.auction.client.gui.AbstractGuiAuction;
import su.ixneren.auction.client.gui.CurrencyButtonElement;
import su.ixneren.auction.client.gui.element.AbstractElement;
import su.ixneren.auction.client.gui.pane.PaneVerifyBuyTicker;
import su.ixneren.auction.client.render.text.PositionType;
import su.ixneren.auction.client.util.AuctionRenderUtils;
import su.ixneren.auction.common.auction.data.AuctionType;
import su.ixneren.auction.common.auction.data.AuctionTypeData;
import su.ixneren.auction.common.auction.data.item.AuctionItem;
import su.ixneren.auction.common.auction.packet.c2s.C2SOpenAuction;
import su.ixneren.games.client.gui.element.button.ButtonElement;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

public class PickAuctionElement extends AbstractElement {

    //region Fields
    public final AuctionType type;
    public final ItemGridElement items;
    public final ButtonElement button;
    private AuctionTypeData data;
    //endregion

    public PickAuctionElement(AuctionType type) {
        super(ScaleWH.of(555, 840));
        this.type = type;

        this.items = new ItemGridElement(ItemGridElement.DEFAULT_SIZE, ScaleValue.of(150));

        this.button = AuctionRenderUtils.createButton(CurrencyButtonElement::new, this, 485)
                .addClickedHandler(this::onButtonClick);
    }

    //region Other
    public PickAuctionElement setData(AuctionTypeData data) {
        this.data = data;
        // With no items, nine null entries fill the three-per-row grid, so it still lays out three
        // full rows of placeholders.
        this.items.setItems(
                Arrays.asList(
                        data.getItems() != null && data.getItems().length > 0
                                ? data.getItems()
                                : new AuctionItem[]{null, null, null, null, null, null, null, null, null}
                )
        );
        return this;
    }

    private void onButtonClick() {
        // A purchased ticket goes straight to the auction. Otherwise the purchase is confirmed in
        // a modal on layer 1, which opens only when the current screen is a GuiScreenMeta and does
        // nothing otherwise.
        if (this.data.isPurchased()) {
            new C2SOpenAuction(this.type).sendToServer();
        } else {
            GuiScreen currentScreen = Minecraft.func_71410_x().field_71462_r;
            if (currentScreen instanceof GuiScreenMeta) {
                GuiScreenMeta screen = (GuiScreenMeta) currentScreen;
                screen.setCurrentModalPane(new PaneVerifyBuyTicker(screen, 1, this.type));
            }
        }
    }
    //endregion

    //region Style
    private ButtonElement styleButton(AbstractGuiAuction gui) {
        // Checks run in priority order: an ended auction and an unknown start time both lock the
        // button before availability is looked at.
        if (this.data.isEnded()) {
            return ((CurrencyButtonElement) AuctionRenderUtils.lockButton(this.button))
                    .setCurrency(null)
                    .setText("Аукцион завершился");
        }
        if (this.data.getTimeStart() <= 0L) {
            return ((CurrencyButtonElement) AuctionRenderUtils.lockButton(this.button))
                    .setCurrency(null)
                    .setText("xx:xx:xx");
        }
        // When the auction is available and a currency is set, the button is unlocked, either to
        // enter the auction or to buy a ticket at the given price.
        if (!this.data.isUnavailable() && !this.data.getCurrency().isEmpty()) {
            if (this.data.isPurchased()) {
                return ((CurrencyButtonElement) AuctionRenderUtils.unlockButton(this.button))
                        .setCurrency(null)
                        .setText("Перейти к аукциону");
            } else {
                return ((CurrencyButtonElement) AuctionRenderUtils.unlockButton(this.button))
                        .setCurrency(CurrencyHandler.getCurrencyById(this.data.getCurrency()))
                        .setAmountCurrency(this.data.getPrice())
                        .setText("Купить билет за");
            }
        } else if (!this.data.isUnavailable() && this.data.getCurrency().isEmpty()) {
            // When the auction is available but no currency is set yet, this asks the gui to sync
            // and then falls through to the locked countdown below.
            gui.setNeedSyncType(0);
        }
        // Reached for unavailable auctions and for the missing-currency case, and shows the time
        // left until the start.
        return ((CurrencyButtonElement) AuctionRenderUtils.lockButton(this.button))
                .setCurrency(null)
                .setText(this.data.getTimeToStart());
    }
    //endregion

    @Override
    protected void draw(AbstractGuiAuction gui) {
        drawBackground(this.type.getLocalizedName(), ScaleManager.get(110.0F));
        // y is advanced while laying out the header and grid, so the original top is kept for
        // anchoring the button.
        float startY = this.y;

        this.y += ScaleManager.get(110.0F) + ScaleManager.get(37.0F);
        AuctionRenderUtils.FONT_HEADER.draw(
                this.x + this.w / 2.0F,
                this.y,
                "Список товаров:",
                ScaleManager.get(26.0F),
                0xBBBBBB, 1.0F,
                PositionType.CENTER, PositionType.DEFAULT
        );

        this.y += ScaleManager.get(47.0F);
        this.items.draw(gui, this.x + this.w / 2.0F - this.items.getWidth() / 2.0F, this.y);

        float x = this.x + this.w / 2.0F - this.button.getSize().getW() / 2.0F;
        // The button sits 35 scaled units above the card's bottom edge, regardless of the grid
        // height.
        float y = startY + this.h - this.button.getSize().getH() - ScaleManager.get(35.0F);
        // The button is restyled on every draw so its label and lock state follow the latest data.
        styleButton(gui)
                .draw(
                        gui::isHover,
                        gui::isClicked,
                        x, y
                );
    }
}
