// Small working replacement of the ultra-pull-to-refresh load-more fork (in.srain.cube.views.ptr), written from
// this app's callers: a PtrFrameLayout that comes with a plain text header and footer until the caller sets its own.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
        init();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        Label header = new Label(getContext(), "下拉刷新", "释放立即刷新", "正在刷新…");
        setHeaderView(header);
        addPtrUIHandler(header);
        setFooterView(new Label(getContext(), "正在加载…", null, null));
    }

    /** A line of text that tells the pull state (the footer keeps its one text). */
    static class Label extends TextView implements PtrUIHandler {
        private final String pull, release, loading;

        Label(Context context, String pull, String release, String loading) {
            super(context);
            this.pull = pull;
            this.release = release;
            this.loading = loading;
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            setGravity(Gravity.CENTER);
            setText(pull);
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            setText(pull);
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            setText(pull);
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            setText(loading);
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame, boolean isHeader) {
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
            if (isUnderTouch && status == PTR_STATUS_PREPARE) setText(indicator.isOverOffsetToRefresh() ? release : pull);
        }
    }
}
