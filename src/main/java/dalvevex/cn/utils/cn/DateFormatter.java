package dalvevex.cn.utils.cn;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import qiso.czc.utils.czc_version10.DateFormatUtil;

/**
 * Server times ("yyyy-MM-dd HH:mm:ss") to milliseconds and back, after DateFormatUtil.
 */
public class DateFormatter {

    /** Milliseconds of a server time; 0 when it is missing or unreadable. */
    public static long parse(String time) {
        return TextUtils.isEmpty(time) ? 0 : DateFormatUtil.parseDateTime(time);
    }

    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
