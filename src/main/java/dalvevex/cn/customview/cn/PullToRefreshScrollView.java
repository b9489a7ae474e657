package dalvevex.cn.customview.cn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import dalvevex.cn.adapter.cn.PullToRefreshBase;

/**
 * A ScrollView that is pulled down to refresh and up to load more.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context, null);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context, attrs);
    }
}
