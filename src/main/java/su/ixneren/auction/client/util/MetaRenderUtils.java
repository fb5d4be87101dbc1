/*
 * Draws framed UI shapes: rectangles with cut corners, notched borders, mirrored corner ornaments,
 * titled full-screen frames, beveled buttons and progress cells, plus a background image that
 * covers the screen at 16:9. Most methods are built from axis-aligned colored rectangles drawn
 * through the library's RenderUtils, sized in a unit p that is often taken from ScaleManager.
 * drawMegaBorder places four drawMegaBorderPart corners, joins them with strips and adds a title
 * through drawTitle when one is given. The shorter overloads only fill in defaults such as full
 * screen size, opacity 1 or onlyTiles true. Methods that push the GL matrix pop it again before
 * returning, and drawMegaBorderPart resets the front face to counter-clockwise.
 */
package su.ixneren.auction.client.util;

import java.awt.Color;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.utils.ColorUtils;

@UtilityClass
public class MetaRenderUtils {

    public static final float RATIO_W_2_H = 16f/9f;
    /**
     * Inverse of RATIO_W_2_H, that is 9/16; drawCoverBackground multiplies a width by it to get
     * the matching 16:9 height.
     */
    public static final float RATIO_H_2_W = (float) Math.pow(RATIO_W_2_H, -1);

    /**
     * Draws the four sides of a box, each shortened by edgeSize at both ends, so the four
     * edgeSize×edgeSize corner squares stay empty and the box looks chamfered. The left and top
     * sides use topBorderColor and the right and bottom sides use bottomBorderColor. Example: x=0,
     * y=0, width=100, height=40, edgeSize=2 puts the left side at x 0..2, y 2..38 and the top side
     * at x 2..98, y 0..2. With fill, the inside (2,2,96,36) is painted first so the sides land on
     * top of it. Returns width unchanged.
     */
    public static float drawRectangleNoEdges(float x, float y, float width, float height, float edgeSize, Color topBorderColor, Color bottomBorderColor, float opacity, boolean fill, Color inner) {
        if (fill) RenderUtils.drawColoredRectWidthHeight(x + edgeSize, y + edgeSize, width - edgeSize * 2, height - edgeSize * 2, inner, opacity);

        RenderUtils.drawColoredRectWidthHeight(x, y + edgeSize, edgeSize, height - edgeSize * 2, topBorderColor, opacity);
        RenderUtils.drawColoredRectWidthHeight(x + width - edgeSize, y + edgeSize, edgeSize, height - edgeSize * 2, bottomBorderColor, opacity);

        RenderUtils.drawColoredRectWidthHeight(x + edgeSize, y, width - edgeSize * 2, edgeSize, topBorderColor, opacity);
        RenderUtils.drawColoredRectWidthHeight(x + edgeSize, y + height - edgeSize, width - edgeSize * 2, edgeSize, bottomBorderColor, opacity);
        return width;
    }

    /**
     * Uses one color for all four sides.
     */
    public static float drawRectangleNoEdges(float x, float y, float width, float height, float edgeSize, Color color, float opacity, boolean fill, Color inner) {
        return drawRectangleNoEdges(x, y, width, height, edgeSize, color, color, opacity, fill, inner);
    }

    /**
     * The fill also uses color, so with fill set the result is a solid chamfered block.
     */
    public static float drawRectangleNoEdges(float x, float y, float width, float height, float edgeSize, Color color, float opacity, boolean fill) {
        return drawRectangleNoEdges(x, y, width, height, edgeSize, color, opacity, fill, color);
    }


