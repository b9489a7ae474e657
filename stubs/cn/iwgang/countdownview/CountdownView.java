// Small working replacement of the countdownview library (cn.iwgang.countdownview), written from this app's callers:
// a text view that counts down from the time it is given with a real timer, shows the days/hours/minutes/seconds
// (and hundredths) it is told to, and calls its end listener when the count reaches zero.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private boolean showDay = true, showHour = true, showMinute = true, showSecond = true, showMillisecond;
    private long remainTime;
    private boolean running, resume;
    private CountDownTimer timer;
    private OnCountdownEndListener endListener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show(0);
    }

    /** Counts down from millis; a time of zero or less only shows zeros and does not call the end listener. */
    public void start(long millis) {
        stop();
        if (millis <= 0) {
            allShowZero();
            return;
        }
        remainTime = millis;
        running = true;
        show(millis);
        timer = new CountDownTimer(millis, showMillisecond ? 10 : 1000) {
            @Override
            public void onTick(long left) {
                remainTime = left;
                show(left);
            }

            @Override
            public void onFinish() {
                running = false;
                allShowZero();
                if (endListener != null) endListener.onEnd(CountdownView.this);
            }
        };
        timer.start();
    }

    public void stop() {
        running = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void allShowZero() {
        remainTime = 0;
        show(0);
    }

    public void customTimeShow(boolean day, boolean hour, boolean minute, boolean second, boolean millisecond) {
        showDay = day;
        showHour = hour;
        showMinute = minute;
        showSecond = second;
        showMillisecond = millisecond;
        show(remainTime);
    }

    public void dynamicShow(DynamicConfig config) {
        if (config.isShowDay() != null) showDay = config.isShowDay();
        show(remainTime);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    private void show(long millis) {
        long seconds = millis / 1000, days = seconds / 86400;
        long hours = showDay ? seconds / 3600 % 24 : seconds / 3600;
        StringBuilder text = new StringBuilder();
        if (showDay) text.append(days).append('天');
        if (showHour) text.append(String.format(Locale.US, "%02d", hours));
        if (showMinute) text.append(showHour ? ":" : "").append(String.format(Locale.US, "%02d", seconds / 60 % 60));
        if (showSecond) text.append(showHour || showMinute ? ":" : "").append(String.format(Locale.US, "%02d", seconds % 60));
        if (showMillisecond) text.append('.').append(String.format(Locale.US, "%02d", millis % 1000 / 10));
        setText(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resume && remainTime > 0) start(remainTime);
        resume = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        resume = running;
        stop();
        super.onDetachedFromWindow();
    }
}
