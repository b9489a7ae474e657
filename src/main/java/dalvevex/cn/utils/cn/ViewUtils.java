package dalvevex.cn.utils.cn;

import android.widget.TextView;

/**
 * Small view helpers of the pay and order screens.
 */
public class ViewUtils {

    /**
     * Shows text in a view that may be absent from the current layout: a null view is skipped.
     */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
