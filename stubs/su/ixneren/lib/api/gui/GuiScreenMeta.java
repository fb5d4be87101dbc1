// Stand-in for the GUI library's base screen: tracks the mouse and the left click of the current
// frame, answers hover checks by layer and holds the open modal pane.
package su.ixneren.lib.api.gui;

import java.awt.Color;

import net.minecraft.client.gui.GuiScreen;

import su.ixneren.lib.api.gui.components.modal.MetaModalPane;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class GuiScreenMeta extends GuiScreen {
    /** Height of the header bar in design units. */
    private static final float HEADER_HEIGHT = 100f;

    public int mouseX, mouseY;
    /** 0, or the layer of the open modal pane: hover checks below it fail. */
    public int layer;

    private MetaModalPane currentModalPane;
    /** A left click received since the last frame. */
    private boolean pendingClick;
    /** The left click that this frame reacts to. */
    private boolean clicked;

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        ScaleManager.update();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float ticks) {
        super.func_73863_a(mouseX, mouseY, ticks);
        ScaleManager.update();
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.clicked = pendingClick;
        this.pendingClick = false;
    }

    @Override
    protected void func_73864_a(int x, int y, int button) {
        super.func_73864_a(x, y, button);
        if (button == 0) {
            this.mouseX = x;
            this.mouseY = y;
            this.pendingClick = true;
        }
    }

    /** True while the mouse is inside the box and layer is not below the screen's current layer. */
    public boolean isHover(double x, double y, double w, double h, int layer) {
        return layer >= this.layer
                && mouseX >= x && mouseX < x + w
                && mouseY >= y && mouseY < y + h;
    }

    /** True for the whole frame that follows a left click. */
    public boolean isClicked() {
        return clicked;
    }

    /** The header bar across the top of the screen. */
    public void drawHeader(float x, float y, boolean background) {
        if (background) {
            RenderUtils.drawColoredRectWidthHeight(x, y, ScaleManager.screenWidth, ScaleManager.get(HEADER_HEIGHT), Color.BLACK, 0.7f);
        }
    }

    /** Opens the pane over the screen (raising the layer to its own), or closes it with null. */
    public void setCurrentModalPane(MetaModalPane pane) {
        this.currentModalPane = pane;
        this.layer = pane == null ? 0 : pane.layer;
    }

    public MetaModalPane getCurrentModalPane() {
        return currentModalPane;
    }
}
