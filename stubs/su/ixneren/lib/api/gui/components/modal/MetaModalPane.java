// Stand-in for the GUI library's modal pane: a box of a scaled size centred on its screen, on a
// layer above the screen's content until closed.
package su.ixneren.lib.api.gui.components.modal;

import java.awt.Color;

import lombok.Getter;

import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class MetaModalPane {
    @Getter
    private final GuiScreenMeta currentScreen;
    public final int layer;
    /** Size in design units. */
    private final float width, height;

    public float modalX, modalY, modalWidth, modalHeight;

    public MetaModalPane(GuiScreenMeta currentScreen, int layer, float width, float height) {
        this.currentScreen = currentScreen;
        this.layer = layer;
        this.width = width;
        this.height = height;
        layout();
    }

    private void layout() {
        modalWidth = ScaleManager.get(width);
        modalHeight = ScaleManager.get(height);
        modalX = (ScaleManager.screenWidth - modalWidth) / 2f;
        modalY = (ScaleManager.screenHeight - modalHeight) / 2f;
    }

    /** Recentres the pane and, with background, dims the whole screen beneath it. */
    public void draw(float mouseX, float mouseY, boolean background) {
        layout();
        if (background) {
            RenderUtils.drawColoredRectWidthHeight(0, 0, ScaleManager.screenWidth, ScaleManager.screenHeight, Color.BLACK, 0.5f);
        }
    }

    public boolean isHover(float x, float y, float w, float h, int layer) {
        return currentScreen.isHover(x, y, w, h, layer);
    }

    /** Removes the pane from its screen, which goes back to layer 0. */
    public void close() {
        if (currentScreen.getCurrentModalPane() == this) {
            currentScreen.setCurrentModalPane(null);
        }
    }
}
