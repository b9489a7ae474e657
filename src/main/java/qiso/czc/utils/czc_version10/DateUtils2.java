package qiso.czc.utils.czc_version10;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server times ("yyyy-MM-dd HH:mm:ss", or a bare "yyyy-MM-dd") and the spans between them, for
 * the countdowns and validity checks of orders, group buys and coupons.
 */
public class DateUtils2 {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * A time that cannot be read counts as now, so a missing server date gives the local clock.
     */
    public static Date parseDate(String time) {
        long millis = toMillis(time);
        return millis < 0 ? new Date() : new Date(millis);
    }

    /** Milliseconds from start to end: positive when end is later. */
    public static long diffMillis(String start, String end) {
        return millisOf(end) - millisOf(start);
    }

    /** Milliseconds from start to end: positive when end is later. */
    public static long getMillisBetween(String start, String end) {
        return diffMillis(start, end);
    }

    /** Milliseconds from start to end: positive when end is later. */
    public static long getTimeDifference(String start, String end) {
        return diffMillis(start, end);
    }

    /** Above 0 when first is later than second, 0 when equal, below 0 when earlier. */
    public static int compareDates(String first, String second) {
        return Long.signum(millisOf(first) - millisOf(second));
    }

    /** Milliseconds by which first is later than second (negative when earlier). */
    public static long compareTime(String first, String second) {
        return millisOf(first) - millisOf(second);
    }

    /** A time that cannot be read counts as the epoch, so it lies before any real time. */
    private static long millisOf(String time) {
        return Math.max(toMillis(time), 0L);
    }

    /** -1 when the text is empty or in none of the patterns. */
    private static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(time.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }
}
