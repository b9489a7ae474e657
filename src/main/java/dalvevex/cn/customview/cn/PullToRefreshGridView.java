package dalvevex.cn.customview.cn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import dalvevex.cn.adapter.cn.PullToRefreshAdapterViewBase;

/**
 * A GridView that is pulled down to refresh and up to load more.
 */
public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context, null);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        return new GridView(context, attrs);
    }
}
