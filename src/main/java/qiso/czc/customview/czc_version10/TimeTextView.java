/*
 * Shows a countdown in a TextView as optional days followed by HH:MM:SS, updated once a second.
 * setTimes splits a number of seconds into days, hours, minutes and seconds inside a
 * CountdownRunnable and posts that runnable to its handler. Each run takes one second off, writes
 * the formatted text and posts itself again 1000 ms later until the remaining count reaches zero,
 * where it shows 00:00:00. The runnable holds the view through a WeakReference and the handler
 * holds the context the same way, so a pending tick does not keep either alive. Once the view is
 * collected, the next run stops rescheduling.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import qiso.czc.activity.czc_version10.R;

/**
 * 通用倒计时TextView，为防止界面不使用时，handler未被释放而造成内存泄露，使用该类
 */
public class TimeTextView extends TextView {

    private Context context;
    public boolean running = false;

    Paint paint;

    CountdownRunnable countdown;


    public TimeTextView(Context context) {
        super(context);
        init(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeTextView);
        a.recycle();
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeTextView);
        a.recycle();
    }

    private void init(Context context) {
        this.context = context;

        paint = new Paint();
        // There is one runnable per view, so every setTimes call reuses the same handler and the
        // same time fields.
        countdown = new CountdownRunnable(this);
    }


    /**
     * 设置倒计时时长
     * @param times 秒
     */
    public void setTimes(long times) {
        countdown.setTime(times);
        // A tick already queued is dropped first, so setting the time again keeps one countdown.
        countdown.handler.removeCallbacks(countdown);
        // The first tick runs as soon as the looper reaches it, not one second later.
        countdown.handler.post(countdown);
    }

    // ============================================================================================

    static class SafeHandler extends Handler {

        /**
         * Holding the context weakly means queued messages do not keep it alive.
         */
        WeakReference<Context> contextRef;

        SafeHandler(Context contextRef) {
            this.contextRef = new WeakReference<Context>(contextRef);
        }

        /**
         * Normal message handling only goes ahead while the context is still reachable. Posted
         * runnables such as the countdown are run directly by Handler dispatch and never pass
         * through this method.
         */
        @Override
        public void handleMessage(Message msg) {
            Context context = contextRef.get();
            if (context != null) {
                super.handleMessage(msg);
            }
        }
    }

    /**
     * Is both the Runnable posted to the handler and the holder of the countdown state that
     * setTime resets.
     */
    static class CountdownRunnable implements Runnable {

        /**
         * 计时单位--天
         */
        private long days;
        /**
         * 计时单位--小时
         */
        private long hours;
        /**
         * 计时单位--分钟
         */
        private long minutes;
        /**
         * 计时单位--秒
         */
        private long seconds;
        /**
         * 剩余时长
         */
        public long remainingSeconds;
        /**
         * 要显示的字符串
         */
        private String display;

        private final WeakReference<TextView> viewRef;

        /**
         * Built with the no-argument Handler constructor, so it binds to the looper of the thread
         * that creates the view, normally the main thread. That thread must have a looper.
         */
        final Handler handler;

        public CountdownRunnable(TextView textView) {
            viewRef = new WeakReference<TextView>(textView);
            handler = new SafeHandler(textView.getContext());
        }

        /**
         * Splits a total in seconds into its parts. For example, 90061 gives 1 day (86400), 1 hour
         * (3600), 1 minute (60) and 1 second. Only remainingSeconds decides when the countdown
         * stops.
         */
        public void setTime(long times) {
            days = times / (24 * 60 * 60);
            hours = (times - days * 24 * 60 * 60) / (60 * 60);
            minutes = (times - days * 24 * 60 * 60 - hours * 60 * 60) / 60;
            seconds = (times - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
            seconds = seconds - seconds / 1000 * 1000;

            remainingSeconds = times;
        }

        /**
         * Takes one second off before formatting, so the first run already shows one second less
         * than was set: 61 shows 00:01:00. When seconds drop below 0, a minute is borrowed and
         * seconds wrap to 59, and the borrow can carry on into hours (wrapping to 23) and days.
         */
        private void tick() {

            remainingSeconds--;

            StringBuffer buffer = new StringBuffer();
            seconds --;
            if (seconds < 0) {
                minutes--;
                seconds = 59;
                if (minutes < 0) {
                    minutes = 59;
                    hours--;
                    if (hours < 0) {
                        hours = 23;
                        days--;
                    }
                }
            }
            // Days appear only while positive. Hours, minutes and seconds are padded with a
            // leading zero to two digits.
            if (days > 0) {
                buffer.append(days + "天 ");
            }
            if (hours < 10) {
                buffer.append("0" + hours + ":");
            } else {
                buffer.append(hours + ":");
            }
            if (minutes < 10) {
                buffer.append("0" + minutes + ":");
            } else {
                buffer.append(minutes + ":");
            }
            if (seconds < 10) {
                buffer.append("0" + seconds);
            } else {
                buffer.append(seconds);
            }

            display = buffer.toString();
        }

        @Override
        public void run() {
            // The tick happens even if the view has been collected; in that case the runnable is
            // simply not posted again.
            tick();
            TextView textView = viewRef.get();
            if (textView != null) {
                textView.setText(display);
                // Reschedules itself one second later on the looper of the thread that built the view.
                if (remainingSeconds > 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    // After the last tick, the text is replaced with all zeros.
                    textView.setText("00:00:00");
                }
            }
        }
    }
}
