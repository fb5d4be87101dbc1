/*
 * Shows the bidding panel for the product whose state is PROCESS. It draws the item card, a
 * countdown to the start or the end, the current top bet, a numeric input and a bet button.
 * setData stores new auction data and may pre-fill the input with the minimum allowed bet. draw
 * recomputes each frame whether the input and the button are enabled. The button then sends a bet
 * packet once, and a further bet is blocked until the next setData. A 3-second cooldown, started
 * when the input is auto-filled, keeps the button disabled so the player sees the new value before
 * bidding.
 */
package su.ixneren.auction.client.gui.element.auction;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;
import java.util.regex.Pattern;

import net.minecraft.util.ResourceLocation;

import su.ixneren.auction.Reference;
import su.ixneren.auction.client.gui.AbstractGuiAuction;
import su.ixneren.auction.client.gui.element.AbstractElement;
import su.ixneren.auction.client.gui.element.AuctionElement;
import su.ixneren.auction.client.render.text.FontSettings;
import su.ixneren.auction.client.render.text.FontType;
import su.ixneren.auction.client.render.text.PositionType;
import su.ixneren.auction.client.render.text.ShadowType;
import su.ixneren.auction.client.util.AuctionRenderUtils;
import su.ixneren.auction.client.util.AuctionTimeUtils;
import su.ixneren.auction.common.auction.data.AuctionData;
import su.ixneren.auction.common.auction.data.AuctionState;
import su.ixneren.auction.common.auction.packet.c2s.C2SAuctionBet;
import su.ixneren.games.client.gui.element.button.ButtonElement;
import su.ixneren.lib.MetaLib;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.components.MetaTextInput;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.IScaleWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleXY;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

public class MainAuctionElement extends AbstractElement implements AuctionElement {
    public static final ResourceLocation LOCATION_LOCK = new ResourceLocation(Reference.MOD_ID, "textures/lock.png");

    public static final IScaleWH ITEM_CARD_SIZE = ScaleWH.of(400, 317);
    public static final IScaleValue INPUT_HEIGHT = ScaleValue.of(70);
    public static final IScaleValue ITEM_SIZE = ScaleValue.of(250);
    public static final IScaleValue FONT_SIZE_ITEM_NAME = ScaleValue.of(24);
    public static final IScaleValue FONT_SIZE_TIMER = ScaleValue.of(55);
    public static final FontSettings FONT_SEVEN = FontSettings.WHITE.copy()
            .setFont(FontType.SEVEN)
            .setShadow(ShadowType.NONE);
    public static final FontSettings FONT_FIVE = FontSettings.WHITE.copy()
            .setFont(FontType.FIVE)
            .setShadow(ShadowType.NONE);
    /**
     * Set on every draw; keyTyped and mouseClicked forward events to the text input only while it
     * is true.
     */
    private boolean enabledInput;

    /**
     * Time in milliseconds when the button cooldown began. Setting it to 0 makes the cooldown
     * count as long expired.
     */
    private long timeCooldownButtonStart;
    /**
     * Digits only. The length limit is one less than Long.MAX_VALUE's 19 digits, so any 18-digit
     * entry parses into a long.
     */
    public final MetaTextInput input = new MetaTextInput(30)
            .setFont(FontTypes.minecraftSeven)
            .setTextColor(0xFFFFFF)
            .setText("")
            .setCursorColor(0xFFFFFF)
            .setCursorSize(ScaleWH.of(2, 30))
            .setCursorOffset(ScaleXY.of(3, 5))
            .setFilter(Pattern.compile("[0-9]"))
            .setTextOffset(ScaleXY.of(73, 13))
            .setMaxStringLength(String.valueOf(Long.MAX_VALUE).length() - 1)
            .setRunnableDrawBackground(null)
            .setOnTextEdit(this::onBetEdited);
    private AuctionData data;
    /**
     * Blocks repeat clicks from sending more packets until setData clears it.
     */
    private boolean sentRequest;

    public final ButtonElement button = AuctionRenderUtils.unlockButton(AuctionRenderUtils.createButton(ButtonElement::of, this, 410)
            .addClickedHandler(this::onButtonClick));


    public MainAuctionElement() {
        super(ScaleWH.of(410, BaseAuctionElement.CONTENT_HEIGHT.getValue()));
    }

    /**
     * Minimum next bet: the top bet times (1 + percent/100), rounded up to a whole number. For
     * 1000 at 5% this is 1050, and for 999 at 5% 1048.95 rounds up to 1049. It requires at least
     * one bet in the array.
     */
    private long mathMinBet() {
        return BigDecimal.valueOf(this.data.getBets()[0].getAmount())
                .multiply(BigDecimal.valueOf(1 + (this.data.getMinPercentUpBet() / 100d)))
                .setScale(0, RoundingMode.UP)
                .longValue();
    }

    @Override
    public void setData(AuctionData newData) {
        this.data = newData;
        // New data re-enables sending a bet.
        this.sentRequest = false;

        // Only an unfocused input is overwritten, so text the player is typing stays intact. A
        // value below the new minimum is replaced by the minimum, and the cooldown restarts.
        if (!this.input.isFocused()) {
            long minBet = this.mathMinBet();
            if (this.getInputBet() < minBet) {
                this.input.setText(String.valueOf(minBet));
                this.input.setCursorPositionZero();
                this.timeCooldownButtonStart = System.currentTimeMillis();
            }
        }
    }

