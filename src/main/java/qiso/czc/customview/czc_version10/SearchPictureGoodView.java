/*
 * Shows goods that match a searched image, with a category strip, sort tabs, a grid/list toggle
 * and pull-to-refresh paging. The context-and-URL constructor runs initView, which inflates and
 * binds the layout, registers with EventBus, starts the category load and the first goods load,
 * and installs the pull handlers. Every reload goes through loadGoods. It posts the current
 * categoryId, imageUrl, qualityId, sortType and pageCount, and either replaces goodsList (page 1)
 * or appends to it. Tab taps, category taps and quality events change that state, set pageCount to
 * 1 and reload. The host hears about the first load, early failures and delete taps through
 * PictureGoodListener.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.adapter.czc_version10.CategorySearchAdapter;
import qiso.czc.adapter.czc_version10.GoodsAdapter3;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.CenterLayoutManager;
import qiso.czc.api.ApiRequest;
import qiso.czc.api.callback.ListRequest;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.Category;
import qiso.czc.model.czc_version10.NewSeek;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;

import dalvevex.cn.R;

/**
 * 图片搜索
 */
public class SearchPictureGoodView extends FrameLayout {
    /**
     * Set in initView; it stays null for views built through the attribute-set constructors, which
     * never call initView.
     */
    private Context context;
    @Bind(R.id.recyclerView)
    RecyclerView categroyRecyclerView;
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
    @Bind(R.id.new_goods_btn_tvs)
    TextView newGoodsBtnTv;
    @Bind(R.id.new_goods_btn_layout)
    LinearLayout newGoodsBtnLayout;
    @Bind(R.id.new_goods_gridViewTabLayout)
    LinearLayout newGoodsGridViewTabLayout;
    @Bind(R.id.new_goods_gridView)
    GridView newGoodsGridView;
    @Bind(R.id.new_emptyView)
    ViewGroup emptyView;
    @Bind(R.id.new_classicFrameLayout)
    PtrClassicFrameLayout newClassicFrameLayout;
    @Bind(R.id.search_image)
    MyImageView topSearchImg;
    @Bind(R.id.delete_btn)
    ImageView deleteImag;
    @Bind(R.id.totalGoodNum)
    TextView totalGoodText;
    /**
     * 排序类型
     * 1.综合
     * 2.价格 升序
     * 3.销量
     * 4.价格 降序
     * 5.品质
     */
    public int sortType = 1;

    //价格排序方向
    private String sortOrder = "Ascending";


    /**
     * 品质筛选的箭头状态
     */
    private String qualityMode = "Onequality";

    //大图还是列表型
    private int columnCount = 2;


    //当前页码
    private int pageCount = 1;
    //商品列表
    private ArrayList<NewSeek.GoodsListBean> goodsList = new ArrayList<>();
    //商品适配器
    private GoodsAdapter3 goodsAdapter;
    //此字段是: 根据品质将商品进行筛选时，创建一个popupWindow,当点击时,将此品质的名称和id传过来
    private long qualityId = 0;
    //顶部查询的图片
    private String imageUrl = "";

    //当前选中的分类
    private String categoryId = "";
    /**
     * Built in initView with the quality-list endpoint. It is shown as a drop-down under the tab
     * row when a quality tap flips qualityMode to Towquality.
     */
    private SupplierSortPopup qualityHelper;

    //加载动画
    private LoadingDialogHelper progressHelper = new LoadingDialogHelper();
    //是否首次加载
    private boolean firstPage = true;

    /**
     * Filled at the end of setupRefresh, so clickPageViewTabs depends on setupRefresh having run.
     */
    private List<View> tabViews;
    /**
     * Neither attribute-set constructor inflates or binds anything. A view made this way has null
     * bound fields until initView is called with a context and image URL.
     */
    public SearchPictureGoodView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SearchPictureGoodView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * This is the only constructor that runs initView, so it is the one that yields a working
     * view.
     */
    public SearchPictureGoodView(Context context, String imageUrl) {
        super(context);
        initView(context, imageUrl);

    }

