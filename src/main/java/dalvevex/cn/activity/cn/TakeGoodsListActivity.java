/*
 * Shows a paged goods grid that the user can sort, filter and switch between two-column and
 * one-column layouts, filling one shared goodsList from the server. onCreate binds views,
 * registers with EventBus, adds the right-drawer filter fragment and installs the adapter.
 * initRefreshAndTabs then starts the first load through a delayed auto-refresh. Every sort tab,
 * filter, quality event or pull gesture ends in loadGoods, which builds the request from
 * pageIndex, sortMode, qualityId and any drawer filterParams. On success it replaces or extends
 * goodsList and notifies the adapters.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import dalvevex.cn.adapter.cn.GoodsGridAdapter2;
import dalvevex.cn.adapter.cn.TakeGoodsAdapter;
import dalvevex.cn.event.QualityChangeEvent;
import dalvevex.cn.customview.cn.QualityPopupWindow;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.fragment.czc_version10.PreselListRightFragment;
import qiso.czc.model.czc_version10.Goods;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import qiso.czc.utils.czc_version10.ScreenUtils;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

/**
 * 拍样列表的界面
 * 可处理多种方式的界面状态变化
 */
@NBSInstrumented
public class TakeGoodsListActivity extends ActivityBase {
    /**
     * Page number sent as pageCount. It goes back to 1 before every reload and is advanced only in
     * onSuccess, so it names the next page to fetch.
     */
    int pageIndex = 1;// 用于请求接口
    /**
     * Sort code sent as sortType. clickPageViewTabs sets 1 for the combined tab, 3 for sales, 2 or
     * 4 for price ascending or descending, and 5 for quality.
     */
    public int sortMode = 1; //默认排序模式
    /**
     * Stored direction of the price sort. It only flips when price is clicked while the list is
     * already sorted by price (sortMode 2 or 4).
     */
    private String priceOrder = "Ascending";
    /**
     * Grid column count, which also picks the item layout: 2 uses the grid item layout and 1 the
     * list item layout.
     */
    private int viewMode = 2; // 用于切换视图模式(默认小图模式)
    /**
     * Two-state flag for the quality tab, "Onequality" or "Towquality". The second state is the
     * one that opens the quality popup.
     */
    private String qualityFilter = "Onequality";// 质量筛选

    private TakeGoodsAdapter goodsAdapter;
    private GoodsGridAdapter2 presellAdapter;
    private ArrayList<Goods> goodsList;

    /**
     * Quality id sent with every request. The combined, sales and price tabs reset it to 0, and
     * QualityChangeEvent sets it.
     */
    long qualityId;
    DrawerLayout drawerLayout;
    public String keyword;
    PreselListRightFragment rightFragment;
    /**
     * Null until the drawer filter is applied. Once set, loadGoods switches to the
     * classify-product URL and merges these entries into the request.
     */
    Map<String, String> filterParams;
    List<View> tabViews;
    /**
     * Written by every loadGoods call and read back in onSuccess.
     */
    private String requestUrl;

    @Bind(R.id.take_goods_list_back)
    ImageButton takeGoodsListBack;// 返回

    @Bind(R.id.take_search_icon_goods)
    ImageView takeSearchIconGoods;// 搜索图标

    @Bind(R.id.take_clear_text_goods)
    ImageView takeClearTextGoods;// x符号

    @Bind(R.id.take_autoText_goods)
    TextView takeAutoTextGoods;

    @Bind(R.id.take_search_rl_goods)
    RelativeLayout takeSearchRlGoods;

    @Bind(R.id.take_list_chosetext)
    TextView takeListChosetext;//筛选

    @Bind(R.id.take_goods_toplayout)
    LinearLayout takeGoodsToplayout;

    @Bind(R.id.take_goods_multiple_tv)
    TextView takeGoodsMultipleTv;// 综合

    @Bind(R.id.take_goods_sell_tv)
    TextView takeGoodsSellTv;// 销量