    /**
     * Normalises the edited text through a long round-trip, so "007" becomes "7". Empty or
     * unparsable text becomes "". Any edit clears the cooldown.
     */
    private String onBetEdited(String str) {
        try {
            this.timeCooldownButtonStart = 0;
            return String.valueOf(Long.parseLong(str));
        } catch (Throwable ignore) {
            return "";
        }
    }

    /**
     * An empty or unparsable entry reads as 0, which fails the minimum-bet check in draw whenever
     * the minimum is above 0.
     */
    private long getInputBet() {
        try {
            String text = this.input.getText();
            if (text.isEmpty()) return 0;
            return Long.parseLong(text);
        } catch (Throwable ignore) {
            return 0;
        }
    }

    /**
     * Sends the auction type, the PROCESS product's identifier, the top bet amount the client
     * currently holds and the entered amount. requireNonNull throws if no product is in PROCESS.
     * draw enables the button only when one exists.
     */
    private void onButtonClick() {
        if (this.sentRequest) return;
        new C2SAuctionBet(this.data.getType(), Objects.requireNonNull(this.getProduct()).getItem().getIdentifier(),
                this.data.getBets()[0].getAmount(), this.getInputBet()).sendToServer();
        this.sentRequest = true;
    }

    @Override
    protected void draw(AbstractGuiAuction gui) {
        float one = ONE.get();

        AuctionData.Product product = this.getProduct();

        float centerX = this.x + (this.w / 2f);

        // Compares against AuctionTimeUtils' clock with the server-provided start time; before the
        // start, the item is drawn locked and no bidding is offered.
        boolean started = AuctionTimeUtils.currentTimeMillis() >= data.getTimeStart();

        if (product != null) {
            this.drawItemCard(gui, product, one, !started);
        }
        // The item card's height is reserved even when there is no product, so the layout below
        // does not shift.
        this.y += ITEM_CARD_SIZE.getH();

        boolean enableButton = false;

        long timeRemained;
        if (started) {
            timeRemained = this.data.getTimeEnd() - AuctionTimeUtils.currentTimeMillis();
            FONT_SEVEN.draw(centerX, this.y + (one * 5), AuctionRenderUtils.formatDurationMS(timeRemained / 1000),
                    FONT_SIZE_TIMER.get(), 0x55FF55, 1f, PositionType.CENTER, PositionType.DEFAULT);
            AuctionData.Bet lastBet = this.data.getBets()[0];
            FONT_SEVEN.draw(centerX, this.y + ScaleManager.get(94f), "Текущая ставка: §a" + CurrencyHandler.CURRENCY_FORMATTER.format(lastBet.getAmount()),
                    ScaleManager.get(24f), 0xBBBBBB, 1f, PositionType.CENTER, PositionType.DEFAULT);
            FONT_SEVEN.draw(centerX, this.y + ScaleManager.get(121f), lastBet.isServer() ? "Начальная" : "Игрок: §a" + lastBet.getUsername(),
                    ScaleManager.get(24f), 0xBBBBBB, 1f, PositionType.CENTER, PositionType.DEFAULT);
            FONT_SEVEN.draw(centerX, this.y + ScaleManager.get(157f), "Введите сумму ставки",
                    ScaleManager.get(22f), 0xBBBBBB, 1f, PositionType.CENTER, PositionType.DEFAULT);
            this.enabledInput = product != null;
            // The button is enabled only when a product exists and the entry reaches the minimum.
            // The top bet's UUID must also differ from the one read through the gui's fields, a
            // check skipped when MetaLib.DEVELOPER_ENVIRONMENT is set.
            enableButton = product != null && this.getInputBet() >= this.mathMinBet() && (MetaLib.DEVELOPER_ENVIRONMENT || !lastBet.getUuid().equals(gui.field_146297_k.field_71439_g.func_110124_au()));
        } else {
            FONT_SEVEN.draw(centerX, this.y + (one * 8), "До начала:",
                    FONT_SIZE_TIMER.get(0.75f), 0xFFFFFF, 1f, PositionType.CENTER, PositionType.DEFAULT);

            timeRemained = this.data.getTimeStart() - AuctionTimeUtils.currentTimeMillis();
            FONT_SEVEN.draw(centerX, this.y + (one * 17), AuctionRenderUtils.formatDurationMS(timeRemained / 1000),
                    FONT_SIZE_TIMER.get(), 0xFFFFFF, 1f, PositionType.CENTER, PositionType.DEFAULT);

            // Before the start, the input is disabled and unfocused, so keystrokes and clicks are
            // not forwarded to it.
            this.enabledInput = false;
            this.input.setFocused(false);
        }

        // Once the active countdown is at least 250 ms past zero, the gui is asked to sync, with a
        // type code of the ordinal plus one; ordinal 0 gives 1.
        if (timeRemained <= -250 && product != null) {
            gui.setNeedSyncType(1 + this.data.getType().ordinal());
        }

        this.y += ScaleManager.get(178f);

        // Passing null before the start makes drawInput treat the input as not hovered.
        this.drawInput(started ? gui : null, x, this.y, this.w, INPUT_HEIGHT.get(), one);

        this.y += INPUT_HEIGHT.get();

        FONT_SEVEN.draw(centerX, this.y + ScaleManager.get(14f), "Должна превышать текущую на §a" + this.data.getMinPercentUpBet() + "%",
                ScaleManager.get(18f), 0xBBBBBB, 1f, PositionType.CENTER, PositionType.DEFAULT);

        this.y += ScaleManager.get(39f);

        // The button is disabled for 3000 ms after the start mark, and the label shows whole
        // seconds rounded up: 2500 ms shows "3" and 999 ms shows "1".
        long remainedCooldown = 3000 - (System.currentTimeMillis() - this.timeCooldownButtonStart);
        if (remainedCooldown > 0) {
            enableButton = false;
            button.setText(String.valueOf(remainedCooldown / 1000 + 1));
        } else {
            button.setText("Сделать ставку");
        }

        AuctionRenderUtils.styleButton(this.button, enableButton)
                .draw(gui::isHover, gui::isClicked, x, this.y);
    }

