// Stand-in for the GUI library's RenderUtils: draws nothing (there is no GL here); textures and
// items it is asked to draw are recorded in DrawLog, plain coloured shapes are not.
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class RenderUtils {

    /** The texture stretched over the whole display. */
    public static void drawCoverRectFullScreen(ResourceLocation texture) {
        drawRect(0, 0, ScaleManager.screenWidth, ScaleManager.screenHeight, texture);
    }

    public static void drawRect(float x, float y, float w, float h, ResourceLocation texture) {
        DrawLog.add(DrawLog.TEXTURE, String.valueOf(texture), x, y, w, h);
    }

    /** A texture given by its "domain:path". */
    public static void drawRect(float x, float y, float w, float h, String texture) {
        DrawLog.add(DrawLog.TEXTURE, texture, x, y, w, h);
    }

    /** Draws the whole bound texture (TextureManager's boundTexture) over the box. */
    public static void drawBoundTexture(float x, float y, float w, float h) {
        recordBound(x, y, w, h);
    }

    /**
     * Draws the part (u, v, uWidth, vHeight) of the bound texture of size textureW x textureH over
     * the box (x, y, w, h).
     */
    public static void drawSelectedPart(float x, float y, float u, float v, float uWidth, float vHeight,
                                        float w, float h, float textureW, float textureH) {
        recordBound(x, y, w, h);
    }

    /** The stack's icon over the box; recorded under its display name. */
    public static void drawGuiItem(ItemStack stack, float x, float y, float w, float h) {
        if (stack == null) return;
        DrawLog.add(DrawLog.ITEM, stack.func_82833_r(), x, y, w, h);
    }

    public static void drawColoredRectWidthHeight(float x, float y, float w, float h, Color color) {
        drawColoredRectWidthHeight(x, y, w, h, color, 1f);
    }

    public static void drawColoredRectWidthHeight(float x, float y, float w, float h, Color color, float opacity) {
    }

    /** A rectangle whose edgeSize corners are left out, filled or only framed. */
    public static void drawRectangleNoEdges(float x, float y, float w, float h, float edgeSize, Color color,
                                            float opacity, boolean fill) {
    }

    /** A vertical gradient from startColor (top) to endColor (bottom) between two corners. */
    public static void drawGradientRect(float left, float top, float zLevel, float right, float bottom,
                                        int startColor, int endColor) {
    }

    private static void recordBound(float x, float y, float w, float h) {
        ResourceLocation bound = Minecraft.func_71410_x().func_110434_K().boundTexture;
        DrawLog.add(DrawLog.TEXTURE, String.valueOf(bound), x, y, w, h);
    }
}
