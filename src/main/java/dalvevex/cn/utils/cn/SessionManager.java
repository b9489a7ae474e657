package dalvevex.cn.utils.cn;

import android.content.Context;

import qiso.czc.utils.czc_version10.LogoutHelper;

/**
 * The dalvevex screens' name for LogoutHelper: clearSession forgets the saved login, start also
 * opens the login screen.
 */
public class SessionManager extends LogoutHelper {

    public SessionManager(Context context) {
        super(context);
    }

    public SessionManager(Context context, int mode) {
        super(context, mode);
    }

    public void start() {
        logout();
    }
}
