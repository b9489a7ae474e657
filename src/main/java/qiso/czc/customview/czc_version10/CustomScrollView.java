package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

    /**
     *只在竖直方向滑动时才拦截触摸事件的ScrollView
     */
    public class CustomScrollView extends ScrollView {

        private GestureDetector gestureDetector;

        public CustomScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
            gestureDetector = new GestureDetector(context,
                    new ScrollDirectionListener());

        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Intercepts only when ScrollView itself would and the gesture is a vertical scroll.
            // Both are always evaluated, so the detector sees every event, including the down event.
            return super.onInterceptTouchEvent(ev)
                    & gestureDetector.onTouchEvent(ev);
        }

        class ScrollDirectionListener extends
                GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                    float distanceX, float distanceY) {
                // Ties, including zero movement on both axes, count as horizontal and are not
                // intercepted.
                return Math.abs(distanceY) > Math.abs(distanceX);
            }
        }

    }
