/*
 * Each conversion multiplies or divides by the display density; sp uses the scaled density, which
 * follows the font-size setting. Every alias delegates to dip2px.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;

/**
 * dp and sp to pixels and back, rounded to the nearest pixel, under every name the screens use.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        // Example: 10 dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Despite its name it returns the same rounded int as dip2px.
     */
    public static int dip2pxFloat(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
