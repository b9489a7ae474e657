/*
 * Shows one supplier's shop page: reads companyId from the launching intent, fetches the shop
 * record, fills the header, full-reduction banner and scrolling announcements, and only then loads
 * the first page of goods into a grid. Every goods request is rebuilt from shared state:
 * currentTabId picks the endpoint, while pageNumber, sortType and qualityId become query
 * parameters. goodsList is one list handed to each FactoryGoodsAdapter, so changing it and then
 * notifying or replacing the adapter redraws the grid. A logged-in user also gets the shop's
 * favourite state, toggled at once and reverted if the update request fails.
 */
package dalvevex.cn.activity.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.netease.nim.uikit.model.GoodsChatDto;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.MyApplication;
import qiso.czc.adapter.czc_version10.FactoryGoodsAdapter;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import dalvevex.cn.customview.cn.AnnouncementScroller;
import dalvevex.cn.customview.cn.AutoVerticalScrollTextView;
import dalvevex.cn.customview.cn.BrandPopDialog;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.customview.cn.PullToRefreshScrollView;
import dalvevex.cn.customview.cn.QualityPopupWindow;
import dalvevex.cn.event.QualityChangeEvent;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.http.callback.StringCallback;
import dalvevex.cn.im.helper.ChatLauncher;
import dalvevex.cn.model.cn.BusinessHome;
import qiso.czc.model.czc_version10.Campaign_Act_lb;
import qiso.czc.model.czc_version10.FactoryGoods;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

public class BusinessHomeActivity extends BaseActivity {
    public static final String TAG = BusinessHomeActivity.class.getName();
    /**
     * Set only when loadBusinessHome succeeds; the coupon banner, summary, announcement and chat
     * handlers read it, so they depend on that response having arrived.
     */
    private BusinessHome businessHome;
    /**
     * Created in initViews and never replaced. Every adapter receives this same list, so clearing
     * or appending here changes what the grid shows once the adapter is notified or replaced.
     */
    private ArrayList<FactoryGoods> goodsList;
    private FactoryGoodsAdapter goodsAdapter;
    private List<BusinessHome.Brands>brands;

