/*
 * Places a scrolling view between a header and a footer in a vertical LinearLayout and turns pulls
 * at its edges into refreshes. Touches pass through track until a move past the slop starts a drag
 * at an edge the Mode allows. onTouchEvent then grows the header or footer with the finger. A
 * release at the refresh height calls startRefreshing, which notifies the listener. Until the
 * caller calls onRefreshComplete, touches are either swallowed or left to the inner view.
 */
package dalvevex.cn.adapter.cn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling view with a header above it and a footer below it: pulled down at its top it
 * refreshes, pulled up at its end it loads more (as its Mode allows), and the listener hears
 * which. onRefreshComplete puts the header or footer away again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private final T refreshableView;
    private final LoadingLayout header, footer;
    private Mode mode;
    private OnRefreshListener<T> refreshListener;
    private OnRefreshListener2<T> refreshListener2;
    /**
     * refreshing lasts from a release past the refresh height until onRefreshComplete. dragging
     * and fromStart describe the gesture under way, and fromStart picks the header over the
     * footer.
     */
    private boolean refreshing, scrollingWhileRefreshing, dragging, fromStart;
    private float downY;
    private final int touchSlop;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新…");
        footer = new LoadingLayout(context, "上拉加载更多", "松开加载更多", "正在加载…");
        refreshableView = createRefreshableView(context, attrs);
        // The inner view takes the XML attributes too, so it must not repeat this view's id.
        refreshableView.setId(View.NO_ID);
        // Header and footer start at zero height and so stay hidden. The inner view gets weight 1
        // and takes all the remaining height.
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** The views a layout declares inside this one go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == header || child == refreshableView || child == footer) {
            super.addView(child, index, params);
        } else {
            ((ViewGroup) refreshableView).addView(child, index, params);
        }
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    /** The pull directions; with none set, an OnRefreshListener2 gets both and an OnRefreshListener the pull down. */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    private Mode currentMode() {
        return mode != null ? mode : refreshListener2 != null ? Mode.BOTH : Mode.PULL_FROM_START;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener2 = listener;
    }

    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshing = enabled;
    }

    public LoadingLayout getLoadingLayoutProxy() {
        return header;
    }

    public void onRefreshComplete() {
        // Both edges are reset because the caller does not say which one was refreshing.
        refreshing = false;
        header.reset();
        footer.reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        // While refreshing, touches are taken from the inner view unless scrolling while
        // refreshing was enabled, and no new drag can start before onRefreshComplete.
        if (refreshing) return !scrollingWhileRefreshing;
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        if (refreshing) return !scrollingWhileRefreshing;
        // Claiming ACTION_DOWN keeps the following moves coming to this view even when the inner
        // view did not take the touch, so track can still start a drag here.
        if (!dragging) return track(e) || e.getActionMasked() == MotionEvent.ACTION_DOWN;
        LoadingLayout edge = fromStart ? header : footer;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The edge grows by half the finger's travel and never below zero. A finger 240 px
                // below downY pulls the header to 120 px, and moving back above downY leaves it at
                // 0. For the footer the sign flips so that upward travel counts.
                edge.pull(Math.max(0, Math.round((fromStart ? 1 : -1) * (e.getY() - downY) / 2)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Whether the finger lifts or the gesture is cancelled, the edge refreshes only if
                // its height reached the refresh height; otherwise it folds back to zero.
                if (edge.isReleaseToRefresh()) startRefreshing(edge);
                else edge.reset();
                break;
        }
        return true;
    }

    /** Starts a drag once the finger has moved past the slop towards an edge the view has reached. */
    private boolean track(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getY() - downY) > touchSlop) {
            // A downward move pulls the header and needs the inner view unable to scroll further
            // up. An upward move pulls the footer and needs the view at its end. Moves within the
            // slop, or towards an edge the mode does not allow, leave dragging false so the inner
            // view keeps scrolling.
            boolean down = e.getY() > downY;
            if (down ? currentMode().showStart() && !refreshableView.canScrollVertically(-1)
                    : currentMode().showEnd() && !refreshableView.canScrollVertically(1)) {
                dragging = true;
                fromStart = down;
            }
        }
        return dragging;
    }

    private void startRefreshing(LoadingLayout edge) {
        refreshing = true;
        edge.refreshing();
        // When both listener kinds are set, only the OnRefreshListener hears the refresh.
        // OnRefreshListener2 learns which edge was pulled only when it is the sole listener.
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else if (refreshListener2 != null) {
            if (edge == header) refreshListener2.onPullDownToRefresh(this);
            else refreshListener2.onPullUpToRefresh(this);
        }
    }

    /** The header or footer: as tall as it is pulled, then a line telling that it refreshes. */
    public static class LoadingLayout extends TextView {
        private final String pullLabel, releaseLabel, refreshingLabel;
        private final int refreshHeight;
        private CharSequence lastUpdated;

        LoadingLayout(Context context, String pull, String release, String refreshing) {
            super(context);
            pullLabel = pull;
            releaseLabel = release;
            refreshingLabel = refreshing;
            // The refresh height is 56 dp, which is 168 px at density 3.
            refreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
            setGravity(Gravity.CENTER);
        }

        /** As tall as pulled in any parent; a list row's 0 height would otherwise wrap the text. */
        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY));
        }

        public void setLastUpdatedLabel(CharSequence label) {
            lastUpdated = label;
        }

        void pull(int height) {
            // The label switches to the release text once the pull reaches the refresh height, the
            // same test isReleaseToRefresh makes on release.
            show(height, height >= refreshHeight ? releaseLabel : pullLabel);
        }

        boolean isReleaseToRefresh() {
            return getLayoutParams().height >= refreshHeight;
        }

        void refreshing() {
            show(refreshHeight, refreshingLabel);
        }

        void reset() {
            show(0, pullLabel);
        }

        private void show(int height, String label) {
            // Once set, the last-updated label stays as a second line on every later state.
            setText(lastUpdated == null ? label : label + "\n" + lastUpdated);
            getLayoutParams().height = height;
            // requestLayout is needed because changing the params object in place does not start a
            // new layout by itself.
            requestLayout();
        }
    }
}