    @Bind(R.id.take_goods_pic_tv)
    TextView takeGoodsPicTv;// 价格

    @Bind(R.id.take_goods_pic_click_layout)
    LinearLayout takeGoodsPicClickLayout;// 价格布局

    @Bind(R.id.take_goods_btn_tvs)
    TextView takeGoodsBtnTvs;// 视图切换--大小图

    @Bind(R.id.take_goods_btn_layout)
    LinearLayout takeGoodsBtnLayout;// 视图切换整体布局


    @Bind(R.id.take_goods_gridViewTabLayout)
    LinearLayout takeGoodsGridViewTabLayout;

    @Bind(R.id.new_goods_gridView)
    GridView newGoodsGridView;

    @Bind(R.id.none_image)
    ImageView noneImage;
    @Bind(R.id.none_text)
    TextView noneText;

    @Bind(R.id.new_classicFrameLayout)
    PtrClassicFrameLayout newClassicFrameLayout;

    @Bind(R.id.take_goods_quality_layout)
    LinearLayout newGoodsQualityLayout;// 产品品质筛选

    @Bind(R.id.take_goods_quality_tv)
    TextView newGoodsQualityTv;// 产品品质筛选

    @Bind(R.id.new_emptyView)
    ViewGroup emptyView;

    LoadingHelper loadingHelper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_goods_list);
        // Binding must follow setContentView, since the binder looks up every view in the inflated
        // layout and fails on any missing one.
        ButterKnife.bind(this);
        // Registering lets onEvent receive QualityChangeEvent. onDestroy undoes it.
        EventBus.getDefault().register(this);

        newGoodsGridView.setHorizontalSpacing(10);// 控制gridview间距
        newGoodsGridView.setVerticalSpacing(10);// 控制gridview间距
        newGoodsGridView.setVerticalScrollBarEnabled(false); // 控制竖直ScrollBar隐藏

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        final FrameLayout frameLayout = (FrameLayout) drawerLayout.findViewById(R.id.home_slider);

        rightFragment = new PreselListRightFragment();

        rightFragment.setFilterListener(new PreselListRightFragment.FilterListener() {
            @Override
            public void onFilter(Map<String, String> params) {
                // Toggling flips the drawer state, so a drawer that is open when the filter is
                // applied from it gets closed.
                toggleRightDrawer();
                filterParams = params;
                // Filtered results go through a GoodsGridAdapter2 built over the same goodsList,
                // which replaces goodsAdapter on the grid. A later view-mode switch puts a
                // TakeGoodsAdapter back.
                presellAdapter = new GoodsGridAdapter2(context,
                        R.layout.new_goods_presell_gridview_item, viewMode, goodsList, "categoryId", "");
                newGoodsGridView.setAdapter(presellAdapter);
                // Restarting from page 1 with refresh true makes onSuccess replace the list
                // instead of appending. showLoading false makes onBefore show the loading dialog.
                pageIndex = 1;
                loadGoods(true, qualityId, false);

            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.home_slider, rightFragment).commit();

        // 侧滑筛选栏占屏幕宽度的80%
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) frameLayout.getLayoutParams();
        // Multiplying before dividing keeps integer precision. A 1080-pixel screen gives 1080 * 8
        // / 10 = 864, whereas 8 / 10 alone would truncate to 0.
        layoutParams.width = ScreenUtils.getScreenWidth(this) * 8 / 10;
        frameLayout.setLayoutParams(layoutParams);

        LogUtils.log("fdhdffdfdfgfd", keyword);

        goodsList = new ArrayList<>();

        // viewMode still holds its initial 2 here, so the first branch runs and the grid opens
        // with two columns.
        if (viewMode == 2) {
            newGoodsGridView.setNumColumns(viewMode);
            goodsAdapter = new TakeGoodsAdapter(context, R.layout.take_goods_list_gridview_item, viewMode, goodsList);
        } else if (viewMode == 1) {
            newGoodsGridView.setNumColumns(viewMode);
            goodsAdapter = new TakeGoodsAdapter(context, R.layout.take_goods_list_listview_item, viewMode, goodsList);
        }

        newGoodsGridView.setAdapter(goodsAdapter);
        // The grid shows emptyView whenever its adapter reports no items, for example while
        // goodsList is cleared before a reload.
        newGoodsGridView.setEmptyView(emptyView);

        initRefreshAndTabs();
    }

    /**
     * Opens the right-side drawer if it is closed and closes it if it is open, so one call serves
     * both the filter button and the filter callback.
     */
    public void toggleRightDrawer() {
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    public void initRefreshAndTabs() {
        newClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                // Both checks test newGoodsGridView instead of the content view passed in, so pull
                // gestures depend only on whether the grid can scroll further.
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, newGoodsGridView, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more keeps pageIndex and passes refresh false, so onSuccess appends the
                // next page. showLoading true keeps the dialog hidden during the gesture.
                loadGoods(false, qualityId, true);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Pull-down restarts from page 1 and, with refresh true, replaces the list.
                pageIndex = 1;
                loadGoods(true, qualityId, true);

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, newGoodsGridView, header);
            }
        });

        final PullToRefreshHeader header = new PullToRefreshHeader(this);
        newClassicFrameLayout.setHeaderView(header);
        newClassicFrameLayout.addPtrUIHandler(header);

        // autoRefresh runs 200 ms later on the main thread. It plays the pull animation and
        // triggers onRefreshBegin, which performs the screen's first load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                newClassicFrameLayout.autoRefresh();
            }
        }, 200);

        // These are the four sort tabs whose selected state clickPageViewTabs keeps exclusive.
        // Index 0 is the combined tab.
        tabViews = Arrays.asList(takeGoodsMultipleTv, takeGoodsSellTv,
                takeGoodsPicClickLayout, newGoodsQualityLayout);