    /**
     * The background opacity eases from 0.1 to 0.25 through the "0-to-1" animation while the
     * enabled input is hovered. The text box covers the whole area from startX, and its text
     * offset keeps the typed digits to the right of the currency icon.
     */
    private void drawInput(AbstractGuiAuction gui, float x, float y, float w, float h, float one) {
        float startX = x;
        boolean hovered = gui != null && this.enabledInput && gui.isHover(x, y, w, h);

        RenderUtils.drawRectangleNoEdges(x, y, w, h, one, Color.WHITE,
                AuctionRenderUtils.interpolate(0.1f, 0.25f, this.anims.get("0-to-1", this)
                        .start(hovered ? 1 : 0).getFloat()), true);

        float currencySize = ScaleManager.get(37f);

        x += ScaleManager.get(23f);
        Currency currency = this.data.getCurrencyById();
        if (currency != null) {
            RenderUtils.drawRect(x, y + (h / 2) - (currencySize / 2),
                    currencySize, currencySize,
                    currency.getIcon());
        }

        this.input
                .updateCords(startX, y, w, h)
                .drawTextBox();
    }

    /**
     * Returns the first product in PROCESS state, or null when none is.
     */
    private AuctionData.Product getProduct() {
        for (AuctionData.Product product : this.data.getProducts()) {
            if (product.getState() == AuctionState.PROCESS) return product;
        }
        return null;
    }

    /**
     * The card is centred horizontally in the element. When locked, a 60% black square covering
     * 73.3% of the item size and a lock icon half the item size are centred over the item.
     */
    private void drawItemCard(AbstractGuiAuction gui, AuctionData.Product product, float one, boolean lock) {
        float w = ITEM_CARD_SIZE.getW();
        float h = ITEM_CARD_SIZE.getH();

        float x = this.x + (this.w / 2f) - (w / 2);
        float y = this.y;

        boolean hovered = gui.isHover(x, y, w, h);

        RenderUtils.drawRectangleNoEdges(x, y, w, h, one, Color.WHITE, 0.1f, true);

        y += (one * 4);

        AuctionRenderUtils.drawItem(gui, this, x + (w / 2) - (ITEM_SIZE.get(0.5f)), y, ITEM_SIZE.get(), product.getItem());

        if (lock) {
            float rectSize = ITEM_SIZE.get(0.733f);
            float lockSize = ITEM_SIZE.get(0.5f);

            RenderUtils.drawColoredRectWidthHeight(x + (w / 2) - (rectSize / 2), y + ((ITEM_SIZE.get() - rectSize) / 2),
                    rectSize, rectSize, Color.BLACK, 0.6f);
            RenderUtils.drawRect(x + (w / 2) - (lockSize / 2), y + ((ITEM_SIZE.get() - lockSize) / 2),
                    lockSize, lockSize, LOCATION_LOCK);
        }

        y += ITEM_SIZE.get() + (2.5f * one);

        AuctionRenderUtils.drawItemNameCentered(product.getItem(), x, y, w, one,
                FONT_FIVE, FONT_SIZE_ITEM_NAME.get(), hovered);
    }

    @Override
    public String getTitle() {
        return "аукцион";
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        this.input.updateCursorCounter();
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {
        super.keyTyped(typedChar, keyCode);
        if (this.enabledInput) {
            this.input.textboxKeyTyped(typedChar, keyCode);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        if (this.enabledInput) {
            boolean focused = this.input.isFocused();
            this.input.mouseClicked(mouseX, mouseY, mouseButton);
            // When a click unfocuses an input that had focus and is now empty, it is refilled with
            // the minimum bet. Unlike setData, this does not restart the cooldown.
            if (focused && !this.input.isFocused() && this.input.getText().isEmpty()) {
                this.input.setText(String.valueOf(this.mathMinBet()));
                this.input.setCursorPositionZero();
            }
        }
    }
}
