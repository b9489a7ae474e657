/*
 * Supplies one retailer management page per title. Each page fragment is built from its index, and
 * the titles list gives the page count and the tab labels.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.fragment.czc_version10.RetailerManagementFragment;

public class RetailerPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<String> subTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private Context context;

    public RetailerPagerAdapter(android.support.v4.app.FragmentManager fragmentManager, Context context, List<String> title) {
        super(fragmentManager);
        this.context = context;
        // Keeps the caller's list itself, not a copy, so getCount and the page titles follow later
        // changes to it.
        this.titles = title;

    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = this.createFragment(i);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return titles.get(i);
    }


    /**
     * Returns a new fragment on every call, e.g. index 2 gives
     * RetailerManagementFragment.newInstance(2).
     */
    private Fragment createFragment(int i) {
        return RetailerManagementFragment.newInstance(i);
    }
}