    @Bind(R.id.multiple_tv)
    TextView multipleTv;
    @Bind(R.id.sell_tv)
    TextView sellTv;
    @Bind(R.id.pic_tv)
    TextView picTv;
    @Bind(R.id.pic_click_layout)
    LinearLayout picClickLayout;
    @Bind(R.id.nameTv)
    TextView nameTv;
    @Bind(R.id.provingTv)
    TextView provingTv;
    @Bind(R.id.home_layout)
    View homeLayout;
    @Bind(R.id.home_layout_select)
    ImageView homeLayoutSelect;
    @Bind(R.id.all_num_tv)
    TextView allNumTv;
    @Bind(R.id.all_bus_select)
    ImageView allBusSelect;
    @Bind(R.id.all_bus_layout)
    View allBusLayout;
    @Bind(R.id.new_num_tv)
    TextView newNumTv;
    @Bind(R.id.new_bus_select)
    ImageView newBusSelect;
    @Bind(R.id.new_bus_layout)
    View newBusLayout;
    @Bind(R.id.icon)
    MyImageView icon;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.scrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @Bind(R.id.content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.collection_tv)
    TextView collectionTv;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.homeTv)
    TextView homeTv;
    @Bind(R.id.all_num_tv_cn)
    TextView allNumTvCn;
    @Bind(R.id.new_num_tv_cn)
    TextView newNumTvCn;
    @Bind(R.id.change_btn_tv)
    TextView changeBtnTv;
    @Bind(R.id.change_btn_layout)
    LinearLayout changeBtnLayout;
    @Bind(R.id.summary_layout)
    TextView summaryLayout;
    @Bind(R.id.service_message)
    TextView service_Message;
    @Bind(R.id.gridViewTabLayout)
    LinearLayout gridViewTabLayout;

    @Bind(R.id.qualityListView)
    ListView listView;

    @Bind(R.id.icon_bg)
    MyImageView iconBg;
    @Bind(R.id.quality_tv)
    TextView qualityTv;

    @Bind(R.id.bontomLayout)
    LinearLayout bontomLayout;

    @Bind(R.id.people_collect)
    TextView peopleCollect;
    @Bind(R.id.coupon_Imv)
    ImageView couponImv;

    /**
     * Sort tabs whose selected state clickPageViewTabs keeps exclusive; qualityLayout is not in
     * this list, so choosing quality leaves all three unselected.
     */
    List<View> tabViews;
    @Bind(R.id.qualityLayout)
    RelativeLayout qualityLayout;
    @Bind(R.id.rootView)
    LinearLayout mainRootView;
    QualityPopupWindow qualityPopDialog;
    BrandPopDialog brandPopDialog;
    private Context activityContext;
    private View contentView;
    /**
     * tabLayouts and tabIndicators are parallel lists: entry i of tabIndicators is the indicator
     * for entry i of tabLayouts, and updateTabSelection relies on that order.
     */
    List<View> tabLayouts;
    List<ImageView> tabIndicators;
    @Bind(R.id.find_brand_scan)
    ImageButton findBrandScan;
    /**
     * Holds one title per notice, in the order of companyNoticeDTOs, so the scroller's current
     * index also indexes that notice list when the bar is clicked.
     */
    ArrayList<CharSequence> announcementTexts = new ArrayList<>();

    @Bind(R.id.sevenday_Layout)
    LinearLayout sevendayLayout;
    @Bind(R.id.business_full_reduction_rl)
    RelativeLayout businessFullReduction;
    @Bind(R.id.business_full_reduction_tv)
    TextView businessReductionTv;
    /**
     * Quality filter chosen in the quality popup; 0 means no filter, because loadGoods only adds
     * qualityId when it is above 0.
     */
    public long qualityId=0;
    private AnnouncementScroller announcementScroller;
    @Bind(R.id.all_bus_announcement)
    RelativeLayout all_bus_announcement;
    @Bind(R.id.all_bus_announcement_textView)
    TextView all_bus_announcement_textView;
    @Bind(R.id.all_bus_announcement_textView1)
    AutoVerticalScrollTextView all_bus_announcement_textView1;
    /**
     * Supplier id from the intent extras, sent as supplierId in the shop and goods requests and as
     * contentId in the favourite requests.
     */
    String companyId = "";
    String brandId="";
    String userId;
    String userType;

    /**
     * Either 2 (picture grid) or 1 (list rows); loadGoods picks the item layout from it whenever
     * it builds a new adapter.
     */
    private int columnCount = 2;
    //页码
    private int pageNumber = 1;
    //排序类型：1综合，2价格升序，3销量，4价格降序，5质量
    private int sortType = 1;
    //排序方式，Ascending:升序; Descending:降序.
    private String sortOrder = "Ascending";
    private LoadingHelper selectionState = new LoadingHelper();
    /**
     * Labels for the favourite button, chosen from its selected state wherever the button text is
     * set.
     */
    String collectedText = "已收藏";
    String uncollectedText = "  收藏  ";
    List<Campaign_Act_lb> campaigns = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_home);
        // Undone in onDestroy; while registered, a posted QualityChangeEvent reaches onEvent
        // below.
        EventBus.getDefault().register(this);
        // Must follow setContentView, because the binder looks every id up in the content view
        // just set.
        ButterKnife.bind(this);
        activityContext = this;
        contentView = contentLayout;
        // Finishes each activity held in ImageLoaderApplication.activities before this screen
        // loads its data.
        for (Activity activity : ImageLoaderApplication.activities) {
            LogUtils.log("dsasaads", "Dasdsdsadsad");
            activity.finish();
        }
        // getExtras() is dereferenced directly, so the launching intent must carry extras; start
        // and startNewTask always put companyId but never brandId, so brandId reads null when they
        // are used.
        companyId = getIntent().getExtras().getString("companyId");
        brandId =getIntent().getExtras().getString("brandId");
        LogUtils.log("qiso", companyId);
        // Only userType "1" shows the service chat button; any other
        // value, including the "" default, hides it.
        SharedPreferences userSettings = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        userId = userSettings.getString("userId", "");
        userType=userSettings.getString("userType","");
        if (userType.equals("1")){
            service_Message.setVisibility(View.VISIBLE);
        }else {
            service_Message.setVisibility(View.GONE);
        }
        initViews();
        businessFullReduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads businessHome at click time; that field is set only by a successful
                // loadBusinessHome.
                GetCouponsActivity.start(activityContext, "BusinessHomeActivity","",businessHome.companyUserId,null);

            }
        });
        // initViews has already created goodsList and set currentTabId, and the goods request
        // started from this response needs both.
        loadBusinessHome(companyId);

        // The favourite state is fetched only when the stored userLoading flag is true; otherwise
        // collectionTv is left as the layout declares it.
        boolean userLoading = userSettings.getBoolean("userLoading", false);
        if (userLoading)
            loadCollectionStatus(companyId);
    }

    /**
     * Launches from an existing activity context; startNewTask covers contexts that are not
     * activities.
     */
    public static void start(Context context, String companyId) {
        Intent intent = new Intent(context, BusinessHomeActivity.class);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }

    private void initViews() {
        homeTv.setSelected(true);

        pullToRefreshScrollView.setScrollingWhileRefreshingEnabled(true);
        pullToRefreshScrollView.setEnabled(true);
        gridView.setHorizontalSpacing(10);
        gridView.setVerticalSpacing(10);

        ScrollView scrollView = pullToRefreshScrollView.getRefreshableView();
        //隐藏阴影
        scrollView.setVerticalFadingEdgeEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Pull-down reloads page 1 from scratch; pull-up asks for the next page of 20 unless the
        // current list shows there is none.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // goodsAdapter stays null until the first goods response arrives, so a pull before
                // then only ends the refresh indicator.
                if (goodsAdapter != null) {
                    pageNumber = 1;
                    goodsList.clear();
                    goodsAdapter.notifyDataSetChanged();
                    if (announcementScroller!=null){
                        announcementScroller.stop();
                    }
                    // "Down" makes loadGoods notify the existing adapter and end the refresh
                    // instead of building a new adapter.
                    loadGoods("Down");
                } else {
                    pullToRefreshScrollView.onRefreshComplete();
                }


            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The new-goods endpoint takes no page parameter, so that tab never pages and a
                // pull-up only ends the refresh.
                if (currentTabId == newBusLayout.getId()) {
                    pullToRefreshScrollView.onRefreshComplete();
                    ToastUtils.show(activityContext, "到底了");
                } else if ((pageNumber * 20) > goodsList.size()) {
                    pullToRefreshScrollView.onRefreshComplete();
                    ToastUtils.show(activityContext, "到底了");
                } else {
                    // Incremented before loading; loadGoods undoes it on error so the next pull
                    // retries the same page.
                    pageNumber += 1;
                    loadGoods("Up");
                }
            }
        });
        scrollView.smoothScrollBy(0, 0);

        tabViews = Arrays.asList(multipleTv, sellTv, picClickLayout);
        // multipleTv starts selected to match the default sortType of 1.
        tabViews.get(0).setSelected(true);


        //商品列表展示形式
        goodsList = new ArrayList<>();
        // Selected means the two-column picture layout, matching the initial columnCount of 2;
        // clickPageViewTabs toggles it.
        changeBtnLayout.setSelected(true);

        tabLayouts = Arrays.asList(homeLayout, allBusLayout, newBusLayout);
        tabLayouts.get(0).setSelected(true);
        tabIndicators = Arrays.asList(homeLayoutSelect, allBusSelect, newBusSelect);
        // The home tab is the starting tab, so the first loadGoods call uses the supplier goods
        // list endpoint.
        currentTabId = homeLayout.getId();
    }



    /**
     * Fills the header from the shop record: image, name, favourite count, a fixed verification
     * label, and the total and recent goods counts. The coupon icon appears only when ifhasTicket
     * is non-zero, and its listener captures this record's companyUserId.
     */
    private void showBusinessHome(BusinessHome brand) {
        ImageLoaderApplication.getImageLoader().displayImage(icon, brand.storeImg,
                GlideImageLoader.displayOptions, ImageView.ScaleType.CENTER_CROP);
        nameTv.setText(brand.companyName);
        peopleCollect.setText(brand.collectedNum + "人已收藏");

        provingTv.setSelected(true);
        provingTv.setText("官方认证");
        allNumTv.setText("" + brand.goodsQuantity);
        newNumTv.setText("" + brand.recentGoods);
        if (brand.ifhasTicket != 0) {
            couponImv.setVisibility(View.VISIBLE);
            couponImv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetCouponsActivity.start(activityContext, "1", "2", brand.companyUserId,null);
                }
            });
        } else {
            couponImv.setVisibility(View.GONE);
        }
    }
    //search
    @OnClick(R.id.search_btn)
    void aaonClickSearchBtn() {
        startActivity(new Intent(activityContext, SearchActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    @OnClick(R.id.find_brand_scan)
    public void onClick() {
        brandPopDialog = new BrandPopDialog(activityContext);
        if (brandPopDialog.isShowingPopup()) {
            brandPopDialog.dismissPopup();
        } else {
            brandPopDialog.showPopup(findBrandScan);
        }
    }

    private void loadBusinessHome(String companyId) {
        // Only supplierId is sent; JsonCallback2 parses the reply into a BusinessHome.
        String url = ApiConfig.baseUrl + "found/showBrandInfo2?supplierId=" + companyId;
        OkHttpUtils.get(url).execute(
                new JsonCallback2<BusinessHome>(activityContext, BusinessHome.class) {
                    @Override
                    public void onSuccess(BusinessHome result, Call call, Response response) {
                        // A null result changes nothing: no header, no content view and no goods
                        // load.
                        if (result != null) {
                            showBusinessHome(result);
                            businessHome = result;
                            brands = result.brands;
                            contentView.setVisibility(View.VISIBLE);
                            // The banner shows only for a non-null, non-empty actFullInfo.
                            if (result.actFullInfo != null && !result.actFullInfo.isEmpty() && !result.actFullInfo.equals("")) {
                                businessFullReduction.setVisibility(View.VISIBLE);
                                businessReductionTv.setText(result.actFullInfo);
                            } else {
                                businessFullReduction.setVisibility(View.GONE);
                            }

                            if (result.companyNoticeDTOs != null && result.companyNoticeDTOs.size() > 0) {
                                all_bus_announcement.setVisibility(View.VISIBLE);
                            } else {
                                all_bus_announcement.setVisibility(View.GONE);
                            }
                            if (result.companyNoticeDTOs != null) {
                                for (int i = 0; i < result.companyNoticeDTOs.size(); i++) {
                                    // Appending "" turns a null title into the text "null" instead
                                    // of throwing.
                                    announcementTexts.add(result.companyNoticeDTOs.get(i).title + "");
                                }
                            }

                            // Cycles through announcementTexts every 5000 ms in white 14-size
                            // text; pull-down calls stop on it.
                            announcementScroller = new AnnouncementScroller(all_bus_announcement_textView1, announcementTexts);
                            announcementScroller.setInterval(5000L)
                                    .setTextColor(getResources().getColor(R.color.white))
                                    .setTextSize(14.0F)
                                    .start();
                            // The first goods load happens only here, after the shop record is
                            // stored; "None" makes loadGoods build and set a fresh adapter.
                            loadGoods("None");
                        }
                    }
                }
        );
     }

    @OnClick({R.id.scanBtn,R.id.home_layout, R.id.all_bus_layout, R.id.new_bus_layout, R.id.all_bus_announcement})
    void clickTopTabs(View v) {

        // Each top-tab case sets which panels are visible and then calls updateTabSelection;
        // scanBtn and the announcement bar open other screens instead.
        switch (v.getId()) {

            case R.id.scanBtn:
                Intent intent = new Intent(getApplication(), Scan_QR_CodeActivity.class);
                startActivity(intent);
                break;
            case R.id.home_layout: {
                // Home and all-goods tabs share one endpoint and list, so switching between them
                // keeps the current goods; a reload is needed only when leaving the new-goods tab.
                // Example: new to home reloads, all to home does not.
                boolean isRefreshing = (currentTabId == newBusLayout.getId());
                summaryLayout.setVisibility(View.VISIBLE);
                gridViewTabLayout.setVisibility(View.VISIBLE);
                sevendayLayout.setVisibility(View.GONE);
                updateTabSelection(isRefreshing, v.getId());
            }
            break;
            case R.id.all_bus_layout:
                gridViewTabLayout.setVisibility(View.VISIBLE);
                sevendayLayout.setVisibility(View.GONE);
                boolean isRefreshing = (currentTabId == newBusLayout.getId());
                updateTabSelection(isRefreshing, v.getId());
                break;
            case R.id.new_bus_layout: {
                gridViewTabLayout.setVisibility(View.GONE);
                sevendayLayout.setVisibility(View.VISIBLE);
                changeBtnTv.setText("小图");
                // The new-goods tab always shows two columns, whatever the layout toggle last
                // chose.
                columnCount = 2;
                gridView.setNumColumns(columnCount);
                // The grid takes this adapter at once, so the clear in updateTabSelection empties
                // the rows it shows. The reload from updateTabSelection builds and sets a new one.
                goodsAdapter = new FactoryGoodsAdapter(R.layout.gridview_item_homerecommend, columnCount, goodsList);
                gridView.setAdapter(goodsAdapter);
                updateTabSelection(true, v.getId());
            }
            break;
            case R.id.all_bus_announcement:
                LogUtils.log("dsaadsdadsdsasd", Integer.valueOf(announcementScroller.currentIndex));

                Intent intentAnnouncement = new Intent();
                intentAnnouncement.setClass(activityContext, PresellRuleActivity.class);
                intentAnnouncement.putExtra("PresellRuleActivity","BusinessHomeActivity");
                // Passes the id of the notice now on screen, found by the scroller's currentIndex
                // in companyNoticeDTOs.
                intentAnnouncement.putExtra("AnnouncementInformation", businessHome.companyNoticeDTOs.get(announcementScroller.currentIndex).noticeId);
                startActivity(intentAnnouncement);
                break;
            default:
                break;
        }
    }

    /**
     * Id of the active top tab; it only ever holds home_layout, all_bus_layout or new_bus_layout,
     * the ids set in initViews and passed in by clickTopTabs.
     */
    private int currentTabId;

    /**
     * Marks the tab with the given id selected and shows only its indicator; the others become
     * INVISIBLE so they keep their space. With isRefreshing it empties goodsList, lets any adapter
     * redraw the empty list and reloads with "None", leaving pageNumber as it is.
     */
    private void updateTabSelection(boolean isRefreshing, int id) {
        currentTabId = id;
        for (int i = 0; i < tabLayouts.size(); i++) {
            View view = tabLayouts.get(i);
            view.setSelected(id == view.getId());
            if (id == view.getId()) {
                tabIndicators.get(i).setVisibility(View.VISIBLE);
            } else {
                tabIndicators.get(i).setVisibility(View.INVISIBLE);
            }
        }
        if (isRefreshing) {
            goodsList.clear();
            if (goodsAdapter != null) {
                goodsAdapter.notifyDataSetChanged();
            }
            loadGoods("None");
        }
    }

    //切换按钮
    @OnClick({R.id.multiple_tv, R.id.sell_tv, R.id.pic_click_layout, R.id.qualityLayout, R.id.change_btn_layout})
    void clickPageViewTabs(View v) {
        // Every path past this switch resets to page 1, clears the list and reloads, including the
        // quality popup toggle and the layout toggle; only a re-tap on the already active
        // composite or sales sort returns early.
        switch (v.getId()) {
            case R.id.multiple_tv:
                if (sortType == 1)
                    return;
                sortType = 1;
                break;
            case R.id.sell_tv:
                if (sortType == 3)
                    return;
                sortType = 3;
                break;
            case R.id.pic_click_layout: {

                // Direction flips only when price is already the active sort; otherwise the last
                // direction is reused. Trace: sortType 1 with Ascending gives sortType 2 and icon
                // price_px_mr2; a second tap flips to Descending, sortType 4, icon price_px_mr3;
                // after switching to sales and back, it resumes at Descending.
                int resid = 0;
                if (sortType == 2 || sortType == 4) {
                    if (sortOrder.equals("Descending"))
                        sortOrder = "Ascending";
                    else
                        sortOrder = "Descending";
                }
                if (sortOrder.equals("Descending")) {
                    sortType = 4;
                    resid = R.mipmap.price_px_mr3;
                } else {
                    sortType = 2;
                    resid = R.mipmap.price_px_mr2;
                }
                picTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        activityContext.getResources().getDrawable(resid), null);
            }
            break;
            case R.id.qualityLayout:
                // The first tap switches to quality sort; a tap while quality sort is active opens
                // or closes the popup instead, which is created once and then reused.
                if (sortType == 5){
                    if (qualityPopDialog == null) {
                        String url = ApiConfig.baseUrl + "goodsQuality/getQualityList";

                        qualityPopDialog = new QualityPopupWindow(activityContext, url);
                    }
                    if (qualityPopDialog.isShowingPopup()) {
                        qualityPopDialog.dismissPopup();
                    } else {
                        qualityPopDialog.showPopup(gridViewTabLayout);
                        qualityTv.setSelected(true);
                        // qualityTv stays disabled while the popup is open; onEvent re-enables it
                        // when a quality is chosen.
                        qualityTv.setEnabled(false);

                    }
                }else {
                    qualityTv.setSelected(true);

                    sortType =5;
                }
                break;
            case R.id.change_btn_layout: {
                changeBtnLayout.setSelected(!changeBtnLayout.isSelected());
                if (changeBtnLayout.isSelected()) {
                    changeBtnTv.setText("小图");
                    columnCount = 2;
                    gridView.setNumColumns(columnCount);
                    // The adapter is set at once over the current list; the reload below then
                    // replaces it with a new one built for the same columnCount.
                    goodsAdapter = new FactoryGoodsAdapter(R.layout.gridview_item_homerecommend, columnCount, goodsList);
                } else {
                    changeBtnTv.setText("大图");
                    columnCount = 1;
                    gridView.setNumColumns(columnCount);
                    goodsAdapter = new FactoryGoodsAdapter(R.layout.gridview_item_listgoods, columnCount, goodsList);
                }
                gridView.setAdapter(goodsAdapter);
            }
            break;
        }
        // The price icon returns to its neutral image on every tap except the price tab, which set
        // its own, and the layout toggle, which leaves sorting alone.
        if (v.getId() != R.id.pic_click_layout && v.getId() != R.id.change_btn_layout) {
            picTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    activityContext.getResources().getDrawable(R.mipmap.price_px_mr1), null);
        }
        // The layout toggle is not a sort tab, so it leaves the sort tab highlight unchanged.
        if (v.getId() != R.id.change_btn_layout) {
            for (int i = 0; i < tabViews.size(); i++) {
                View view = tabViews.get(i);
                view.setSelected(view == v);
            }
        }

        if (sortType != 5){
            qualityTv.setSelected(false);

        }
        pageNumber = 1;
        goodsList.clear();
        if (goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
        loadGoods("None");
    }

    @OnClick(R.id.collection_tv)
    void clickCollectionTv(View v) {
        // The button flips before the request is sent; updateCollection flips it back if the
        // request fails.
        collectionTv.setSelected(!collectionTv.isSelected());
        collectionTv.setText(collectionTv.isSelected() ? collectedText : uncollectedText);
        ToastUtils.show((collectionTv.isSelected() ? "收藏成功" : "已取消收藏"));
        updateCollection(companyId, collectionTv.isSelected());
    }
    @OnClick(R.id.btn_back)
    void clickBtnBack(View v) {
        onBackPressed();
    }
    @OnClick(R.id.summary_layout)
    void clickSummaryLayout(View v) {
        Intent intent =new Intent();
        intent.setClass(activityContext, BusinessHome_Company_ProfileActivity.class);
        // The shop record is keyed by its runtime class name, so the profile screen has to read it
        // under that same key.
        intent.putExtra(businessHome.getClass().getName(),businessHome);
        startActivity(intent);
    }

    @OnClick(R.id.service_message)
    void clickServiceMessage(View v) {
        GoodsChatDto goodsChatDto = new GoodsChatDto();
        goodsChatDto.userId = MyApplication.getUserId();
        //商家Id
        goodsChatDto.supplierId = businessHome.companyUserId;
        // The chat peer id is the supplier's companyUserId with a fixed prefix.
        goodsChatDto.nimId = "winwu-" + businessHome.companyUserId;

        ChatLauncher.start(this, goodsChatDto);
    }

    /**
     * Builds the request from currentTabId and the paging, sort and quality fields, appends the
     * reply to goodsList, then updates the grid by refreshType: "None" for a fresh load, "Up" for
     * the next page and "Down" for pull-down.
     */
    public void loadGoods(final String refreshType) {
        gridView.setVisibility(View.VISIBLE);
        java.lang.String url = null;

        switch (currentTabId) {
            case (R.id.home_layout):
            case (R.id.all_bus_layout):
                StringBuilder sb = new StringBuilder();
                url = ApiConfig.baseUrl + "goods/getGoodsByCompanyIdListNew";
                // Example with page 2, sortType 4 and qualityId 7:
                // getGoodsByCompanyIdListNew?supplierId=<companyId>&pageCount=2&pageSize=20&sortType=4&uid=<uid>&qualityId=7.
                // The pageSize of 20 has to match the 20 in the pull-up end check.
                sb.append(url).append("?supplierId=").append(companyId)
                  .append("&pageCount=").append(pageNumber)
                  .append("&pageSize=").append(20)
                  .append("&sortType=").append(sortType)
                  .append("&uid=").append(ImageLoaderApplication.getUserId());
                if (qualityId > 0) {
                    sb.append("&qualityId=").append(qualityId);
                }
                url = sb.toString();
                break;
            case (R.id.new_bus_layout):
                // Only supplierId is sent here: no page, sort or quality parameters.
                url = ApiConfig.baseUrl + "goods/getGoodsThirtyByCompanyIdList?supplierId=" + companyId;
                break;
        }

        Log.d(TAG, currentTabId + "----");
        OkHttpUtils.get(url).execute(new ListCallback2<FactoryGoods>(activityContext, FactoryGoods.class) {
            @Override
            public void onSuccess(List<FactoryGoods> result, Call call, Response response) {
                if (result != null) {
                    LogUtils.log("sasfdfdsfds", result.size()+"jkkjkjjjkj");
                    // Results are appended, so callers that want a fresh list clear goodsList
                    // before calling.
                    goodsList.addAll(result);
                    switch (refreshType) {
                        case "None":
                            if (goodsList.size() == 0) {
                                ToastUtils.show(activityContext, "暂无相关商品!");
                            }
                            // A new adapter is built for the current columnCount and handed the
                            // same goodsList again.
                            if (columnCount == 2) {
                                gridView.setNumColumns(columnCount);
                                goodsAdapter = new FactoryGoodsAdapter(R.layout.gridview_item_homerecommend,
                                        columnCount, goodsList);
                            } else if (columnCount == 1) {
                                gridView.setNumColumns(columnCount);
                                goodsAdapter = new FactoryGoodsAdapter(R.layout.gridview_item_listgoods,
                                        columnCount, goodsList);
                            }
                            gridView.setAdapter(goodsAdapter);
                            break;
                        case "Up":
                            // result is already non-null here, so only an empty page shows the end
                            // toast.
                            if (result == null || result.size() == 0) {
                                ToastUtils.show(activityContext, "到底了");
                            }
                            goodsAdapter.notifyDataSetChanged();
                            pullToRefreshScrollView.onRefreshComplete();
                            break;
                        case "Down":
                            goodsAdapter.notifyDataSetChanged();
                            pullToRefreshScrollView.onRefreshComplete();
                            break;
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (refreshType.equals("Up")) {
                    // Undoes the increment made by the pull-up so the failed page is requested
                    // again next time.
                    pageNumber -= 1;
                }
                pullToRefreshScrollView.onRefreshComplete();
            }
        });
    }

    private void loadCollectionStatus(String contentId) {
     final String url = ApiConfig.baseUrl + "usercollect/brandAndCompanyCollectNY";
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", "3");
        params.put("contentId", contentId);
        OkHttpUtils.get(url).params(params).execute(new StringCallback(activityContext) {

            @Override
            public void onSuccess(String result, Call call, Response response) {
                Gson gson = new Gson();
                // A missing return_code counts as "false"; only "true", after trimming, marks the
                // shop as collected.
                String returnCode = gson.fromJson(result, Information_Date_Top.class).getReturn_code();
                if (returnCode == null)
                    returnCode = "false";
                collectionTv.setVisibility(View.VISIBLE);
                if (returnCode.trim().equals(("true"))) {
                   collectionTv.setSelected(true);
                } else {
                   collectionTv.setSelected(false);
                }
                collectionTv.setText(collectionTv.isSelected() ? collectedText : uncollectedText);
            }
        });


    }

    private void updateCollection(String contentId, final boolean collectionState) {
        String url = null;
        // Separate endpoints add and remove the favourite; both take the same userId, type 3 and
        // contentId parameters.
        if (collectionState) {
            url = ApiConfig.baseUrl + "usercollect/brandAndCompanyCollect";
        } else {
            url = ApiConfig.baseUrl + "usercollect/brandAndCompanyNoCollect";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", "3");
        params.put("contentId", contentId);
        OkHttpUtils.get(url).params(params).execute(new StringCallback(activityContext) {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Reverts the flip made in clickCollectionTv. After the revert, selected means the
                // failed request was an uncollect, so the cancel-failed message shows; otherwise
                // the collect-failed message shows.
                collectionTv.setSelected(!collectionTv.isSelected());
                collectionTv.setText(collectionTv.isSelected() ? collectedText : uncollectedText);
                ToastUtils.show(activityContext, (collectionTv.isSelected() ? "取消收藏失败" : "收藏失败"));
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {

            }
        });


    }

    //    质量选项
    public void onEvent(QualityChangeEvent choseQualityId) {
        // EventBus delivers QualityChangeEvent here because of the onEvent method name. Choosing a
        // quality re-enables qualityTv, stores the id for the qualityId parameter, forces quality
        // sort and reloads page 1.
        qualityTv.setEnabled(true);
        qualityId = choseQualityId.qualityId;
        pageNumber=1;
        sortType=5;
        goodsList.clear();
        if (goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
        loadGoods("None");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it the bus would keep a reference to this
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    public static void startNewTask(Context context, String companyId) {
        Intent intent = new Intent(context, BusinessHomeActivity.class);
        intent.putExtra("companyId", companyId);
        // FLAG_ACTIVITY_NEW_TASK allows this call from a context that is not an activity, such as
        // an application or service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
