// Stand-in for the games library's ButtonElement: a styled button that runs its hover handlers when
// hovering changes and its click handlers when clicked, then draws its frame and text. Its box is
// recorded in DrawLog (kind "button", value = its text) so a run can click where it was drawn.
package su.ixneren.games.client.gui.element.button;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.DrawLog;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.IScaleWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;
import su.ixneren.lib.utils.ColorUtils;

@Setter
@Accessors(chain = true)
public class ButtonElement {

    /** Whether the box (x, y, w, h) is hovered. */
    @FunctionalInterface
    public interface HoverCheck {
        boolean isHover(float x, float y, float w, float h);
    }

    protected ButtonType type = ButtonType.NO_EDGE;
    @Getter
    protected IScaleWH size = ScaleWH.of(400, 100);
    /** Unit of the frame's lines. */
    protected IScaleValue one = ScaleValue.of(4);
    protected Supplier<Color> frameColorSupplier = () -> Color.BLACK;
    protected Color colorOne = Color.GRAY;
    protected Color colorTwo = Color.DARK_GRAY;
    protected boolean canHovered = true;
    protected boolean canClicked = true;

    protected String text = "";
    protected CustomFont textFont = FontTypes.minecraftFive;
    protected IScaleValue textSize = ScaleValue.of(28);
    protected Supplier<Float> textScaleSupplier;
    protected IScaleValue textOffsetY = ScaleValue.of(0);
    protected boolean textHasShadow;
    @Setter(AccessLevel.NONE)
    protected float textOpacity = 1f;
    protected float textShadowOpacity = 1f;
    protected IScaleValue textShadowXOffset = ScaleValue.of(0);
    protected IScaleValue textShadowYOffset = ScaleValue.of(0);
    @Setter(AccessLevel.NONE)
    protected Supplier<Color> textColorSupplier = () -> Color.WHITE;
    @Setter(AccessLevel.NONE)
    protected Supplier<Color> textShadowColorSupplier;

    private final List<Runnable> clickedHandlers = new ArrayList<>();
    private final List<Consumer<Boolean>> hoverHandlers = new ArrayList<>();
    @Setter(AccessLevel.NONE)
    private boolean hovered;

    public ButtonElement() {
    }

    public static ButtonElement of() {
        return new ButtonElement();
    }

    public ButtonElement setTextColor(Color color) {
        this.textColorSupplier = () -> color;
        return this;
    }

    public ButtonElement setTextShadowColor(Color color) {
        this.textShadowColorSupplier = () -> color;
        return this;
    }

    public ButtonElement addClickedHandler(Runnable handler) {
        clickedHandlers.add(handler);
        return this;
    }

    /** The handler gets the new hovered state each time it changes. */
    public ButtonElement addHoverHandler(Consumer<Boolean> handler) {
        hoverHandlers.add(handler);
        return this;
    }

    /** x of the text's centre line for a button drawn at x. */
    public float mathCenterXForText(float x) {
        return x + size.getW() / 2f;
    }

    /** y of the text's centre line (shifted by the text offset) for a button drawn at y. */
    public float mathCenterYForText(float y) {
        return y + size.getH() / 2f + textOffsetY.get();
    }

    /**
     * Updates the hovered state (hover handlers run on a change), runs the click handlers when it
     * can be clicked, is hovered and clicked is true, then draws the frame and the text.
     */
    public void draw(HoverCheck hover, BooleanSupplier clicked, float x, float y) {
        float w = size.getW(), h = size.getH();
        boolean mouseOver = hover.isHover(x, y, w, h);
        boolean nowHovered = canHovered && mouseOver;
        if (nowHovered != hovered) {
            hovered = nowHovered;
            for (Consumer<Boolean> handler : new ArrayList<>(hoverHandlers)) {
                handler.accept(nowHovered);
            }
        }
        if (canClicked && mouseOver && clicked.getAsBoolean()) {
            for (Runnable handler : new ArrayList<>(clickedHandlers)) {
                handler.run();
            }
        }

        DrawLog.add(DrawLog.BUTTON, text, x, y, w, h);
        drawFrame(x, y, w, h);
        Float scale = textScaleSupplier == null ? null : textScaleSupplier.get();
        drawText(x, y, scale == null ? 1f : scale);
    }

    private void drawFrame(float x, float y, float w, float h) {
        float p = one.get();
        RenderUtils.drawRectangleNoEdges(x, y, w, h, p, frameColorSupplier.get(), 1f, false);
        RenderUtils.drawGradientRect(x + p, y + p, 0, x + w - p, y + h - p, colorOne.getRGB(), colorTwo.getRGB());
    }

    /** The text centred in the button at the given scale. */
    protected void drawText(float x, float y, float scale) {
        if (text == null || text.isEmpty()) return;
        float fontSize = textSize.get() * scale;
        float cx = mathCenterXForText(x);
        float ty = mathCenterYForText(y) - CustomFontRenderer.getStringHeight(textFont, text, fontSize) / 2f;
        int color = textColorSupplier.get().getRGB();
        if (textHasShadow) {
            Color shadow = textShadowColorSupplier == null ? null : textShadowColorSupplier.get();
            CustomFontRenderer.drawShadowText(textFont, text, cx, ty, fontSize, color,
                    shadow == null ? color : shadow.getRGB(),
                    textShadowXOffset.get(), textShadowYOffset.get(), PlaceType.CENTERED,
                    textOpacity, textShadowOpacity);
        } else {
            CustomFontRenderer.drawString(textFont, text, cx, ty, fontSize,
                    ColorUtils.setOpacity(color, (int) (255 * textOpacity)), PlaceType.CENTERED);
        }
    }
}
