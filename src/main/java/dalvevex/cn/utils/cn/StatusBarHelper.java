package dalvevex.cn.utils.cn;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Tints the status bar of a screen whose window is translucent: a view of the status bar's height
 * laid over the top of the window, hidden until the tint is enabled.
 */
public class StatusBarHelper {

    private final Activity activity;
    private View tintView;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public void setTranslucent(boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private View tintView() {
        if (tintView == null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            tintView = new View(activity);
            tintView.setVisibility(View.GONE);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(tintView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        return tintView;
    }

    public void setTintEnabled(boolean enabled) {
        tintView().setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        setTintEnabled(enabled);
    }

    public void setTintColor(int color) {
        tintView().setBackgroundColor(color);
    }

    public void setStatusBarTint(int color) {
        setTintColor(color);
    }

    public void setStatusBarTintColor(int color) {
        setTintColor(color);
    }

    /**
     * Colours the bar itself where the platform allows it (API 21 and up).
     */
    public void setStatusBarColor(int color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
