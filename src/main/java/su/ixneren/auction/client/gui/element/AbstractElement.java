/*
 * Base panel for auction GUI elements that clips and scrolls its content when getContentHeight
 * exceeds the fixed size. draw stores the position and size, enables a scissor and translates by
 * the scroll animation value, lets the subclass draw, then draws a scrollbar. The scrollbar
 * handles thumb dragging, the mouse wheel and Home/End. Subclasses hit-test through isHover, which
 * adds the scroll offset so clicks line up with the shifted content.
 */
package su.ixneren.auction.client.gui.element;

import static org.lwjgl.opengl.GL11.*;

import java.awt.Color;

import lombok.Getter;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import su.ixneren.auction.client.gui.AbstractGuiAuction;
import su.ixneren.auction.client.util.AnimationScroll;
import su.ixneren.auction.client.util.AuctionRenderUtils;
import su.ixneren.auction.client.util.ScissorUtils;
import su.ixneren.games.client.util.anim.storage.AnimationStorage;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.IScaleWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;

public abstract class AbstractElement implements Element {
    public static final IScaleValue ONE = ScaleValue.of(5);
    public static final IScaleValue SCROLL_SIZE = ScaleValue.of(7);

    public final IScaleWH size;
    protected final AnimationStorage anims = AuctionRenderUtils.animations;
    private final AnimationScroll scroll = AnimationScroll.of();
    protected float x, y, w, h;
    private boolean scrollPressed;
    /**
     * Starts true, so a button already held when the panel appears cannot start a drag; a drag
     * needs a fresh press.
     */
    private boolean previousMouseDown = true;
    private float lastMouseY;
    /**
     * Offset applied in the last draw: 0 when not scrolling, otherwise between -maxOffset and 0,
     * growing more negative as content scrolls down.
     */
    @Getter
    private float scrollOffset;

    protected AbstractElement(IScaleWH size) {
        this.size = size;
    }

    @Override
    public float getWidth() {
        float w = size.getW();
        // Overflowing content widens the panel by two scroll widths plus 1, because the bar is
        // drawn one scroll width plus 1 past the right edge.
        if (getContentHeight() > size.getH()) {
            w += getScrollSize() * 2f + ScaleManager.get(1f);
        }
        return w;
    }

    protected float getScrollSize() {
        return SCROLL_SIZE.get();
    }

    @Override
    public float getHeight() {
        return size.getH();
    }

    protected float getContentHeight() {
        return size.getH();
    }

    @Override
    public final void draw(AbstractGuiAuction gui, float x, float y) {
        this.x = x;
        this.y = y;
        this.w = size.getW();
        this.h = size.getH();
        float contentHeight = getContentHeight();
        // Scrolling starts only when content is more than 1 unit taller, which ignores rounding
        // noise.
        boolean scroll = contentHeight - h > 1f;
        if (scroll) {
            glPushMatrix();
            // The scissor box is measured from the bottom of the screen, so its y is flipped with
            // screenHeight - (y + h).
            ScissorUtils.enable(
                    Math.round(x),
                    Math.round(ScaleManager.screenHeight - (y + h)),
                    Math.round(w),
                    Math.round(h)
            );
            // The offset is stored so isHover can shift hit tests by the same amount.
            glTranslatef(0f, scrollOffset = this.scroll.get(), 0f);
        } else {
            this.scrollOffset = 0f;
        }
        this.draw(gui);
        if (scroll) {
            ScissorUtils.disable();
            glPopMatrix();

            // The scrollbar is drawn after the pop, so it is neither translated nor clipped; its
            // hover area covers the panel plus the bar.
            this.drawScrollbar(gui.isHover(x, y, getWidth(), h, gui.layer), y, contentHeight, gui);
        }
    }

    public boolean isHover(AbstractGuiAuction gui, float x, float y, float w, float h) {
        return gui.isHover(x, y + scrollOffset, w, h);
    }

    private void drawScrollbar(boolean hovered, float y, float contentHeight, AbstractGuiAuction gui) {
        float scrollOffset = this.scroll.get(), scrollBgSize = getScrollSize();
        float maxOffset = contentHeight - h;
        // Thumb height is proportional to the visible fraction, with a floor of 10 scaled units;
        // for example, h 100 and content 400 give 25.
        float scrollHeight = Math.max(
                h * (h / contentHeight),
                ScaleManager.get(10f)
        );
        RenderUtils.drawColoredRectWidthHeight(
                x + w + scrollBgSize + ScaleManager.get(1f),
                y,
                scrollBgSize,
                h,
                Color.WHITE, 0.1f
        );
        float fillerX = x + w + scrollBgSize + ScaleManager.get(1f),
                fillerY = y + (h - scrollHeight) * (-scrollOffset / maxOffset);
        boolean fillerHovered = hovered && gui.isHover(
                fillerX, fillerY, scrollBgSize, scrollHeight, gui.layer
        );

        float scrollAdd = 0f;

        // A drag begins only on a new press, not a held one, while the pointer is over the thumb.
        if (!scrollPressed && fillerHovered && !previousMouseDown && Mouse.isButtonDown(0)) {
            scrollPressed = true;
            lastMouseY = Mouse.getY();
        } else if (scrollPressed) {
            if (!Mouse.isButtonDown(0)) {
                scrollPressed = false;
            } else {
                float mouseDelta = Mouse.getY() - lastMouseY;
                // Mouse movement is scaled by contentHeight / h, so moving the thumb across the
                // whole track scrolls the whole content.
                float scrollDelta = mouseDelta * (contentHeight / h);
                float newOffset = scrollOffset + scrollDelta;
                newOffset = Math.min(Math.max(newOffset, -maxOffset), 0);
                // Setting from and to the same value moves the content directly, with no easing
                // while dragging.
                scroll.setFrom(newOffset).setTo(newOffset);
                lastMouseY = Mouse.getY();
            }
        } else if (hovered) {
            // Home/End jump to the top/bottom; the target is clamped below
            if (Keyboard.isKeyDown(Keyboard.KEY_HOME)) {
                scrollAdd += 10000000;
            } else if (Keyboard.isKeyDown(Keyboard.KEY_END)) {
                scrollAdd -= 10000000;
            }
        }

        RenderUtils.drawColoredRectWidthHeight(
                fillerX,
                fillerY,
                scrollBgSize,
                scrollHeight,
                AuctionRenderUtils.animations.get("scroll", this)
                        .start(scrollPressed ? 2 : fillerHovered ? 1 : 0)
                        .getColor(),
                1f
        );

        // The wheel is read only while hovered, because LWJGL returns the movement since the
        // previous read and that read would hide the movement from other panels.
        int wheel = hovered ? Mouse.getDWheel() : 0;
        if (wheel != 0) {
            scrollAdd += ScaleManager.get(wheel) * 0.5f;
        }
        if (scrollAdd != 0f) {
            // Builds on the previous target rather than the current value, so quick wheel steps
            // add up during the animation; the result is clamped to [-maxOffset, 0].
            this.scroll.start()
                    .setFrom(scrollOffset)
                    .setTo(Math.min(Math.max(this.scroll.getTo() + scrollAdd, -maxOffset), 0));
        }

        // The button state is kept so the next frame can tell a new press from a held one.
        previousMouseDown = Mouse.isButtonDown(0);
    }

    protected abstract void draw(AbstractGuiAuction gui);

    protected void drawBackground(String headerText, float headerHeight) {
        // The frame is drawn over the stored bounds, with its border width taken from ONE.
        AuctionRenderUtils.drawFrame(this.x, this.y, this.w, this.h, ONE.get(2f), headerText, headerHeight);
    }

}
