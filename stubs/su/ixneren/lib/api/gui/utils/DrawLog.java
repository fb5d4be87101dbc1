// Record of what the GUI library stand-ins were asked to draw (there is no GL here): strings,
// textures, items and button boxes with their positions, for a run to read and clear.
package su.ixneren.lib.api.gui.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

import org.lwjgl.opengl.GL11;

public final class DrawLog {
    /** A string drawn by the font renderer, a text input or a tooltip line. */
    public static final String TEXT = "text";
    /** The shadow pass of a string drawn with a shadow (CustomFontRenderer's shadow draws). */
    public static final String SHADOW = "shadow";
    /** A texture: the ResourceLocation's "domain:path", or the String path given. */
    public static final String TEXTURE = "texture";
    /** An ItemStack: its display name. */
    public static final String ITEM = "item";
    /** A button's box as ButtonElement drew it: its text, x, y, w, h. */
    public static final String BUTTON = "button";

    private static final List<Entry> ENTRIES = new ArrayList<>();

    private DrawLog() {
    }

    @Getter
    public static final class Entry {
        public final String kind;
        public final String value;
        /**
         * Top-left corner (for centred text: the left edge after centring) and size on the screen,
         * under GL11's current translation and scale.
         */
        public final float x, y, w, h;

        public Entry(String kind, String value, float x, float y, float w, float h) {
            this.kind = kind;
            this.value = value;
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }

        /** True when the point lies inside this entry's box. */
        public boolean contains(float px, float py) {
            return px >= x && px < x + w && py >= y && py < y + h;
        }

        @Override
        public String toString() {
            return kind + "[" + value + "] @" + x + "," + y + " " + w + "x" + h;
        }
    }

    public static synchronized void add(String kind, String value, float x, float y, float w, float h) {
        ENTRIES.add(new Entry(kind, value, GL11.screenX(x), GL11.screenY(y), w * GL11.scaleX(), h * GL11.scaleY()));
    }

    /** A copy of everything recorded since the last clear, in drawing order. */
    public static synchronized List<Entry> entries() {
        return new ArrayList<>(ENTRIES);
    }

    public static synchronized void clear() {
        ENTRIES.clear();
    }

    /** The entries of one kind, in order. */
    public static synchronized List<Entry> entries(String kind) {
        return ENTRIES.stream().filter(e -> e.kind.equals(kind)).collect(Collectors.toList());
    }

    /** The strings of the TEXT entries, in order, as they were given (colour codes kept). */
    public static List<String> texts() {
        return entries(TEXT).stream().map(e -> e.value).collect(Collectors.toList());
    }

    /** texts() with the colour codes (§x and #RRGGBB) removed. */
    public static List<String> plainTexts() {
        return texts().stream().map(DrawLog::stripCodes).collect(Collectors.toList());
    }

    public static String stripCodes(String s) {
        return s == null ? "" : s.replaceAll("§.|#[0-9a-fA-F]{6}", "");
    }
}
