package dalvevex.cn.adapter.cn;

import android.support.v4.app.FragmentManager;

import qiso.czc.adapter.czc_version10.FragmentListAdapter;

/**
 * The pager of fragments added in order, under the name the tabbed list screens use.
 */
public class FragmentListPagerAdapter extends FragmentListAdapter {

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
