package dalvevex.cn.fragment.cn;

import qiso.czc.fragment.czc_version10.NewFindFragment;

/**
 * The find tab of the main screen: the find page (NewFindFragment) under the name the main screen
 * uses, with the refresh it calls each time the tab is shown again.
 */
public class BrandFragment extends NewFindFragment {

    /** The find page shows a fixed layout, so there is nothing to reload. */
    public void refresh() {
    }
}
