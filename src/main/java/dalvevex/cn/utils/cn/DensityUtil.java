package dalvevex.cn.utils.cn;

import qiso.czc.utils.czc_version10.DensityUtils;

/**
 * The dalvevex screens' name for DensityUtils.
 */
public class DensityUtil extends DensityUtils {
}
