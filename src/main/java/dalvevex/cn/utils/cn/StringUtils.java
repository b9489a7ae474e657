package dalvevex.cn.utils.cn;

import qiso.czc.utils.czc_version10.BetweenUtils;

/**
 * The dalvevex screens' name for BetweenUtils (substringBetween).
 */
public class StringUtils extends BetweenUtils {
}
