package dalvevex.cn.utils.cn;

import android.view.View;

import qiso.czc.utils.czc_version10.DebouncedClickListener;

/**
 * A click listener that drops repeat clicks within a second (DebouncedClickListener) and hands
 * the accepted click to onLazyClick.
 */
public abstract class LazyClickListener extends DebouncedClickListener {

    @Override
    protected void onDebouncedClick(View view) {
        onLazyClick(view);
    }

    protected abstract void onLazyClick(View v);
}
