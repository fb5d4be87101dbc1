/*
 * Keeps the pending notifications in a list and draws them as boxes stacked down the right screen
 * edge. addNotify can run between frames. render walks the list in insertion order, draws each box
 * slid in from the right, and removes any box whose animation has reached its last stage. Boxes
 * below a removed one move up on the same frame.
 */
package su.ixneren.auction.client.notify.render;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lombok.experimental.UtilityClass;

import su.ixneren.auction.Reference;
import su.ixneren.auction.client.util.MetaRenderUtils;
import su.ixneren.games.client.util.anim.TypeAnimation;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.utils.ColorUtils;

@UtilityClass
public class NotifyRenderUtils {

    public final IScaleValue HEIGHT = ScaleValue.of(98);
    public final IScaleValue ONE = ScaleValue.of(5);
    public final IScaleValue ICON_SIZE = ScaleValue.of(48);

    /**
     * Shared by addNotify and render, which both synchronize on the class, so adding a
     * notification cannot disturb the iterator in the middle of a frame.
     */
    private final List<NotifyRenderData> notifies = new ArrayList<>();

    public synchronized void addNotify(NotifyRenderData notify) {
        notifies.add(notify);
    }

    public synchronized void render() {
        final float h = HEIGHT.get();
        final float x = ScaleManager.screenWidth;
        float y = ScaleManager.get(25);
        final Iterator<NotifyRenderData> iterator = notifies.iterator();
        NotifyRenderData notify;
        while (iterator.hasNext()) {
            notify = iterator.next();
            if (render(notify, x, y, h, ScaleManager.get(25))) {
                iterator.remove();
                continue;
            }
            // Only boxes that stay on screen advance y, each by its height plus a gap of
            // ONE.get(2), so a removed box leaves no hole.
            y += h + ONE.get(2);
        }
    }

    /**
     * @return true when the notify has finished its animation and should be removed
     */
    public boolean render(NotifyRenderData data, float x, float y, float h, float extraXOffset) {
        // Reaching the last stage index means the slide-out has ended. Returning here skips the
        // final stage, which holds 0 for 300 ms, so that stage is never drawn.
        if (data.animationShow.getCurrentStageIndex() == data.animationShow.getStages().size() - 1) return true;
        final float one = ONE.get();
        final float iconSize = ICON_SIZE.get();
        final float fontSize = ScaleManager.get(18);
        final float widthLine1 = CustomFontRenderer.getStringWidth(FontTypes.pixelSmoothSoft, data.line1, fontSize);
        final float widthLine2 = CustomFontRenderer.getStringWidth(FontTypes.pixelSmoothSoft, data.line2, fontSize);
        final float widthMaxLine = Math.max(widthLine1, widthLine2);
        // The width adds a 6.6-unit pad on each side and a 3.2-unit gap between the icon and the
        // longer line, which matches the x advances below.
        final float w = iconSize + widthMaxLine + one * 6.6F * 2F + one * 3.2F;
        // At eased progress 0 the box starts at the screen width, fully off-screen. At 1 it is
        // shifted left by its width plus extraXOffset.
        x -= (w + extraXOffset) * (float) TypeAnimation.EASE_IN_OUT_SINE.process(data.animationShow.getFloat());
        MetaRenderUtils.drawMegaRectNoEdge(x, y, w, h, one, ColorUtils.getWithRGB(0x293050), 0.7F);
        x += one * 6.6F;
        RenderUtils.drawRect(x, y + h / 2F - iconSize / 2F, iconSize, iconSize, Reference.RESOURCE_PREFIX + "textures/info.png");
        x += iconSize + one * 3.2F;
        CustomFontRenderer.drawString(FontTypes.pixelSmoothSoft, data.line1, x, y + ScaleManager.get(23), fontSize);
        CustomFontRenderer.drawString(FontTypes.pixelSmoothSoft, data.line2, x, y + ScaleManager.get(49), fontSize);
        return false;
    }

}
