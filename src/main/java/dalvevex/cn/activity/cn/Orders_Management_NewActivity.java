/*
 * Hosts the order-management screen: a ViewPager of per-status order-list fragments, built for the
 * franchisee or the supplier side according to the static orderKind. onCreate reads "kind" from
 * the intent, creates one fragment per filter label and opens the tab given by the intent's
 * "sign". onNewIntent can later jump to another tab. When a page is selected, its fragment is told
 * to end its refresh. Activity results are forwarded to every fragment. Both back paths start
 * MainActivity and post a TabSwitchEvent, and onDestroy sends an "update" broadcast when
 * needRefresh is set.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalvevex.cn.event.TabSwitchEvent;
import dalvevex.cn.customview.cn.CategoryTabStrip;
import qiso.czc.fragment.czc_version10.New_Orders_Management_FranchiseeFragment;
import dalvevex.cn.fragment.cn.New_Orders_Management_SuppliersFragment;
import qiso.czc.utils.czc_version10.AppConfigs;

/**
 * 订单管理
 */
@NBSInstrumented
public class Orders_Management_NewActivity extends BaseActivity implements View.OnClickListener {
    ViewPager viewPager;
    OrderPagerAdapter pagerAdapter;
    List<Fragment> fragments;
    /**
     * Records the last index handed out by OrderPagerAdapter.getItem and is saved and restored
     * under "position"; the pager's selection is never set from it.
     */
    private int currentPosition = 0;
    private ImageButton findButton;
    /**
     * Pay-kind label returned with result code 1011 under "chose_value", which is what the
     * pay-kind screen sends back.
     */
    public String chosenValue;
    /**
     * Static, so the value outlives this instance: a launch without a "kind" extra reuses the kind
     * set by the last launch, starting from "Suppliers".
     */
    public static String orderKind = "Suppliers";
    /**
     * Static and read only in onDestroy in this class; when it is true there, an "update"
     * broadcast goes out.
     */
    public static boolean needRefresh = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_management_new);
        findButton = (ImageButton) findViewById(R.id.order_find);
        findButton.setOnClickListener(this);

        // Only a non-null extra replaces the kind; anything other than "Franchisee" builds the
        // supplier pages.
        if (getIntent().getStringExtra("kind") != null)
            orderKind = getIntent().getStringExtra("kind");
        // Only the franchisee variant changes the header text; the supplier variant keeps the
        // title from the layout.
        if (orderKind.equals("Franchisee")) {
            ((TextView)findViewById(R.id.orders_management_new_title)).setText("订单管理");
        }
        CategoryTabStrip tabs = (CategoryTabStrip) findViewById(R.id.category_strip);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Keeps one page on each side of the current one alive, so neighbouring fragments keep
        // their state while the user swipes.
        viewPager.setOffscreenPageLimit(1);
        fragments = new ArrayList<>();
        if (orderKind.equals("Franchisee")) {
            // Tab i gets status index i - 1, so the first tab (all orders) is -1 and the next tabs
            // count from 0; for example, tab 2 gets 1.
            for (int i = 0; i < AppConfigs.orderFilterLabels.length; i++) {
                New_Orders_Management_FranchiseeFragment orderFragment = new New_Orders_Management_FranchiseeFragment(i - 1);
                orderFragment.title = AppConfigs.orderFilterLabels[i];
                fragments.add(orderFragment);
            }
        } else {
            // Suppliers use the same i - 1 mapping over orderFilterNames, but the name is stored
            // in label rather than title.
            for (int i = 0; i < AppConfigs.orderFilterNames.length; i++) {
                New_Orders_Management_SuppliersFragment orderFragment = new New_Orders_Management_SuppliersFragment(i - 1);
                orderFragment.label = AppConfigs.orderFilterNames[i];
                fragments.add(orderFragment);
            }
        }

        // The adapter takes its titles from the same array the fragments were built from, so page
        // count and fragment list stay the same length.
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The "sign" extra picks the opening tab and defaults to 0, the first tab, when the extra
        // is absent.
        int showSign = this.getIntent().getIntExtra("sign", 0);
        viewPager.setCurrentItem(showSign);
        // The strip is bound after the adapter and the starting item are set, so it reads the
        // final pages and position.
        tabs.setViewPager(viewPager);

        tabs.setVerticalFadingEdgeEnabled(false);
        tabs.setOverScrollMode(View.OVER_SCROLL_NEVER);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // The selected fragment is cast to the type chosen by orderKind and told to stop
                // refreshing. getItem returns the fragment from the list rather than creating one,
                // but it also overwrites currentPosition.
                if (orderKind.equals("Franchisee")) {
                    ((New_Orders_Management_FranchiseeFragment) pagerAdapter.getItem(position)).finishRefreshDelayed();
                }
                else{
                    ((New_Orders_Management_SuppliersFragment) pagerAdapter.getItem(position)).stopRefresh();
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void switchPage(int pageNum) {
        viewPager.setCurrentItem(pageNum);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle b = intent.getExtras();
        if (b != null) {
            // -100 marks a missing "sign", so that 0 still counts as a real request for the first
            // tab.
            int sign = b.getInt("sign", -100);
            if (sign != -100)
                viewPager.setCurrentItem(sign);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.orders_management_new_back:
                // Returns to MainActivity and posts TabSwitchEvent(5) on the default EventBus for
                // its subscribers; this activity is not finished here.
                this.startActivity(new Intent(Orders_Management_NewActivity.this, MainActivity.class));
                EventBus.getDefault().post(new TabSwitchEvent(5));
                break;

            case R.id.order_find:
                // The search screen for this kind gets, as "order_list", the index the current
                // tab's list fragment holds (tab index minus one: -1 for 全部, 0 for the unpaid tab).
                int orderList = viewPager.getCurrentItem() - 1;

                if (orderKind.equals("Franchisee")) {
                    Intent orderListIntent = new Intent(Orders_Management_NewActivity.this, OrderListInquireActivity.class);
                    orderListIntent.putExtra("order_list", orderList);
                    startActivity(orderListIntent);
                } else {
                    Intent orderListIntent = new Intent(Orders_Management_NewActivity.this, SupplierOrderListInquireActivity.class);
                    orderListIntent.putExtra("order_list", orderList);
                    startActivity(orderListIntent);
                }
                break;

            default:
                break;

        }
        NBSEventTraceEngine.onClickEventExit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the "update" broadcast only when the static flag is set at the moment this screen
        // is destroyed.
        if (needRefresh){
            Intent intent = new Intent();
            intent.setAction("update");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this activity; it starts MainActivity and posts the same
        // TabSwitchEvent as the back control.
        startActivity(new Intent(this, MainActivity.class));
        EventBus.getDefault().post(new TabSwitchEvent(5));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads back the value that onSaveInstanceState stored under "position".
        currentPosition = savedInstanceState.getInt("position");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes currentPosition under "position" so that onRestoreInstanceState can read it back.
        outState.putInt("position", currentPosition);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        switch (resultCode) {
            // 1011 is the code the pay-kind screen sets along with the chosen kind under
            // "chose_value".
            case 1011:
                chosenValue = data.getStringExtra("chose_value");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen kind is kept only for result code 1011, but every fragment receives every
        // result whatever its codes.
        if (resultCode == 1011) {
            chosenValue = data.getStringExtra("chose_value");
        }
        for (Fragment f : fragments) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Serves fragments from the activity's list and titles from the array for orderKind. If
     * orderKind is neither "Franchisee" nor "Suppliers", titles stays empty and getCount reports
     * zero pages.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        private final List<String> titles = new ArrayList<String>();

        private List<Fragment> fragments;

        public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            if (orderKind.equals("Franchisee")) {
                Collections.addAll(titles, AppConfigs.orderFilterLabels);
            } else if (orderKind.equals("Suppliers")) {
                Collections.addAll(titles, AppConfigs.orderFilterNames);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls getItem when it needs a page, so currentPosition ends up
            // holding the last page created or selected.
            currentPosition = i;
            return fragments.get(i);
        }
    }
}
