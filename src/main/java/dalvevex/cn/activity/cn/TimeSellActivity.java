/*
 * Shows a two-page flash-sale screen: a ViewPager holding two TimeSellFragment instances, with two
 * header tabs above it. A tap on a header tab moves the pager through onClick. Each page change
 * recolours both tabs in onPageSelected, so the active tab is filled and its texts turn white.
 * Views arrive through ButterKnife binding, which needs the layout set first; the adapter and both
 * fragments are created once in onCreate.
 */
package dalvevex.cn.activity.cn;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.adapter.cn.FragmentListPagerAdapter;
import qiso.czc.fragment.czc_version10.TimeSellFragment;

/**
 * @description 限时秒杀的页面
 */
@NBSInstrumented
public class TimeSellActivity extends ActivityBase {
    @Bind(R.id.back_btn)      ImageButton backBtn;
    @Bind(R.id.title)         TextView title;
    @Bind(R.id.page1Title)    LinearLayout page1Title;
    @Bind(R.id.page2Title)    LinearLayout page2Title;
    @Bind(R.id.viewPager)     ViewPager viewPager;
    @Bind(R.id.textView17)    TextView textView17;
    @Bind(R.id.textView18)    TextView textView18;
    @Bind(R.id.page1)    TextView page1;
    @Bind(R.id.page1tv)    TextView page1tv;

    TimeSellFragment fragmentFirst;
    TimeSellFragment fragmentSecond;

    /**
     * Fill colour for the first tab while page 0 is active. colorHighlight plays the same role for
     * the second tab, and colorWhite clears whichever tab is inactive.
     */
    int colorSelected   = Color.parseColor("#D9090A");
    int colorHighlight = Color.parseColor("#1CB03C");
    int colorWhite = Color.parseColor("#ffffff");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sell);
        ButterKnife.bind(this);

        // Looks up the same view already bound to title and replaces its text with a styled
        // string.
        TextView tvTItleOne = (TextView) findViewById(R.id.title);
        SpannableString spanStringOne = new SpannableString("限量秒杀");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.hlb_home_top_listview));
        // Start 2 and end 3 colour only the character at index 2, the third of the four.
        // Exclusive-exclusive keeps the colour from spreading to text inserted at either edge.
        spanStringOne.setSpan(colorSpan, 2, 3 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTItleOne.setText(spanStringOne);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Each tab is styled by comparing position with its own index. At position 0,
                // page1Title gets colorSelected with white texts, while page2Title turns white
                // with theme-coloured texts. Position 1 reverses this, using colorHighlight for
                // page2Title.
                page1Title.setBackgroundColor(position==0?colorSelected:colorWhite);
                page1.setTextColor(position==0?getResources().getColor(R.color.white):getResources().getColor(R.color.cdd_the_theme_background_skill_title));
                page1tv.setTextColor(position==0?getResources().getColor(R.color.white):getResources().getColor(R.color.cdd_the_theme_background_skill_title));
                textView17.setTextColor(position==1?getResources().getColor(R.color.white):getResources().getColor(R.color.cdd_the_theme_background_skill_title));
                textView18.setTextColor(position==1?getResources().getColor(R.color.white):getResources().getColor(R.color.cdd_the_theme_background_skill_title));
                page2Title.setBackgroundColor(position==1?colorHighlight:colorWhite);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        fragmentSecond = TimeSellFragment.newInstance(2);
        fragmentFirst = TimeSellFragment.newInstance(1);

        // Argument order sets page order: page 0 holds the instance created with 2, and page 1
        // holds the one created with 1.
        pagerAdapter.addFragments(fragmentSecond, fragmentFirst);

    }

    FragmentListPagerAdapter pagerAdapter;


    /**
     * Tab taps select pages 0 and 1, the same indexes onPageSelected checks, so clicking a tab
     * also recolours the tabs through the page-change listener. back_btn closes the screen.
     */
    @OnClick({R.id.back_btn, R.id.page1Title, R.id.page2Title})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.page1Title:
                viewPager.setCurrentItem(0);
                break;
            case R.id.page2Title:
                viewPager.setCurrentItem(1);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
