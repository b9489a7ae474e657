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
        this(context, null);
    }

    /** The list answers to android.R.id.list, which an ExpandableListActivity's content must hold. */
    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().setId(android.R.id.list);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ExpandableListView(context, attrs);
    }
}
