/*
 * Draws a vertical list of bid cards from the current auction data. Each card shows the bidder's
 * head and name, and the bid amount next to the currency icon. draw walks the bets in array order
 * and moves this.y down one card plus one gap for each card it draws. Bets flagged as server bets
 * produce no card and use no space. setData must be called before any draw or height query,
 * because both read the stored data without a null check.
 */
package su.ixneren.auction.client.gui.element.auction;

import java.awt.Color;

import su.ixneren.auction.client.gui.AbstractGuiAuction;
import su.ixneren.auction.client.gui.element.AbstractElement;
import su.ixneren.auction.client.gui.element.AuctionElement;
import su.ixneren.auction.client.render.text.FontSettings;
import su.ixneren.auction.client.render.text.FontType;
import su.ixneren.auction.client.render.text.PositionType;
import su.ixneren.auction.client.render.text.ShadowType;
import su.ixneren.auction.client.util.SkinUtils;
import su.ixneren.auction.common.auction.data.AuctionData;
import su.ixneren.auction.common.auction.util.TycoonFormatUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

public class BetHistoryElement extends AbstractElement implements AuctionElement {
    public static final FontSettings FONT = FontSettings.WHITE.copy()
            .setFont(FontType.SEVEN)
            .setShadow(ShadowType.NONE);
    public static final IScaleValue CARD_HEIGHT = ScaleValue.of(69);
    public static final IScaleValue HEAD_SIZE = ScaleValue.of(38);
    public static final IScaleValue CURRENCY_SIZE = ScaleValue.of(32);
    public static final IScaleValue OFFSET = ScaleValue.of(16);
    public static final IScaleValue FONT_SIZE = ScaleValue.of(28);

    private AuctionData data;

    public BetHistoryElement() {
        super(ScaleWH.of(421, BaseAuctionElement.CONTENT_HEIGHT.getValue()));
    }

    /**
     * Counts one card fewer than the number of bets, and one gap fewer again. For 4 bets this is 3
     * cards and 2 gaps, that is 3 × 69 + 2 × 16 = 239 unscaled units.
     */
    @Override
    protected float getContentHeight() {
        return CARD_HEIGHT.get(data.getBets().length - 1) + OFFSET.get(data.getBets().length - 2);
    }

    @Override
    protected void draw(AbstractGuiAuction gui) {
        for (AuctionData.Bet bet : data.getBets()) {
            // Server bets are skipped before this.y advances, so the next player card moves up
            // into their place.
            if (bet.isServer()) continue;
            this.drawCard(bet);
            this.y += CARD_HEIGHT.get() + OFFSET.get();
        }
    }

    private void drawCard(AuctionData.Bet bet) {
        float one = ONE.get();

        float h = CARD_HEIGHT.get();
        Currency currency = this.data.getCurrencyById();

        float x = this.x;
        RenderUtils.drawRectangleNoEdges(x, this.y, this.w, h, one, Color.WHITE, 0.1f, true);
        x += (3 * one);

        String formattedBet;
        // Amounts strictly above one million use the compact tycoon format. Exactly 1,000,000 and
        // below go through the regular currency formatter.
        if (bet.getAmount() > 1000000L) {
            formattedBet = TycoonFormatUtils.formatNumber(bet.getAmount());
        } else {
            formattedBet = CurrencyHandler.CURRENCY_FORMATTER.format(bet.getAmount());
        }

        // The head is centred vertically by offsetting half its size from the card's midline.
        SkinUtils.renderHead(bet.getUuid(), bet.getUsername(),
                x, this.y + (h / 2f) - HEAD_SIZE.get(0.5f), HEAD_SIZE.get());

        x += HEAD_SIZE.get() + OFFSET.get();

        FONT.draw(x, this.y + (h / 2f), bet.getUsername(),
                FONT_SIZE.get(), 0xFFFFFF, 1f, PositionType.DEFAULT, PositionType.CENTER);

        // The right-hand group is laid out from the card's right edge: a 5-unit margin, then the
        // icon. The amount is drawn right-aligned, ending 8 scaled units left of the icon.
        x = this.x + this.w - (5 * one) - CURRENCY_SIZE.get();
        // Without a resolved currency, neither the icon nor the amount is drawn, and the card
        // shows only the head and the name.
        if (currency != null) {
            RenderUtils.drawRect(x, this.y + (h / 2f) - CURRENCY_SIZE.get(0.5f),
                    CURRENCY_SIZE.get(), CURRENCY_SIZE.get(),
                    currency.getIcon());
            x -= ScaleManager.get(8f);

            FONT.draw(x, this.y + (h / 2f), formattedBet, FONT_SIZE.get(), currency.getCurrencyColor().getRGB(), 1f,
                    PositionType.REVERT, PositionType.CENTER);
        }
    }

    @Override
    public String getTitle() {
        return "История ставок";
    }

    @Override
    public void setData(AuctionData data) {
        this.data = data;
    }
}
