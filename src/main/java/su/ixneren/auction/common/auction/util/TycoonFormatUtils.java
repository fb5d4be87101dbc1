/*
 * Formats numbers as short strings with thousand-based suffixes. The parts methods return the
 * scaled value and its suffix separately. The other overloads pick a DecimalFormat and join the
 * two parts.
 */
package su.ixneren.auction.common.auction.util;

import java.text.DecimalFormat;

import lombok.experimental.UtilityClass;

@Deprecated
@UtilityClass
public class TycoonFormatUtils {

    public static final DecimalFormat decimalFormatFull = new DecimalFormat("#.##");
    public static final DecimalFormat decimalFormatFullWithZeros = new DecimalFormat("#0.00");
    public static final DecimalFormat decimalFormatCompact = new DecimalFormat("#");
    /**
     * The index is the power of 1000, so index 2 is "M" for millions; 11 entries cover values up
     * to 10^33.
     */
    private static final String[] SUFFIXES = {"", "K", "M", "B", "T", "Q", "Qn", "Sx", "Sp", "Oc", "N"};

    public static DecimalFormat getDecimalFormat(boolean compact) {
        return compact ? decimalFormatCompact : decimalFormatFull;
    }

    public static String[] formatNumberWithParts(DecimalFormat format, double number) {
        // Values under 1000, negatives included, always use the compact format and ignore the
        // passed one: 999.7 becomes "1000".
        if (number < 1000) {
            return new String[]{decimalFormatCompact.format(number), ""};
        }

        // Example: for 1234567, log10 is about 6.09, so exp = 2 and the value 1.234567 prints as
        // "1.23" with "M".
        int exp = (int) (Math.log10(number) / 3);
        // Numbers of 10^33 and above give an empty value with "Inf" as the suffix.
        if (exp >= SUFFIXES.length) {
            return new String[]{"", "Inf"};
        }

        double value = number / Math.pow(1000, exp);

        return new String[]{format.format(value), SUFFIXES[exp]};
    }

    public static String formatNumber(DecimalFormat format, double number) {
        String[] parts = formatNumberWithParts(format, number);
        return parts[0] + parts[1];
    }

    public static String formatNumberWithZeros(double number) {
        return formatNumber(decimalFormatFullWithZeros, number);
    }

    public static String formatNumber(double number, boolean compact) {
        return formatNumber(getDecimalFormat(compact), number);
    }

    public static String[] formatNumberWithParts(double number, boolean compact) {
        return formatNumberWithParts(getDecimalFormat(compact), number);
    }

    public static String formatNumber(double number) {
        return formatNumber(number, false);
    }

    public static String[] formatNumberWithParts(double number) {
        return formatNumberWithParts(number, false);
    }

}
