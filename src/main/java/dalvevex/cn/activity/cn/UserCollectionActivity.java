/*
 * Shows the favourites screen as four swipeable tabs, each backed by its own fragment class.
 * onCreate sets the layout, binds the views and sets the title, then calls setupTabs. setupTabs
 * configures the pager and the strip and registers the tabs through TabPagerAdapter2 in display
 * order.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import qiso.czc.adapter.czc_version10.TabPagerAdapter2;
import dalvevex.cn.customview.cn.PagerSlidingTabStrip;
import qiso.czc.fragment.czc_version10.CollectionBrandFragment;
import qiso.czc.fragment.czc_version10.CollectionCompanyFragment;
import qiso.czc.fragment.czc_version10.CollectionGoodsFragment;
import qiso.czc.fragment.czc_version10.CollectionInformationFragment;

/**
 * 用户收藏的页面
 */
public class UserCollectionActivity extends ActivityBase{
    Context mContext;
    TabPagerAdapter2 tabAdapter;
    @Bind(R.id.slidingTabStrip)PagerSlidingTabStrip tabStrip;
    @Bind(R.id.viewPager) ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        setTitleAndBack("收藏夹");
        mContext = this;

        setupTabs();
    }

    private void setupTabs(){
        // With four tabs the farthest page is three steps away, so a limit of 4 keeps every tab's
        // page alive instead of recreating it when the user swipes back to it.
        viewPager.setOffscreenPageLimit(4);
        tabStrip.setAllowWidthFull(true);
        tabAdapter = new TabPagerAdapter2(getSupportFragmentManager(), tabStrip, viewPager);
        // Tabs appear in the order they are added. Each call passes the title and the fragment
        // class, with null for the other two arguments.
        tabAdapter.addTab("商品", null, CollectionGoodsFragment.class, null);
        tabAdapter.addTab("品牌", null, CollectionBrandFragment.class, null);
        tabAdapter.addTab("厂家", null, CollectionCompanyFragment.class, null);
        tabAdapter.addTab("资讯", null, CollectionInformationFragment.class, null);
    }
}
