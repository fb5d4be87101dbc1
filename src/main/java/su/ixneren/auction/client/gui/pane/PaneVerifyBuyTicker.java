/*
 * A modal confirmation pane for buying an auction ticket. It draws a textured 880 by 458 box
 * containing a title, a translucent info strip with two lines of notice text, and a continue
 * button. Pressing the button sends the buy request for the pane's auction type to the server and
 * closes the pane. Hover checks use layer 1, and click state is read from the hosting screen.
 */
package su.ixneren.auction.client.gui.pane;

import java.awt.Color;

import net.minecraft.util.ResourceLocation;

import su.ixneren.auction.Reference;
import su.ixneren.auction.client.gui.CurrencyButtonElement;
import su.ixneren.auction.client.render.text.FontSettings;
import su.ixneren.auction.client.render.text.FontType;
import su.ixneren.auction.client.render.text.PositionType;
import su.ixneren.auction.client.render.text.ShadowType;
import su.ixneren.auction.client.util.AuctionRenderUtils;
import su.ixneren.auction.common.auction.data.AuctionType;
import su.ixneren.auction.common.auction.packet.c2s.C2SBuyTicket;
import su.ixneren.games.client.gui.element.button.ButtonElement;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.components.modal.MetaModalPane;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;

public class PaneVerifyBuyTicker extends MetaModalPane {
    public static final ResourceLocation BACKGROUND = new ResourceLocation(Reference.MOD_ID, "textures/pane_verify_buy_ticket.png");
    public static final IScaleWH INFO_SIZE = ScaleWH.of(740, 128);

    public static final FontSettings TITLE = FontSettings.of()
            .setFont(FontType.FIVE)
            .setShadow(ShadowType.NONE)
            .setTextColor(0xFFFFFF);
    public static final FontSettings TEXT = FontSettings.of()
            .setFont(FontType.SEVEN)
            .setShadow(ShadowType.NONE)
            .setTextColor(0x999999);

    public final AuctionType type;

    public final ButtonElement button;

    public PaneVerifyBuyTicker(GuiScreenMeta currentScreen, int layer, AuctionType type) {
        super(currentScreen, layer, 880.0F, 458.0F);
        this.type = type;

        // The button is styled once here with a fixed label, unlike the per-frame restyling on the
        // auction card.
        this.button = AuctionRenderUtils.styleButton(
                AuctionRenderUtils.createButton(CurrencyButtonElement::new, this, 485)
                        .setText("Продолжить")
                        .addClickedHandler(this::onButtonClick),
                true
        );
    }

    private void onButtonClick() {
        // The request is sent before closing, so the pane disappears without waiting for a server
        // reply.
        new C2SBuyTicket(this.type).sendToServer();
        this.close();
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean drawBackground) {
        // The base pane draws first, and each element is then layered on top in order.
        super.draw(mouseX, mouseY, drawBackground);

        RenderUtils.drawRect(
                this.modalX, this.modalY,
                this.modalWidth, this.modalHeight,
                BACKGROUND
        );

        TITLE.draw(
                this.modalX + this.modalWidth / 2.0F,
                this.modalY + ScaleManager.get(93.0F),
                "Вы точно хотите купить билет?",
                ScaleManager.get(32.0F),
                PositionType.CENTER, PositionType.DEFAULT
        );

        // Centred by subtracting half of INFO_SIZE's width, and filled white at 0.1 to form a
        // faint strip behind the notice lines.
        RenderUtils.drawColoredRectWidthHeight(
                this.modalX + this.modalWidth / 2.0F - INFO_SIZE.getW(0.5F),
                this.modalY + ScaleManager.get(141.0F),
                INFO_SIZE.getW(),
                INFO_SIZE.getH(),
                Color.WHITE, 0.1F
        );

        TEXT.draw(
                this.modalX + this.modalWidth / 2.0F,
                this.modalY + ScaleManager.get(187.0F),
                "Учтите: на одном аукционе вы можете купить",
                ScaleManager.get(24.0F),
                PositionType.CENTER, PositionType.DEFAULT
        );

        TEXT.draw(
                this.modalX + this.modalWidth / 2.0F,
                this.modalY + ScaleManager.get(221.0F),
                "не более двух билетов на реалм",
                ScaleManager.get(24.0F),
                PositionType.CENTER, PositionType.DEFAULT
        );

        // Half the button width is subtracted so the button centres under the text.
        this.button.draw(
                this::isHover,
                this::isClicked0,
                this.modalX + this.modalWidth / 2.0F - this.button.getSize().getW(0.5F),
                this.modalY + ScaleManager.get(294.0F)
        );
    }

    /**
     * Fixes the layer argument to 1 for the button's hover callback.
     */
    private boolean isHover(float x, float y, float w, float h) {
        return this.isHover(x, y, w, h, 1);
    }

    /**
     * Click state comes from the screen that hosts the modal rather than from the pane itself.
     */
    private boolean isClicked0() {
        return this.getCurrentScreen().isClicked();
    }
}
