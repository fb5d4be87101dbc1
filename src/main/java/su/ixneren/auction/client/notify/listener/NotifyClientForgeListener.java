/*
 * Renders notifications in two ways: after a GuiScreenMeta finishes drawing, and on the in-game
 * HUD when no such screen is open. The HUD path refreshes the scale manager and wraps rendering in
 * the scale start and stop calls. Any error on that path is printed instead of being passed up to
 * the render loop.
 */
package su.ixneren.auction.client.notify.listener;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import su.ixneren.auction.client.notify.render.NotifyRenderUtils;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.MinecraftScaleRenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class NotifyClientForgeListener {
    /**
     * Highest priority makes this run before other post-draw handlers, so anything they draw lands
     * over the notifications.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onDrawScreen(GuiScreenEvent.DrawScreenEvent.Post event) {
        if (event.gui instanceof GuiScreenMeta) {
            NotifyRenderUtils.render();
        }
    }

    @SubscribeEvent
    public void onOverlayRender(RenderGameOverlayEvent event) {
        Minecraft mc = Minecraft.func_71410_x();

        // Skip while the debug overlay or player list is shown, or a meta screen draws notifications itself
        if (mc.field_71474_y.field_74330_P || mc.field_71474_y.field_74321_H.func_151470_d() || mc.field_71462_r instanceof GuiScreenMeta) {
            return;
        }

        // Overlay events fire for many element types, and filtering on the hotbar limits this
        // rendering to that element's events.
        if (event.type == RenderGameOverlayEvent.ElementType.HOTBAR) {
            try {
                MinecraftScaleRenderUtils.startDrawing();
                ScaleManager.update();
                NotifyRenderUtils.render();
                MinecraftScaleRenderUtils.stopDrawing();
            } catch (Throwable e) {
                e.printStackTrace(System.err);
            }
        }
    }
}
