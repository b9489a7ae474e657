/*
 * Hosts the refund and after-sale order tabs. onCreate binds views, sets the title and finds the
 * tab strip and pager. It then fills three tabs that each run RefundAfterSaleFragment with a
 * different refund_Type. The title's right button becomes a transparent search button that opens
 * MyRefundSearchActivity.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.adapter.czc_version10.TabPagerAdapter2;
import dalvevex.cn.customview.cn.PagerSlidingTabStrip;
import qiso.czc.fragment.czc_version10.RefundAfterSaleFragment;

/**
 * 退款/售后订单管理
 */
@NBSInstrumented
public class RefundAfterSaleActivity extends ActivityBase implements View.OnClickListener {
    Context mContext;
    @Bind(R.id.btn_right)
    ImageButton titleRightBtn;
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    TabPagerAdapter2 pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_after_ale);
        ButterKnife.bind(this);
        setTitleAndBack("退款/售后");
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.refund_after_sale_PagerSlidingTabStrip);
        tabStrip.setAllowWidthFull(true);
        viewPager = (ViewPager) findViewById(R.id.refund_after_sale_pager);
        mContext = this;
        // Must run after viewPager and tabStrip are assigned above, because it hands both to the
        // pager adapter.
        applyStatusBarStyle();
        titleRightBtn.setImageResource(R.mipmap.ordermanagement_search);
        // The eight-digit hex is ARGB with zero alpha, so the button background is fully
        // transparent.
        titleRightBtn.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyRefundSearchActivity.class);
                intent.putExtra("reund_use_type", 0);
                startActivity(intent);
            }
        });

    }

    private void applyStatusBarStyle() {
        // With three pages, no page is more than two away from another, so a limit of 3 keeps all
        // three tab fragments alive once created.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new TabPagerAdapter2(getSupportFragmentManager(), tabStrip, viewPager);
        Bundle b1 = new Bundle();
        // refund_Type 1, 2 and 3 follow the tabs in the order they are added. reund_use_type 0
        // matches the extra the search button sends.
        b1.putInt("refund_Type", 1);
        b1.putInt("reund_use_type", 0);
        Bundle b2 = new Bundle();
        b2.putInt("refund_Type", 2);
        b2.putInt("reund_use_type", 0);
        Bundle b3 = new Bundle();
        b3.putInt("refund_Type", 3);
        b3.putInt("reund_use_type", 0);
        pagerAdapter.addTab("进行中", null, RefundAfterSaleFragment.class, b1);
        pagerAdapter.addTab("已完成", null, RefundAfterSaleFragment.class, b2);
        pagerAdapter.addTab("已关闭", null, RefundAfterSaleFragment.class, b3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the orders_management_back id closes the screen.
            case R.id.orders_management_back:
                finish();
                break;
        }
    }
}
