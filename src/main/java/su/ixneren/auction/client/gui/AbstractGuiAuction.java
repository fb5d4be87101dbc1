/*
 * Base screen for the auction GUIs. Each frame it draws the full-screen background and header,
 * then the subclass content, then a pending tooltip, then any modal pane on top. Each tick it may
 * send one sync request for needSyncType to the server. Subclasses call dropRequested when new
 * data arrives, so no further request is sent until a type is set again.
 */
package su.ixneren.auction.client.gui;

import java.util.List;
import java.util.function.Supplier;

import lombok.Setter;

import net.minecraft.util.ResourceLocation;

import su.ixneren.auction.common.auction.packet.c2s.C2SSyncAuction;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.components.Tooltip;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public abstract class AbstractGuiAuction extends GuiScreenMeta {
    protected Supplier<List<String>> tooltip;
    protected boolean requestedSync;
    @Setter
    protected int needSyncType = Integer.MIN_VALUE;
    private int ticker;

    protected void drawBackground() {
        RenderUtils.drawCoverRectFullScreen(new ResourceLocation("metagames", "textures/gui/background.png"));
        drawHeader(0, 0, true);
    }

    @Override
    public final void func_73863_a(int x, int y, float ticks) {
        super.func_73863_a(x, y, ticks);

        drawBackground();
        drawContent(x, y, ticks);

        if (this.tooltip != null) {
            // The tooltip is cleared after one frame, so an element must set it again on every
            // frame it stays hovered.
            Tooltip.draw(this, mouseX + ScaleManager.get(10f), mouseY - ScaleManager.get(10f), 0f, tooltip.get());
            tooltip = null;
        }

        // The modal pane is drawn last so it covers both the content and the tooltip.
        if (getCurrentModalPane() != null) getCurrentModalPane().draw(x, y, true);
    }

    protected abstract void drawContent(int mx, int my, float ticks);

    public boolean isHover(double x, double y, double w, double h) {
        // Delegates with layer 0.
        return super.isHover(x, y, w, h, 0);
    }

    protected void dropRequested() {
        requestedSync = false;
        needSyncType = Integer.MIN_VALUE;
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();

        // Ask the server for a sync once a second until one has been requested
        if (!requestedSync && (ticker % 20) == 0 && needSyncType >= 0) {
            new C2SSyncAuction((byte) needSyncType).sendToServer();
            requestedSync = true;
        }

        // The counter advances after the check, so the very first tick (ticker 0) can send a
        // request at once.
        ticker++;
    }

    public void setTooltip(Supplier<List<String>> tooltip) {
        this.tooltip = tooltip;
    }
}
