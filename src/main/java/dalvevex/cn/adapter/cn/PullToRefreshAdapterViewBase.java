/*
 * Adds list behaviour to the pull-to-refresh container. The adapter and empty view pass straight
 * to the inner AbsListView. A scroll listener set in the constructor records whether the end of
 * the list is in sight, and the last-item listener fires when scrolling comes to rest there.
 */
package dalvevex.cn.adapter.cn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * A pull-to-refresh list or grid: hands it its adapter and empty view, and tells when the last
 * item has come into sight and the scrolling has stopped.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    private OnLastItemVisibleListener lastItemVisibleListener;
    private boolean lastItemVisible;

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This takes the inner list's only OnScrollListener slot, so a listener set on the list
        // later replaces it and end detection stops.
        getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_IDLE && lastItemVisible && lastItemVisibleListener != null) {
                    lastItemVisibleListener.onLastItemVisible();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Being within one row of the end counts: with 20 items, first 12 and 7 visible
                // gives 19 ≥ 19, which is true.
                lastItemVisible = total > 0 && first + visible >= total - 1;
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        lastItemVisibleListener = listener;
    }
}
