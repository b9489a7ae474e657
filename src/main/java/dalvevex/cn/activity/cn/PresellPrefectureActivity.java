/*
 * Shows the presale product list: a header web page, a row of sort tabs and a paged goods grid
 * inside a pull-to-refresh frame, with an empty-state view when the list is empty. onCreate binds
 * the views, builds the grid adapter over the shared goods list, loads the header page and sets up
 * pull-to-refresh, which starts a first refresh 200 ms later. Tab clicks, quality choices arriving
 * as QualityChangeEvent through EventBus, pull-down and pull-up all end in loadGoodsList, which
 * posts pageIndex, sortType and qualityId and fills goods. Each reload path sets pageIndex to 1
 * first, and each successful refresh or non-empty load-more advances it by one.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback;
import dalvevex.cn.adapter.cn.GoodsGridAdapter3;
import dalvevex.cn.event.QualityChangeEvent;
import qiso.czc.customview.czc_version10.Custom_gridView;
import dalvevex.cn.customview.cn.QualityPopupWindow;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.Goods;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

/**
 * 预售专区
 */
@NBSInstrumented
public class PresellPrefectureActivity extends ActivityBase {
    @Bind(R.id.content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.presell_prefecture_destroy)
    ImageButton presellPrefectureDestroy;//返回按钮
    @Bind(R.id.presell_prefecture_rule)
    TextView presellPrefectureRule;//预售规则
    @Bind(R.id.new_goods_multiple_tv)
    TextView newGoodsMultipleTv;//综合
    @Bind(R.id.new_goods_sell_tv)
    TextView newGoodsSellTv;//销量
    @Bind(R.id.new_goods_pic_tv)
    TextView newGoodsPicTv;//价格
    @Bind(R.id.new_goods_pic_click_layout)
    LinearLayout newGoodsPicClickLayout;//价格
    @Bind(R.id.new_goods_quality_tv)
    TextView newGoodsQualityTv;//品质
    @Bind(R.id.new_goods_quality_layout)
    LinearLayout newGoodsQualityLayout;//品质
    @Bind(R.id.new_goods_btn_tvs)
    TextView newGoodsBtnTvs;//大小图
    @Bind(R.id.new_goods_btn_layout)
    LinearLayout newGoodsBtnLayout;//大小图
    @Bind(R.id.new_goods_gridViewTabLayout)
    LinearLayout newGoodsGridViewTabLayout;

    @Bind(R.id.presell_prefecture_WebView)
    WebView presellPrefectureWebView;//预售专区的顶部广告区域
    @Bind(R.id.presell_prefecture_gridview)
    Custom_gridView presellPrefectureGridview;//展示商品列表的Gridview
    @Bind(R.id.presell_prefecture_scrollview)
    ScrollView presellPrefectureScrollview;//包裹Gridview的scrollview布局
    @Bind(R.id.presell_prefecture_FrameLayout)
    PtrClassicFrameLayout presellPrefectureFrameLayout;//上拉下拉框架
    @Bind(R.id.emtryViewRoot)
    LinearLayout emtryViewRoot;//数据为空的布局
    private GoodsGridAdapter3 goodsAdapter;//GridView的适配器
    /**
     * The one list every adapter built here wraps; requests clear and append to it in place, so
     * notifyDataSetChanged on the current adapter is enough to redraw.
     */
    private ArrayList<Goods> goods;

