/*
 * Hosts three coupon fragments in a ViewPager under three tab labels, with a red underline cursor
 * that slides to the selected tab. The static myVoucher extra picks the starting tab: null opens
 * page 0 (the cash tab), "0" opens page 1, and any other value opens page 2. onCreate must run
 * initTabs, then initCursor, then initPager, because the cursor reads the tab views and each later
 * step uses the screen width and cursor that the earlier step sets. Page changes, whether from
 * swipes or tab clicks, go through TabPageListener, which moves the cursor and recolors the
 * labels.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.fragment.cn.CouponFragment;

@NBSInstrumented
public class CouponActivity extends FragmentActivityBase implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance and is overwritten each time this activity is
     * created.
     */
    public static String myVoucher;
    private ViewPager pager;//页卡内容
    private TextView tabCoupon, tabCoupon2, tabCash;//页卡头标
    private TextView cursorRed;//游标
    /**
     * Ordered by page index: cash at 0, tabCoupon at 1 and tabCoupon2 at 2. onPageSelected
     * recolors the labels by these positions.
     */
    private List<TextView> tabViews;//tab页列表
    private int screenWidth;//屏幕宽度
    private int tabSpacing = 0;//tab与tab之间的间距
    private int cursorWidth;//游标宽
    private int currentPage = 0;
    ViewTreeObserver treeObserver;
    /**
     * Holds the index last passed to the adapter's getItem; it is saved and restored under the key
     * "position".
     */
    private int position = 0;
    private BroadcastReceiver receiver;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        titleView = (TextView) findViewById(R.id.title);
        myVoucher=getIntent().getStringExtra("my_voucher");

        initTabs();
        initCursor();
        initPager();


    }

    /**
     * 初始化游标
     */
    private void initCursor() {
        cursorRed = (TextView) findViewById(R.id.cursor_red);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // The observer comes from the same tab that initPager selects at start, because the cursor
        // is sized from that tab.
        if (myVoucher!=null){
            if (myVoucher.equals("0")){
                treeObserver = tabCoupon.getViewTreeObserver();
            }else {
                treeObserver=tabCoupon2.getViewTreeObserver();
            }
        }else {
            treeObserver = tabCash.getViewTreeObserver();
        }
        // Tab widths are zero until layout has run, so the cursor is sized in a global-layout
        // callback rather than directly here.
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tabCash.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                if (myVoucher!=null){
                    if (myVoucher.equals("0")){
                        cursorWidth = tabCoupon.getWidth();
                    }else {
                        cursorWidth=tabCoupon2.getWidth();
                    }
                }else {
                    cursorWidth = tabCash.getWidth();
                }
                int cursorHeight = (int) getResources().getDimension(
                        R.dimen.cursor_height);
                LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) cursorRed
                        .getLayoutParams();
                para.height = cursorHeight;
                para.width = cursorWidth;
                cursorRed.setLayoutParams(para);
                // Centers the cursor under the first third of the screen. With a 1080 px screen
                // and a 200 px tab, the left margin is 180 - 100 = 80 px. Other tabs are reached
                // by translating from this position.
                int cursorLeft = screenWidth / 6 - cursorWidth / 2;
                ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) cursorRed
                        .getLayoutParams();
                params2.setMargins(cursorLeft, 0, 0, 0);
                cursorRed.requestLayout();
            }
        });
    }

    /**
     * 初始化标签
     */
    private void initTabs() {
        tabCoupon2= (TextView) findViewById(R.id.tab_coupon2);
        tabCoupon = (TextView) findViewById(R.id.tab_coupon);
        tabCash = (TextView) findViewById(R.id.tab_cash);
        // Each listener only switches the page. When the page changes, onPageSelected updates the
        // colors and the cursor.
        tabCash.setOnClickListener(new TabClickListener(0));
        tabCoupon.setOnClickListener(new TabClickListener(1));
        tabCoupon2.setOnClickListener(new TabClickListener(2));
        tabViews = new ArrayList<TextView>();
        tabViews.add(tabCash);
        tabViews.add(tabCoupon);
        tabViews.add(tabCoupon2);

        if (myVoucher!=null){
            if (myVoucher.equals("0")){
                tabCoupon.setTextColor(this.getResources().getColor(R.color.red));
            }else {
                tabCoupon2.setTextColor(this.getResources().getColor(R.color.red));
            }
        }else {
            tabCash.setTextColor(this.getResources().getColor(R.color.red));
        }


    }

    /**
     * 标签点击事件
     */

    @NBSInstrumented
    private class TabClickListener implements View.OnClickListener {
        private int tabIndex = 0;

        public TabClickListener(int index) {
            tabIndex = index;
        }

        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            pager.setCurrentItem(tabIndex);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * 初始化内容适配器
     */
    private void initPager() {
        pager = (ViewPager) findViewById(R.id.pager);
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new CouponFragment(0));
        fragments.add(new CouponFragment(1));
        fragments.add(new CouponFragment(2));
        // With three pages, a limit of 4 keeps every fragment alive once it is created, so
        // switching tabs does not rebuild them.
        pager.setOffscreenPageLimit(4);
        CouponPagerAdapter adapter = new CouponPagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        // The page change listener is registered only at the end, so this initial setCurrentItem
        // does not reach onPageSelected, and currentPage and the cursor offset are set by hand.
        // The animation runs from and to the same offset, and setFillAfter keeps the cursor there.
        // For page 2 on a 1080 px screen, the step is 360 and the cursor is held 720 px to the
        // right.
        if (myVoucher!=null){
            if (myVoucher.equals("0")){
                pager.setCurrentItem(1);
                currentPage=1;
                int step = screenWidth/3 + tabSpacing * 2;
                Animation animation = new TranslateAnimation(currentPage * step, step
                        * currentPage, 0, 0);
                animation.setFillAfter(true);
                animation.setDuration(300);
                cursorRed.startAnimation(animation);
            }else {
                pager.setCurrentItem(2);
                currentPage=2;
                int step = screenWidth/3 + tabSpacing * 2;
                Animation animation = new TranslateAnimation(currentPage * step, step
                        * currentPage, 0, 0);
                animation.setFillAfter(true);
                animation.setDuration(300);
                cursorRed.startAnimation(animation);
            }
        }else {
            // Page 0 needs no cursor shift, since the margin set in initCursor already places the
            // cursor under the first tab.
            pager.setCurrentItem(0);
        }

        pager.setOnPageChangeListener(new TabPageListener());
    }

    /**
     * 内容适配器
     */
    class CouponPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public CouponPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int arg0) {
            // FragmentPagerAdapter calls getItem only when the fragment manager lacks that page's
            // fragment. This field therefore records the most recently created index, which is not
            // necessarily the visible one.
            position = arg0;
            return fragments.get(arg0);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * tab内容监听器
     */
    @NBSInstrumented
    public class TabPageListener implements ViewPager.OnPageChangeListener {

        /**
         * Computed once when the listener is built, so initCursor must already have set
         * screenWidth. Because tabSpacing is 0, the step is one third of the screen width.
         */
        int cursorStep = screenWidth/3 + tabSpacing * 2;
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            // Starts from the previous page's offset because fillAfter left the cursor there.
            // Moving from page 0 to page 2 on a 1080 px screen translates from 0 to 720 px.
            Animation animation = new TranslateAnimation(currentPage * cursorStep,
                    cursorStep * position, 0, 0);
            currentPage = position;
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursorRed.startAnimation(animation);
            // Only the selected label turns red; the other two go back to the title color.
            switch (position) {
                case 0:
                    tabViews.get(0).setTextColor(getResources().getColor(R.color.red));
                    tabViews.get(1).setTextColor(getResources().getColor(R.color.top_title));
                    tabViews.get(2).setTextColor(getResources().getColor(R.color.top_title));
                    break;
                case 1:
                    tabViews.get(1).setTextColor(getResources().getColor(R.color.red));
                    tabViews.get(0).setTextColor(getResources().getColor(R.color.top_title));
                    tabViews.get(2).setTextColor(getResources().getColor(R.color.top_title));
                    break;
                case 2:
                    tabViews.get(2).setTextColor(getResources().getColor(R.color.red));
                    tabViews.get(0).setTextColor(getResources().getColor(R.color.top_title));
                    tabViews.get(1).setTextColor(getResources().getColor(R.color.top_title));
                    break;
                default:
                    break;
            }
            NBSEventTraceEngine.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.coupon_back:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        position = savedInstanceState.getInt("position");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the adapter's last requested index so that onRestoreInstanceState can read it
        // back.
        outState.putInt("position", position);
    }
}
