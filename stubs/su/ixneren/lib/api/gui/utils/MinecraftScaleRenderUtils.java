// Stand-in for the GUI library's MinecraftScaleRenderUtils: switching the HUD to display-pixel
// drawing and back; nothing to do without GL.
package su.ixneren.lib.api.gui.utils;

public class MinecraftScaleRenderUtils {
    public static void startDrawing() {
    }

    public static void stopDrawing() {
    }
}
