/*
 * Lays out a product page with a top and a bottom fragment in the two SlideDetailsLayout panes,
 * plus an options area. A title bar sits over a translucent status bar and fades in as the top
 * pane scrolls. Subclasses call setTopFragment and setBottomFragment from onCreate after
 * super.onCreate. onResume then casts the top fragment's view to ScrollView and attaches a scroll
 * listener, which onPause detaches. createStatusBarView also records statusBarHeight, which both
 * the title margin and the fade formula read. Back, share and settings clicks arrive through the
 * generated binder and go to onBackPressed and the two abstract hooks.
 */
package dalvevex.cn.activity.cn;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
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

import dalvevex.cn.customview.cn.SlideDetailsLayout;
import qiso.czc.utils.czc_version10.ScreenUtils;

public abstract class ProductActivityBase extends ActivityBase {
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
    @Bind(R.id.black_btn1)
    ImageButton blackBtn1;
    @Bind(R.id.black_btn2)
    ImageButton blackBtn2;
    @Bind(R.id.top_title)
    RelativeLayout topTitleLayout;
    @Bind(R.id.titleMainLayout)
    ViewGroup titleMainLayout;
    int topHeight;

    @Bind(R.id.announcement_peopleNum)
    TextView announcement_peopleNum;

    View statusBarView;
    Fragment topFragment;
    Fragment bottomFragment;
    /**
     * Set as a side effect of createStatusBarView; zero until that runs.
     */
    int statusBarHeight;
    ViewTreeObserver.OnScrollChangedListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved support fragment state stops the old fragments from being recreated.
        // Subclasses add fresh ones in onCreate, so otherwise both sets would end up in the same
        // containers.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_details_base);
        ButterKnife.bind(this);

        topHeight = ScreenUtils.getTopHeight(this.context);
        // Must run before the version block below, which reads statusBarHeight for the title
        // margin.
        statusBarView = createStatusBarView(this, Color.parseColor("#909090"));

        // Hook for subclasses, empty here, called after views are bound and before the status bar
        // setup.
        onActivityReady(this);
        ScreenUtil.getDisplayWidth();
        // 如果是4.4以上，设置titlebar的背景
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //进行沉浸式状态栏的设置
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加状态栏的背景视图
            statusBarView.setId(R.id.statusView);
            // Both the status bar strip and the title start fully transparent and are revealed by
            // the scroll listener.
            rootView.addView(statusBarView);

            statusBarView.setAlpha(0f);
            topTitleLayout.setAlpha(0f);
            //把 主title整体下滑
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // With a translucent status bar the window draws under it, so the title is pushed down
            // by the bar's height.
            lp.setMargins(0, statusBarHeight, 0, 0);
            titleMainLayout.setLayoutParams(lp);
        }
    }

    public void onActivityReady(Activity activity) {

    }

    public void expandDetails() {
        slidedetails.open(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the top fragment's root view is a ScrollView and already created; otherwise the
        // cast or the getViewTreeObserver call fails.
        ScrollView scrollView = (ScrollView) topFragment.getView();

        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int totalHeight = topHeight + statusBarHeight;
                int scrollY = scrollView.getScrollY();
                // Opacity grows linearly and reaches 1 after half of topHeight plus
                // statusBarHeight. For example, with 100 and 50 the total is 150, so scrollY 30
                // gives 0.4 and scrollY 75 gives 1.0.
                float alpha = (float) scrollY * 1.0f / (float) totalHeight * 2f;
                statusBarView.setAlpha(alpha);
                topTitleLayout.setAlpha(alpha);
                Log.d("ProductActivityBase", "scrolly = " + scrollY);
            }
        };

        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onPause() {
        super.onPause();

        ScrollView scrollView = (ScrollView) topFragment.getView();
        // A new listener is created on each resume, so it is removed here to keep listeners from
        // piling up across pause and resume cycles.
        if (scrollListener != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
    }

    private View createStatusBarView(Activity activity, int color) {
        // 绘制一个和状态栏一样高的矩形
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight);

        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);

        return statusBarView;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void setTopFragment(Fragment fragment) {
        topFragment = fragment;
        // Uses add, so calling this twice stacks two fragments in the same container; the commit
        // runs asynchronously.
        getSupportFragmentManager().beginTransaction().add(R.id.slidedetails_top, this.topFragment).commit();
    }

    public void setBottomFragment(Fragment fragment) {
        bottomFragment = fragment;
        getSupportFragmentManager().beginTransaction().add(R.id.slidedetails_bottom, this.bottomFragment).commit();
    }

    public void setOptionsLayout(View view) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        optionsLayout.addView(view, lp);
    }

    public void setOptionsFragment(Fragment fragment) {
        // replace removes fragments already added to optionsLayout, but not plain views added
        // through setOptionsLayout.
        getSupportFragmentManager().beginTransaction().replace(R.id.optionsLayout, fragment).commit();
    }

    @OnClick({R.id.black_btn1, R.id.black_btn2})
    public void onClick() {
        // Routes through onBackPressed so a subclass override, such as one that checks a video
        // player first, still applies.
        this.onBackPressed();
    }

    @OnClick({R.id.title_share1, R.id.title_share2})
    public void onClickShare(View v) {
        applyStatusBarStyle();
    }

    @OnClick({R.id.sharing_settings1, R.id.sharing_settings2})
    public void onClickShareSettings(View v) {
        onShareSettings();
    }

    public abstract void onShareSettings();

    public abstract void applyStatusBarStyle();
}
