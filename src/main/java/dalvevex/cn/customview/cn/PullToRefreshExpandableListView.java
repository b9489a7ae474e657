package dalvevex.cn.customview.cn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

import dalvevex.cn.adapter.cn.PullToRefreshAdapterViewBase;

/**
 * A ExpandableListView that is pulled down to refresh and up to load more.
 */
public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        super(context, null);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ExpandableListView(context, attrs);
    }
}
