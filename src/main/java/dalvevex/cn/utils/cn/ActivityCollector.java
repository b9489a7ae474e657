package dalvevex.cn.utils.cn;

import android.app.Activity;

import qiso.czc.utils.czc_version10.ActivityStack;

/**
 * The dalvevex screens' name for ActivityStack: the open screens, newest last.
 */
public class ActivityCollector {

    public static void add(Activity activity) {
        ActivityStack.push(activity);
    }

    public static void addActivity(Activity activity) {
        ActivityStack.push(activity);
    }

    public static void remove(Activity activity) {
        ActivityStack.remove(activity);
    }

    public static void removeActivity(Activity activity) {
        ActivityStack.remove(activity);
    }

    public static void finishAll() {
        ActivityStack.finishAll();
    }

    /**
     * Finishes the newest count screens, the calling one among them.
     */
    public static void finishActivities(int count) {
        ActivityStack.finishRecent(count);
    }

    public static void finishTo(int count) {
        ActivityStack.finishRecent(count);
    }

    public static void finishCurrent() {
        ActivityStack.finishRecent(1);
    }
}