    /**
     * Next page to request, sent as pageCount. Tab changes, quality changes and pull-down set it
     * back to 1.
     */
    int pageIndex = 1;//初始页码为1
    /**
     * Re-tapping the active combined or sales tab returns without reloading, while re-tapping
     * price (2 or 4) or quality (5) toggles its direction or filter.
     */
    public int sortType = 1;//排序类型 1：综合 2：价格升序 3：销量 4：价格降序 5：品质
    /**
     * Holds only "Ascending" or "Descending". It flips only when price is tapped while already
     * active, and other tabs leave it alone, so returning to price reuses the last direction.
     */
    private String sortOrder = "Ascending";//排序方式
    /**
     * Holds only "Onequality" or "Towquality"; it decides the quality tab's icon and whether
     * tapping that tab opens the quality popup.
     */
    private String qualityFilter = "Onequality";//品质选择的状态
    /**
     * 0 means no quality chosen. Set from QualityChangeEvent and reset to 0 by the combined, sales
     * and price tabs; tapping the quality tab leaves it unchanged.
     */
    long qualityId;//品质的id
    /**
     * Combined, sales, price, quality, in that order. It is filled in initPullToRefresh, which has
     * to run before clickPageViewTabs can loop over it.
     */
    List<View> tabViews;
    /**
     * 2 selects the grid item layout, 1 the single-column item layout.
     */
    private int columnCount = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.activity_presell_prefecture_list);
        // Binding has to follow setContentView, because every view lookup is required.
        ButterKnife.bind(this);//注册
        //注册EventBus
        EventBus.getDefault().register(this);

        // The list is created before the adapter so the adapter and every later request share the
        // same instance.
        goods = new ArrayList<>();
        //初始化网格列表
        presellPrefectureGridview.setHorizontalSpacing(10);
        presellPrefectureGridview.setVerticalSpacing(10);
        //适配器
        if (columnCount == 2) {
            presellPrefectureGridview.setNumColumns(columnCount);
            goodsAdapter = new GoodsGridAdapter3(context, R.layout.presell_prefecture_goods_list_gridview_item, columnCount,goods);
        } else if (columnCount == 1) {
            presellPrefectureGridview.setNumColumns(columnCount);
            goodsAdapter = new GoodsGridAdapter3(context, R.layout.presell_prefecture_goods_list_listview_item, columnCount,goods);
        }
        presellPrefectureGridview.setAdapter(goodsAdapter);
        applyStatusBarStyle();//预售专区的顶部广告区
        initPullToRefresh();//初始化上拉下拉控件

        // The empty-state view is sized to 75% of the screen height, e.g. a 1920 px screen gives
        // (int)(1920 * 0.75) = 1440 px.
        ViewGroup.LayoutParams layoutParams = emtryViewRoot.getLayoutParams();
        ScreenUtil.init(context);
        layoutParams.height = (int) (ScreenUtil.screenHeight * 0.75);
        emtryViewRoot.setLayoutParams(layoutParams);

    }

    /**
     * Loads the presale header page, with the current channel id in the query string, into the top
     * WebView.
     */
    public void applyStatusBarStyle() {

        //请求静态链接
        String url=ApiConfig.baseUrl+"goods/getPresellInsideH5?channelId=" + ImageLoaderApplication.getChannelId();
        // JavaScript is switched on before loadUrl so the page's scripts run from the first load.
        presellPrefectureWebView.getSettings().setJavaScriptEnabled(true);//开启JS支持
        //使用WebView加载url
        presellPrefectureWebView.loadUrl(url);
        //辅助WebView处理Javascript的对话框,网站图标,网站标题等
        ProgressWebChromeClient mProgressWebChromeClient = new ProgressWebChromeClient();
        // The clients are attached after loadUrl has been called; both only forward to the default
        // WebView behaviour.
        presellPrefectureWebView.setWebChromeClient(mProgressWebChromeClient );
        //进行一些事件的监听
        PageWebViewClient mPageWebViewClient = new PageWebViewClient();
        presellPrefectureWebView.setWebViewClient(mPageWebViewClient);
    }

    //初始化上拉下拉控件
    public void initPullToRefresh() {
        // Both checks test presellPrefectureScrollview instead of the content view passed in, so a
        // pull down starts only when the scroll view is at its top, and a pull up only when it is
        // at its bottom.
        presellPrefectureFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout ptrFrameLayout, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(ptrFrameLayout, presellPrefectureScrollview, header);
            }

            // Load-more keeps pageIndex and the list, so it asks for the next page and appends
            // (isRefresh false).
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                //上拉加载的请求
                loadGoodsList(false,qualityId,false);//上拉加载请求数据并不显示loading
            }

            // Goods are cleared only when the response arrives, so the old items stay on screen
            // while page 1 is requested.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新的请求
                pageIndex = 1;
                loadGoodsList(true,qualityId,false);//下拉刷新请求数据并不显示loading
                LogUtils.log("gfnbffgbfgbfg", qualityId);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View footer) {
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, presellPrefectureScrollview,footer);

            }
        });
        // 使用自定义的下拉刷新
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        // The custom header is both the visible header and a UI handler, so it receives the pull
        // progress it draws.
        presellPrefectureFrameLayout.setHeaderView(header);
        presellPrefectureFrameLayout.addPtrUIHandler(header);
        // Posting autoRefresh 200 ms later makes it run after onCreate returns; it triggers
        // onRefreshBegin, which loads page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presellPrefectureFrameLayout.autoRefresh();//进入页面的时候发起刷新的请求
            }
        }, 200);
        // The combined tab starts selected to match sortType 1, and the layout toggle starts
        // selected to match columnCount 2.
        tabViews = Arrays.asList(newGoodsMultipleTv, newGoodsSellTv, newGoodsPicClickLayout, newGoodsQualityLayout);
        tabViews.get(0).setSelected(true);
        newGoodsBtnLayout.setSelected(true);
    }

    //进行一些事件的监听
    private class PageWebViewClient extends WebViewClient {

        /**
         * Both overrides only call through to WebViewClient, so page loading behaves as the
         * default.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    //辅助WebView处理Javascript的对话框,网站图标,网站标题等
    private class ProgressWebChromeClient extends WebChromeClient {
        /**
         * Only calls through to WebChromeClient; progress is not shown anywhere.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    //注解 id  布局综合方式的点击
    @OnClick({R.id.new_goods_multiple_tv, R.id.new_goods_sell_tv, R.id.new_goods_pic_click_layout, R.id.new_goods_quality_layout, R.id.new_goods_btn_layout})
    void clickPageViewTabs(View view) {

        // Each tab updates its own sort state and icon, then the shared code below resets the
        // other icons and tab selection and reloads page 1 on a cleared list.
        switch (view.getId()) {
            case R.id.new_goods_multiple_tv://点击综合
                // Re-tapping the active combined tab returns before the reload below, so the list
                // is not fetched again.
                if (sortType == 1) {
                    return;
                }
                qualityFilter = "Onequality";
                qualityId = 0;
                sortType = 1;//综合

                break;
            case R.id.new_goods_sell_tv://点击销量
                if (sortType == 3) {
                    return;
                }
                qualityFilter = "Onequality";
                qualityId = 0;
                sortType = 3;//销量
                break;
            case R.id.new_goods_pic_click_layout://点击价格
                // Trace from combined with sortOrder "Ascending": the first price tap keeps
                // "Ascending" and sets sortType 2 with icon price_px_mr2; a second tap flips to
                // "Descending" and sortType 4 with price_px_mr3; a third flips back to 2.
                if (sortType == 2 || sortType== 4) {//当前的是价格升序或者是降序
                    if (sortOrder.equals("Descending")) {
                        sortOrder = "Ascending";
                    } else {
                        sortOrder = "Descending";
                    }
                }
                qualityFilter = "Onequality";
                qualityId = 0;
                int resId1;
                if (sortOrder.equals("Descending")) {//点一下降序
                    sortType = 4;
                    resId1 = R.mipmap.price_px_mr3;
                } else {//升序
                    sortType = 2;
                    resId1 = R.mipmap.price_px_mr2;
                }
                newGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(resId1), null);

                break;
            case R.id.new_goods_quality_layout://点击品质
                // Coming from another tab, qualityFilter is already "Onequality", so the first tap
                // only selects quality and sets icon chevron_open_icon_sel. A second tap flips it
                // to "Towquality" and opens the popup under the tab row. The reload below still
                // runs at once with the current qualityId; a chosen quality arrives later through
                // onEvent.
                if (sortType == 5) {//点击品质之前已经是点击了品质
                    if (qualityFilter.equals("Onequality")) {
                        qualityFilter = "Towquality";
                    } else {
                        qualityFilter = "Onequality";
                    }
                }
                sortType = 5;//品质
                int resId;
                if (qualityFilter.equals("Onequality")) {
                    resId = R.mipmap.chevron_open_icon_sel;
                } else {
                    resId = R.mipmap.close_icon;
                    //popupwindow
                    String url=ApiConfig.baseUrl+"goodsQuality/getQualityList";
                    new QualityPopupWindow(this, url).show(newGoodsGridViewTabLayout);
                }
                //设置箭头图标
                newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(resId), null);
                LogUtils.log("gdsdgsgdsd", qualityId);
                break;
            case R.id.new_goods_btn_layout://点击大小图
                // Each toggle builds a new adapter over the same goods list; selected means two
                // columns with the grid item layout, otherwise one column with the list item
                // layout. The layout toggle does not return early, so it also clears and reloads
                // page 1.
                newGoodsBtnLayout.setSelected(!newGoodsBtnLayout.isSelected());//状态取反
                if (newGoodsBtnLayout.isSelected()) {//是否被选中了
                    newGoodsBtnTvs.setText("小图");
                    columnCount = 2;
                    presellPrefectureGridview.setNumColumns(columnCount);
                    goodsAdapter = new GoodsGridAdapter3(context, R.layout.presell_prefecture_goods_list_gridview_item, columnCount,goods);
                } else {
                    newGoodsBtnTvs.setText("大图");
                    columnCount = 1;
                    presellPrefectureGridview.setNumColumns(columnCount);
                    goodsAdapter = new GoodsGridAdapter3(context, R.layout.presell_prefecture_goods_list_listview_item, columnCount,goods);
                }
                presellPrefectureGridview.setAdapter(goodsAdapter);

                break;
        }
        // The price arrow goes back to price_px_mr1 unless price or the layout toggle was tapped;
        // the quality arrow goes back to chevron_close_icon_nor unless quality or the layout
        // toggle was tapped.
        if (view.getId() != R.id.new_goods_pic_click_layout && view.getId() != R.id.new_goods_btn_layout) {
            newGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.price_px_mr1), null);
        }
        if (view.getId() != R.id.new_goods_quality_layout && view.getId() != R.id.new_goods_btn_layout) {
            newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.chevron_close_icon_nor), null);
        }
        if (view.getId() != R.id.new_goods_btn_layout) {//大小图的点击事件不改变选中的tab
            // Reference comparison leaves exactly the tapped tab selected; the layout toggle is
            // not in tabViews and skips this loop.
            for (int i = 0; i < tabViews.size(); i++) {
                View tablayout = tabViews.get(i);
                tablayout.setSelected(tablayout == view);
            }
        }
        // The list is emptied here, but the adapter is only notified when the response arrives in
        // onSuccess.
        pageIndex = 1;//请求的时候给为1
        goods.clear();//清空列表数据
        loadGoodsList(true,qualityId, false);
        LogUtils.log("hrfdhfdfhdffh", sortType);
        LogUtils.log("sdsdsdsdsdsfdsf", qualityId);
    }

    /**
     * EventBus delivers to this method because of its onEvent name. It reloads page 1 with the
     * chosen qualityId, and it is the only caller that asks for the loading dialog. sortType is
     * left as it is.
     */
    public void onEvent(QualityChangeEvent event) {
        String name = event.name;
        qualityId = event.qualityId;
        pageIndex = 1;
        goods.clear();
        loadGoodsList(true,qualityId, true);//按选中的品质重新请求数据
        // Setting "Towquality" makes the next quality-tab tap flip back to "Onequality" without
        // reopening the popup.
        qualityFilter = "Towquality";
        newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.chevron_open_icon_sel), null);
        LogUtils.log("hdfdfgffgdfgdf", name);
        LogUtils.log("dssdsffsdsfdsdf", qualityId);
    }


    //网络请求预售专区的适用商品列表
    public void loadGoodsList(final boolean isRefresh, long qualityId, final boolean showLoading) {
        // The qualityId parameter shadows the field, and the request sends the parameter; page and
        // sort come from pageIndex and sortType as they are at call time.
        String url = ApiConfig.baseUrl + "goods/v41/getpresellProductlist";
        Map<String, String> params = new HashMap<>();
        // supplyType is always "2", and pageIndex goes out under the name pageCount.
        params.put("supplyType", "2");//默认传2
        params.put("pageCount", pageIndex + "");//当前的页码
        params.put("sortType", sortType + "");
        params.put("qualityId", qualityId + "");//品质id
        LogUtils.log("qiso111111",url);
        LogUtils.log("sdffsdfsdfsdfdsfds", pageIndex);
        LogUtils.log("sasddsaads", params);
        // A new helper per request, so onBefore and onAfter of that request show and dismiss the
        // same dialog.
        final LoadingHelper loadingHelper = new LoadingHelper();
        com.lzy.okhttputils.OkHttpUtils.post(url)
                .params(params)
                .execute(new ListCallback<Goods>(Goods.class) {
                    @Override
                    public void onSuccess(List<Goods> response, okhttp3.Call call, Response request) {

                        presellPrefectureFrameLayout.refreshComplete();//刷新完成吧头部的子布局收回来

                        LogUtils.log("xbxccdfdsfsd", response);
                        // On a refresh the list is replaced. On load-more, a null or empty page
                        // shows a toast and returns before pageIndex++, so the next pull asks for
                        // the same page again. Example: a refresh succeeds with pageIndex 1,
                        // leaving it at 2; load-more then requests 2 and moves it to 3.
                        if (isRefresh) {
                            goods.clear();
                        } else {
                            if (response == null || response.isEmpty()) {
                                ToastUtils.show("到底了");
                                return;
                            }
                        }
                        pageIndex++;//有数据
                        goods.addAll(response);
                        goodsAdapter.notifyDataSetChanged();
                        // The empty view follows the whole list, not the latest page, so only a
                        // refresh that leaves no items shows it.
                        if (goods.isEmpty()) {
                            presellPrefectureGridview.setVisibility(View.GONE);
                            emtryViewRoot.setVisibility(View.VISIBLE);
                        } else {
                            presellPrefectureGridview.setVisibility(View.VISIBLE);
                            emtryViewRoot.setVisibility(View.GONE);
                        }
                        LogUtils.log("fddffgfgfdngm", goods);
                    }

                    @Override
                    public void onBefore(com.lzy.okhttputils.request.BaseRequest request) {
                        super.onBefore(request);
                        // Only the call from onEvent passes showLoading true; pulls and tab clicks
                        // rely on the refresh header or show nothing.
                        if (showLoading) {
                            loadingHelper.show(context);//开启loading
                        }
                    }

                    @Override
                    public void onAfter(List<Goods> response, Exception e) {
                        super.onAfter(response, e);
                        presellPrefectureFrameLayout.refreshComplete();//请求结束（成功或失败）都收回头部
                        if (showLoading) {
                            loadingHelper.dismiss();//关闭加载loading
                        }
                    }
                });
    }

    @Override
    protected synchronized void onDestroy() {
        // The unregister pairs with the register in onCreate, so EventBus stops delivering events
        // once the screen is gone.
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    //点击事件
    public void onClick(View view) {
        // The enter and exit trace calls wrap the switch, so the tracing agent sees the whole
        // handling of the click.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            // The back button closes this screen, and the rule text opens PresellRuleActivity.
            case R.id.presell_prefecture_destroy:
                finish();//销毁当前页面
                break;
            case R.id.presell_prefecture_rule://进入到预售规则的页面
                Intent intent = new Intent();
                intent.setClass(context, PresellRuleActivity.class);
                context.startActivity(intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


}
