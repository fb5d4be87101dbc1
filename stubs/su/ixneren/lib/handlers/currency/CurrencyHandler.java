// Stand-in for the GUI library's CurrencyHandler: a small table of currencies by id and the amount
// formatter (thousands grouped with spaces, e.g. 1 234 567).
package su.ixneren.lib.handlers.currency;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class CurrencyHandler {
    public static final DecimalFormat CURRENCY_FORMATTER = createFormatter();

    private static final Map<String, Currency> CURRENCIES = createCurrencies();

    /** The currency with this id, or null for an unknown (or null) id. */
    public static Currency getCurrencyById(String id) {
        return id == null ? null : CURRENCIES.get(id);
    }

    private static DecimalFormat createFormatter() {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ROOT);
        symbols.setGroupingSeparator(' ');
        return new DecimalFormat("#,##0", symbols);
    }

    private static Map<String, Currency> createCurrencies() {
        Map<String, Currency> map = new LinkedHashMap<>();
        add(map, "coins", 0xFFAA00);
        add(map, "gems", 0x55FFFF);
        add(map, "rubles", 0x55FF55);
        return Collections.unmodifiableMap(map);
    }

    private static void add(Map<String, Currency> map, String id, int rgb) {
        map.put(id, new Currency(id, new Color(rgb), new ResourceLocation("currencies", "textures/" + id + ".png")));
    }
}
