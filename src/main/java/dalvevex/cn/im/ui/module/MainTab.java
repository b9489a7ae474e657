package dalvevex.cn.im.ui.module;

import dalvevex.cn.R;

/**
 * The IM tabs: the container a tab's fragment is placed in, and the layout the tab inflates when
 * first shown.
 */
public enum MainTab {
    RECENT_CONTACTS(R.id.recent_contacts_fragment, R.layout.main_tab_fragment_container);

    public final int fragmentId;
    public final int layoutId;

    MainTab(int fragmentId, int layoutId) {
        this.fragmentId = fragmentId;
        this.layoutId = layoutId;
    }
}
