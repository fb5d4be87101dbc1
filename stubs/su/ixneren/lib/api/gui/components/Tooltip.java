// Stand-in for the GUI library's Tooltip: a box of lines next to the cursor; each line is recorded
// in DrawLog as text.
package su.ixneren.lib.api.gui.components;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.utils.DrawLog;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class Tooltip {
    public static final float FONT_SIZE = 24f;

    /** Lines top to bottom from (x, y), one line height apart. */
    public static void draw(GuiScreen screen, float x, float y, float z, List<String> lines) {
        if (lines == null) return;
        float size = ScaleManager.get(FONT_SIZE);
        float lineHeight = size + ScaleManager.get(4f);
        for (String line : lines) {
            DrawLog.add(DrawLog.TEXT, line, x, y,
                    CustomFontRenderer.getStringWidth(FontTypes.minecraftSeven, line, size),
                    CustomFontRenderer.getStringHeight(FontTypes.minecraftSeven, line, size));
            y += lineHeight;
        }
    }
}
