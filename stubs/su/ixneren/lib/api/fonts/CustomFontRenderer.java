// Stand-in for the GUI library's CustomFontRenderer: measures strings (every visible character is
// half the size wide, colour codes take no room) and records every drawn string in DrawLog.
package su.ixneren.lib.api.fonts;

import su.ixneren.lib.api.gui.utils.DrawLog;

public class CustomFontRenderer {
    /** Width of one visible character, as a share of the font size. */
    public static final float CHAR_WIDTH = 0.5f;

    /** Width of the string at this size; §x and #RRGGBB colour codes are not counted. */
    public static float getStringWidth(CustomFont font, String str, float size) {
        return DrawLog.stripCodes(str).length() * size * CHAR_WIDTH;
    }

    /** The same measure as getStringWidth, for strings drawn without colour. */
    public static float getStringWidthNoColor(CustomFont font, String str, float size) {
        return getStringWidth(font, str, size);
    }

    /** Line height: the size rounded to whole pixels. */
    public static int getStringHeight(CustomFont font, String str, float size) {
        return Math.round(size);
    }

    /** White, left-aligned. */
    public static void drawString(CustomFont font, String str, float x, float y, float size) {
        drawString(font, str, x, y, size, 0xFFFFFFFF, PlaceType.DEFAULT);
    }

    public static void drawString(CustomFont font, String str, float x, float y, float size, int color, PlaceType placeType) {
        drawString(font, str, x, y, size, color, placeType, false, true);
    }

    /**
     * @param shadow     this is the shadow pass of a string (recorded as DrawLog.SHADOW)
     * @param colorCodes colour codes in the string are applied rather than printed
     */
    public static void drawString(CustomFont font, String str, float x, float y, float size, int color, PlaceType placeType,
                                  boolean shadow, boolean colorCodes) {
        record(shadow ? DrawLog.SHADOW : DrawLog.TEXT, font, str, x, y, size, placeType);
    }

    /** Draws the string in one colour, with its colour codes ignored. */
    public static void drawStringNoColor(CustomFont font, String str, float x, float y, float size, int color, PlaceType placeType) {
        record(DrawLog.TEXT, font, str, x, y, size, placeType);
    }

    /** The shadow (at the offset, with its opacity), then the text on top. */
    public static void drawShadowText(CustomFont font, String str, float x, float y, float size, int color, int shadowColor,
                                      float shadowXOffset, float shadowYOffset, PlaceType placeType,
                                      float textOpacity, float shadowOpacity) {
        record(DrawLog.SHADOW, font, str, x + shadowXOffset, y + shadowYOffset, size, placeType);
        record(DrawLog.TEXT, font, str, x, y, size, placeType);
    }

    private static void record(String kind, CustomFont font, String str, float x, float y, float size, PlaceType placeType) {
        if (str == null) return;
        float w = getStringWidth(font, str, size);
        if (placeType == PlaceType.CENTERED) {
            x -= w / 2f;
        }
        DrawLog.add(kind, str, x, y, w, getStringHeight(font, str, size));
    }
}