    /**
     * The order matters. Binding has to come before the image load, the grid setup and
     * setupRefresh, which all use bound fields. goodsList and goodsAdapter have to exist before
     * loadGoods, whose callback fills the list and notifies the adapter. Calling this a second
     * time would inflate the layout again and register with EventBus again.
     */
    public void initView(Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
        final View view = inflate(context, R.layout.view_search_picture_good, this);
        ButterKnife.bind(view);
        EventBus.getDefault().register(this);
        String Qualityurl = ApiConfig.baseUrl + "goodsQuality/getQualityList";
        qualityHelper = new SupplierSortPopup(this.context, Qualityurl);
        loadCategories();
        GlideImageLoader.getInstance().displayUrl(this.topSearchImg, imageUrl, GlideImageLoader.displayOptions, ImageView.ScaleType.CENTER_CROP);

        //设置排列类型
        if (columnCount == 2) {
            // columnCount starts at 2, so this branch builds the two-column card layout with
            // 10-pixel gaps. The one-column branch matches the state clickPageViewTabs produces
            // when the size toggle is deselected.
            newGoodsGridView.setNumColumns(columnCount);
            newGoodsGridView.setVerticalSpacing(10);
            newGoodsGridView.setHorizontalSpacing(10);
            goodsAdapter = new GoodsAdapter3(this.context, R.layout.new_goods_presell_gridview_item, columnCount, goodsList);
        } else if (columnCount == 1) {
            newGoodsGridView.setNumColumns(columnCount);
            goodsAdapter = new GoodsAdapter3(this.context, R.layout.new_gridview_item_listgoods, columnCount, goodsList);
        }
        newGoodsGridView.setAdapter(goodsAdapter);
        // The grid hides itself and shows emptyView whenever the adapter reports zero items, for
        // example after a page-1 reply with no goods.
        newGoodsGridView.setEmptyView(emptyView);
        // This must follow the grid and adapter setup, because the pull handlers test and reload
        // newGoodsGridView.
        setupRefresh();
        // The first page: the pull-down handler reloads only once it has come.
        loadGoods(true);
        deleteImag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Moves the whole inflated view 50 px down over 100 ms. fillAfter is not set, so
                // the view snaps back. onDelete is called right away, not when the animation ends.
                TranslateAnimation postionAnim = new TranslateAnimation(0f, 0f, 0f, 50f);
                postionAnim.setDuration(100);
                view.startAnimation(postionAnim);
                if (listener != null)
                    listener.onDelete();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void setupRefresh() {
        // Both checks test newGoodsGridView rather than the content view the frame passes in. A
        // pull-down is offered only when the grid is at its top, and a pull-up only when it is at
        // its bottom.
        newClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout in, View c, View d) {
                return PtrDefaultHandler.checkContentCanBePulledDown(in, newGoodsGridView, d);

            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout in, View c, View d) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(in, newGoodsGridView, d);
            }

