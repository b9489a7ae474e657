package dalvevex.cn.activity.cn;

import android.app.Activity;

/**
 * Base of the screens that hold fragments; a screen as ActivityBase sets it up, with itself as
 * activity.
 */
public class FragmentActivityBase extends ActivityBase {
    protected Activity activity = this;
}
