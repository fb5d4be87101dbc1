/*
 * Measures and draws text with a CustomFont, applying anchor factors, a top trim from
 * FontType.fixFactor and an optional shadow, and scrolls text too wide for its slot. draw0 is the
 * shared core, and simulate runs it without drawing. Every call writes x, y, width and height into
 * one shared array and returns that array, so a caller must read it before the next call.
 * drawMarquee measures first, then either draws the text in place or clips it and shifts it by a
 * MarqueeStorage tween.
 */
package su.ixneren.auction.client.render.text;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import lombok.experimental.UtilityClass;

import org.lwjgl.input.Keyboard;

import su.ixneren.auction.client.util.ScissorUtils;
import su.ixneren.lib.MetaLib;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

@UtilityClass
public class MetaTextRenderUtils {

    /**
     * Scroll state of hovered text, keyed by a hash of text and position. The same text at the
     * same spot, or a hash collision, shares one entry.
     */
    public final Map<Integer, MarqueeStorage> storage = new HashMap<>();

    // x, y, width, height of the last drawn or simulated text
    private final float[] cords = new float[4];

    private void draw0(FontType font, float x, float y, String str, float size, PositionType positionXType, PositionType positionYType, int textColor, ShadowType shadowType, int shadowOffset, int shadowColor, boolean simulate) {
        // The height comes from the glyph "1", so it does not depend on str. With height 9 and
        // factor 1/3 the trim is about 3 and the reported height about 6, and the text is drawn
        // that much higher.
        int textHeight = CustomFontRenderer.getStringHeight(font.font, "1", size);
        float textHeightFix = textHeight * font.fixFactor;
        float height = textHeight - textHeightFix;
        float width = CustomFontRenderer.getStringWidth(font.font, str, size);
        // Anchoring moves the origin: with CENTER and width 40, x 100 becomes 80, so the text is
        // centred on 100. REVERT puts the right edge at the given x.
        x = x + width * positionXType.factor;
        y = y + height * positionYType.factor;
        if (!simulate) {
            if (shadowType != null && shadowType != ShadowType.NONE) {
                float offset = ScaleManager.get(shadowOffset);
                // the shadow is drawn without formatting and color codes
                CustomFontRenderer.drawStringNoColor(
                        font.font,
                        str.replaceAll("§.|#.{6}", ""),
                        x + offset * shadowType.xOffsetFactor, y + offset * shadowType.yOffsetFactor - textHeightFix,
                        size, shadowColor, PlaceType.DEFAULT
                );
            }
            CustomFontRenderer.drawString(font.font, str, x, y - textHeightFix, size, textColor, PlaceType.DEFAULT);
        }
        setCords(x, y, width, height, simulate);
    }

    public float[] simulate(FontType font, float x, float y, String str, float size, PositionType positionXType, PositionType positionYType) {
        draw0(font, x, y, str, size, positionXType, positionYType, 0, ShadowType.NONE, 0, 0, true);
        return cords;
    }

    public float[] draw(FontType font, float x, float y, String str, float size, PositionType positionXType, PositionType positionYType, int textColor, ShadowType shadowType, int shadowOffset, int shadowColor) {
        draw0(font, x, y, str, size, positionXType, positionYType, textColor, shadowType, shadowOffset, shadowColor, false);
        return cords;
    }

    public void drawMarquee(boolean hovered, FontType font, float x, float y, float maxWidth, float scissorXOffset, String str, float size, PositionType positionXType, PositionType positionYType, int textColor, ShadowType shadowType, int shadowOffset, int shadowColor, Consumer<float[]> onPreRender, Consumer<float[]> onPostRender) {
        draw0(font, x, y, str, size, positionXType, positionYType, textColor, shadowType, shadowOffset, shadowColor, true);
        float textWidth = cords[2];

        // In the fitting case, onPreRender sees the unanchored x and y with the measured size. The
        // draw0 call then overwrites the array with the anchored values that onPostRender sees.
        if (textWidth <= maxWidth) {
            cords[0] = x;
            cords[1] = y;
            if (onPreRender != null) onPreRender.accept(cords);
            draw0(font, x, y, str, size, positionXType, positionYType, textColor, shadowType, shadowOffset, shadowColor, false);
            if (onPostRender != null) onPostRender.accept(cords);
            return;
        }

        ScissorUtils.enable(Math.round(x - scissorXOffset), 0, Math.round(maxWidth + scissorXOffset), ScaleManager.screenHeight);

        int key = str.hashCode() * 31 + Float.hashCode(x) * 31 + Float.hashCode(y);
        MarqueeStorage storage = MetaTextRenderUtils.storage.computeIfAbsent(key, hash -> new MarqueeStorage());
        // The distance is the overflow plus one size of extra space, at a speed of 5.6 × size per
        // second. For size 10, text 150 wide and maxWidth 100, the distance is 60, the speed 56,
        // and the duration (60/56)·1000 = 1071 ms.
        final float travelDistance = textWidth - maxWidth + size;
        final float speed = size * 7F / 1.25F;
        // scroll to the end while hovered, jump back when the cursor leaves
        if (hovered && storage.getTo() != -travelDistance) {
            // This runs only when hover begins or the distance changes, because afterwards `to`
            // already equals -travelDistance. Restarting on every frame would keep the text pinned
            // at 0.
            storage
                    .start()
                    .setTimeMilliseconds((long) ((travelDistance / speed) * 1000F))
                    .setFrom(0F)
                    .setTo(-travelDistance);
        } else if (!hovered && storage.getTo() != 0F) {
            // Leaving hover snaps the text straight back: with from and to both 0 there is no
            // return animation.
            storage.setFrom(0F).setTo(0F);
        }
        // Text at rest draws as a new entry would, so only hovered text keeps its entry.
        if (!hovered) MetaTextRenderUtils.storage.remove(key);

        // While hovered, the offset runs from 0 to -travelDistance and then stays there. The
        // scissor keeps only x - scissorXOffset through x + maxWidth visible.
        cords[0] = x + storage.get();
        cords[1] = y;
        if (onPreRender != null) onPreRender.accept(cords);
        draw0(font, x + storage.get(), y, str, size, positionXType, positionYType, textColor, shadowType, shadowOffset, shadowColor, false);
        if (onPostRender != null) onPostRender.accept(cords);

        ScissorUtils.disable();
    }

    private void setCords(float x, float y, float w, float h, boolean simulate) {
        cords[0] = x;
        cords[1] = y;
        cords[2] = w;
        cords[3] = h;
        // debug outline of the text bounds while holding left shift
        if (MetaLib.DEVELOPER_ENVIRONMENT && !simulate && Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            RenderUtils.drawRectangleNoEdges(x, y, w, h, ScaleManager.get(1F), Color.RED, 0.6F, false);
        }
    }

}
