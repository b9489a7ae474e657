/*
 * Keeps a process-wide list of weak references to activities, so callers can finish all of them or
 * the most recently pushed ones without the list keeping them in memory. push appends, so the tail
 * of the list is always the newest activity. remove and finishAll drop entries from the list,
 * while finishRecent only finishes activities and leaves their entries in place.
 */
package qiso.czc.utils.czc_version10;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class ActivityStack {


    public static ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public static void push(Activity activity) {
        WeakReference<Activity> activityReference = new WeakReference<Activity>(activity);
        activities.add(activityReference);
    }

    public static void remove(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while(iterator.hasNext()) {
            Activity item = iterator.next().get();
            // Compares by identity and drops every matching entry; when activity is null, entries
            // whose activity was already collected match as well.
            if(item == activity) {
                iterator.remove();
            }
        }
    }


    /**
     * 关闭所有的activity
     */
    public static void finishAll() {
        for (WeakReference<Activity> activityReference : activities) {
            Activity activity = activityReference.get();
            if (activity!=null&&!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     *关掉最近的几个页面
     */
    public static void finishRecent(int count) {
        AppLog.logError("utils.ActivityManager",""+activities.size());
        int n = 1;
        // Walks back from the tail. With count 2 and five entries, indexes 4 then 3 are visited. A
        // collected or already finishing entry still uses up one of the count.
        while (count != 0 && n <= activities.size()) {
            Activity activity = activities.get(activities.size() - n).get();
            n++;
            if (activity!=null&&!activity.isFinishing()) {
                activity.finish();
            }
            count--;
        }
    }

}