    /**
     * Fills the screen with resourceImg at a fixed 16:9 aspect, growing one dimension until both
     * cover the screen and centering the overflow. mc.field_71443_c and mc.field_71440_d serve as
     * the screen width and height. Example: 1920×1200 has ratio 1.6, which is below 16/9, so the
     * width grows to 1200×16/9 ≈ 2133. The image is then drawn from x ≈ -107, cropping equal
     * amounts on the left and right, while y stays 0.
     */
    public static void drawCoverBackground(Minecraft mc, ResourceLocation resourceImg) {
        // Binds resourceImg so that the drawBoundTexture call at the end draws it.
        mc.field_71446_o.func_110577_a(resourceImg);

        float widthForRenderBG = mc.field_71443_c;
        float heightForRenderBG = mc.field_71440_d;

        float ratio = (float) mc.field_71443_c / (float) mc.field_71440_d;

        // A screen wider than 16:9 keeps its full width and gets a taller image; otherwise it
        // keeps its full height and gets a wider one. One dimension always equals the screen and
        // the other is at least as large.
        if (ratio >= RATIO_W_2_H) {
            heightForRenderBG = widthForRenderBG * RATIO_H_2_W;
        } else {
            widthForRenderBG = heightForRenderBG * RATIO_W_2_H;
        }

        // Each offset is minus half the overflow on that axis; Math.max keeps the offset at 0 on
        // the axis that matches the screen exactly.
        RenderUtils.drawBoundTexture(-(Math.max(0, widthForRenderBG - mc.field_71443_c) / 2), -(Math.max(0, heightForRenderBG - mc.field_71440_d) / 2), widthForRenderBG, heightForRenderBG);
    }

    /**
     * Converts the 0..255 channels of an AWT Color into the 0..1 floats that GL takes, alpha
     * included.
     */
    public static void glColor4f(Color color) {
        GL11.glColor4f(
                color.getRed() / 255f,
                color.getGreen() / 255f,
                color.getBlue() / 255f,
                color.getAlpha() / 255f);
    }

    /**
     * GL's three-component color call sets the current alpha to 1.0, so the Color's alpha is
     * ignored here.
     */
    public static void glColor3f(Color color) {
        GL11.glColor3f(
                color.getRed() / 255f,
                color.getGreen() / 255f,
                color.getBlue() / 255f);
    }

    /**
     * Draws a notched border of thickness border in color, and when onlyTiles is true draws a
     * black chamfered backing under it first. With style true the backing grows outward by border
     * on every side and uses a border-wide edge; with style false it keeps the x,y,w,h box and
     * uses a 2×border edge. Example with border=2 and style true: the backing is drawn at (x-2,
     * y-2, w+4, h+4) with edge 2. opacity reaches only the backing, because drawBorderNoEdge is
     * called without it, using corner size 2×border and center=true.
     */
    public static void drawMegaRectNoEdge(float x, float y, float w, float h, float border, Color color, float opacity, boolean onlyTiles, boolean style){
        if(onlyTiles)
            RenderUtils.drawRectangleNoEdges(
                    x - (style ? border*1f : 0f), y - (style ? border*1f : 0f),
                    w + (style ? border*2f : 0f), h + (style ? border*2f : 0f),
                    border*(style ? 1 : 2),
                    Color.BLACK, opacity,
                    true
            );

        drawBorderNoEdge(x, y, w, h, border, border*2f, color, true);
    }

    public static void drawMegaRectNoEdge(float x, float y, float w, float h, float border, Color color, float opacity, boolean onlyTiles){
        drawMegaRectNoEdge(x, y, w, h, border, color, opacity, onlyTiles, false);
    }

    /**
     * onlyTiles defaults to true, so the black backing is drawn.
     */
    public static void drawMegaRectNoEdge(float x, float y, float w, float h, float border, Color color, float opacity){
        drawMegaRectNoEdge(x, y, w, h, border, color, opacity, true);
    }

    /**
     * The backing is drawn at full opacity.
     */
    public static void drawMegaRectNoEdge(float x, float y, float w, float h, float border, Color color){
        drawMegaRectNoEdge(x, y, w, h, border, color, 1f);
    }

    /**
     * center defaults to false, so the four outer corner squares stay empty.
     */
    public static float drawBorderNoEdge(float x, float y, float width, float height, float thickness, float shapeSize, Color color){
        return drawBorderNoEdge(x, y, width, height, thickness, shapeSize, color, false);
    }

