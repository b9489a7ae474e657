/*
 * Builds a Spannable that resizes, and optionally colours, the last yen sign and the digits after
 * it in a price string. setMoneyText applies it to a TextView, using the view's own size for the
 * digits and 70% of that size for the other spans.
 */
package qiso.czc.utils.czc_version10;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import qiso.czc.MyApplication;

public class MoneyTextUtils {
    public static Spannable formatMoneySpans(String text, int def, int target, int color) {
        // Full-width yen signs are replaced with the half-width sign, so a single lastIndexOf
        // finds either form.
        text=text.replaceAll("￥", "¥");
        int start = text.lastIndexOf("¥");
        if (start == -1) {
            start = text.lastIndexOf("￥");
        }
        // end marks the first decimal digit plus one. For "¥12.50", start is 0 and "." is at 3, so
        // end is 5: target size covers 0–1 and 4–6, and def covers 1–5.
        int end = text.lastIndexOf(".") + 2;
        Spannable span = new SpannableString(text);
        // If any check fails (no yen sign, no '.', or trimmed length under 3), the text is logged
        // and returned with no spans.
        if (start == -1) {
            Log.e("MoneyTextUtils", text + "---不包含¥");
        } else if (text.lastIndexOf(".") == -1) {
            Log.e("MoneyTextUtils", text + "---不包含.");
        } else if (text.trim().length() < 3) {
            Log.e("MoneyTextUtils", text + "---长度小于3");
        } else {
            span.setSpan(new AbsoluteSizeSpan(target, true), start, start + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(def, true), start + 1, end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(target, true), end - 1, Math.min(end + 1, text.length()),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // A colour of −1 means no colour span; otherwise the colour covers from the yen sign
            // to end + 1, capped at the text length.
            if (color != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                span.setSpan(
                        colorSpan,
                        start,
                        Math.min(end + 1, text.length()),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return span;
    }
    public static void setMoneyText(TextView tv, String text) {
        // The size is converted from px to dp because each AbsoluteSizeSpan is created with dip
        // true; for example, 20 dp gives smallTextSize round(14.0) = 14.
        int textSize = DensityUtils.px2dip(MyApplication.getAppContext(),tv.getTextSize());
        int smallTextSize = Math.round(textSize * 0.7f);
        tv.setText(formatMoneySpans(text,textSize,smallTextSize,-1));
    }
}
