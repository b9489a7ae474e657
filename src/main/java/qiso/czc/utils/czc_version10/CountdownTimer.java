/*
 * Counts a number down by one each second and shows it, split into days, hours, minutes and
 * seconds, in TextViews given to the constructor. start(type) stores the layout type and runs the
 * ticker once. The ticker calls one of three update methods, each of which writes the views and
 * decrements remainingMillis, then reposts itself on the Handler after 1000 ms while the count is
 * not negative. Views are held through WeakReferences, and release() clears the references and
 * sets the count to -1 so that a ticker already posted stops.
 */
package qiso.czc.utils.czc_version10;

import android.os.Handler;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 倒计时
 */
public class CountdownTimer {
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs
     * this object, and the views are touched from those callbacks.
     */
    Handler handler = new Handler();
    private long remainingMillis;
    private WeakReference<TextView> hours;
    private WeakReference<TextView> minutes;
    private WeakReference<TextView> seconds;
    private WeakReference<TextView> days;
    /**
     * Set by start() to "day", "dayAct", or anything else for the hour-only layout; it must be
     * non-null because the ticker calls equals on it.
     */
    private String type;

    public CountdownTimer(long remainingTimeMills, TextView day, TextView hour, TextView minute, TextView second) {
        this.remainingMillis = remainingTimeMills;
        this.days = new WeakReference<TextView>(day);
        this.hours = new WeakReference<TextView>(hour);
        this.minutes = new WeakReference<TextView>(minute);
        this.seconds = new WeakReference<TextView>(second);
    }

    public void start(String type) {
        this.type=type;
        ticker.run();
    }

    Runnable ticker = new Runnable() {
        @Override
        public void run() {
             // A count of zero still gets one last update showing all zeros; the decrement then
             // makes it -1, and the check below stops the reposting.
             if (remainingMillis>= 0) {
                 if(type.equals("day")) {
                     updateDayCountdown();
                 }else if(type.equals("dayAct")){
                     updateDayActCountdown();
                 }else {
                     updateHourCountdown();
                 }

                if (remainingMillis >= 0) {
                    handler.postDelayed(ticker, 1000);
                }
            }
        }
    };

    /**
     * 更新天的倒计时
     */
    public void updateDayCountdown() {

        // All the divisions treat the count as whole seconds. With remainingMillis 90061, days =
        // 1, hours = 3661/3600 = 1, minutes = 61/60 = 1, count_seconds = 1/1000 = 0 and
        // count_millis = 1. The leftover below 60, divided by 1000, is always 0, so count_millis
        // carries the seconds shown in the seconds view.
        long count_day = remainingMillis / (60 * 60 * 24);//天数
        long count_hour = (remainingMillis - count_day * 86400) / 3600;//小时
        long count_minutes = (remainingMillis - count_day * 86400 - count_hour * 3600) / 60;//分钟
        long count_seconds = (remainingMillis - count_day * 86400 - count_hour * 3600 - count_minutes * 60) / 1000;//秒
        long count_millis = remainingMillis - count_day * 86400 - count_hour * 3600 - count_minutes * 60 - count_seconds * 1000;//毫秒

        // Guards calls made after release(), which nulls these references.
        if (hours == null || minutes == null || seconds == null || days == null)
            return;
        TextView hoursTv = this.hours.get();
        TextView dayTv = this.days.get();
        TextView minutesTv = this.minutes.get();
        TextView secondsTv = this.seconds.get();
        // If a view has been garbage-collected, this tick ends without writing anything or
        // counting down.
        if (dayTv == null || hoursTv == null || minutesTv == null || secondsTv == null)
            return;

        // Days are shown without padding in this layout, so 5 shows "5" and 0 shows "0".
        if (count_day > 0) {
            dayTv.setText(count_day + "");
        } else {
            dayTv.setText("0");
        }

        if (count_hour < 10) {
            hoursTv.setText("0" + count_hour);
        } else {
            hoursTv.setText(count_hour + "");
        }

        if (count_minutes < 10) {
            minutesTv.setText("0" + count_minutes);
        } else {
            minutesTv.setText(count_minutes + "");
        }

        if (count_millis < 10) {
            secondsTv.setText("0" + count_millis);
        } else {
            secondsTv.setText(count_millis + "");
        }

        remainingMillis -= 1;
    }