    /**
     * Draws a frame whose corners are cut in by shapeSize and bridged by a one-step notch. Each
     * side runs between points shapeSize from its ends, and each corner then gets two pieces that
     * meet at shapeSize in from that corner. Example with thickness=2 and shapeSize=4 at the
     * top-left: the left side starts at y+4. The pieces (x+2, y+4, 4×2) and (x+4, y+2, 2×2) link
     * it to the top side, which starts at x+4. With center set, thickness-sized squares also fill
     * the outer corners. Returns width unchanged.
     */
    public static float drawBorderNoEdge(float x, float y, float width, float height, float thickness, float shapeSize, Color color, boolean center) {
        RenderUtils.drawColoredRectWidthHeight(x, y + shapeSize, thickness, (height - shapeSize * 2), color);
        RenderUtils.drawColoredRectWidthHeight(x + width - thickness, y + shapeSize, thickness, height - shapeSize * 2, color);
        RenderUtils.drawColoredRectWidthHeight(x + shapeSize, y, width - shapeSize * 2, thickness, color);
        RenderUtils.drawColoredRectWidthHeight(x + shapeSize, y + height - thickness, width - shapeSize * 2, thickness, color);

        RenderUtils.drawColoredRectWidthHeight(x + (thickness), y + (shapeSize), (shapeSize), thickness, color);
        RenderUtils.drawColoredRectWidthHeight(x + (shapeSize), y + (thickness), (thickness), shapeSize - (thickness), color);

        // The other three corners repeat the same two pieces, mirrored.
        RenderUtils.drawColoredRectWidthHeight(x + width - (shapeSize) - (thickness), y + thickness, thickness, shapeSize, color);
        RenderUtils.drawColoredRectWidthHeight(x + width - (shapeSize), y + (shapeSize), shapeSize - (thickness), thickness, color);

        RenderUtils.drawColoredRectWidthHeight(x + (thickness), y + height - (shapeSize) - (thickness), shapeSize, thickness, color);
        RenderUtils.drawColoredRectWidthHeight(x + (shapeSize), y + height - (shapeSize), (thickness), (shapeSize) - (thickness), color);

        RenderUtils.drawColoredRectWidthHeight(x + width - (thickness) - (shapeSize), y + height - (shapeSize) - (thickness), thickness, shapeSize, color);
        RenderUtils.drawColoredRectWidthHeight(x + width - (shapeSize), y + height - (shapeSize) - (thickness), (shapeSize) - (thickness), (thickness), color);

        if(center) {
            RenderUtils.drawColoredRectWidthHeight(x, y, thickness, thickness, color);
            RenderUtils.drawColoredRectWidthHeight(x, y + height - thickness, thickness, thickness, color);
            RenderUtils.drawColoredRectWidthHeight(x + width - thickness, y, thickness, thickness, color);
            RenderUtils.drawColoredRectWidthHeight(x + width - thickness, y + height - thickness, thickness, thickness, color);
        }

        return width;
    }

    /**
     * Draws str twice: first in shadowColor at (x+offsetX, y+offsetY), then in color at (x, y), so
     * the text sits over its shadow. Each opacity from 0..1 becomes an alpha from 0..255 that is
     * applied with ColorUtils.setOpacity; for example, 0.5 gives (int) 127.5 = 127.
     */
    public static void drawShadowText(CustomFont font, String str, float x, float y, float scale, int color, int shadowColor, float offsetX, float offsetY, PlaceType placeType, float textOpacity, float shadowOpacity) {
        CustomFontRenderer.drawString(font, str, x + offsetX, y + offsetY, scale, ColorUtils.setOpacity(shadowColor, (int) (255D * shadowOpacity)), placeType, true, true);
        CustomFontRenderer.drawString(font, str, x, y, scale, ColorUtils.setOpacity(color, (int) (255D * textOpacity)), placeType, false, true);
    }

