package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.view.View;

/**
 * Screen and view sizes in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The measured height of a laid-out view; 0 before layout.
     */
    public static int getHeight(View view) {
        return view.getHeight();
    }

    /**
     * The height of a screen's title bar, 50dp.
     */
    public static int getTopHeight(Context context) {
        return DensityUtils.dip2px(context, 50);
    }
}
