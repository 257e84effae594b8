package app.lib.core.util.common;

public class FormatUtils {

    /** Counts from ten thousand up in 万 with at most one decimal: 9999 -> "9999", 12500 -> "1.2万", 20000 -> "2万". */
    public static String formatCount(int count) {
        // Negative counts are below the limit and come back unchanged, e.g. -5 gives "-5".
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Thousands are truncated, not rounded: 12999 / 1000 = 12, which gives "1.2万".
        int tenths = count / 1000;
        return (tenths % 10 == 0 ? String.valueOf(tenths / 10) : tenths / 10 + "." + tenths % 10) + "万";
    }
}
