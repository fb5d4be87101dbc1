// Stand-in for Minecraft 1.7.10's JsonToNBT: a small recursive-descent parser for the {Key:value,...}
// NBT text (nested compounds, [..] lists, quoted and unquoted strings, numbers with b/s/l/f/d).
package net.minecraft.nbt;

import java.util.regex.Pattern;

public final class JsonToNBT {
    private static final Pattern INTEGRAL = Pattern.compile("[-+]?\\d+[bBsSlL]?");
    private static final Pattern DECIMAL = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?[fFdD]?");

    private final String text;
    private int pos;

    private JsonToNBT(String text) {
        this.text = text;
    }

    /** Parses the NBT text; malformed text throws NBTException. */
    public static NBTBase func_150315_a(String text) throws NBTException {
        if (text == null) {
            throw new NBTException("No NBT text");
        }
        JsonToNBT parser = new JsonToNBT(text);
        NBTBase tag = parser.value();
        parser.skipSpace();
        if (parser.pos < text.length()) {
            throw parser.error("Unexpected text after the tag");
        }
        return tag;
    }

    private NBTBase value() throws NBTException {
        skipSpace();
        if (pos >= text.length()) {
            throw error("Missing value");
        }
        char c = text.charAt(pos);
        if (c == '{') {
            return compound();
        } else if (c == '[') {
            return list();
        } else if (c == '"') {
            return new NBTTagString(quoted());
        }
        return primitive(unquoted(",}]{[\""));
    }

    private NBTTagCompound compound() throws NBTException {
        pos++;
        NBTTagCompound compound = new NBTTagCompound();
        skipSpace();
        if (at('}')) {
            pos++;
            return compound;
        }
        while (true) {
            skipSpace();
            String key = at('"') ? quoted() : unquoted(":,{}[]\"");
            if (key.isEmpty()) {
                throw error("Missing key");
            }
            skipSpace();
            if (!at(':')) {
                throw error("Expected ':' after key " + key);
            }
            pos++;
            compound.setTag(key, value());
            if (closes('}')) {
                return compound;
            }
        }
    }

    private NBTTagList list() throws NBTException {
        pos++;
        NBTTagList list = new NBTTagList();
        skipSpace();
        if (at(']')) {
            pos++;
            return list;
        }
        while (true) {
            skipIndex();
            list.appendTag(value());
            if (closes(']')) {
                return list;
            }
        }
    }

    /** After an entry: true on the closing bracket, false on ',' (more entries follow). */
    private boolean closes(char close) throws NBTException {
        skipSpace();
        if (at(',')) {
            pos++;
            return false;
        }
        if (at(close)) {
            pos++;
            return true;
        }
        throw error("Expected ',' or '" + close + "'");
    }

    /** Skips a list entry's optional "index:" prefix, as in [0:a,1:b]. */
    private void skipIndex() {
        skipSpace();
        int end = pos;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        if (end > pos && end < text.length() && text.charAt(end) == ':') {
            pos = end + 1;
        }
    }

    private String quoted() throws NBTException {
        pos++;
        StringBuilder sb = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == '"') {
                return sb.toString();
            }
            if (c == '\\' && pos < text.length()) {
                c = text.charAt(pos++);
            }
            sb.append(c);
        }
        throw error("Unterminated string");
    }

    private String unquoted(String stops) {
        int start = pos;
        while (pos < text.length() && stops.indexOf(text.charAt(pos)) < 0) {
            pos++;
        }
        return text.substring(start, pos).trim();
    }

    private NBTBase primitive(String s) throws NBTException {
        if (s.isEmpty()) {
            throw error("Missing value");
        }
        try {
            if (INTEGRAL.matcher(s).matches()) {
                char suffix = Character.toLowerCase(s.charAt(s.length() - 1));
                String digits = Character.isDigit(suffix) ? s : s.substring(0, s.length() - 1);
                switch (suffix) {
                    case 'b': return new NBTTagNumber(Byte.parseByte(digits));
                    case 's': return new NBTTagNumber(Short.parseShort(digits));
                    case 'l': return new NBTTagNumber(Long.parseLong(digits));
                    default: return new NBTTagNumber(Integer.parseInt(digits));
                }
            }
            if (DECIMAL.matcher(s).matches()) {
                char suffix = Character.toLowerCase(s.charAt(s.length() - 1));
                return suffix == 'f' ? new NBTTagNumber(Float.parseFloat(s)) : new NBTTagNumber(Double.parseDouble(s));
            }
        } catch (NumberFormatException e) {
            // A number out of its type's range, such as 300b, throws here, because
            // Byte.parseByte("300") fails. Minecraft's JsonToNBT instead falls back to a string
            // tag for a number it cannot parse.
            throw error("Number out of range: " + s);
        }
        return new NBTTagString(s);
    }

    private boolean at(char c) {
        return pos < text.length() && text.charAt(pos) == c;
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private NBTException error(String message) {
        return new NBTException(message + " at " + pos + ": " + text);
    }
}
