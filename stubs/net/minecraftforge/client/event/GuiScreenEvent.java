// Stand-in for Forge's GuiScreenEvent: events about a screen; DrawScreenEvent.Post is posted after
// the screen has drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;

/**
 * Holds the screen and its draw arguments; unlike Forge's class, this one does not extend the FML
 * Event class.
 */
public class GuiScreenEvent {
    public final GuiScreen gui;

    public GuiScreenEvent(GuiScreen gui) {
        this.gui = gui;
    }

    public static class DrawScreenEvent extends GuiScreenEvent {
        public final int mouseX;
        public final int mouseY;
        public final float renderPartialTicks;

        public DrawScreenEvent(GuiScreen gui, int mouseX, int mouseY, float renderPartialTicks) {
            super(gui);
            this.mouseX = mouseX;
            this.mouseY = mouseY;
            this.renderPartialTicks = renderPartialTicks;
        }

        public static class Post extends DrawScreenEvent {
            public Post(GuiScreen gui, int mouseX, int mouseY, float renderPartialTicks) {
                super(gui, mouseX, mouseY, renderPartialTicks);
            }
        }
    }
}
