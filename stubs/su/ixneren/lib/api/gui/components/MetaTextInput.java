// Stand-in for the GUI library's text input: a one-line field with a cursor, a character filter,
// a maximum length and an edit hook; its text is drawn through CustomFontRenderer.
package su.ixneren.lib.api.gui.components;

import java.util.function.Function;
import java.util.regex.Pattern;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleXY;
import su.ixneren.lib.utils.ColorUtils;

@Accessors(chain = true)
public class MetaTextInput {
    private static final int KEY_BACKSPACE = 14;

    /** Font size in design units. */
    private final int fontSize;

    @Setter
    private CustomFont font = FontTypes.minecraftSeven;
    @Setter
    private int textColor = 0xFFFFFF;
    @Setter
    private int cursorColor = 0xFFFFFF;
    @Setter
    private IScaleWH cursorSize;
    @Setter
    private ScaleXY cursorOffset;
    @Setter
    private ScaleXY textOffset;
    /** A typed character is inserted only when it matches this whole. */
    @Setter
    private Pattern filter;
    @Setter
    private int maxStringLength = 32;
    /** Draws the field's background; null draws none. */
    @Setter
    private Runnable runnableDrawBackground;
    /** Gets the text after each edit; its result becomes the text. */
    @Setter
    private Function<String, String> onTextEdit;

    @Getter
    private String text = "";
    private int cursor;
    @Getter
    @Setter
    private boolean focused;
    private int cursorCounter;
    private float x, y, w, h;

    public MetaTextInput(int fontSize) {
        this.fontSize = fontSize;
    }

    /** Sets the text as it is, cursor at its end. */
    public MetaTextInput setText(String text) {
        this.text = text == null ? "" : text;
        this.cursor = this.text.length();
        return this;
    }

    public void setCursorPositionZero() {
        this.cursor = 0;
    }

    /** The box (screen coordinates) that clicks are tested against and the text is drawn in. */
    public MetaTextInput updateCords(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        return this;
    }

    /** Cursor blink counter, once per tick. */
    public void updateCursorCounter() {
        cursorCounter++;
    }

    /** Focuses the field when the click falls in its box (cursor to the end), unfocuses it otherwise. */
    public void mouseClicked(int mouseX, int mouseY, int button) {
        boolean inside = mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
        setFocused(inside);
        if (inside) {
            cursor = text.length();
        }
    }

    /** Handles a key while focused; returns whether the field used it. */
    public boolean textboxKeyTyped(char c, int key) {
        if (!focused) return false;
        if (key == KEY_BACKSPACE) {
            if (cursor > 0) {
                edit(text.substring(0, cursor - 1) + text.substring(cursor), cursor - 1);
            }
            return true;
        }
        String typed = String.valueOf(c);
        if (c < ' ' || (filter != null && !filter.matcher(typed).matches())) return false;
        if (text.length() >= maxStringLength) return false;
        edit(text.substring(0, cursor) + typed + text.substring(cursor), cursor + 1);
        return true;
    }

    private void edit(String newText, int newCursor) {
        if (onTextEdit != null) {
            newText = onTextEdit.apply(newText);
            if (newText == null) newText = "";
        }
        this.text = newText;
        this.cursor = Math.max(0, Math.min(newCursor, newText.length()));
    }

    /** Background, text and (while focused, blinking) the cursor. */
    public void drawTextBox() {
        if (runnableDrawBackground != null) {
            runnableDrawBackground.run();
        }
        float size = ScaleManager.get(fontSize);
        float textX = x + (textOffset == null ? 0 : textOffset.getX());
        float textY = y + (textOffset == null ? 0 : textOffset.getY());
        CustomFontRenderer.drawString(font, text, textX, textY, size, ColorUtils.setOpacity(textColor, 255), PlaceType.DEFAULT);
        if (focused && (cursorCounter / 6) % 2 == 0 && cursorSize != null) {
            float cursorX = textX + CustomFontRenderer.getStringWidth(font, text.substring(0, cursor), size)
                    + (cursorOffset == null ? 0 : cursorOffset.getX());
            float cursorY = y + (cursorOffset == null ? 0 : cursorOffset.getY());
            RenderUtils.drawColoredRectWidthHeight(cursorX, cursorY, cursorSize.getW(), cursorSize.getH(),
                    ColorUtils.getWithRGB(cursorColor));
        }
    }
}