    /**
     * 更新活动天的倒计时
     */
    public void updateDayActCountdown() {

        long count_day = remainingMillis / (60 * 60 * 24);//天数
        long count_hour = (remainingMillis - count_day * 86400) / 3600;//小时
        long count_minutes = (remainingMillis - count_day * 86400 - count_hour * 3600) / 60;//分钟
        long count_seconds = (remainingMillis - count_day * 86400 - count_hour * 3600 - count_minutes * 60) / 1000;//秒
        long count_millis = remainingMillis - count_day * 86400 - count_hour * 3600 - count_minutes * 60 - count_seconds * 1000;//毫秒

        if (hours == null || minutes == null || seconds == null || days == null)
            return;
        TextView dayTv = this.days.get();
        TextView hoursTv = this.hours.get();
        TextView minutesTv = this.minutes.get();
        TextView secondsTv = this.seconds.get();
        if (dayTv == null || hoursTv == null || minutesTv == null || secondsTv == null)
            return;

        // Unlike updateDayCountdown, days are padded to two digits: 5 shows "05", 12 shows "12"
        // and 0 shows "00".
        if (count_day > 0) {
            if(count_day>=10) {
                dayTv.setText(count_day + "");
            } else {
                dayTv.setText("0"+ count_day);
            }
        } else {
                dayTv.setText("00");
        }

        if (count_hour < 10) {
            hoursTv.setText("0" + count_hour);
        } else {
            hoursTv.setText(count_hour + "");
        }

        if (count_minutes < 10) {
            minutesTv.setText("0" + count_minutes);
        } else {
            minutesTv.setText(count_minutes + "");
        }

        if (count_millis < 10) {
            secondsTv.setText("0" + count_millis);
        } else {
            secondsTv.setText(count_millis + "");
        }

        remainingMillis -= 1;
    }

    /**
     * 更新小时的倒计时
     */
    public void updateHourCountdown() {
        // There is no day field, so hours are not capped at 24: a count of 90061 shows hours 25,
        // minutes 01 and seconds 01.
        long count_hour = remainingMillis / (60 * 60);//小时
        long count_minutes = (remainingMillis - count_hour * 3600) / 60;//分钟
        long count_seconds = (remainingMillis - count_hour * 3600 - count_minutes * 60) / 1000;//秒
        long count_millis = remainingMillis - count_hour * 3600 - count_minutes * 60 - count_seconds * 1000;//毫秒
        // The days view is not used here and may be null.
        if (hours == null || minutes == null || seconds == null)
            return;
        TextView hoursTv = this.hours.get();
        TextView minutesTv = this.minutes.get();
        TextView secondsTv = this.seconds.get();
        if (hoursTv == null || minutesTv == null || secondsTv == null)
            return;

        if (count_hour < 10) {
            hoursTv.setText("0" + count_hour);
        } else {
            hoursTv.setText(count_hour + "");
        }

        if (count_minutes < 10) {
            minutesTv.setText("0" + count_minutes);
        } else {
            minutesTv.setText(count_minutes + "");
        }

        if (count_millis < 10) {
            secondsTv.setText("0" + count_millis);
        } else {
            secondsTv.setText(count_millis + "");
        }

        remainingMillis -= 1;
    }

    /**
     * Stops the countdown. The ticker may still be queued on the Handler, but with remainingMillis
     * at -1 its next run skips everything, so it neither touches the views nor uses the nulled
     * handler.
     */
    public void release() {
        handler = null;
        ticker = null;
        remainingMillis = -1;
        days = null;
        hours = null;
        minutes = null;
        seconds = null;
    }
}
