/*
 * Cycles a list of notices on a main-thread Handler. start shows the first notice without
 * animation and posts next. next advances currentIndex, shows the following notice with the scroll
 * animation, and posts itself again after the interval until stop removes it.
 */
package dalvevex.cn.customview.cn;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Shows the notices in turn on an AutoVerticalScrollTextView, one per interval; currentIndex is
 * the notice showing.
 */
public class AnnouncementScroller {

    public int currentIndex;

    private final AutoVerticalScrollTextView textView;
    private final List<? extends CharSequence> texts;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 3000L;
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Covers a list emptied after start, and a run that reaches here after stop.
            if (!running || texts.isEmpty()) {
                return;
            }
            // Wraps back to the first notice: with three notices the index goes 0, 1, 2, 0.
            currentIndex = (currentIndex + 1) % texts.size();
            textView.setText(texts.get(currentIndex));
            handler.postDelayed(this, interval);
        }
    };

    public AnnouncementScroller(AutoVerticalScrollTextView textView, List<? extends CharSequence> texts) {
        this.textView = textView;
        this.texts = texts;
    }

    /** Milliseconds each notice stays. */
    public AnnouncementScroller setInterval(long millis) {
        interval = millis;
        return this;
    }

    public AnnouncementScroller setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    /** In sp. */
    public AnnouncementScroller setTextSize(float size) {
        textView.setTextSize(size);
        return this;
    }

    /** Shows the first notice and starts turning; nothing shows for no notices. */
    public void start() {
        // Stopping first keeps a second start from queuing a second chain of runs.
        stop();
        if (texts.isEmpty()) {
            return;
        }
        running = true;
        currentIndex = 0;
        // setCurrentText shows the first notice without the slide animation that setText plays.
        textView.setCurrentText(texts.get(0));
        // A single notice is shown and never turned.
        if (texts.size() > 1) {
            handler.postDelayed(next, interval);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(next);
    }
}
