package dalvevex.cn.im.ui.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact screens open while a contact is being picked. Each registers for its lifetime; once a
 * contact is picked and its chat opened, they all close, so back leaves the chat for the screen the
 * contact list was opened from.
 */
public class ContactEvents {

    private static final List<Activity> screens = new ArrayList<>();

    public static void register(Activity activity) {
        if (!screens.contains(activity)) {
            screens.add(activity);
        }
    }

    public static void unregister(Activity activity) {
        screens.remove(activity);
    }

    /** Closes every registered contact screen. */
    public static void notifySelected() {
        for (Activity activity : new ArrayList<>(screens)) {
            activity.finish();
        }
    }
}