    /**
     * Draws a beveled button in unit p. It builds a chamfered frame with a 3p corner, four
     * full-length frame lines one p thick set 2p in from each edge, and a gradient body from
     * mainColorOne to mainColorTwo. It then adds a light top strip and a white left strip, plus
     * dark bottom and right strips made by blending mainColorTwo with black at 0.6. The bevel
     * strips come after the gradient so they are drawn over it. Example with p=1 and w=40: the top
     * highlight spans x+3..x+37 and is 2 high.
     */
    public static void drawButtonFrame(float x, float y, float w, float h, float p, Color mainColorOne, Color mainColorTwo, Color frameColor) {
        RenderUtils.drawRectangleNoEdges(x, y, w, h, p * 3f, frameColor, 1f, false);
        RenderUtils.drawColoredRectWidthHeight(x + p * 2f, y, p, h, frameColor, 1f);
        RenderUtils.drawColoredRectWidthHeight(x + w - p * 3f, y, p, h, frameColor, 1f);
        RenderUtils.drawColoredRectWidthHeight(x, y + p * 2f, w, p, frameColor, 1f);
        RenderUtils.drawColoredRectWidthHeight(x, y + h - p * 3f, w, p, frameColor, 1f);
        RenderUtils.drawGradientRect(x + p, y + p * 3f, 0, x + w - p * 3f, y + h - p * 3f,
                mainColorOne.getRGB(), mainColorTwo.getRGB());
        RenderUtils.drawColoredRectWidthHeight(x + p * 3f, y + p, w - p * 6f, p * 2f,
                ColorUtils.blendColor(mainColorOne, Color.WHITE, 0.6f), 1f);
        RenderUtils.drawColoredRectWidthHeight(x + p * 3f, y + h - p * 3f, w - p * 6f, p * 2f,
                ColorUtils.blendColor(mainColorTwo, Color.BLACK, 0.6f), 1f);
        RenderUtils.drawColoredRectWidthHeight(x + p, y + p * 3f, p * 2f, h - p * 6f, Color.WHITE, 0.6f);
        RenderUtils.drawColoredRectWidthHeight(x + w - p * 3f, y + p * 3f, p * 2f, h - p * 6f, ColorUtils.blendColor(mainColorTwo, Color.BLACK, 0.6f), 1f);
    }


    /**
     * Draws a frame of width×height from the current origin, with a corner ornament anchored
     * indent (scaled 25) in from each corner. The outer vertical strips, 2p inside the indent, are
     * always drawn. The horizontal strips and the inner strips at 7p are drawn only when onlyTiles
     * is true. Outer strips stop 8p short of each corner anchor and inner strips 9p short, where
     * the ornaments take over. Example with width 1000, indent 25 and p 10: the top outer strip
     * spans x 105..895 at y 45.
     */
    public static void drawMegaBorder(Color color, float opacity, float width, float height, String title, int titleColor, int titleBackgroundColor, boolean onlyTiles) {
        float indent = ScaleManager.get(25f);
        float p = ScaleManager.get(10f);

        // The invert flags mirror the ornament around its anchor, so at the right and bottom
        // corners it extends back into the frame.
        drawMegaBorderPart(indent, indent, p, color, opacity, false, false, onlyTiles);
        drawMegaBorderPart(width - indent, indent, p, color, opacity, true, false, onlyTiles);
        drawMegaBorderPart(indent, height - indent, p, color, opacity, false, true, onlyTiles);
        drawMegaBorderPart(width - indent, height - indent, p, color, opacity, true, true, onlyTiles);

        if(onlyTiles) {
            RenderUtils.drawColoredRectWidthHeight(indent + (p * 8f), indent + (p * 2f), width - (indent * 2f) - (p * 16f), p, color, opacity);
            RenderUtils.drawColoredRectWidthHeight(indent + (p * 9f), indent + (p * 7f), width - (indent * 2f) - (p * 18f), p, color, opacity);
            RenderUtils.drawColoredRectWidthHeight(indent + (p * 8f), height - indent - (p * 3f), width - (indent * 2f) - (p * 16f), p, color, opacity);
            RenderUtils.drawColoredRectWidthHeight(indent + (p * 9f), height - indent - (p * 8f), width - (indent * 2f) - (p * 18f), p, color, opacity);
        }

        RenderUtils.drawColoredRectWidthHeight(indent + (p * 2f), indent + (p * 8f), p, height - (indent * 2f) - (p * 16f), color, opacity);
        if(onlyTiles) RenderUtils.drawColoredRectWidthHeight(indent + (p * 7f), indent + (p * 9f), p, height - (indent * 2f) - (p * 18f), color, opacity);
        RenderUtils.drawColoredRectWidthHeight(width - indent - (p * 3f), indent + (p * 8f), p, height - (indent * 2f) - (p * 16f), color, opacity);
        if(onlyTiles) RenderUtils.drawColoredRectWidthHeight(width - indent - (p * 8f), indent + (p * 9f), p, height - (indent * 2f) - (p * 18f), color, opacity);

        // The title is centered on the frame's horizontal middle, with its box top at indent + p.
        if(title != null && !title.isEmpty()) {
            drawTitle(title, width / 2f, indent + p, p, titleColor, titleBackgroundColor);
        }
    }

