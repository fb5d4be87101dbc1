// Stand-in for Minecraft 1.7.10's StatCollector: translation over the lang files the loader read;
// an unknown key comes back as itself.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StatCollector {
    private static final Map<String, String> translations = new HashMap<>();

    private StatCollector() {}

    /** Translates the key. */
    public static String func_74838_a(String key) {
        String value = translations.get(key);
        return value != null ? value : key;
    }

    /** Used by the loader: reads a .lang file (UTF-8 key=value lines, '#' comments) into the table. */
    public static void loadLangFile(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.startsWith("\uFEFF")) {
                line = line.substring(1);
            }
            int eq = line.indexOf('=');
            if (line.trim().isEmpty() || line.startsWith("#") || eq < 0) {
                continue;
            }
            translations.put(line.substring(0, eq), line.substring(eq + 1));
        }
    }
}
