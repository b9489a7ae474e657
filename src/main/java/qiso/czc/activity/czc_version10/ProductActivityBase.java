/*
 * Abstract base for product detail screens: it builds a two-part slide-details layout, an options
 * area and a translucent status bar. It overlays a grey status-bar view and a title bar that both
 * fade in as the top fragment's ScrollView scrolls. Subclasses must call setTopFragment before
 * onResume, because onResume and onPause cast that fragment's view to ScrollView. Subclasses
 * supply applyStatusBar, invoked by the share buttons, and onShareSettings, invoked by the
 * settings buttons.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import qiso.czc.customview.czc_version10.SlideDetailsLayout;
import qiso.czc.utils.czc_version10.ScreenUtils;

public abstract class ProductActivityBase extends ActivityBase {

    /**
     * Coloured overlay sized to the platform status bar. It is only added to rootView on KitKat
     * and later.
     */
    View statusBarView;
    @Bind(R.id.slidedetails_top)
    FrameLayout slidedetailsTop;
    @Bind(R.id.slidedetails_bottom)
    FrameLayout slidedetailsBottom;

    @Bind(R.id.slidedetails)
    SlideDetailsLayout slidedetails;
    @Bind(R.id.optionsLayout)
    FrameLayout optionsLayout;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    /**
     * Pixel height of the platform status bar, filled in as a side effect of createStatusBarView.
     */
    int statusBarHeight;
    @Bind(R.id.black_btn1)
    ImageButton blackBtn1;
    @Bind(R.id.black_btn2)
    ImageButton blackBtn2;
    @Bind(R.id.top_title)
    RelativeLayout topTitleLayout;
    @Bind(R.id.titleMainLayout)
    ViewGroup titleMainLayout;
    @Bind(R.id.announcement_peopleNum)
    TextView announcement_peopleNum;
    Fragment topFragment;
    Fragment bottomFragment;
    /**
     * Scroll distance basis for the fade, set to the screen width in onCreate.
     */
    int headerHeight;
    ViewTreeObserver.OnScrollChangedListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removes the support library's saved fragment state before super.onCreate can restore it.
        // After recreation, old fragments are therefore not re-added to the containers, and the
        // subclass adds fresh ones.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_details_base);
        ButterKnife.bind(this);
        headerHeight = ScreenUtils.getScreenWidth(context);
        // This call must precede the margin below, because it is what sets statusBarHeight.
        statusBarView = createStatusBarView(this, Color.parseColor("#909090"));
        onStatusBarReady(this);
        int displayWidth = ScreenUtil.getDisplayWidth();
        // Below KitKat the overlay is never attached and the title is never made transparent, so
        // the scroll fade only has a visible effect from here.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.KITKAT)
        {
            //设置透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            statusBarView.setId(R.id.statusView);
            rootView.addView(statusBarView);
            statusBarView.setAlpha(0);
            topTitleLayout.setAlpha(0);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With a translucent status bar, content draws under it, so the title block is pushed
            // down by the bar's height.
            params.setMargins(0, statusBarHeight, 0, 0);
            titleMainLayout.setLayoutParams(params);


        }
    }

    public void openSlideDetails() {
        slidedetails.open(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A NullPointerException occurs here if setTopFragment was not called or the fragment has
        // no view yet, and a ClassCastException occurs if its root view is not a ScrollView.
        final ScrollView scrollView = (ScrollView) topFragment.getView();
        scrollView.getViewTreeObserver().addOnScrollChangedListener(
                scrollListener = new ViewTreeObserver.OnScrollChangedListener() {

                    @Override
                    public void onScrollChanged() {
                        // Example: a screen width of 1080 and a bar height of 60 give 1140. A
                        // scrollY of 285 then gives alpha 0.5, and full opacity is reached at 570,
                        // half the distance. Beyond 570 the value passed exceeds 1.
                        int headerHeight = ProductActivityBase.this.headerHeight + statusBarHeight;
                        int scrollY = scrollView.getScrollY();

                        // The 1.0f factor forces float division; with integers, any scroll below
                        // the header height would give 0.
                        float alpha = (1.0f * scrollY / headerHeight) * 2;
                        statusBarView.setAlpha(alpha);
                        topTitleLayout.setAlpha(alpha);
                        Log.d(ProductActivityBase.class.getSimpleName(), "scrolly = " + scrollY);
                    }
                });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener added in onResume stops repeated resume/pause cycles from stacking
        // several listeners on the same observer.
        final ScrollView scrollView = (ScrollView) topFragment.getView();
        if (scrollListener != null)
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    public void onStatusBarReady(Activity context) {
    }

    private View createStatusBarView(Activity activity, int color) {
        // getIdentifier returns 0 when the name is not found, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Keeps the reference that onResume and onPause read, then hands the fragment and the
     * slidedetails_top container to the support fragment manager.
     */
    public void setTopFragment(Fragment fragment) {
        topFragment = fragment;
        getSupportFragmentManager().a().a(R.id.slidedetails_top, topFragment).b();
    }

    public void setBottomFragment(Fragment fragment) {
        bottomFragment = fragment;
        getSupportFragmentManager().a().a(R.id.slidedetails_bottom, bottomFragment).b();
    }

    /**
     * The view is added to optionsLayout and fills it, but nothing is removed first, so repeated
     * calls stack views inside the container.
     */
    public void setOptionsLayout(View view) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        optionsLayout.addView(view, params);
    }

    public void setOptionsFragment(Fragment fragment) {
        getSupportFragmentManager().a().b(R.id.optionsLayout, fragment).b();
    }

    /**
     * Either back button acts exactly like the system back key.
     */
    @OnClick({R.id.black_btn1, R.id.black_btn2})
    public void onClick() {
        onBackPressed();
    }

    @OnClick({R.id.title_share1, R.id.title_share2})
    public void onClickShare(View view) {
        applyStatusBar();
    }

    @OnClick({R.id.sharing_settings1, R.id.sharing_settings2})
    public void onClickShareSettings(View view) {
        onShareSettings();
    }

    /**
     * 分享
     */
    public  abstract void applyStatusBar();

    /**
     * Called when either sharing_settings view is clicked.
     */
    public  abstract void onShareSettings();
}