            // Moves pageCount forward before the request; refresh is false, so no progress dialog
            // appears. If the request fails, onError steps the page back. Example: on page 2, a
            // pull-up asks for page 3; a failure returns pageCount to 2, and the next pull-up asks
            // for page 3 again.
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //加载下一页
                pageCount++;
                loadGoods(false);
            }

            // firstPage is cleared only in onSuccess, and only when a listener is set. Until then,
            // and always when no listener is set, a pull-down issues no request, and the header
            // stays up until some load's callback calls refreshComplete.
            @Override
            public void onRefreshBegin(PtrFrameLayout in) {
                if (!firstPage) {
                    //设置成1，然后刷新。。
                    pageCount = 1;
                    loadGoods(false);
                }
            }
        });
        //设置下拉刷新头部
        PullToRefreshHeader header = new PullToRefreshHeader(context);
        // The header is both set as the header view and registered as a UI handler, so it receives
        // the pull-state callbacks that drive what it shows.
        newClassicFrameLayout.setHeaderView(header);
        newClassicFrameLayout.addPtrUIHandler(header);
        // Starts a refresh 200 ms after setup. Because firstPage is still true then,
        // onRefreshBegin makes no request, and the refresh only ends when a load callback calls
        // refreshComplete.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                newClassicFrameLayout.autoRefresh();
            }
        }, 200);

        // The combined tab starts selected, matching sortType 1, and the size toggle starts
        // selected, matching columnCount 2.
        tabViews = Arrays.asList(newGoodsMultipleTv, goods_sellTv, newGoodsPicClickLayout, newGoodsQualityLayout);
        tabViews.get(0).setSelected(true);
        newGoodsBtnLayout.setSelected(true);
    }

    /**
     * Each branch sets sortType, sortOrder, qualityMode and qualityId for the tapped tab. Every
     * tap that gets past the switch then rebuilds the adapter for the current size, resets the
     * arrows of uninvolved tabs, moves the selection and reloads page 1. The combined and
     * best-selling tabs return early when they are already active, so repeat taps there do
     * nothing. Price, quality and size taps always reload.
     */
    @OnClick({R.id.new_goods_multiple_tv, R.id.new_goods_sell_tv, R.id.new_goods_pic_click_layout, R.id.new_goods_quality_layout, R.id.new_goods_btn_layout})
    void clickPageViewTabs(View view) {
        switch (view.getId()) {
            case R.id.new_goods_multiple_tv:
                //综合
                //已是综合排序则不处理
                if (sortType == 1) {
                    return;
                }
                // Clearing the quality state means the next request sends qualityId 0, and the
                // next quality tap starts from the down arrow without opening the drop-down.
                qualityMode = "Onequality";
                qualityId = 0;
                sortType = 1;
                break;
            case R.id.new_goods_sell_tv:
                //最热
                //点击:上次的ID不是3，然后就让最新ID变成3，进行刷新 .
                if (sortType != 3) {
                    qualityMode = "Onequality";
                    qualityId = 0;
                    sortType = 3;
                    break;
                } else {
                    return;
                }

            // Only a tap while price sorting is already active (2 or 4) flips sortOrder; coming
            // from another tab reuses the last direction. Example: the first tap from the combined
            // tab keeps Ascending, giving sortType 2 and the price_px_mr2 arrow. A second tap
            // gives Descending, sortType 4 and price_px_mr3. A third tap returns to 2.
            case R.id.new_goods_pic_click_layout:
                //价格



                if (sortType == 2 || sortType == 4) {
                    if (sortOrder.equals("Descending")) {
                        sortOrder = "Ascending";
                    } else {
                        sortOrder = "Descending";
                    }
                }
                qualityMode = "Onequality";
                qualityId = 0;
                Drawable drawable = null;

                if (sortOrder.equals("Descending")) {
                    sortType = 4;
                    drawable = context.getResources().getDrawable(R.mipmap.price_px_mr3);
                } else {
                    sortType = 2;
                    drawable = context.getResources().getDrawable(R.mipmap.price_px_mr2);
                }
                //在价格旁边加箭头
                newGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                break;
            // As with price, only a repeat tap (sortType already 5) flips qualityMode, and only a
            // flip to Towquality opens the drop-down. The first tap from another tab shows the
            // down arrow and reloads with the current qualityId.
            case R.id.new_goods_quality_layout:
                //品质
                if (sortType == 5) {
                    if (qualityMode.equals("Onequality")) {
                        qualityMode = "Towquality";
                    } else {
                        qualityMode = "Onequality";
                    }
                }
                sortType = 5;
                Drawable qualityDrawable = null;


                if (qualityMode.equals("Onequality")) {
                    qualityDrawable = context.getResources().getDrawable(R.mipmap.backdown);
                } else {
                    qualityDrawable = context.getResources().getDrawable(R.mipmap.backup);
                    qualityHelper.showDropDown(newGoodsGridViewTabLayout);
                }
                newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, qualityDrawable, null);
                AppLog.logError("gdsdgsgdsd", qualityId);
                break;
            // Here the size toggle only flips its selected state; the block after the switch reads
            // that state to pick the column count and item layout.
            case R.id.new_goods_btn_layout:
                //大小图
                newGoodsBtnLayout.setSelected(!newGoodsBtnLayout.isSelected());


                break;
        }
        //整体UI切换
        if (newGoodsBtnLayout.isSelected()) {
            //切换UI
            newGoodsBtnTv.setText("小图");
            // Selected means two columns with the card item layout. The label names the other
            // mode, the one a tap would switch to.
            columnCount = 2;
            newGoodsGridView.setNumColumns(columnCount);
            goodsAdapter = new GoodsAdapter3(context, R.layout.new_goods_presell_gridview_item, columnCount, goodsList);
        } else {
            newGoodsBtnTv.setText("大图");
            columnCount = 1;
            newGoodsGridView.setNumColumns(columnCount);
            goodsAdapter = new GoodsAdapter3(context, R.layout.new_gridview_item_listgoods, columnCount, goodsList);
        }
        // A new adapter is set on every tap that reaches here, not only on size taps. The grid is
        // redrawn from the start, and later loadGoods callbacks notify this newest adapter through
        // the goodsAdapter field.
        newGoodsGridView.setAdapter(goodsAdapter);
        // When another sort tab is tapped, the price and quality arrows go back to their neutral
        // icons. The size toggle leaves both arrows alone, so the current sort still shows.
        if (view.getId() != R.id.new_goods_pic_click_layout && view.getId() != R.id.new_goods_btn_layout) {
            newGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.price_px_mr1), null);
        }
        if (view.getId() != R.id.new_goods_quality_layout && view.getId() != R.id.new_goods_btn_layout) {
            newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.backchevron), null);
        }
        // The size toggle is not in tabViews and is skipped here, so toggling it keeps the current
        // sort tab highlighted.
        if (view.getId() != R.id.new_goods_btn_layout) {
            for (int i = 0; i < tabViews.size(); i++) {
                tabViews.get(i).setSelected(tabViews.get(i) == view);
            }
        }
        // Every tab change starts again from page 1 and shows the progress dialog.
        pageCount = 1;
        loadGoods(true);
        AppLog.logError("hrfdhfdfhdffh", sortType);
        AppLog.logError("sdsdsdsdsdsfdsf", qualityId);
    }

    /**
     * Sends the current filter state as string parameters and handles the list reply. refresh only
     * decides whether the progress dialog is shown. Whether the list is replaced or appended
     * depends on pageCount, so callers must set pageCount first: 1 to replace, higher to append.
     */
    public void loadGoods(final boolean refresh) {
        Map<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("url", imageUrl);

        // Sends "0" until a quality has been chosen through onEvent.
        map.put("qualityId", "" + qualityId);
        //将要提交的商品排序类型的id传参
        map.put("sortType", sortType + "");
        map.put("pageCount", pageCount + "");
        AppLog.logError("ooo",imageUrl + "---"+categoryId);
        ApiRequest.post("goods/searchByImage", map, new ListRequest<NewSeek.GoodsListBean>(NewSeek.GoodsListBean.class) {
            @Override
            public void onBefore(com.lzy.okhttputils.request.BaseRequest request) {
                super.onBefore(request);
                if (refresh) {
                    progressHelper.show(context);
                }
            }

            // Runs after both success and failure, so the dialog opened in onBefore is dismissed
            // either way.
            @Override
            public void onAfter(List<NewSeek.GoodsListBean> list, Exception e) {
                super.onAfter(list, e);
                progressHelper.dismiss();
            }

            @Override
            public void onSuccess(List<NewSeek.GoodsListBean> list, Call call, Response response) {
                // Ends whichever pull animation is running. It is also called for tab and category
                // reloads, when no pull is active.
                newClassicFrameLayout.refreshComplete();

                // Page 1 clears the list and shows the total taken from the first item's
                // totalNumber, or zero for an empty page. Later pages only append.
                if (pageCount == 1) {
                    goodsList.clear();
                    if (list.size() > 0) {
                        totalGoodText.setText("已找到" + list.get(0).totalNumber + "个相似商品");
                    } else {
                        totalGoodText.setText("已找到0个相似商品");
                    }
                }
                // goodsList is changed in place, and the adapter last set on the grid is told to
                // redraw.
                goodsList.addAll(list);

                goodsAdapter.notifyDataSetChanged();
                // onLoaded fires once, on the first success. Clearing firstPage here also allows
                // pull-down reloads in onRefreshBegin.
                if (listener != null && firstPage) {
                    firstPage = false;
                    listener.onLoaded();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                newClassicFrameLayout.refreshComplete();
                // Rolls back a failed load-more so the next pull-up retries the same page; page 1
                // stays at 1.
                if (pageCount > 1) {
                    pageCount--;
                }
                // The host hears about failures only while no load has succeeded yet, in practice
                // failures of the startup load.
                if (listener != null && firstPage) {
                    listener.onError();
                }
            }
        }, null);
    }

    /**
     * Loads the category strip once, with no parameters. Only onSuccess is overridden here. A tap
     * on a category scrolls the strip to it, marks it selected and reloads page 1 for that
     * categoryId.
     */
    private void loadCategories() {

        ApiRequest.get("goods/searchCategory", new HashMap<String, String>(), new ListRequest<Category>(Category.class) {
            @Override
            public void onSuccess(final List<Category> bases, Call call, Response response) {

                CenterLayoutManager manager = new CenterLayoutManager(context, LinearLayout.HORIZONTAL, false);
                categroyRecyclerView.setLayoutManager(manager);

                final CategorySearchAdapter adapter = new CategorySearchAdapter(context, bases);
                categroyRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        categroyRecyclerView.smoothScrollToPosition(position);
                        adapter.setSelectedPosition(position);
                        // The next loadGoods reads categoryId. The sort and quality state are
                        // kept, so the category filter combines with them.
                        categoryId = bases.get(position).getCategoryId();
                        pageCount = 1;
                        loadGoods(true);
                    }
                });
            }
        }, null);
    }

    //接收品质弹窗选中的品质，按该品质重新加载商品
    public void onEvent(qiso.czc.event.QualityEvent bean) {
        // Choosing a quality sets the filter and reloads page 1 without changing sortType.
        // qualityMode becomes Towquality and the arrow points down, so a later quality tap while
        // sortType is 5 flips back to Onequality and does not reopen the drop-down.
        String keyword = bean.name;//name
        qualityId = bean.id;//id
        pageCount = 1;
        loadGoods(true);
        qualityMode = "Towquality";
        newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, this.context.getResources().getDrawable(R.mipmap.backdown), null);
        AppLog.logError("hdfdfgffgdfgdf", keyword);
        AppLog.logError("dssdsffsdsfdsdf", qualityId);
    }

    /**
     * onLoaded follows the first successful load, onError reports failures before that, and
     * onDelete follows a tap on the delete button.
     */
    public interface PictureGoodListener {
        void onLoaded();

        void onError();

        void onDelete();
    }

    /**
     * Null until setListener is called. Every use checks for null, and with no listener firstPage
     * never clears.
     */
    private PictureGoodListener listener;

    public void setListener(PictureGoodListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the registration made in initView, so EventBus stops holding and calling this
        // view once it leaves the window.
        EventBus.getDefault().unregister(this);
    }
}
