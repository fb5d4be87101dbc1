// Stand-in for the GUI library's ScaleManager: the display size and the scaling of a 1920 x 1080
// design layout to it.
package su.ixneren.lib.api.gui.utils;

import net.minecraft.client.Minecraft;

public class ScaleManager {
    public static final float DESIGN_HEIGHT = 1080f;

    public static int screenWidth, screenHeight;
    public static float screenCenterX;
    private static float factor = 1f;

    static {
        update();
    }

    /** Rereads the display size in pixels. */
    public static void update() {
        Minecraft mc = Minecraft.func_71410_x();
        screenWidth = mc.field_71443_c;
        screenHeight = mc.field_71440_d;
        screenCenterX = screenWidth / 2f;
        factor = screenHeight / DESIGN_HEIGHT;
    }

    /** A length in design units, in display pixels. */
    public static float get(float value) {
        return value * factor;
    }
}
