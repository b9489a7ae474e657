package dalvevex.cn.utils.cn;

import qiso.czc.utils.czc_version10.NumberFormatUtils;

/**
 * The dalvevex screens' names for NumberFormatUtils: amounts shown with two decimals ("0.00" for
 * empty or unreadable text), and text read as a number (0 when it is not one).
 */
public class MoneyFormatter {

    public static String format(String amount) {
        return NumberFormatUtils.formatMoneyString(amount);
    }

    public static String format(double amount) {
        return NumberFormatUtils.formatDecimal(amount);
    }

    public static String formatAmount(String amount) {
        return format(amount);
    }

    public static String formatAmount(double amount) {
        return format(amount);
    }

    public static String formatBalance(double amount) {
        return format(amount);
    }

    public static String formatDecimal(double amount) {
        return format(amount);
    }

    public static double toDouble(String text) {
        return NumberFormatUtils.parseDoubleOrZero(text);
    }

    public static double parseAmount(String text) {
        return toDouble(text);
    }

    public static double parse(String text) {
        return toDouble(text);
    }

    public static int toInt(String text) {
        return NumberFormatUtils.parseIntOrZero(text);
    }

    public static int parseInt(String text) {
        return toInt(text);
    }
}
