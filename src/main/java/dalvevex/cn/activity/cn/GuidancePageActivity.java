/*
 * Runs a full-screen, swipeable guide of six image pages with a row of dot indicators. onCreate
 * hides the status bar and wires the skip text to open NewMember_Login_Activity, store isFirstOpen
 * as false and finish. It then builds the page views in applyStatusBarStyle before initViewPager
 * gives them to an inline PagerAdapter. The page-change listener colors the selected page's dot
 * red and the others grey. The Back key is not passed to the default handling.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.utils.czc_version10.ScreenUtils;

public class GuidancePageActivity extends ActivityBase {

    private List<View> pageViews;
    PagerAdapter pagerAdapter;
    /**
     * Index of the last page reported by onPageSelected; it starts at 0.
     */
    private int currentPage = 0;
    /**
     * Its length sets the page count, which is six here.
     */
    private int[] pageImages = {R.mipmap.pages1, R.mipmap.pages2, R.mipmap.pages3, R.mipmap.pages4,
            R.mipmap.pages5, R.mipmap.pages6};
    /**
     * Indicator views are matched to pages by index, so this array needs at least as many entries
     * as pageImages.
     */
    private int[] indicatorIds = {R.id.image1, R.id.image2, R.id.image3, R.id.image4,
            R.id.image5, R.id.image6};
    private ImageView[] indicators;
    private Context guideContext = this;
    /**
     * A quarter of the display width in pixels, for example 270 on a 1080-pixel-wide screen.
     */
    private int itemWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the first layout already runs without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.guidance_page_activity);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        itemWidth = dm.widthPixels / 4;
        TextView jumpButton = (TextView)findViewById(R.id.buttons);
        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(GuidancePageActivity.this, NewMember_Login_Activity.class);
                GuidancePageActivity.this.startActivity(intent);
                // The preference is written after the login screen is started, and finish removes
                // the guide from the back stack.
                markFirstOpenDone();
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        applyStatusBarStyle();
        initViewPager();
    }


    /**
     * Inflates one guide_item_activity view per pageImages entry, in order, and stores it in
     * pageViews. Each rl_layout is sized to the full screen width and a quarter of the screen
     * height, for example 1080 by 480 on a 1080 by 1920 screen. It must run before initViewPager,
     * because getCount reads pageViews.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void applyStatusBarStyle() {
        pageViews = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View pageView;
        for (int i = 0; i < pageImages.length; i++) {
            pageView = inflater.inflate(R.layout.guide_item_activity, null);
            RelativeLayout guide = (RelativeLayout) pageView.findViewById(R.id.rl_layout);
            RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) guide.getLayoutParams();
            ll.height = ScreenUtils.getScreenHeight(guideContext) / 4;
            ll.width = ScreenUtils.getScreenWidth(guideContext);
            guide.setLayoutParams(ll);
            ImageView image = (ImageView) pageView.findViewById(R.id.image_guide);
            image.setImageResource(pageImages[i]);
            pageViews.add(pageView);
            LogUtils.log("sggfd", Integer.valueOf(pageViews.size()));
        }
    }

    private void markFirstOpenDone() {
        // A private preferences file named "shareData".
        SharedPreferences.Editor prefsEditor = getSharedPreferences("shareData", Context.MODE_PRIVATE).edit();
        prefsEditor.putBoolean("isFirstOpen", false);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefsEditor.apply();
    }

    private void initViewPager() {
        ViewPager guidePages = (ViewPager) findViewById(R.id.viewPager);
        indicators = new ImageView[indicatorIds.length];
        for (int i = 0; i < indicatorIds.length; i++) {
            indicators[i] = (ImageView) findViewById(indicatorIds[i]);
            // Hides dots that have no page; with six ids and six images, none are hidden.
            if (i > pageImages.length - 1) {
                indicators[i].setVisibility(View.GONE);
            }
        }

        // Each page view is created once and reused. instantiateItem returns the view itself, so
        // isViewFromObject can compare by identity.
        pagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view only from the pager; it stays in pageViews and is added again
                // when the page returns.
                container.removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return super.getPageTitle(position);
            }
        };
        guidePages.setAdapter(pagerAdapter);
        guidePages.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                NBSEventTraceEngine.onPageSelectedEnter(arg0, this);
                currentPage = arg0;
                for (int i = 0; i < indicatorIds.length; i++) {
                    if (arg0 == i) {
                        indicators[i].setBackgroundResource(R.drawable.circular_camera_red);
                    } else {
                        indicators[i].setBackgroundResource(R.drawable.circular_camera_grey);
                    }
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Returning false for Back without calling super keeps the default back handling from running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
