/*
 * Shows a paged grid of goods, in two columns or one, for the kind passed in the starting intent.
 * In search mode it shows keyword results with brand and company rows above them. The
 * pull-to-refresh layout drives loading: a pull down, or the automatic refresh 200 ms after setup,
 * reloads page 1, and a pull up appends the next page. loadGoods or searchGoods posts the query
 * and fills goodsList or seekGoods for the grid adapter. Tab clicks, the filter drawer and quality
 * events change the shared sortType, filterId, filterParams and pageIndex, then reload from page
 * 1. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.ListCallback;
import dalvevex.cn.adapter.cn.GoodsGridAdapter2;
import dalvevex.cn.event.QualityChangeEvent;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.customview.cn.PageNumView;
import dalvevex.cn.customview.cn.QualityPopupWindow;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.fragment.czc_version10.PreselListRightFragment;
import qiso.czc.model.czc_version10.Goods;
import qiso.czc.model.czc_version10.NewSeek;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import qiso.czc.utils.czc_version10.ScreenUtils;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

/**
 * 预售商品列表页
 */
@NBSInstrumented
public class PresellListGoodsActivity extends ActivityBase {
    @Bind(R.id.goods_list_back)
    ImageButton goodsListBack;
    @Bind(R.id.search_icon_goods)
    ImageView searchIconGoods;
    @Bind(R.id.clear_text_goods)
    ImageView clearTextGoods;
    @Bind(R.id.autoText_goods)
    TextView autoTextGoods;
    @Bind(R.id.search_rl_goods)
    RelativeLayout searchRlGoods;
    @Bind(R.id.goods_list_chosetext)
    TextView goodsListChosetext;
    @Bind(R.id.new_goods_toplayout)
    LinearLayout newGoodsToplayout;
    @Bind(R.id.new_goods_multiple_tv)
    TextView newGoodsMultipleTv;
    @Bind(R.id.new_goods_sell_tv)
    TextView goods_sellTv;
    @Bind(R.id.new_goods_pic_tv)
    TextView newGoodsPicTv;
    @Bind(R.id.new_goods_pic_click_layout)
    LinearLayout newGoodsPicClickLayout;
    @Bind(R.id.new_goods_quality_tv)
    TextView newGoodsQualityTv;
    @Bind(R.id.new_goods_quality_layout)
    LinearLayout newGoodsQualityLayout;
    /**
     * Label of the column toggle: it reads 小图 while two columns show and 大图 for one.
     */
    @Bind(R.id.new_goods_btn_tvs)
    TextView newGoodsBtnTv;
    @Bind(R.id.new_goods_btn_layout)
    LinearLayout newGoodsBtnLayout;
    @Bind(R.id.new_goods_gridViewTabLayout)
    LinearLayout newGoodsGridViewTabLayout;
    /**
     * Not bound by annotation; onCreate looks it up by id. It holds the filter fragment and is
     * opened and closed only through applyStatusBarStyle.
     */
    DrawerLayout drawerLayout;
    @Bind(R.id.new_goods_gridView)
    GridView newGoodsGridView;
    @Bind(R.id.new_emptyView)
    ViewGroup emptyView;
    @Bind(R.id.new_classicFrameLayout)
    PtrClassicFrameLayout newClassicFrameLayout;
    @Bind(R.id.pageNumView)
    PageNumView pageNumView;
    /**
     * Holds the brand and company rows of the last search answer. Each row is appended with
     * addView.
     */
    @Bind(R.id.addLayout)
    LinearLayout supplier_list;
    /**
     * Recreated on each tab click and each drawer filter. At tab clicks and in onCreate it is
     * built over seekGoods when kindIfBrand is "categoryName", otherwise over goodsList; the
     * drawer filter always builds it over goodsList.
     */
    private GoodsGridAdapter2 goodsAdapter;
    /**
     * Rows for the non-search listing. loadGoods replaces them on a refresh answer and appends
     * them on a page answer.
     */
    private ArrayList<Goods> goodsList;
    /**
     * Rows for keyword search, filled by searchGoods with the same replace-or-append rule.
     */
    private ArrayList<NewSeek.GoodsListBean> seekGoods;
    /**
     * Parameters last sent by the filter drawer. While non-null, loadGoods uses them instead of
     * the kindType branches; any tab click sets it back to null.
     */
    Map<String, String> filterParams;
    /**
     * Either 2 or 1. It picks the item layout and the grid's column count, and starts at 2 to
     * match the toggle that setupRefresh selects.
     */
    private int columnCount = 2;
    /**
     * Quality id sent as qualityId. onEvent sets it, and the overall, sales and price tabs reset
     * it to 0; the quality tab leaves it unchanged.
     */
    long filterId;
    /**
     * Sort code sent with every query: 1 overall, 3 sales, 2 price ascending, 4 price descending,
     * 5 quality. It starts at 1, matching the first tab that setupRefresh selects.
     */
    public int sortType = 1;
    /**
     * Holds "Ascending" or "Descending". It flips only when the price tab is clicked while
     * sortType is already 2 or 4.
     */
    private String priceOrder = "Ascending";
    /**
     * Holds "Onequality" or "Towquality". It decides the quality tab's arrow and whether the
     * quality popup opens.
     */
    private String qualityOrder = "Onequality";
    LoadingHelper loadingHelper = new LoadingHelper();

