package dalvevex.cn.utils.cn;

import qiso.czc.utils.czc_version10.DeviceInfoUtils;

/**
 * Whether the phone is online (a connected network), as DeviceInfoUtils tells it.
 */
public class NetworkChecker {

    public static boolean isOnline() {
        return DeviceInfoUtils.isNetworkAvailable();
    }

    public static boolean check() {
        return isOnline();
    }
}
