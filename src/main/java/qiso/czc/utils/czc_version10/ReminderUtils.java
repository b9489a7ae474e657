package qiso.czc.utils.czc_version10;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Calendar reminders for the start of a group buy or flash sale: an event titled with the goods
 * name at the start time, alerting 5 minutes before. A reminder is known by its title and start
 * time. Without the calendar permission nothing is read or written (a toast says so).
 */
public class ReminderUtils {

    private static final long DURATION = 60 * 60 * 1000L;
    private static final int MINUTES_BEFORE = 5;

    /**
     * Whether a reminder can still be set, i.e. none is set yet for this goods and start time;
     * the screens offer "设置提醒" while this holds and add one on a tap.
     */
    public static boolean isReminderSet(Context context, String title, String startTime) {
        return findEvent(context, title, startTime) < 0;
    }

    /** As isReminderSet: true while no reminder is set for this goods and start time. */
    public static boolean canSetReminder(Context context, String title, String startTime) {
        return isReminderSet(context, title, startTime);
    }

    public static void addReminder(Context context, String title, String startTime) {
        long start = DateUtils2.parseDate(startTime).getTime();
        long calendarId = calendarId(context);
        if (calendarId < 0) {
            return;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, start + DURATION);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) {
                return;
            }
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
            reminder.put(CalendarContract.Reminders.MINUTES, MINUTES_BEFORE);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            ToastHelper.showShortToast("已设置提醒");
        } catch (SecurityException e) {
            noPermission();
        }
    }

    public static void cancelReminder(Context context, String title, String startTime) {
        long id;
        while ((id = findEvent(context, title, startTime)) >= 0) {
            try {
                if (context.getContentResolver().delete(
                        ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), null, null) == 0) {
                    return;
                }
            } catch (SecurityException e) {
                noPermission();
                return;
            }
        }
    }

    public static void removeReminder(Context context, String title, String startTime) {
        cancelReminder(context, title, startTime);
    }

    /** The id of the reminder event for this title and start time, -1 when there is none. */
    private static long findEvent(Context context, String title, String startTime) {
        long start = DateUtils2.parseDate(startTime).getTime();
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=? AND "
                        + CalendarContract.Events.DELETED + "=0",
                new String[]{title == null ? "" : title, String.valueOf(start)}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } catch (SecurityException e) {
            return -1;
        }
    }

    /** The first calendar on the phone, -1 when there is none or no permission. */
    private static long calendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            ToastHelper.showShortToast("没有可用的日历账户");
        } catch (SecurityException e) {
            noPermission();
        }
        return -1;
    }

    private static void noPermission() {
        ToastHelper.showShortToast("请开启日历权限后设置提醒");
    }
}
