/*
 * Lets the user search for friends on two tabs, by name and by phone number. Each tab is a
 * SearchFriendFragment created with the argument "1" or "2". initViews runs after the base
 * onCreate has inflated the layout, and wires together the ViewPager, its adapter and the
 * TabLayout. The toolbar's search item calls ActivityUtils.toggle and then runs search() on the
 * page the adapter last recorded as primary.
 */
package dalvevex.cn.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.netease.nim.uikit.model.ToolBarOptions;
import com.qiso.kisoframe.utils.ActivityUtils;

import dalvevex.cn.R;
import dalvevex.cn.im.ui.fragment.SearchFriendFragment;

/**
 * 添加好友
 */
public class AddFriendActivity extends BaseUIActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Indexes match pager positions: 0 is the name search and 1 is the phone number search.
     */
    private String[] tabTitles = new String[]{"按名称查找", "按手机号码查找"};
    private SearchPagerAdapter pagerAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "添加好友";
        setupToolbar(R.id.toolbar, options);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, because that is where the content view is set and the
        // views become findable.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so tabTitles
        // supplies the labels.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_friend, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.option_search_friend:
                ActivityUtils.toggle(this,false);
                // currentFragment is the page the pager most recently made primary, so the search
                // runs on the visible tab.
                pagerAdapter.getCurrentFragment().search();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only positions 0 and 1 produce a fragment, and any other position returns null. getCount
     * keeps the pager to those two.
     */
    private Fragment createFragment(int position) {
        SearchFriendFragment fragment = null;
        switch (position) {
            case 0:
                fragment = SearchFriendFragment.newInstance("1");
                break;
            case 1:
                fragment = SearchFriendFragment.newInstance("2");
                break;
        }
        return fragment;
    }

    /**
     * Records the page the pager marks as primary, so the options menu can reach the visible
     * fragment.
     */
    private class SearchPagerAdapter extends FragmentPagerAdapter {

        private SearchFriendFragment currentFragment;

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        @Override
        public int getCount() {
            // Has to agree with the length of tabTitles and with the cases in createFragment.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The object is whatever createFragment returned for this position, so it can be cast
            // to SearchFriendFragment.
            currentFragment = (SearchFriendFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public SearchFriendFragment getCurrentFragment() {
            return currentFragment;
        }
    }


}
