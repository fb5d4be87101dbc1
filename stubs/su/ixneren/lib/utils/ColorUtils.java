// Stand-in for the GUI library's ColorUtils: the colour helpers the mod calls.
package su.ixneren.lib.utils;

import java.awt.Color;

public class ColorUtils {
    /** The RGB part of rgb with alpha (0..255) as its alpha byte. */
    public static int setOpacity(int rgb, int alpha) {
        return ((alpha & 0xFF) << 24) | (rgb & 0xFFFFFF);
    }

    /** An opaque colour from 0xRRGGBB. */
    public static Color getWithRGB(int rgb) {
        return new Color(rgb & 0xFFFFFF);
    }

    /** "#RRGGBB" to an opaque colour. */
    public static Color decode(String hex) {
        return Color.decode(hex);
    }

    /** Mixes ratio (0..1) of second into first, channel by channel, alpha included. */
    public static Color blendColor(Color first, Color second, float ratio) {
        float r = Math.max(0f, Math.min(1f, ratio)), k = 1f - r;
        return new Color(
                Math.round(first.getRed() * k + second.getRed() * r),
                Math.round(first.getGreen() * k + second.getGreen() * r),
                Math.round(first.getBlue() * k + second.getBlue() * r),
                Math.round(first.getAlpha() * k + second.getAlpha() * r)
        );
    }
}
