package dalvevex.cn.im.contact.activity;

import android.content.Context;

import qiso.czc.im.contact.activity.UserProfileActivity;

/**
 * A friend's profile opened from a long press in the friend list. The profile screen
 * (UserProfileActivity) holds this role; the item key is not used by it.
 */
public class UserProfileEditItemActivity {

    public static void start(Context context, int key, String account) {
        UserProfileActivity.start(context, account);
    }
}