    /**
     * Centers a title box on x. Its width is the text width at scaled size 56 plus a scaled 140 of
     * padding, and its height is 8p with a p-sized chamfer, filled with titleBackgroundColor. The
     * text is then drawn centered on x, 1.5p below y. Example: a text width of 200 and padding of
     * 140 give a 340-wide box from x-170 to x+170.
     */
    public static void drawTitle(String title, float x, float y, float p, int titleColor, int titleBackgroundColor) {
        float titleWidth = CustomFontRenderer.getStringWidthNoColor(FontTypes.minecraftTen, title, ScaleManager.get(56f));
        titleWidth += ScaleManager.get(140f);


        RenderUtils.drawRectangleNoEdges(
                x - (titleWidth / 2f),
                y,
                titleWidth,
                p * 8f,
                p,
                ColorUtils.getWithRGB(titleBackgroundColor),
                1f,
                true
        );

        CustomFontRenderer.drawStringNoColor(FontTypes.minecraftTen, title, x, y + p * 1.5f, ScaleManager.get(56f), titleColor, PlaceType.CENTERED);
    }

    /**
     * Uses the screen center for x, and for y the same scaled 25 that drawMegaBorder uses as its
     * indent.
     */
    public static void drawTitle(String title, float p, int titleColor, int titleBackgroundColor) {
        drawTitle(title, ScaleManager.screenCenterX, ScaleManager.get(25f), p, titleColor, titleBackgroundColor);
    }

