/*
 * A mutable, chainable text style (font, shadow kind, offset, colour and opacity, and text colour
 * and opacity) that forwards its work to MetaTextRenderUtils. Each draw and drawMarquee overload
 * fills the missing arguments from the fields or fixed defaults and ends in the fullest overload,
 * which folds opacity into the colours before delegating. simulate only measures. Instances come
 * from of() because the constructor is private. The returned float[] is the shared array of
 * MetaTextRenderUtils, so the next call overwrites it.
 */
package su.ixneren.auction.client.render.text;

import java.util.function.Consumer;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import su.ixneren.lib.utils.ColorUtils;

@Accessors(chain = true)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@Setter
public class FontSettings {

    /**
     * A single shared instance: a setter called on it changes it for every user, while copy()
     * gives a separate instance.
     */
    public final static FontSettings WHITE = of().setTextColor(0xFFFFFF).setTextOpacity(1F);

    /**
     * These are the defaults of a fresh of(): font FIVE, a normal shadow offset of 3 (scaled by
     * ScaleManager at draw time), a black shadow at 0.7 opacity, and text 0xFF0000 at full
     * opacity.
     */
    FontType font = FontType.FIVE;
    ShadowType shadow = ShadowType.NORMAL;
    int shadowOffset = 3;
    int shadowColor = 0;
    float shadowOpacity = 0.7F;
    int textColor = 0xFF0000;
    float textOpacity = 1.0F;

    /**
     * Maps opacity 0..1 to alpha 0..255 with truncation, so the default shadow opacity of 0.7
     * gives (int) 178.5 = 178.
     */
    private static int applyOpacity(int baseColor, float opacity) {
        return ColorUtils.setOpacity(baseColor, (int) (255F * opacity));
    }

    public int getFullShadowColor() {
        return applyOpacity(shadowColor, shadowOpacity);
    }

    /**
     * Carries over all seven style fields, so changing the copy leaves the source untouched.
     */
    public FontSettings copy() {
        return of()
                .setFont(font)
                .setShadow(shadow)
                .setShadowOffset(shadowOffset)
                .setShadowColor(shadowColor)
                .setShadowOpacity(shadowOpacity)
                .setTextColor(textColor)
                .setTextOpacity(textOpacity);
    }

    public float[] simulate(float x, float y, String str, float size, PositionType positionXType, PositionType positionYType) {
        return MetaTextRenderUtils.simulate(font, x, y, str, size, positionXType, positionYType);
    }

    /**
     * Measures at the origin with DEFAULT anchors, so entries 2 and 3 of the result are simply the
     * width and the height.
     */
    public float[] simulate(String str, float size) {
        return simulate(0, 0, str, size, PositionType.DEFAULT, PositionType.DEFAULT);
    }

    public float[] draw(float x, float y, String str, float size, int textColor, float textOpacity, PositionType positionXType, PositionType positionYType) {
        return MetaTextRenderUtils.draw(
                font,
                x, y,
                str, size,
                positionXType, positionYType,
                applyOpacity(textColor, textOpacity),
                shadow, shadowOffset, getFullShadowColor()
        );
    }

    public float[] draw(float x, float y, String str, float size, int textColor, float textOpacity) {
        return draw(x, y, str, size, textColor, textOpacity, PositionType.DEFAULT, PositionType.DEFAULT);
    }

    /**
     * An explicit colour here is drawn at full opacity, and the stored textOpacity is ignored.
     */
    public float[] draw(float x, float y, String str, float size, int textColor) {
        return draw(x, y, str, size, textColor, 1.0F);
    }

    public float[] draw(float x, float y, String str, float size, PositionType positionXType, PositionType positionYType) {
        return draw(x, y, str, size, textColor, textOpacity, positionXType, positionYType);
    }

    public float[] draw(float x, float y, String str, float size) {
        return draw(x, y, str, size, textColor, textOpacity);
    }

    /**
     * Text wider than maxWidth is clipped and scrolls while hovered. The callbacks receive the
     * coordinate array just before and just after the text is drawn.
     */
    public void drawMarquee(
            boolean hovered, float x, float y,
            float maxWidth, float scissorXOffset, String str, float size,
            int textColor, float textOpacity, PositionType positionXType, PositionType positionYType,
            Consumer<float[]> onPreRender, Consumer<float[]> onPostRender
    ) {
        MetaTextRenderUtils.drawMarquee(
                hovered, font, x, y,
                maxWidth, scissorXOffset, str, size,
                positionXType, positionYType,
                applyOpacity(textColor, textOpacity),
                shadow, shadowOffset, getFullShadowColor(),
                onPreRender, onPostRender
        );
    }

    public void drawMarquee(
            boolean hovered, float x, float y,
            float maxWidth, float scissorXOffset, String str, float size,
            int textColor, float textOpacity, PositionType positionXType, PositionType positionYType
    ) {
        // Passes null callbacks, which MetaTextRenderUtils checks and skips.
        drawMarquee(hovered, x, y, maxWidth, scissorXOffset, str, size, textColor, textOpacity, positionXType, positionYType, null, null);
    }

    public void drawMarquee(boolean hovered, float x, float y, float maxWidth, float scissorXOffset, String str, float size, int textColor, float textOpacity) {
        drawMarquee(hovered, x, y, maxWidth, scissorXOffset, str, size, textColor, textOpacity, PositionType.DEFAULT, PositionType.DEFAULT);
    }

    /**
     * As with draw, an explicit colour is drawn at full opacity and the stored textOpacity is not
     * used.
     */
    public void drawMarquee(boolean hovered, float x, float y, float maxWidth, float scissorXOffset, String str, float size, int textColor) {
        drawMarquee(hovered, x, y, maxWidth, scissorXOffset, str, size, textColor, 1.0F);
    }

    public void drawMarquee(boolean hovered, float x, float y, float maxWidth, float scissorXOffset, String str, float size, PositionType positionXType, PositionType positionYType) {
        drawMarquee(hovered, x, y, maxWidth, scissorXOffset, str, size, textColor, textOpacity, positionXType, positionYType);
    }

    public void drawMarquee(boolean hovered, float x, float y, float maxWidth, float scissorXOffset, String str, float size) {
        drawMarquee(hovered, x, y, maxWidth, scissorXOffset, str, size, textColor, textOpacity);
    }

    public static FontSettings of() {
        return new FontSettings();
    }

}
