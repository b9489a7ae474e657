/*
 * Shows the user's coupons as two swipeable pages, one MyCouponFragment each, under a strip of
 * three tab slots. onCreate binds the views, fills the pager adapter and opens the page named by
 * the 1-based position extra that start() puts in the Intent. Selecting a page recolours the tab
 * labels and shows only that tab's indicator image. Tapping a tab layout moves the pager, which in
 * turn drives the same highlight.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.adapter.czc_version10.FragmentListAdapter;
import qiso.czc.fragment.czc_version10.MyCouponFragment;

/**
 * 我的抵扣券
 */
@NBSInstrumented
public class MyCouponActivity extends ActivityBase {
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    FragmentListAdapter pagerAdapter;
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;

    /**
     * tabIds and tabImageIds run in parallel: index i of each is the label and indicator of page
     * i. tabColors holds the selected colour at 0 and the unselected colour at 1.
     */
    int[] tabIds = {R.id.tab1, R.id.tab2, R.id.tab3};
    int[] tabImageIds = {R.id.tabImage1, R.id.tabImage2, R.id.tabImage3};
    int[] tabColors = {Color.parseColor("#E32306"), Color.parseColor("#333333")};
    @Bind(R.id.tab1)
    TextView tab1;
    @Bind(R.id.tabImage1)
    ImageView tabImage1;
    @Bind(R.id.tab_layout1)
    LinearLayout tabLayout1;
    @Bind(R.id.tab2)
    TextView tab2;
    @Bind(R.id.tabImage2)
    ImageView tabImage2;
    @Bind(R.id.tab_layout2)
    LinearLayout tabLayout2;
    @Bind(R.id.tab3)
    TextView tab3;
    @Bind(R.id.tabImage3)
    ImageView tabImage3;
    @Bind(R.id.tab_layout3)
    LinearLayout tabLayout3;
    MyCouponFragment firstFragment, secondFragment;

    /**
     * Intent key for the 1-based page number that onCreate reads.
     */
    public static String positionExtra = "position";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        setTitleAndBack("我的抵扣券");
        // getExtras() is null when the activity is launched with no extras at all, and that would
        // throw here; start() always supplies this one.
        int postion = getIntent().getExtras().getInt(positionExtra);
        btnTxRight.setVisibility(View.VISIBLE);
        btnTxRight.setText("使用规则");
        // A limit of 3 is more than the two pages added below, so both fragments stay alive while
        // swiping between them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                int index = 0;
                // Walks all three tab slots by index. For position 1, slot 1 gets tabColors[0] and
                // a visible image, while slots 0 and 2 get tabColors[1] and INVISIBLE, which keeps
                // their layout space.
                for (int i : tabIds) {
                    ((TextView) findViewById(tabIds[index])).setTextColor(index == position ? tabColors[0] : tabColors[1]);
                    ((ImageView) findViewById(tabImageIds[index])).setVisibility(index == position ? View.VISIBLE : View.INVISIBLE);
                    index++;
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        firstFragment = MyCouponFragment.newInstance("2","4");
        secondFragment = MyCouponFragment.newInstance("1","4");
        // Insertion order sets page order: firstFragment becomes page 0 and secondFragment page 1.
        pagerAdapter.addFragments(new Fragment[]{firstFragment});
        pagerAdapter.addFragments(new Fragment[]{secondFragment});
        viewPager.setAdapter(pagerAdapter);
        // Converts the 1-based extra to a page index, so start(context, 2) selects index 1, the
        // second fragment.
        viewPager.setCurrentItem(postion-1);//设置选中

    }

    /**
     * Launches this screen. position is 1-based, so 1 opens the first page and 2 the second.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.putExtra(positionExtra, position);
        context.startActivity(intent);
    }

    @OnClick({R.id.tab_layout1, R.id.tab_layout2, R.id.btn_tx_right})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Each tab layout maps to its page index. The text button opens MoneyBagActivity with
        // MoneyBag set to 3.
        switch (view.getId()) {
            case R.id.tab_layout1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_layout2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.btn_tx_right:
                Intent intent = new Intent(this, MoneyBagActivity.class);
                intent.putExtra("MoneyBag", "3");
                startActivity(intent);
                break;

        }
        NBSEventTraceEngine.onClickEventExit();


    }

}
