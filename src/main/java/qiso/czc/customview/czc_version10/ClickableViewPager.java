/*
 * Feeds every touch to a tap detector before the pager's own handling. Swipes still change pages,
 * while a tap calls the listener with the current page index.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A picture pager that reports a tap on its current page (OnItemClickListener).
 */
public class ClickableViewPager extends ViewPager {

    private OnItemClickListener listener;
    private final GestureDetector tapDetector;

    public ClickableViewPager(Context context) {
        this(context, null);
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single tap fires only when the finger lifts without having moved far enough to count
        // as a scroll.
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) {
                    listener.onItemClick(getCurrentItem());
                }
                return true;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        // The detector's result is ignored, so the pager alone decides whether the touch is
        // consumed.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
