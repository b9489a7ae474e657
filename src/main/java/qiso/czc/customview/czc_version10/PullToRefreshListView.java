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
        super(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }
}
