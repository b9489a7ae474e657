/*
 * Shows the payment application management page as four tabs: all, pending review, approved and
 * rejected. The title depends on the user type stored in shared preferences. RetailerPagerAdapter
 * builds the pages from the tab title list, and the tab strip is linked to the pager. The back
 * button closes the page.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.czc_version10.RetailerPagerAdapter;

/**
 * 零售商 供应商 支付申请管理
 */
@NBSInstrumented
public class RetailerManagementActivity extends ActivityBase {
    @Bind(R.id.activity_retaler_management_tab)
    TabLayout activityRetalerManagementTab;
    @Bind(R.id.activity_retaler_management_vp)
    ViewPager activityRetalerManagementVp;
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    /***
     * PagerAdapter
     */
    RetailerPagerAdapter pagerAdapter;
    /**
     * tab Title List
     */
    public List<String> tabTitles;
    /**********缓存数据***/
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retaler_management);
        // Must run after setContentView, because binding looks views up in the set layout. It must
        // also run before title or the pager is used.
        ButterKnife.bind(this);
        // The order of these four labels is the order of the tabs and pages the adapter receives.
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("待审核");
        tabTitles.add("已通过");
        tabTitles.add("未通过");
        prefs = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        // A stored userType of exactly "1" gives the supplier title. Any other value, including a
        // missing key (which reads as ""), gives the retailer title.
        if (prefs.getString("userType", "").equals("1")){
            title.setText("供应商支付申请管理");
        } else {
            title.setText("零售商支付申请管理");
        }
        pagerAdapter = new RetailerPagerAdapter(getSupportFragmentManager(), context, tabTitles);
        activityRetalerManagementVp.setAdapter(pagerAdapter);
        // Links the tabs to the pager, so selecting a tab switches pages and swiping updates the
        // selected tab.
        activityRetalerManagementTab.setupWithViewPager(activityRetalerManagementVp);
        // With a limit of 4 for 4 pages, every page stays alive once created, so switching tabs
        // does not rebuild a page.
        activityRetalerManagementVp.setOffscreenPageLimit(tabTitles.size());
    }

    @OnClick(R.id.back_btn)
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            // BACK Title
            case R.id.back_btn:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
