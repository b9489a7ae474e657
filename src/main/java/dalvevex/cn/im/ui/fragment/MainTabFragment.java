/*
 * Base for main-screen tab fragments that wait to build their real layout until the tab first
 * becomes current. onCreateView returns only an empty container. Later, onCurrent inflates the
 * layout id of the MainTab given to setTab into that container and then calls the subclass's
 * onTabLoaded. setTab must be called before the tab becomes current.
 */
package dalvevex.cn.im.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.fragment.TabFragment;

import dalvevex.cn.R;
import dalvevex.cn.im.ui.module.MainTab;

public abstract class MainTabFragment extends TabFragment {

    protected abstract void onTabLoaded();

    private MainTab tab;
    /**
     * Ensures inflation and onTabLoaded run at most once. It stays false while getView is null, so
     * a later onCurrent tries again.
     */
    private boolean tabLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_tab_fragment_container, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setTab(MainTab T) {
        this.tab = T;
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        if (!tabLoaded && inflateTabLayout()) {
            tabLoaded = true;
            onTabLoaded();
        }
    }

    private boolean inflateTabLayout() {
        ViewGroup container = (ViewGroup) getView();
        if (container != null) {
            // Clears the placeholder container before the tab layout is added to it.
            container.removeAllViewsInLayout();

            View.inflate(container.getContext(), tab.layoutId, container);
        }

        return container != null;
    }
}