    /**
     * Read from the same "Kind_IfBrand" extra as kindIfBrand. loadGoods turns null into "" and
     * picks its endpoint by this value.
     */
    String kindType;
    /**
     * The value of the "Kind_Id" extra, reread on each loadGoods call.
     */
    String kindId;
    QualityPopupWindow qualityPopup;
    PreselListRightFragment rightFragment;
    public String kindIfBrand;

    /**
     * The next page to request, counting from 1. Every reload sets it to 1 first, and each
     * successful answer raises it by one, except an append that returns no rows.
     */
    int pageIndex = 1;

    /**
     * The four mutually exclusive sort tabs, in the order overall, sales, price, quality. The
     * column toggle is kept out so that its own selected state survives tab changes.
     */
    List<View> tabViews;

    /**
     * Sets up views, the intent values, the filter drawer, the first adapter and the
     * pull-to-refresh layout. No query is sent here; the first page comes from the delayed
     * autoRefresh in setupRefresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window shrinks when the soft keyboard opens instead of being covered by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_presell_list);
        // Must come before every view access below, since it fills the @Bind fields; a missing id
        // throws here.
        ButterKnife.bind(this);
        // From here on, onEvent receives QualityChangeEvent posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // context is used by the adapters, the popup, the loading dialog and the broadcasts in the
        // callbacks below.
        context = this;
        //两个数组，addAll加入数组
        seekGoods = new ArrayList<>();
        goodsList = new ArrayList<>();
        kindType = getIntent().getStringExtra("Kind_IfBrand");

        //抽屉布局
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        // The frame inside the drawer that receives the filter fragment.
        FrameLayout leftLayout = (FrameLayout) drawerLayout.findViewById(R.id.home_slider_fl);
        // While locked closed, the drawer cannot be swiped open, but openDrawer in
        // applyStatusBarStyle can still open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        rightFragment = new PreselListRightFragment();
        // Runs when the filter fragment hands over its chosen parameters. applyStatusBarStyle
        // toggles the drawer, closing it if it is open. The adapter is then rebuilt over goodsList
        // with the current column count, even in search mode, and page 1 loads through loadGoods
        // with the dialog shown.
        rightFragment.setFilterListener(new PreselListRightFragment.FilterListener() {
            @Override
            public void onFilter(Map<String, String> params) {
                applyStatusBarStyle();
                filterParams = params;
                goodsAdapter = new GoodsGridAdapter2(context, R.layout.new_goods_presell_gridview_item, PresellListGoodsActivity.this.columnCount, goodsList, kindIfBrand, kindType);
                newGoodsGridView.setAdapter(goodsAdapter);
                pageIndex = 1;
                // filterId here is the field, so an earlier quality choice is passed along, but
                // the filterParams branch of loadGoods does not send it.
                loadGoods(true, filterId,false);

            }
        });

        getSupportFragmentManager().beginTransaction().add(R.id.home_slider_fl, rightFragment).commit();
        //侧边栏宽度为屏幕宽度的十分之八
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) leftLayout.getLayoutParams();
        // Example: on a screen 1080 px wide the frame is 1080 * 8 / 10 = 864 px; integer division
        // drops any fraction.
        layoutParams.width = ScreenUtils.getScreenWidth(this) * 8 / 10;
        leftLayout.setLayoutParams(layoutParams);

        kindIfBrand = getIntent().getStringExtra("Kind_IfBrand");

        //隐藏竖直滚动条
        newGoodsGridView.setVerticalScrollBarEnabled(false);
        LogUtils.log("fdhdffdfdfgfd", kindIfBrand);

        // columnCount is always 2 at this point, so only the first branch runs on creation. The
        // layout and list choices mirror those in clickPageViewTabs.
        if (columnCount == 2) {
            newGoodsGridView.setNumColumns(columnCount);
            newGoodsGridView.setVerticalSpacing(10);
            newGoodsGridView.setHorizontalSpacing(10);
            //搜索结果使用搜索商品列表
            if ("categoryName".equals(kindIfBrand)) {
                goodsAdapter = new GoodsGridAdapter2(context, R.layout.new_goods_presell_gridview_item, columnCount, seekGoods);
            } else {
                goodsAdapter = new GoodsGridAdapter2(context, R.layout.new_goods_presell_gridview_item, columnCount, goodsList, kindIfBrand, kindType);
            }
        } else if (columnCount == 1) {
            newGoodsGridView.setNumColumns(columnCount);
            if ("categoryName".equals(kindIfBrand)) {
                goodsAdapter = new GoodsGridAdapter2(context, R.layout.new_gridview_item_listgoods, columnCount, seekGoods);
            } else {
                goodsAdapter = new GoodsGridAdapter2(context, R.layout.new_gridview_item_listgoods, columnCount, goodsList, kindIfBrand, kindType);
            }
        }
        // The grid shows emptyView whenever the adapter reports no items.
        newGoodsGridView.setAdapter(goodsAdapter);
        newGoodsGridView.setEmptyView(emptyView);
        setupRefresh();
        // pageNumView receives the grid here and its total later, through setDataCount in the load
        // callbacks.
        pageNumView.setAdapterView(newGoodsGridView);

        // The popup receives the quality list URL and is shown from the quality tab.
        String baseUrl = ApiConfig.baseUrl + "goodsQuality/getQualityList";
        qualityPopup = new QualityPopupWindow(context, baseUrl);

    }

    /**
     * Toggles the right drawer: opens it when closed, closes it otherwise. Called from the chooser
     * label click and from the drawer's filter callback.
     */
    public void applyStatusBarStyle() {
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            //右侧边栏打开
            drawerLayout.openDrawer(Gravity.RIGHT);

        } else {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    //使用PullToRefresh+cube-ptr库加上自定义样式实现关于上啦加载下啦刷新的操作
    public void setupRefresh() {
        newClassicFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler2() {
            //设置它是否能刷新，通过它来设置拉出界面
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Both checks use newGoodsGridView rather than the content argument. So a pull
                // down starts only at the grid's top, and a pull up only at its end.
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, newGoodsGridView, header);
            }

            //是否能加载更多
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, newGoodsGridView, header);
            }

            //加载更多
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Appends the page in pageIndex without clearing and without the loading dialog.
                // The pull layout's own indicator stays until the callback calls refreshComplete.
                if ("categoryName".equals(kindIfBrand)) {
                    searchGoods(false, filterId,true);
                } else {
                    loadGoods(false, filterId,true);
                }

            }

            //刷新
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarts from page 1 and asks for the answer to replace the list, silently.
                pageIndex = 1;
                if ("categoryName".equals(kindIfBrand)) {
                    searchGoods(true, filterId,true);
                } else {
                    loadGoods(true, filterId,true);
                }
                LogUtils.log("gfnbffgbfgbfg", filterId);
            }
        });
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        newClassicFrameLayout.setHeaderView(header);
        newClassicFrameLayout.addPtrUIHandler(header);
        // After 200 ms the layout refreshes itself, which runs onRefreshBegin and loads the first
        // page. This is the only initial load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                newClassicFrameLayout.autoRefresh();

            }
        }, 200);

        tabViews = Arrays.asList(newGoodsMultipleTv,
                goods_sellTv, newGoodsPicClickLayout, newGoodsQualityLayout);

        // These starting selections match the defaults sortType 1 and columnCount 2.
        tabViews.get(0).setSelected(true);
        newGoodsBtnLayout.setSelected(true);
    }


    /**
     * Handles the four sort tabs and the column toggle. After the switch adjusts the sort state,
     * every path that does not return early rebuilds the adapter, resets the arrows of the tabs
     * not clicked, updates tab selection, drops drawer filters and reloads page 1 with the loading
     * dialog.
     */
    @OnClick({
            R.id.new_goods_multiple_tv,
            R.id.new_goods_sell_tv,
            R.id.new_goods_pic_click_layout,
            R.id.new_goods_quality_layout,
            R.id.new_goods_btn_layout
    })
    void clickPageViewTabs(View view) {
        switch (view.getId()) {
            //综合，排序类型为1
            case R.id.new_goods_multiple_tv:
                // A click on the already active overall tab is ignored entirely: no adapter
                // rebuild and no reload. The sales tab below behaves the same way.
                if (sortType == 1) {
                    return;
                }
                qualityOrder = "Onequality";
                // Leaving for the overall, sales or price tab clears the quality filter and resets
                // the quality order.
                filterId = 0;
                sortType = 1;
                break;
            // 卖量
            case R.id.new_goods_sell_tv:
                if (sortType == 3) {
                    return;
                }
                qualityOrder = "Onequality";
                filterId = 0;
                sortType = 3;
                break;
            // 按钮图片的点击（金额切换）
            case R.id.new_goods_pic_click_layout:
                //已是价格排序时，点击切换升降序
                if (sortType == 2 || sortType == 4) {
                    // Only a repeat click on the price tab flips the direction; coming from
                    // another tab keeps the last direction. Example, starting from overall with
                    // Ascending: a click gives sortType 2, a second click gives Descending and 4,
                    // and a third gives Ascending and 2.
                    if (priceOrder.equals("Descending")) {
                        priceOrder = "Ascending";
                    } else {
                        priceOrder = "Descending";
                    }
                }
                qualityOrder = "Onequality";
                filterId = 0;
                int resId;
                // sortType follows priceOrder: Descending maps to 4 and Ascending to 2, each with
                // its own arrow.
                if (priceOrder.equals("Descending")) {
                    sortType = 4;
                    resId = R.mipmap.price_px_mr3;
                } else {
                    sortType = 2;
                    resId = R.mipmap.price_px_mr2;
                }
                newGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(resId), null);
                break;

            //质量排序
            case R.id.new_goods_quality_layout:
                // There is no early return here. A repeat click toggles qualityOrder; a first
                // click keeps it. Example, from overall with Onequality: a click shows the down
                // arrow and no popup, a second click gives Towquality, the up arrow and the popup
                // under the tab row, and a third returns to Onequality.
                if (sortType == 5) {
                        //切换质量排序状态
                    if (qualityOrder.equals("Onequality")) {
                        qualityOrder = "Towquality";
                    } else {
                        qualityOrder = "Onequality";
                    }
                }
                // filterId is kept, so a quality picked through the popup still filters after this
                // re-sort.
                sortType = 5;
                int resId1;
                if (qualityOrder.equals("Onequality")) {
                    resId1 = R.mipmap.backdown;
                } else {
                    resId1 = R.mipmap.backup;
                    qualityPopup.show(newGoodsGridViewTabLayout);
                }
                newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(resId1), null);
                LogUtils.log("gdsdgsgdsd", filterId);
                break;

            // 按钮图片的点击（改变展示方式）
            case R.id.new_goods_btn_layout:
                // Flips between two columns (selected) and one column. sortType and filterId stay
                // as they are, but the list still reloads from page 1 below.
                newGoodsBtnLayout.setSelected(!newGoodsBtnLayout.isSelected());//切换状态
                break;
        }
        //状态切换的变化和显示
        if (newGoodsBtnLayout.isSelected()) {
            // Two columns use the presell grid item and one column uses the list item. Either way,
            // the new adapter is built over seekGoods in search mode and over goodsList otherwise.
            newGoodsBtnTv.setText("小图");
            columnCount = 2;
            newGoodsGridView.setNumColumns(columnCount);
            if ("categoryName".equals(kindIfBrand)) {
                goodsAdapter = new GoodsGridAdapter2(context, R.layout.new_goods_presell_gridview_item, columnCount, seekGoods);
            } else {
                goodsAdapter = new GoodsGridAdapter2(context, R.layout.new_goods_presell_gridview_item, columnCount, goodsList, kindIfBrand, kindType);
            }
        } else {
            newGoodsBtnTv.setText("大图");
            columnCount = 1;
            newGoodsGridView.setNumColumns(columnCount);
            if ("categoryName".equals(kindIfBrand)) {
                goodsAdapter = new GoodsGridAdapter2(context, R.layout.new_gridview_item_listgoods, columnCount, seekGoods);
            } else {
                goodsAdapter = new GoodsGridAdapter2(context, R.layout.new_gridview_item_listgoods, columnCount, goodsList, kindIfBrand, kindType);
            }
        }

        //刷新
        newGoodsGridView.setAdapter(goodsAdapter);

        //切换回原初始状态
        if (view.getId() == R.id.new_goods_pic_click_layout || view.getId() == R.id.new_goods_btn_layout) {
        } else {
            // The price and quality arrows return to neutral unless their own tab or the column
            // toggle was clicked, so the toggle keeps the current sort's arrow.
            newGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.price_px_mr1), null);
        }
        if (view.getId() == R.id.new_goods_quality_layout || view.getId() == R.id.new_goods_btn_layout) {
        } else {
            newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.backchevron), null);
        }

        //更新各tab的选中状态
        if (view.getId() != R.id.new_goods_btn_layout) {
            // Exactly one of the four tabs ends up selected: the clicked view. The toggle skips
            // this step so the sort highlight stays.
            for (int i = 0; i < tabViews.size(); i++) {
                View tabView = tabViews.get(i);
                tabView.setSelected(tabView == view);
            }
        }
        // Every reload here starts at page 1 with filterParams dropped. A sort change made after
        // drawer filtering therefore goes back to the kind's own endpoint.
        pageIndex = 1;
        //根据intent传入的类型判断是否为搜索
        if ("categoryName".equals(kindIfBrand)) {
            filterParams = null;
            seekGoods.clear();
            searchGoods(true, filterId,false);
        } else {
            filterParams = null;
            goodsList.clear();
            loadGoods(true, filterId,false);
        }
        LogUtils.log("hrfdhfdfhdffh",sortType);
        LogUtils.log("sdsdsdsdsdsfdsf",filterId);
    }


    //质量弹框接收EventBus
    public void onEvent(QualityChangeEvent qualityNameEvent) {
        // EventBus calls this, by its onEvent name, for each posted QualityChangeEvent. The chosen
        // id becomes filterId, and page 1 reloads with the dialog, keeping the current sortType
        // and any filterParams.
        String qualityName = qualityNameEvent.qualityName;
        filterId = qualityNameEvent.qualityId;
        pageIndex = 1;
        // seekGoods is emptied in both modes; goodsList is replaced only when the answer arrives.
        seekGoods.clear();
        if ("categoryName".equals(kindIfBrand)) {
            searchGoods(true, filterId,false);
        } else {
            loadGoods(true, filterId, false);
        }
        // Sets Towquality with the down arrow. The next quality-tab click while sortType is 5 then
        // flips to Onequality, keeps the down arrow and opens no popup.
        qualityOrder = "Towquality";
        newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.backdown), null);
        LogUtils.log("hdfdfgffgdfgdf",qualityName);
        LogUtils.log("dssdsffsdsfdsdf",filterId);

    }
    /**
     * 根据条件加载商品
     */
    public void loadGoods(final boolean clearCache, long filterId, final boolean ifSilent) {
        // Builds the endpoint and parameters from the current state and posts them. With
        // clearCache true the answer replaces goodsList; with false it appends, and an empty
        // answer marks the end. ifSilent hides the dialog. The filterId parameter shadows the
        // field, and kindId and kindType default to "".
        kindId = getIntent().getStringExtra("Kind_Id");
        if (kindId == null) kindId = "";
        if (kindType == null) kindType = "";
        String baseUrl = null;
        // The branches are checked in order and the first match sets the endpoint; a non-null
        // filterParams wins over every kindType.
        Map<String, String> map = new HashMap<>();
        //右侧筛选参数不为空时按筛选条件加载
        if (filterParams != null) {
            // Drawer filtering sends neither kindId nor qualityId. putAll runs last, so a drawer
            // key named pageCount or sortType overrides the value above.
            baseUrl = ApiConfig.baseUrl + "goods/v41/getClassitfyProductlist";
            map.put("pageCount", "" + pageIndex);
            map.put("sortType", "" + sortType);
            if (filterParams != null) {
                map.putAll(filterParams);
            }
            //根据条件加载商品
        } else if ("userTicketId".equals(kindType) || "actFullId".equals(kindType)) {
            // Both kinds send kindId under a different name, each to its own ticket endpoint,
            // along with page, sort and quality.
            if ("userTicketId".equals(kindType)) {
                map.put("ticketId", kindId);
                baseUrl = ApiConfig.baseUrl + "ticket/getTicketAllGoods";
            } else {
                map.put("actFullId", kindId);
                baseUrl = ApiConfig.baseUrl + "ticket/v12/getTicketAllGoods";
            }
            map.put("pageCount", "" + pageIndex);
            map.put("sortType", "" + sortType);
            map.put("qualityId", "" + filterId);
            //根据分类Id
        } else if ("categoryId".equals(kindType)) {
            baseUrl = ApiConfig.baseUrl + "goods/v41/getClassitfyProductlist";
            map.put("categoryId", kindId);
            map.put("pageCount", "" + pageIndex);
            map.put("sortType", "" + sortType);
            map.put("qualityId", "" + filterId);
            //国家Id(countryId)
        } else if ("countryId".equals(kindType)) {
            baseUrl = ApiConfig.baseUrl + "brandZone/getGoodsByCountryId";
            map.put("countryId", kindId);
            map.put("pageCount", "" + pageIndex);
            map.put("sortType", "" + sortType);
            map.put("qualityId", "" + filterId);
            //品牌Id(brandId)
        } else if ("brandId".equals(kindType)) {
            // brandId here and brandName below send no qualityId, so a quality choice does not
            // narrow these lists.
            baseUrl = ApiConfig.baseUrl + "goods/v41/getClassitfyProductlist";
            map.put("brandId", kindId);
            map.put("pageCount", "" + pageIndex);
            map.put("sortType", "" + sortType);
        } else if ("IfRecommend".equals(kindType)) {
            //判断商品类型
            switch (kindId) {
                // kindId "1" asks the product list for recommended goods; "2" and "3" are
                // forwarded as supplyType to the presell list.
                case "1":
                    baseUrl = ApiConfig.baseUrl + "goods/v41/getClassitfyProductlist";
                    map.put("ifRecommend", "1");
                    break;
                case "2":
                    baseUrl = ApiConfig.baseUrl + "goods/v41/getpresellProductlist";
                    map.put("supplyType", kindId);
                    break;
                case "3":
                    baseUrl = ApiConfig.baseUrl + "goods/v41/getpresellProductlist";
                    map.put("supplyType", kindId);
                    break;
            }
            map.put("pageCount", "" + pageIndex);
            map.put("sortType", "" + sortType);
            map.put("qualityId", "" + filterId);
            //根据品牌名称
        } else if ("brandName".equals(kindType)) {
            baseUrl = ApiConfig.baseUrl + "goods/getGoodsByBrandMess";
            map.put("brandNissen", kindId);
            map.put("pageCount", "" + pageIndex);
            map.put("sortType", "" + sortType);
        } else if ("screening".equals(kindType)) {
            // List_Goods_ScreeningActivity's choices, under the names the filter drawer sends to
            // the same list; empty ones and 0 (the category left unpicked) filter nothing.
            baseUrl = ApiConfig.baseUrl + "goods/v41/getClassitfyProductlist";
            // Extras and request names pair by index. Example: a minCount extra of "5" is sent as
            // singleMinNum=5, while a categoryId of "0" or an absent province sends nothing for
            // that name.
            String[] extras = {"province", "city", "minCount", "minPrice", "maxPrice", "categoryId"};
            String[] names = {"provinceStr", "cityStr", "singleMinNum", "minPrice", "maxPrice", "categoryId"};
            for (int i = 0; i < extras.length; i++) {
                String value = getIntent().getStringExtra(extras[i]);
                if (value != null && value.length() > 0 && !"0".equals(value)) map.put(names[i], value);
            }
            map.put("pageCount", "" + pageIndex);
            map.put("sortType", "" + sortType);
            map.put("qualityId", "" + filterId);
        }
        LogUtils.log("qiso111111", baseUrl);
        LogUtils.log("sdffsdfsdfsdfdsfds",pageIndex);
        LogUtils.log("sasddsaads", map);

        // ListCallback parses the answer into a list of Goods before calling the hooks below.
        com.lzy.okhttputils.OkHttpUtils.post(baseUrl).params(map).execute(new ListCallback<Goods>(Goods.class) {
            @Override
            public void onBefore(com.lzy.okhttputils.request.BaseRequest request) {
                super.onBefore(request);
                // Loads started by a pull dismiss any dialog and leave the pull indicator as the
                // only sign of progress.
                if(ifSilent){
                    loadingHelper.dismiss();
                }else{
                    loadingHelper.show(context);
                }
            }

            @Override
            public void onAfter(List<Goods> dataList, Exception ex) {
                // On error the dialog is dismissed and the header or footer put back. The list and
                // pageIndex are unchanged, so a retry asks for the same page.
                loadingHelper.dismiss();
                newClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onSuccess(List<Goods> dataList, Call call, Response response) {
                newClassicFrameLayout.refreshComplete();
                LogUtils.log("xbxccdfdsfsd", dataList);
                //刷新时先清空列表
                if (clearCache) {
                    // A refresh answer replaces the list even when it is empty.
                    goodsList.clear();
                } else if (dataList == null || dataList.isEmpty()) {
                    // An append with no rows returns before pageIndex rises, so the next pull up
                    // asks for the same page again.
                    ToastUtils.showTip("到底了");
                    return;
                }
                // Example: a refresh asks for page 1 and leaves pageIndex at 2; the next pull up
                // asks for page 2 and leaves it at 3.
                pageIndex++;
                goodsList.addAll(dataList);
                goodsAdapter.notifyDataSetChanged();
                if (dataList != null && dataList.size() > 0) {
                    // The first row's totalCount is parsed and passed to pageNumView as the data
                    // count; a non-numeric value makes parseInt throw.
                    int dataCount = Integer.parseInt(dataList.get(0).totalCount);
                    pageNumView.setDataCount(dataCount);
                }
                LogUtils.log("fddffgfgfdngm", goodsList);
                //搜索类型时发送search广播
                if ("categoryName".equals(kindType)) {
                    // Sends an intent with the action "search" to any registered receiver.
                    Intent intent = new Intent();
                    intent.setAction("search");
                    context.sendBroadcast(intent);
                }
            }
        });
    }


    /**
     * Posts the intent's Kind_Id as searchcontent, with page, sort, quality and the saved user id.
     * It then rebuilds the brand and company rows and fills seekGoods. Paging follows loadGoods:
     * clearCache replaces, otherwise it appends, and an empty append ends paging at the current
     * page.
     */
    public void searchGoods(final boolean clearCache, long filterId,final boolean ifSilent) {
        //搜索关键字
        String searchcontent = getIntent().getStringExtra("Kind_Id");
        final String ifBrand = getIntent().getStringExtra("Kind_IfBrand");

        Map<String, String> map = new HashMap<>();
        SharedPreferences sp = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        // A user id that was never saved is sent as an empty string.
        String userId = sp.getString("userId", "");
        String baseUrl = ApiConfig.baseUrl + "goods/v41/searchGoods";
        map.put("searchcontent", searchcontent);
        map.put("pageCount", "" + pageIndex);
        map.put("sortType", "" + sortType);
        map.put("userId", userId);
        map.put("qualityId", "" + filterId);
        LogUtils.log("fgdsvsddsffds", map);
        // JsonCallback2 parses the answer into one NewSeek holding goodsList, brandList and
        // companyList.
        com.lzy.okhttputils.OkHttpUtils.post(baseUrl).params(map).execute(new JsonCallback2<NewSeek>(context, NewSeek.class) {


            @Override
            public void onSuccess(NewSeek dataList, Call call, Response response) {
                // A null result shows a toast and ends the pull. seekGoods and pageIndex stay as
                // they were.
                if (dataList == null) {
                    ToastUtils.show("没有该搜索数据");
                    newClassicFrameLayout.refreshComplete();
                } else {
                    // brandList and companyList are read without null checks, so the response must
                    // include both. Each answer's rows replace the previous answer's.
                    supplier_list.removeAllViews();
                    if (dataList.brandList.size() <= 0 && dataList.companyList.size() <= 0) {
                        supplier_list.setVisibility(View.GONE);
                    } else {
                        supplier_list.setVisibility(View.VISIBLE);
                        // The three branches amount to this: brand rows if there are any, then
                        // company rows if there are any, with brand rows always first.
                        if (dataList.brandList.size() > 0 && dataList.companyList.size() <= 0) {
                            addBrandViews(dataList);
                        } else if (dataList.companyList.size() > 0 && dataList.brandList.size() <= 0) {
                            addCompanyViews(dataList);
                        } else {
                            addBrandViews(dataList);
                            addCompanyViews(dataList);
                        }
                    }

                    newClassicFrameLayout.refreshComplete();
                    LogUtils.log("xbxccdfdsfsd", dataList);
                    if (clearCache) {
                        seekGoods.clear();
                    } else if (dataList.goodsList == null || dataList.goodsList.isEmpty()) {
                        ToastUtils.showTip("到底了");
                        return;
                    }
                    pageIndex++;
                    // The null check covers a refresh answer without goodsList. The adapter is
                    // still notified, so the cleared list shows as empty.
                    if (dataList.goodsList != null) {
                        seekGoods.addAll(dataList.goodsList);
                    }
                    goodsAdapter.notifyDataSetChanged();
                    if (dataList.goodsList != null && dataList.goodsList.size() > 0) {
                        int dataCount = Integer.parseInt(dataList.goodsList.get(0).totalCount);
                        pageNumView.setDataCount(dataCount);
                    }

                    LogUtils.log("fddffgfgfdngm", seekGoods);
                    // Sent for each answer that reaches this point while the starting extra is
                    // "categoryName", the mode every caller in this class checks before calling.
                    if ("categoryName".equals(ifBrand)) {
                        Intent intent = new Intent();
                        intent.setAction("search");
                        context.sendBroadcast(intent);
                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure the pull ends; seekGoods, pageIndex and the supplier rows stay as
                // they were.
                newClassicFrameLayout.refreshComplete();
            }
        });
    }


    /**
     * Appends one row per brand to supplier_list, with the logo, the name and a 认证 or 未认证 label
     * taken from approve. Each row is inflated with supplier_list as parent for its layout params
     * and is attached only by addView. It only adds rows; its caller clears the container first.
     */
    public void addBrandViews(NewSeek dataList) {
        //接收品牌数据
        for (int j = 0; j < dataList.brandList.size(); j++) {
            //先将布局文件嵌入LinearLayout里面返回实例
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_list_goods_bake_item, supplier_list, false);
            //根据以上生成的布局实例对象，findViewById检索的是layout中的View
            MyImageView list_MyImageView = (MyImageView) layout.findViewById(R.id.new_goods_list_MyImageView);
            TextView supplier_tv = (TextView) layout.findViewById(R.id.new_goods_supplier);
            TextView authentication_textView = (TextView) layout.findViewById(R.id.new_goods_supplier_authentication);
            NewSeek.BrandListBean brandList = dataList.brandList.get(j);
            ImageLoaderApplication.getImageLoader().displayImage(list_MyImageView, brandList.logoImg);
            supplier_tv.setText(brandList.brandName);
            if (brandList.approve) {
                authentication_textView.setText("认证");
            } else {
                authentication_textView.setText("未认证");
            }
            //和tv一一对应一起加在addLayout中
            supplier_list.addView(layout);
            LogUtils.log("gfgffdf",brandList.brandName);
            LogUtils.log("dsadssddas",dataList.brandList.size());

        }
    }

    /**
     * Uses the same row layout and steps as addBrandViews, filled from companyList with the store
     * image and company name. When both lists have entries, these rows follow the brand rows.
     */
    public void addCompanyViews(NewSeek dataList) {
        //接收公司数据
        for (int j = 0; j < dataList.companyList.size(); j++) {
            //先将布局文件嵌入LinearLayout里面返回实例
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_list_goods_bake_item, supplier_list, false);
            //根据以上生成的布局实例对象，findViewById检索的是layout中的View
            MyImageView list_MyImageView = (MyImageView) layout.findViewById(R.id.new_goods_list_MyImageView);
            TextView supplier_tv = (TextView) layout.findViewById(R.id.new_goods_supplier);
            TextView authentication_textView = (TextView) layout.findViewById(R.id.new_goods_supplier_authentication);
            NewSeek.CompanyListBean companyList = dataList.companyList.get(j);
            ImageLoaderApplication.getImageLoader().displayImage(list_MyImageView, companyList.storeImg);
            supplier_tv.setText(companyList.companyName);
            LogUtils.log("dsadassdadsa",companyList.brandName);
            if (companyList.approve) {
                authentication_textView.setText("认证");
            } else {
                authentication_textView.setText("未认证");
            }
            //和tv一一对应一起加在addLayout中
            supplier_list.addView(layout);
        }
    }

    /**
     * Handles the back button, the search bar, the scan icon and the chooser label by view id; any
     * other id does nothing. The tracing engine's enter and exit calls bracket the switch, so exit
     * runs for every id.
     */
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.goods_list_back:
                finish();
                break;
            case R.id.search_rl_goods:
                startActivity(new Intent(getApplication(), SearchActivity.class));
                break;
            case R.id.clear_text_goods:
                // The clear_text_goods view opens the QR code scan screen.
                startActivity(new Intent(getApplication(), Scan_QR_CodeActivity.class));
                break;
            case R.id.goods_list_chosetext:
                // Opens or closes the filter drawer.
                applyStatusBarStyle();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Unregisters what onCreate registered, so EventBus stops holding this activity and
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
