/*
 * Loads a fragment's data only once it becomes visible. The host calls setUserVisibleHint, which
 * passes control to onFragmentVisible (by default the subclass's loadData) or to onFragmentHidden.
 * The first call counts as visible whatever the hint says. If the root view is not built yet, the
 * visible callback is tried once more after 500 ms and is skipped if the view is still missing.
 */
package qiso.czc.fragment.czc_version10;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public abstract class BaseLazyFragment extends BaseFragment {
    boolean firstLoad = true;
    protected boolean visible;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // For example, a first call with false still marks the fragment visible and loads its
        // data.
        if (this.firstLoad || this.getUserVisibleHint()) {
            this.visible = true;
            // fragment可见

            if (rootView == null) {
                // rootView未初始化，500ms后再尝试
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rootView != null) {
                            onFragmentVisible();
                        }
                    }
                }, 500);
            } else {
                // 可见时调用loaddata
                onFragmentVisible();
            }

        } else {
            visible = false;
            // fragment不可见调用
            onFragmentHidden();
        }
        // This flag is cleared after every call, so only the first call gets that treatment.
        firstLoad = false;

    }

    /**
     * fragment可见时调用
     */
    protected void onFragmentVisible() {
        loadData();
    }

    /**
     * fragment不可见时调用
     */
    protected void onFragmentHidden() {
    }

    /**
     * 加载数据
     */
    protected abstract void loadData();
}
