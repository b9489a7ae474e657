package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import dalvevex.cn.adapter.cn.PullToRefreshAdapterViewBase;

/**
 * A ListView that is pulled down to refresh and up to load more.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    /** The pull-down header is the list's first row, so the list's item positions count it. */
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LoadingLayout header = getLoadingLayoutProxy();
        removeView(header);
        getRefreshableView().addHeaderView(header, null, false);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }
}