    /**
     * Shifts the origin to (x, y) so the frame is drawn there; the push/pop pair restores the
     * caller's matrix afterwards.
     */
    public static void drawMegaBorder(float x, float y, Color color, float opacity, float width, float height, String title, int titleColor, int titleBackgroundColor, boolean onlyTiles) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);

        drawMegaBorder(
                color,
                opacity,
                width,
                height,
                title,
                titleColor,
                titleBackgroundColor,
                onlyTiles
        );

        GL11.glPopMatrix();
    }

    /**
     * onlyTiles defaults to true.
     */
    public static void drawMegaBorder(Color color, float opacity, float width, float height, String title, int titleColor, int titleBackgroundColor) {
        drawMegaBorder(color, opacity, width, height, title, titleColor, titleBackgroundColor, true);
    }

    /**
     * Sizes the frame to ScaleManager's screen width and height.
     */
    public static void drawMegaBorder(Color color, float opacity, String title, int titleColor, int titleBackgroundColor, boolean onlyTiles) {
        drawMegaBorder(
                color,
                opacity,
                ScaleManager.screenWidth,
                ScaleManager.screenHeight,
                title,
                titleColor,
                titleBackgroundColor,
                onlyTiles
        );
    }

    /**
     * Full-screen frame with onlyTiles true.
     */
    public static void drawMegaBorder(Color color, float opacity, String title, int titleColor, int titleBackgroundColor) {
        drawMegaBorder(color, opacity, title, titleColor, titleBackgroundColor, true);
    }

    public void drawMegaBorderPart(float localX, float localY, float p, Color color, float opacity, boolean invertX, boolean invertY, boolean onlyTiles) {

        GL11.glPushMatrix();
        GL11.glTranslated(localX, localY, 0);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);

        if (invertX || invertY) {
            GL11.glScaled(invertX ? -1f : 1f, invertY ? -1f : 1f, 1);
            // a single mirrored axis flips the winding order
            if (!(invertX && invertY))
                GL11.glFrontFace(GL11.GL_CW);
        }

        RenderUtils.drawColoredRectWidthHeight(0, 0, p * 6f, p, color, opacity);
        RenderUtils.drawColoredRectWidthHeight(0, p, p, p * 4f, color, opacity);
        RenderUtils.drawColoredRectWidthHeight(p * 5f, p, p, p * 4f, color, opacity);
        RenderUtils.drawColoredRectWidthHeight(0, p * 5f, p * 8f, p, color, opacity);
        RenderUtils.drawColoredRectWidthHeight(p * 5f, p * 6f, p, p * 2f, color, opacity);
        RenderUtils.drawColoredRectWidthHeight(p * 3f, p * 8f, p * 3f, p, color, opacity);
        RenderUtils.drawColoredRectWidthHeight(p * 8f, p * 3f, p, p * 3, color, opacity);
        if(onlyTiles) {
            RenderUtils.drawColoredRectWidthHeight(p * 7f, p * 7f, p, p, color, opacity);
            RenderUtils.drawColoredRectWidthHeight(p * 8f, p * 9f, p, p, color, opacity);
            RenderUtils.drawColoredRectWidthHeight(p * 9f, p * 8f, p, p, color, opacity);
        }

        // The front face is not part of the matrix stack, so glPopMatrix would not undo it; it is
        // reset to GL's default counter-clockwise so a clockwise setting does not carry into later
        // drawing.
        GL11.glFrontFace(GL11.GL_CCW);
        GL11.glPopMatrix();
    }

    /**
     * Draws a progress cell, green when unlocked and grey when lock is true. topColor fills the
     * whole cell, and bottomColor then covers everything except a p-wide strip along the top and
     * left. A p square of bottomColor sits at the top-right, an extraColor strip lines the inner
     * left side, and a gradient fills the rest. Example with p=2: the gradient spans x+4..x+w-2
     * and y+2..y+h-2, leaving bottomColor strips on the right and bottom.
     */
    public static void drawProcessCell(float x, float y, float w, float h, boolean lock) {
        float p = ScaleManager.get(2f);
        int mainColorOne = lock ? 0xFF707070 : 0xFF84D62C;
        int mainColorTwo = lock ? 0xFF4B4B4B : 0xFF16B107;
        Color extraColor = ColorUtils.getWithRGB(lock ? 0x222222 : 0x00AA00);
        Color topColor = ColorUtils.getWithRGB(lock ? 0xBBBBBB : 0xD9F3AF);
        Color bottomColor = ColorUtils.getWithRGB(lock ? 0x000000 : 0x005300);

        RenderUtils.drawColoredRectWidthHeight(x, y, w, h, topColor);
        RenderUtils.drawColoredRectWidthHeight(x + p, y + p, w - p, h - p, bottomColor);
        RenderUtils.drawColoredRectWidthHeight(x + w - p, y, p, p, bottomColor);
        RenderUtils.drawColoredRectWidthHeight(x + p, y + p, p, h - p * 2f, extraColor);
        RenderUtils.drawGradientRect(x + p * 2f, y + p, 0, x + (p * 2f) + w - (p * 3f), y + p + h - (p * 2f), mainColorOne, mainColorTwo);
    }

}
