/*
 * Pager adapter whose page count and tab labels come from the titles given to setData. Fragments
 * are served from an array of slots sized to those titles.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<String> subTitles = new ArrayList<>();
    private Fragment[] fragments;
    private Context context;

    public TabPagerAdapter(android.support.v4.app.FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    /**
     * Copies the given lists into its own and reallocates the slot array to title.size(), so it
     * must run before getItem; until then getCount is 0.
     */
    public void setData(List<String> title, List<String> subTitle) {
        titles.clear();
        titles.addAll(title);

        subTitles.clear();
        subTitles.addAll(subTitle);

        fragments = new Fragment[title.size()];
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = this.getCachedFragment(i);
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


    private Fragment getCachedFragment(int i) {
        if (fragments[i] == null) {
        }
        return fragments[i];
    }
}
