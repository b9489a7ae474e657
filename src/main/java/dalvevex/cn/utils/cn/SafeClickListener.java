package dalvevex.cn.utils.cn;

import android.view.View;

import qiso.czc.utils.czc_version10.DebouncedClickListener;

/**
 * A click listener that drops repeat clicks within a second (DebouncedClickListener) and hands
 * the accepted click to onSafeClick, which screens override.
 */
public abstract class SafeClickListener extends DebouncedClickListener {

    @Override
    protected void onDebouncedClick(View view) {
        onSafeClick(view);
    }

    protected void onSafeClick(View v) {
    }
}
