/*
 * Number formatting and lenient parsing helpers. Parse failures and empty input become 0, and
 * money formatting always gives two decimals.
 */
package qiso.czc.utils.czc_version10;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberFormatUtils {
    public static String formatNumber(double d){
        // Uses the default locale, so the separator can differ. With grouping off and at most two
        // fraction digits, 1234.567 gives 1234.57 and 2.0 gives 2.
        NumberFormat instance = NumberFormat.getNumberInstance();
        instance.setMaximumFractionDigits(2);
        instance.setGroupingUsed(false);
        return instance.format(d);
    }

    public static String formatDecimal(double d) {
        String g = "0";
        try {
            // Pattern ##0.00 keeps at least one integer digit and exactly two decimals: 0.5 gives
            // 0.50, and 1234.567 gives 1234.57.
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            g = decimalFormat.format(d);
        } catch (Exception e) {
        }
        return g;
    }

    public static String formatMoneyString(String s) {
        String g = "0.00";
        if (TextUtils.isEmpty(s)) {
            g = "0.00";
        } else {
            try {
                DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                // Unparseable text arrives here as 0 from parseDoubleOrZero, so "abc" gives 0.00.
                g = decimalFormat.format(parseDoubleOrZero(s));
            } catch (Exception e) {
            }
        }
        return g;
    }

    public static int parseIntOrZero(String string) {
        int num = 0;
        if (!TextUtils.isEmpty(string)) {
            try {
                // Decimal strings such as "3.5" fail Integer.parseInt, so 0 is returned after the
                // stack trace is printed.
                num = Integer.parseInt(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return num;
    }
    public static double parseDoubleOrZero(String string) {
        double num = 0;
        if (!TextUtils.isEmpty(string)) {
            try {
                num = Double.parseDouble(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return num;
    }
}
