/*
 * Measures a string's drawn width with a Paint by rounding each character's width up and summing;
 * null or empty text gives 0.
 */
package qiso.czc.utils.czc_version10;

import android.graphics.Paint;

public final class PaintUtils {
    public static int measureTextWidth(Paint paint, String text) {
        int length = 0;
        if (text != null && text.length() > 0) {
            int num = text.length();
            float[] widths = new float[num];
            paint.getTextWidths(text, widths);

            for (int index = 0; index < num; ++index) {
                // Example: widths 3.2 and 4.5 give 4 + 5 = 9, not 8.
                length += (int) Math.ceil((double) widths[index]);
            }
        }

        return length;
    }
}
