package dalvevex.cn.utils.cn;

import qiso.czc.utils.czc_version10.DeviceInfoUtils;

/**
 * The dalvevex screens' name for DeviceInfoUtils (getDeviceId).
 */
public class DeviceInfo extends DeviceInfoUtils {
}
