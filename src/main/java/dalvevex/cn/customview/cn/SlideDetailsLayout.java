/*
 * Both pages are measured to this layout's exact size and laid out one above the other, shifted by
 * offset. offset runs from 0 with the front showing to minus the height with the details showing.
 * Touches are taken from the children only after a vertical move passes the touch slop in a
 * direction canSlide allows; each later move shifts offset and lays out again. On release, and
 * from open and close, slideTo sets opened and then animates or jumps offset to its end.
 */
package dalvevex.cn.customview.cn;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically, each as tall as this layout: the front (first child) shows first;
 * pulling up past the front's end slides to the details (second child), pulling down at the
 * details' top slides back. open() and close() slide by code.
 */
public class SlideDetailsLayout extends ViewGroup {

    /**
     * The share of the height a drag must cover for release to finish the slide; a shorter drag
     * springs back.
     */
    private static final float SLIDE_FRACTION = 0.2f;
    /**
     * Length of a smooth slide in milliseconds.
     */
    private static final long DURATION = 300;

    private final int touchSlop;
    /**
     * Vertical shift of both pages in pixels: 0 for the front, minus the height for the details.
     */
    private float offset;
    /**
     * The page the layout is on or heading to; slideTo sets it before any animation ends.
     */
    private boolean opened;
    /**
     * downY is where the gesture began; lastY is where the last handled move was.
     */
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * The current or last slide animation; it is cancelled before a new one starts.
     */
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The smallest finger movement the platform counts as a drag rather than a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether the details page is showing. */
    public boolean isOpened() {
        return opened;
    }

    /** Slides to the details page (smoothly or at once). */
    public void open(boolean smooth) {
        slideTo(true, smooth);
    }

    /** Slides back to the front page. */
    public void close(boolean smooth) {
        slideTo(false, smooth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Each child gets exactly the layout's size, so every page fills the whole layout.
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // When the layout is open and idle, offset is pinned to the new height, so a size change
        // keeps the details in view; during a drag or an animation it is left alone.
        if (opened && !dragging && (animator == null || !animator.isRunning())) {
            offset = -height;
        }
        // Only the first two children are placed on screen.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            // For example, with height 800 and offset -300, the front spans -300 to 500 and the
            // details span 500 to 1300.
            int top = (int) offset + i * height;
            getChildAt(i).layout(0, top, r - l, top + height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Touches are intercepted only past the slop and in an allowed direction, so taps
                // and the pages' own scrolling still reach the children; after this returns true,
                // the rest of the gesture goes to onTouchEvent.
                if (Math.abs(dy) > touchSlop && canSlide(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event makes the rest of the gesture come here when no child
                // took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The same start test covers gestures that reach this method without being
                // intercepted.
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop && canSlide(ev.getY() - downY)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    float min = -getHeight();
                    // Moves the pages by the finger's change since the last event, clamped between
                    // -height and 0. For example, with height 800 and offset -780, a 50 px move up
                    // gives -830, clamped to -800.
                    offset = Math.max(min, Math.min(0, offset + ev.getY() - lastY));
                    lastY = ev.getY();
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Measures the distance from the page the drag started on: -offset from the
                    // front, offset + height from the details.
                    float moved = opened ? offset + getHeight() : -offset;
                    boolean far = moved > getHeight() * SLIDE_FRACTION;
                    // A drag past the threshold flips the page and a short one keeps it. For
                    // example, with height 1000, closed, and offset -250, moved is 250, above 200,
                    // so the layout opens.
                    slideTo(opened != far, true);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Up from the front when it cannot scroll further down; down from the details at their top. */
    private boolean canSlide(float dy) {
        // With fewer than two children there is no page to slide to.
        if (getChildCount() < 2) {
            return false;
        }
        if (!opened) {
            // A negative dy is an upward finger; the front may slide only when nothing in it can
            // still scroll down.
            return dy < 0 && !hasScrollingChild(getChildAt(0), 1);
        }
        return dy > 0 && !hasScrollingChild(getChildAt(1), -1);
    }

    /** Whether a page or its content (a scroll view or list inside a frame) can still scroll that way. */
    private static boolean hasScrollingChild(View view, int direction) {
        // Searches depth first; any scrollable view in the page blocks the slide, even one away
        // from the finger.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasScrollingChild(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void slideTo(boolean open, boolean smooth) {
        opened = open;
        // The target uses the current height.
        float target = open ? -getHeight() : 0;
        if (animator != null) {
            animator.cancel();
        }
        // With no smoothing, or before the first layout, offset jumps to the target; an open
        // layout is then pinned to its height in onLayout.
        if (!smooth || getHeight() == 0) {
            offset = target;
            requestLayout();
            return;
        }
        // Starting from the current offset lets a slide continue smoothly from mid-drag or
        // mid-animation.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame lays the pages out again at the new offset.
                offset = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.start();
    }
}