//默认显示综合的
        tabViews.get(0).setSelected(true);
        // Selected matches viewMode 2, the state that clickPageViewTabs maps to the two-column
        // layout and the 小图 label.
        takeGoodsBtnLayout.setSelected(true);
    }

    /***
     * 点击tab切换page事件
     */
    @OnClick({R.id.take_goods_multiple_tv, R.id.take_goods_sell_tv, R.id.take_goods_pic_click_layout, R.id.take_goods_quality_layout, R.id.take_goods_btn_layout})
    void clickPageViewTabs(View v) {
        // Clicking the combined or sales tab again while it is active returns before any reset, so
        // no reload happens.
        switch (v.getId()) {
            case R.id.take_goods_multiple_tv:
                if (sortMode == 1) return;
                qualityFilter = "Onequality";
                qualityId = 0;
                sortMode = 1;

                break;

            case R.id.take_goods_sell_tv:
                if (sortMode == 3) return;
                qualityFilter = "Onequality";
                qualityId = 0;
                sortMode = 3;
                break;

            case R.id.take_goods_pic_click_layout:
                // The first price click from another sort keeps the stored direction, and each
                // further click flips it. Starting from combined with Ascending, click one gives
                // sortMode 2; click two flips to Descending and gives sortMode 4.
                if (sortMode == 2 || sortMode == 4) {
                    priceOrder = priceOrder.equals("Descending") ? "Ascending" : "Descending";
                }

                int imgRes;

                // The price, combined and sales sorts all drop any quality selection.
                qualityFilter = "Onequality";
                qualityId = 0;

                if (priceOrder.equals("Descending")) {
                    sortMode = 4;
                    imgRes = R.mipmap.price_px_mr3;
                } else {
                    sortMode = 2;
                    imgRes = R.mipmap.price_px_mr2;
                }

                takeGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(imgRes),null);
                break;

            case R.id.take_goods_quality_layout:

                // Same pattern as price: the first quality click keeps qualityFilter, and later
                // clicks toggle it.
                if (sortMode == 5) {
                    qualityFilter = qualityFilter.equals("Onequality") ? "Towquality" : "Onequality";
                }

                sortMode = 5;

                int imgRes1;

                if (qualityFilter.equals("Onequality")) {
                    imgRes1 = R.mipmap.chevron_open_icon_sel;
                } else {
                    // In the second state, a QualityPopupWindow built on the quality-list endpoint
                    // is shown against the tab row.
                    imgRes1 = R.mipmap.close_icon;
                    String qualityUrl = ApiConfig.baseUrl + "goodsQuality/getQualityList";
                    QualityPopupWindow qualityPopupWindow = new QualityPopupWindow(this, qualityUrl);
                    qualityPopupWindow.show(takeGoodsGridViewTabLayout);

                }

                newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(imgRes1),null);
                break;
            // The view toggle rebuilds goodsAdapter over the same goodsList with the other layout
            // and column count. As the last case it needs no break.
            case R.id.take_goods_btn_layout:
                takeGoodsBtnLayout.setSelected(!takeGoodsBtnLayout.isSelected());
                if (takeGoodsBtnLayout.isSelected()) {
                    takeGoodsBtnTvs.setText("小图");
                    viewMode = 2;
                    newGoodsGridView.setNumColumns(viewMode);
                    goodsAdapter = new TakeGoodsAdapter(context, R.layout.take_goods_list_gridview_item, viewMode, goodsList);
                } else {
                    takeGoodsBtnTvs.setText("大图");
                    viewMode = 1;
                    newGoodsGridView.setNumColumns(viewMode);
                    goodsAdapter = new TakeGoodsAdapter(context, R.layout.take_goods_list_listview_item, viewMode, goodsList);
                }
                newGoodsGridView.setAdapter(goodsAdapter);
        }

        // Moving to any other sort tab resets the price arrow to its neutral icon. The view toggle
        // leaves both sort icons untouched.
        if (v.getId() != R.id.take_goods_pic_click_layout && v.getId()!=R.id.take_goods_btn_layout){
            takeGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.price_px_mr1),null);
        }

        if (v.getId() != R.id.take_goods_quality_layout && v.getId()!=R.id.take_goods_btn_layout) {
            newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null,null, context.getResources().getDrawable(R.mipmap.chevron_close_icon_nor),null);
        }

        // Only sort tabs change the highlight, and exactly the clicked one ends up selected.
        if (v.getId() != R.id.take_goods_btn_layout) {
            for (int i = 0; i < tabViews.size(); i++) {
                View tab = tabViews.get(i);
                tab.setSelected(tab == v);
            }
        }

        // Every path that reaches here reloads from page 1, the view toggle included. Clearing and
        // notifying first stops old items showing under the new sort.
        pageIndex = 1;

        goodsList.clear();
        goodsAdapter.notifyDataSetChanged();
        // presellAdapter exists only after a drawer filter has been applied.
        if (presellAdapter != null) {
            presellAdapter.notifyDataSetChanged();
        }

        loadGoods(true, qualityId, false);

        LogUtils.log("hrfdhfdfhdffh", sortMode);
    }

    /***
     * 接收到修改商品品质信息的事件
     */
    public void onEvent(QualityChangeEvent event) {
        // EventBus calls this method for each posted QualityChangeEvent because of its onEvent
        // name. It reloads page 1 filtered by the event's id.
        String qualityName = event.name;
        // The event id replaces any earlier quality and is also passed to loadGoods explicitly.
        qualityId = event.id;

        pageIndex = 1;
        goodsList.clear();
        goodsAdapter.notifyDataSetChanged();
        if (presellAdapter != null) {
            presellAdapter.notifyDataSetChanged();
        }

        loadGoods(true, qualityId, false);

        // Leaves the quality tab in its second state, showing the selected icon.
        qualityFilter = "Towquality";
        newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.chevron_open_icon_sel),null);

        LogUtils.log("hdfdfgffgdfgdf", qualityName);
        LogUtils.log("dssdsffsdsfdsdf", qualityId);
    }

    /**
     * qualityId here is the parameter and shadows the field. refresh decides between replacing and
     * appending in onSuccess, and showLoading true suppresses the loading dialog.
     */
    public void loadGoods(final boolean refresh, long qualityId, final boolean showLoading) {
         // Without drawer filters, the sample-list endpoint is used.
         requestUrl = ApiConfig.baseUrl + "sample/getSampleList";

        Map<String, String> params = new HashMap<>();

        if (filterParams != null) {
             requestUrl = ApiConfig.baseUrl + "goods/v41/getClassitfyProductlist";
            params.put("pageCount", "" + pageIndex);
            params.put("sortType", "" + sortMode);
            if(filterParams !=null){
                params.putAll(filterParams);
            }
        }

        // These three keys are put after filterParams, so they override any drawer entries with
        // the same names.
        params.put("sortType", "" + sortMode);
        params.put("pageCount", "" + pageIndex);
        params.put("qualityId", "" + qualityId);

        LogUtils.log("qiso111111", requestUrl);
        LogUtils.log("sdffsdfsdfsdfdsfds", pageIndex);
        LogUtils.log("sasddsaads", params);

        com.lzy.okhttputils.OkHttpUtils.post(requestUrl)
                .params(params).execute(new ListCallback<Goods>(Goods.class) {
            @Override
            public void onBefore(com.lzy.okhttputils.request.BaseRequest request) {
                super.onBefore(request);
                if (showLoading) {
                    loadingHelper.dismiss();
                } else {
                    loadingHelper.show(context);
                }
            }

            @Override
            public void onAfter(List<Goods> list, Exception e) {
                super.onAfter(list, e);
                // onAfter receives both the list and an exception, and it is where the dialog is
                // dismissed and the pull animation stopped.
                loadingHelper.dismiss();
                newClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onSuccess(List<Goods> goodsList, okhttp3.Call call, Response response) {
                newClassicFrameLayout.refreshComplete();
                LogUtils.log("xbxccdfdsfsd", goodsList);
                // The goodsList parameter shadows the field, hence the qualified
                // TakeGoodsListActivity.this.goodsList for the activity's own list.
                if (refresh) {
                    TakeGoodsListActivity.this.goodsList.clear();
                } else {
                    // A null or empty page on load-more shows the 到底了 toast and returns before
                    // pageIndex++, so the next pull asks for the same page again.
                    if (goodsList != null && !goodsList.isEmpty()) {

                    } else {
                        ToastUtils.show("到底了");
                        return;
                    }
                }

                // For example, a refresh requests pageCount 1 and leaves pageIndex at 2, so the
                // next load-more sends pageCount 2.
                pageIndex++;
                TakeGoodsListActivity.this.goodsList.addAll(goodsList);
                // Chosen by the requestUrl field when the response arrives: every URL notifies
                // goodsAdapter, and any URL but the sample list notifies presellAdapter too.
                if (TakeGoodsListActivity.this.requestUrl.equals(ApiConfig.baseUrl + "sample/getSampleList")){
                    goodsAdapter.notifyDataSetChanged();
                }else{
                   goodsAdapter.notifyDataSetChanged();
                   presellAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    /***
     * 点击事件
     */
    public void onClick(View v) {
        // The NBS enter and exit calls bracket the switch so the tracing agent records this click.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.take_list_chosetext:
                toggleRightDrawer();
                break;
            case R.id.take_goods_list_back:
                finish();
                break;
            case R.id.take_search_rl_goods:
                // Opens the search screen on top of this one, using the application as the Intent
                // context.
                startActivity(new Intent(getApplication(), SearchActivity.class));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate, so the bus stops holding and calling
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
