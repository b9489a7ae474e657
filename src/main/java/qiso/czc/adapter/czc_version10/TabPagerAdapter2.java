/*
 * Keeps a ViewPager and a PagerSlidingTabStrip in step over a growing list of TabInfo entries. The
 * constructor installs itself as the pager's adapter and binds the strip to the pager, so callers
 * afterwards only need addTab. Each addTab call adds a tab view to the strip, records the TabInfo
 * and notifies the pager. Each page is instantiated from the stored fragment class and arguments.
 */
package qiso.czc.adapter.czc_version10;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import dalvevex.cn.customview.cn.PagerSlidingTabStrip;

import dalvevex.cn.R;

@SuppressLint("Recycle")
public class TabPagerAdapter2 extends FragmentStatePagerAdapter {
    private final Context context;
    private final ViewPager viewPager;
    protected PagerSlidingTabStrip tabStrip;
    private final ArrayList<TabInfo> tabs = new ArrayList<>();
    int tabLayoutId;

    public TabPagerAdapter2(FragmentManager fm, PagerSlidingTabStrip tabStrip, ViewPager viewPager, int tabLayoutId) {
        super(fm);
        this.context = viewPager.getContext();
        this.tabStrip = tabStrip;
        this.viewPager = viewPager;
        // The adapter is set on the pager before the strip is bound, so the strip is attached to a
        // pager that already has this adapter.
        this.viewPager.setAdapter(this);
        this.tabStrip.setViewPager(this.viewPager);
        this.tabLayoutId = tabLayoutId;
    }

    public TabPagerAdapter2(FragmentManager fm, PagerSlidingTabStrip tabStrip, ViewPager viewPager) {
        // Falls back to R.layout.tab_tv_red as the tab layout.
        this(fm, tabStrip, viewPager, R.layout.tab_tv_red);
    }

    public void addTab(String title, String tag, Class<?> fragmentClass, Bundle args) {
        addTabView(new TabInfo(title, tag, fragmentClass, args));
    }

    protected void addTabView(TabInfo tabInfo) {
        if (tabInfo != null) {
            // Subclasses may return a custom tab view. The base version returns null, which falls
            // back to inflating tabLayoutId and filling its tab_title text.
            View view = createTabView(LayoutInflater.from(context), tabInfo.title);
            if (view == null) {
                view = LayoutInflater.from(context).inflate(tabLayoutId, null, false);
                ((TextView) view.findViewById(R.id.tab_title)).setText(tabInfo.title);
            }
            // The strip view and the TabInfo are appended together, so the strip's tab index and
            // the page index stay aligned.
            tabStrip.addTabView(view);
            tabs.add(tabInfo);
            notifyDataSetChanged();
        }
    }

    protected View createTabView(LayoutInflater inflater, String tabTitle) {
        return null;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as changed on
        // notifyDataSetChanged, so pages are recreated after each addTab.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = tabs.get(position);
        // Fragment.instantiate creates the page by class name through reflection and sets
        // info.args as its arguments. The class therefore needs a public no-argument constructor.
        return Fragment.instantiate(context, info.fragmentClass.getName(), info.args);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
