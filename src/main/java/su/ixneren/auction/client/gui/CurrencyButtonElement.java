/*
 * Button that, once a currency is set, draws its label, then the formatted amount on a translucent
 * black backdrop, then the currency icon, all centred as one row. Without a currency it falls back
 * to the plain button text. Currency and amount are set through chained setters before drawing.
 */
package su.ixneren.auction.client.gui;

import static org.lwjgl.opengl.GL11.*;

import java.awt.Color;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import su.ixneren.auction.common.auction.util.TycoonFormatUtils;
import su.ixneren.games.client.gui.element.button.ButtonElement;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.handlers.currency.Currency;

public class CurrencyButtonElement extends ButtonElement {
    @Getter
    @Setter
    @Accessors(chain = true)
    Currency currency;

    @Getter
    @Setter
    @Accessors(chain = true)
    double amountCurrency;

    @Override
    protected void drawText(float x, float y, float scale) {
        // A null currency means a plain button, drawn by the parent class.
        if (currency == null) {
            super.drawText(x, y, scale);
            return;
        }

        // Paired with the pop at the end, so the translate and scale below do not leak into later
        // drawing.
        glPushMatrix();

        glTranslated(
                mathCenterXForText(x),
                mathCenterYForText(y),
                0
        );

        if (scale != 1f) {
            glScalef(scale, scale, 1f);
        }

        float fontSize = textSize.get();
        int textRGBColor = textColorSupplier.get()
                .getRGB();
        int textCurrencyRGBColor = this.currency.getCurrencyColor()
                .getRGB();
        // When no shadow supplier is set, each text's shadow uses that text's own colour.
        Color textShadowColor = textShadowColorSupplier == null ? null :
                textShadowColorSupplier.get();

        // Any comma in the formatted amount is shown as a dot.
        String textCurrency = TycoonFormatUtils.formatNumber(amountCurrency)
                .replace(',', '.');

        // Shifts up by half the label height, so the row is vertically centred on the translated
        // origin.
        glTranslated(0, -CustomFontRenderer.getStringHeight(
                textFont,
                text,
                fontSize
        ) / 2f, 0);

        // The label is measured with a trailing space, so the gap before the backdrop is already
        // part of textWidth.
        float textWidth = CustomFontRenderer.getStringWidth(textFont, text + " ", fontSize),
                textCurrencyWidth = CustomFontRenderer.getStringWidth(
                        textFont,
                        textCurrency,
                        fontSize
                );

        // The padding is tied to font size. At fontSize 20, it is about 3.57, so the total is label
        // + amount + 7.14 + 20, where 20 is the square icon.
        float padding = fontSize * 0.1785f,
            totalWidth = textWidth + padding + textCurrencyWidth + padding + fontSize;

        // Starting at minus half the total centres the whole row on the origin; for example, a
        // total of 100 starts the label at -50.
        x = -totalWidth / 2f;
        // This y is used only for the backdrop and the icon; both texts are drawn at y 0.
        y = -textOffsetY.get() + ScaleManager.get(2f);

        CustomFontRenderer.drawShadowText(
                textFont,
                text,
                x,
                0,
                fontSize,
                textRGBColor,
                textShadowColor == null ? textRGBColor : textShadowColor.getRGB(),
                textShadowXOffset.get(),
                textShadowYOffset.get(),
                PlaceType.DEFAULT,
                textOpacity,
                textShadowOpacity
        );

        x += textWidth;

        // The backdrop covers the amount, padding on both sides and half the icon width, so the
        // icon overlaps its right edge by fontSize / 2.
        RenderUtils.drawColoredRectWidthHeight(
                x,
                y,
                textCurrencyWidth + padding * 2 + fontSize / 2f,
                fontSize,
                Color.BLACK,
                0.6f
        );

        // The amount starts after the left padding inside the backdrop.
        x += padding;
        CustomFontRenderer.drawShadowText(
                textFont,
                textCurrency,
                x,
                0,
                fontSize,
                textCurrencyRGBColor,
                textShadowColor == null ? textCurrencyRGBColor : textShadowColor.getRGB(),
                textShadowXOffset.get(),
                textShadowYOffset.get(),
                PlaceType.DEFAULT,
                textOpacity,
                textShadowOpacity
        );

        // Skipping the amount and the right padding places the icon so its left half lies over the
        // backdrop.
        x += textCurrencyWidth + padding;

        RenderUtils.drawRect(x, y, fontSize, fontSize, this.currency.getIcon());

        glPopMatrix();
    }

}
