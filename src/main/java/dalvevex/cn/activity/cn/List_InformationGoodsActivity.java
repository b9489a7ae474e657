/*
 * Shows one brand's goods as a paged grid, together with the brand header and the user's collect
 * (favourite) state, all keyed by the intent extra "Kind_Id". onCreate wires the views and fires
 * loadGoods("None") and loadBrandInfo in parallel, and calls loadCollectState only for a logged-in
 * user. Pull-to-refresh, tab clicks (through switchTab) and EventBus events change the shared
 * pageCount, sortType, qualityId, columnCount and goodsList, then reload through loadGoods, whose
 * reason argument decides how the adapter is refreshed. A touch listener and a Handler poll the
 * scroll position until it settles and hide popLayout while the header is still in view.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.netease.nim.uikit.model.GoodsChatDto;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.MyApplication;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.adapter.czc_version10.GoodsGridAdapter;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import dalvevex.cn.customview.cn.BrandPopDialog;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.customview.cn.PullToRefreshScrollView;
import dalvevex.cn.customview.cn.QualityPopupWindow;
import dalvevex.cn.im.helper.ChatLauncher;
import dalvevex.cn.event.QualityChangeEvent;
import dalvevex.cn.event.RefreshEvent;
import dalvevex.cn.model.cn.BrandCorner_ListGoods;
import qiso.czc.model.czc_version10.Goods;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

//资讯下的列表
@NBSInstrumented
public class List_InformationGoodsActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Captured so network callbacks, where "this" is the callback object, can still pass the
     * activity to toasts and to the adapters they build.
     */
    private Context activityContext = this;
    private RelativeLayout brandLayout;

    /**
     * The single list handed to every GoodsGridAdapter built here; pages are appended to it or it
     * is cleared, and notifyDataSetChanged is called after each change.
     */
    private ArrayList<Goods> goodsList;
    /**
     * Next page number to request: it starts at 1, goes up by one after each successful load and
     * is reset to 1 whenever goodsList is cleared.
     */
    private int pageCount = 1;
    /**
     * Sent as "sortType": switchTab sets 1 for 综合, 3 for 销量, 2 or 4 on alternate 价格 clicks, and 5
     * for 品质.
     */
    private int sortType = 1;
    /**
     * 2 selects the two-column gridview_item_homerecommend layout and 1 the single-column
     * gridview_item_listgoods layout; no other value is assigned.
     */
    private int columnCount = 2;
    /**
     * Direction the next 价格 click switches to: "Ascending" means that click sets sortType 2 and
     * then flips this to "Descending".
     */
    private String priceOrder;
    /**
     * True once the price tab has been chosen, so leaving it for 综合, 销量 or 品质 restores the default
     * price icon and resets priceOrder to "Ascending".
     */
    private boolean priceSortPending = false;
    private GoodsGridAdapter adapter;
    private PullToRefreshScrollView pullToRefresh;
    private Custom_gridView gridView;
    private LinearLayout midLayout;

    private TextView tab3Text;
    private TextView tab3;
    private LinearLayout popLayout;
    private LinearLayout bottomLayout;
    private TextView collectTv;//收藏
    private SharedPreferences prefs;//用户登录数据
    private boolean collected;//标注是否收藏

    /**
     * Window-Y distance from the top of brandLayout to the top of midLayout; a scroll position
     * below it counts as "header still visible", and every place that reads it falls back to 445
     * when it is not positive.
     */
    private int headerOffset;
    private ScrollView scrollView;
    /**
     * Scroll Y seen at the last polling step; the handler stops re-posting once two reads in a row
     * match.
     */
    private int lastScrollY = 0;
    /**
     * Set before dispatch in onClick so switchTab("品质") can tell whether layout5 or shop_layout5
     * was tapped and anchor the quality popup to match.
     */
    private int lastClickedId;
    /**
     * Used only as the Message.what code that marks scroll-polling messages for the handler.
     */
    private int scrollMessage = 0xff67a8ef;
    /**
     * Counter that lets only the first successful goods load measure headerOffset.
     */
    private int headerMeasured = 0;
    /**
     * Quality filter chosen in the quality popup; 0 means no filter and leaves "qualityId" out of
     * the request. It is set only by the QualityChangeEvent handler.
     */
    public long qualityId = 0;
    QualityPopupWindow qualityLoader;
    BrandPopDialog brandPopDialog;
    Intent intent;
    private ImageButton scanButton;

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_information_goods);
        // Registration lets the onEvent methods below receive RefreshEvent and QualityChangeEvent;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Supplies the "userLoading" login flag and the "userId" sent with collect requests.
        prefs = getSharedPreferences("shareData", MODE_PRIVATE);

        popLayout = (LinearLayout) findViewById(R.id.pop_shopLayout);
        pullToRefresh = (PullToRefreshScrollView) findViewById(R.id.list_goods_scrollview);
        // Lets the user keep scrolling while a refresh is running, so the touch listener and
        // scroll polling still run during loads.
        pullToRefresh.setScrollingWhileRefreshingEnabled(true);
        pullToRefresh.setEnabled(true);
        bottomLayout = (LinearLayout) findViewById(R.id.bontomLayout);
        collectTv = (TextView) findViewById(R.id.collect_tv);
        gridView = (Custom_gridView) findViewById(R.id.list_goods_gridview_info);
        // The inner ScrollView is the view whose scrollY the touch listener and handler compare
        // with headerOffset.
        scrollView = pullToRefresh.getRefreshableView();
        scrollView.setVerticalFadingEdgeEnabled(false);
        scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

        tab3Text = (TextView) findViewById(R.id.information_tab3_text);
        tab3 = (TextView) findViewById(R.id.information_tab3);
        // Both price tab texts start with the price_px_mr1 icon; switchTab swaps in mr2 or mr3 and
        // puts mr1 back when another tab is picked.
        Drawable tab3_drawable = getResources().getDrawable(R.mipmap.price_px_mr1);//价格图标
        tab3_drawable.setBounds(0, 0, tab3_drawable.getMinimumWidth(), tab3_drawable.getMinimumHeight());
        tab3Text.setCompoundDrawables(null, null, tab3_drawable, null);
        tab3.setCompoundDrawables(null, null, tab3_drawable, null);
        tab3Text.setCompoundDrawablePadding(8);
        tab3.setCompoundDrawablePadding(8);

        // The popup is given its list URL here and shown later by switchTab("品质").
        String qualityUrl = ApiConfig.baseUrl + "goodsQuality/getQualityList";
        qualityLoader = new QualityPopupWindow(context, qualityUrl);

        // Starting at "Ascending" makes the first price click request sortType 2.
        priceOrder = "Ascending";
        goodsList = new ArrayList<>();

        // Collect state is fetched only when logged in; otherwise collectTv keeps its layout
        // visibility, since only loadCollectState makes it visible.
        if (prefs.getBoolean("userLoading", false)) {
            loadCollectState();//品牌收藏
        }
        // The two requests run independently and both can set headerOffset, whichever finishes
        // first.
        loadGoods("None");//加载商品
        loadBrandInfo();//加载品牌信息

        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            //下拉刷新 请求网络刷新数据
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A null adapter means no "None" load has succeeded yet; "Down" handling calls
                // notifyDataSetChanged on the adapter, so it is only used once one exists.
                if (adapter != null) {
                    // The list is reset before reloading page 1, so the "Down" response holds
                    // exactly the first page.
                    pageCount = 1;
                    goodsList.clear();
                    adapter.notifyDataSetChanged();

                    loadGoods("Down");//商品
                    // The brand header is refreshed together with the goods.
                    loadBrandInfo();//品牌信息
                } else {
                    pullToRefresh.onRefreshComplete();
                }
            }

            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // With an adapter, the next page is appended; pageCount already points at it
                // because each success increments it.
                if (adapter != null) {
                    loadGoods("Up");
                } else {
                    // With no adapter yet, the pull indicator is stopped and the first load is
                    // retried with "None" so that branch builds the adapter.
                    pullToRefresh.onRefreshComplete();
                    loadGoods("None");
                }
            }
        });

        scrollView.smoothScrollBy(0, 0);
        // Watches touches on the inner ScrollView to drive the popLayout hiding logic.
        scrollView.setOnTouchListener(new ScrollTouchListener());
        midLayout = (LinearLayout) findViewById(R.id.information_mid_layout);

        brandLayout = (RelativeLayout) findViewById(R.id.brand_rl);//品牌顶部

        TextView venderButton = (TextView) findViewById(R.id.entry_vender);//进入商家
        venderButton.setOnClickListener(this);
        TextView synopsisButton = (TextView) findViewById(R.id.synopsis_rel);//品牌详情
        synopsisButton.setOnClickListener(this);

        TextView msgButton = (TextView) findViewById(R.id.service_message);//发信息
        msgButton.setOnClickListener(this);
        // The send-message button is shown only when the stored userType is "1".
        String com_userTpe = ImageLoaderApplication.getAppShare().getString("userType", "");
        if (com_userTpe.equals("1")) {
            msgButton.setVisibility(View.VISIBLE);
        } else {
            msgButton.setVisibility(View.GONE);
        }


        scanButton = (ImageButton) findViewById(R.id.find_brand_scan);
        // onClick handles this button by showing a BrandPopDialog anchored to it.
        scanButton.setOnClickListener(this);

    }

    //加载商品
    public void loadGoods(String reason) {
        // Request parameters: brand id from the launching intent, the current page and sort, and
        // qualityId only when a filter is active.
        gridView.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        String url = ApiConfig.baseUrl + "goods/v41/getBrandProductlist";
        params.put("brandCompanyId", getIntent().getStringExtra("Kind_Id"));//brandCompanyId
        params.put("pageCount", pageCount + "");
        params.put("sortType", sortType + "");

        if (qualityId > 0) {
            params.put("qualityId", qualityId + "");
        }
        // The callback runs after the request returns; reason stays fixed for this call, so two
        // overlapping loads each apply their own branch.
        OkHttpUtils.post(url).params(params).execute(new ListCallback2<Goods>(context, Goods.class) {
            @Override
            public void onSuccess(List<Goods> list, Call call, Response response) {
                // The header offset is measured once, on the first successful load, when the
                // layout has been drawn; e.g. midLayout at window Y 900 and brandLayout at 300
                // give 600, while an unlaid-out 0 or a negative value falls back to 445.
                if (headerMeasured == 0) {
                    int[] midLocationY = new int[2];
                    int[] parentY = new int[2];
                    midLayout.getLocationInWindow(midLocationY);
                    brandLayout.getLocationInWindow(parentY);
                    headerOffset = midLocationY[1] - parentY[1];
                    headerOffset = headerOffset > 0 ? headerOffset : 445;
                    headerMeasured++;
                }

                // Each response is appended and pageCount advances even when the page is empty, so
                // with pageCount 1 a first load leaves it at 2 and a pull-up then asks for page 2
                // and leaves 3.
                goodsList.addAll(list);
                pageCount++;

                // reason picks the UI update: "None" rebuilds the adapter, "Down" and "Up" notify
                // the existing adapter and stop the pull indicator.
                switch (reason) {
                    case "None":
                        // The empty message appears only when the whole accumulated list is empty
                        // after a fresh load.
                        if (goodsList.size() == 0) {
                            ToastUtils.show(activityContext, "暂无相关品牌商品!");

                        }
                        // The adapter is rebuilt for the current column mode so a first or
                        // filtered load uses the matching item layout.
                        if (columnCount == 2) {
                            gridView.setNumColumns(columnCount);
                            adapter = new GoodsGridAdapter(activityContext, R.layout.gridview_item_homerecommend, columnCount, goodsList);
                        } else if (columnCount == 1) {
                            gridView.setNumColumns(columnCount);
                            adapter = new GoodsGridAdapter(activityContext, R.layout.gridview_item_listgoods, columnCount, goodsList);
                        }

                        gridView.setAdapter(adapter);

                        // If the scroll position has not moved since the last check, popLayout is
                        // hidden right away when above the header; otherwise polling starts at 5
                        // ms steps until scrolling stops.
                        if (lastScrollY == scrollView.getScrollY()) {
                            if (lastScrollY < headerOffset) {
                                popLayout.setVisibility(View.GONE);
                            }
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(scrollMessage, scrollView), 5);
                            lastScrollY = scrollView.getScrollY();
                        }
                        break;
                    case "Down":
                        adapter.notifyDataSetChanged();
                        pullToRefresh.onRefreshComplete();
                        break;
                    case "Up":
                        // Only the newly returned page is checked here, so "到底了" means this pull
                        // added nothing.
                        if (list.size() == 0) {
                            ToastUtils.show(activityContext, "到底了");
                        }
                        adapter.notifyDataSetChanged();
                        pullToRefresh.onRefreshComplete();
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                // Only the pull indicator is reset on failure; pageCount is unchanged, so a retry
                // asks for the same page.
                pullToRefresh.onRefreshComplete();
            }
        });

    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Every click is wrapped between NBSEventTraceEngine enter and exit calls; the exit at the
        // end must run for each click, so return must not be added inside the switch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        lastClickedId = v.getId();
        switch (v.getId()) {
            // The layoutN and shop_layoutN ids map to the same tabs; only layout5 versus
            // shop_layout5 changes behaviour, through lastClickedId.
            case R.id.finder_brand_top_guideButton:
                finish();
                break;

            case R.id.find_brand_scan:
                // A new dialog is created on each click and then shown anchored to the scan
                // button.
                brandPopDialog = new BrandPopDialog(context);
                if (brandPopDialog.isShowing()) {
                    brandPopDialog.dismiss();
                } else {
                    brandPopDialog.show(scanButton);
                }
                break;

            case R.id.service_message://我要订货
                // The chat target comes from brandInfo, so this works only after loadBrandInfo has
                // succeeded; nimId is "winwu-" followed by the brand's companyId.
                if (brandInfo != null) {
                    GoodsChatDto dto = new GoodsChatDto();
                    dto.userId = MyApplication.getUserId();
                    dto.supplierId = brandInfo.companyId;
                    dto.nimId = "winwu-" + brandInfo.companyId;
                    ChatLauncher.start(this, dto);
                } else {
                    ToastUtils.show("系统繁忙,请稍后再试");
                }
                break;


            case R.id.layout1:
                switchTab("综合");
                break;

            case R.id.layout2:
                switchTab("销量");
                break;

            case R.id.collect_tv://收藏
                toggleCollect();
                break;

            case R.id.layout3:
                switchTab("价格");
                break;

            case R.id.layout5:
                switchTab("品质");
                break;

            case R.id.information_goods_chang_text1:
                switchTab("列表");
                break;
            case R.id.information_goods_chang_text2:
                switchTab("大图");
                break;

            case R.id.entry_vender://进入商家
                intent = new Intent();
                // Opens the company's home page, passing brandInfo.companyId as "companyId".
                if (brandInfo != null) {
                    intent.setClass(context, BusinessHomeActivity.class);
                    Bundle venderData = new Bundle();
                    venderData.putString("companyId", brandInfo.companyId);
                    intent.putExtras(venderData);
                    startActivity(intent);
                } else {
                    ToastUtils.show("系统繁忙,请稍后再试");
                }
                break;

            case R.id.synopsis_rel ://品牌详情
                intent = new Intent();
                // brandInfo only gates this action; the profile screen receives the original
                // Kind_Id with the key type "brandCompanyId".
                if (brandInfo != null) {
                    intent.setClass(this, Company_ProfileActivity.class);
                    intent.putExtra("Kind_IfBrand", "brandCompanyId");
                    intent.putExtra("Kind_Id", getIntent().getStringExtra("Kind_Id"));
                    startActivity(intent);
                } else {
                    ToastUtils.show("系统繁忙,请稍后再试");
                }
                break;

            case R.id.shop_layout1:
                switchTab("综合");
                break;

            case R.id.shop_layout2:
                switchTab("销量");
                break;

            case R.id.shop_layout3:
                switchTab("价格");
                break;

            case R.id.shop_layout5:
                switchTab("品质");
                break;
            case R.id.chang_text1:
                switchTab("列表");
                break;
            case R.id.chang_text2:
                switchTab("大图");
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * Null until loadBrandInfo succeeds; the chat, vendor and profile actions show a busy toast
     * while it is null.
     */
    private BrandCorner_ListGoods.Analysis brandInfo;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending scroll-polling messages are dropped so the handler does not touch views after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called through EventBus; only type 4 is handled and it re-queries the collect state, other
     * types are ignored.
     */
    public void onEvent(RefreshEvent event) {
        if (event != null) {
            switch (event.getType()) {
                case 4:
                    loadCollectState();
                    Log.e("skfnk", "111111111");
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * Fetches the brand header with the brand id passed as a query parameter, stores it in
     * brandInfo and fills the logo, name, collect count and certification label.
     */
    public void loadBrandInfo() {
        String url = ApiConfig.baseUrl + "found/showBrandInfo?brandCompanyId=" + getIntent().getStringExtra("Kind_Id");
        OkHttpUtils.post(url).execute(new JsonCallback2<BrandCorner_ListGoods.Analysis>(activityContext, BrandCorner_ListGoods.Analysis.class) {
            @Override
            public void onSuccess(BrandCorner_ListGoods.Analysis bean, Call call, Response response) {

                brandInfo = bean;

                // Unlike loadGoods, this measures headerOffset again on every success, with the
                // same 445 fallback for a non-positive result.
                int[] midLocationY = new int[2];
                int[] parentY = new int[2];
                midLayout.getLocationInWindow(midLocationY);
                brandLayout.getLocationInWindow(parentY);
                headerOffset = midLocationY[1] - parentY[1];
                headerOffset = headerOffset > 0 ? headerOffset : 445;

                MyImageView logoButton = (MyImageView) findViewById(R.id.cnimg_imv);
                TextView brandName = (TextView) findViewById(R.id.name);
                TextView brandAttestation = (TextView) findViewById(R.id.attestation_text);
                TextView brandCollect = (TextView) findViewById(R.id.people_collect);
                // The views are filled only for a non-null body; brandInfo is assigned either way,
                // so a null body leaves the header actions showing the busy toast.
                if (brandInfo != null) {
                    ImageLoaderApplication.getImageLoader().displayImage(logoButton, brandInfo.getLogoImg(), GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_XY);
                    brandName.setText(brandInfo.getBrandName());
                    brandCollect.setText(brandInfo.collectedNum + "人已收藏");
                    Drawable img_of;

                    // Certification arrives as the string "true"; any other value shows the
                    // uncertified icon and text.
                    if (brandInfo.getApprove().equals("true")) {
                        img_of = activityContext.getResources().getDrawable(R.mipmap.brandlsauthenimg);//品牌章
                        brandAttestation.setText("官方认证");
                    } else {
                        img_of = activityContext.getResources().getDrawable(R.mipmap.commoditydetailimg);
                        brandAttestation.setText("官方未认证");
                    }

                    // The badge is drawn 8 px wider and taller than its minimum size.
                    img_of.setBounds(0, 0, img_of.getMinimumWidth() + 8, img_of.getMinimumHeight() + 8);
                    brandAttestation.setCompoundDrawables(img_of, null, null, null);
                    brandAttestation.setCompoundDrawablePadding(3);

                }
            }
        });
    }

    //监听滚动,控制置顶布局显示
    private class ScrollTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // On release the content may keep flinging, so polling starts after 20 ms and
                // continues until the scroll position stops changing.
                case MotionEvent.ACTION_UP:
                    headerOffset = headerOffset > 0 ? headerOffset : 445;
                    handler.sendMessageDelayed(handler.obtainMessage(scrollMessage, v), 20);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While dragging, popLayout is hidden as soon as the position is above the
                    // header, e.g. scrollY 300 with headerOffset 445.
                    int currScrollY = v.getScrollY();
                    LogUtils.log("YYY", headerOffset + "--------");
                    LogUtils.log("YYY", currScrollY + "--------滑动");
                    headerOffset = headerOffset > 0 ? headerOffset : 445;
                    if (currScrollY < headerOffset) {
                        popLayout.setVisibility(View.GONE);
                    }
                    break;
            }
            // Returning false leaves the event unconsumed so the ScrollView still scrolls
            // normally.
            return false;
        }
    }

    //处理滚动事件
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the view whose scroll position is polled, as passed to obtainMessage by
            // the senders.
            View scrollView = (View) msg.obj;
            if (msg.what == scrollMessage) {
                // Keeps re-posting every 5 ms while the position changes; e.g. reads of 300, 450,
                // 520 and 520 stop on the second 520, and because 520 is not below 445 popLayout
                // is left as it is.
                if (lastScrollY != scrollView.getScrollY()) {
                    handler.sendMessageDelayed(handler.obtainMessage(scrollMessage, scrollView), 5);
                    lastScrollY = scrollView.getScrollY();
                } else {
                    if (lastScrollY < headerOffset) {
                        popLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    //获取收藏状态
    public void loadCollectState() {
        Map<String, String> params = new HashMap<>();
        String url = ApiConfig.baseUrl + "usercollect/brandAndCompanyCollectNY";//我的收藏
        // An absent userId is sent as an empty string; type "2" and contentId Kind_Id select this
        // brand's collect record.
        params.put("userId", prefs.getString("userId", ""));
        params.put("type", "2");
        params.put("contentId", getIntent().getStringExtra("Kind_Id"));

        OkHttpUtils.post(url).params(params).execute(new StringCallback(context) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                // gson is a freshly created non-null Gson, so the instanceof test is always true
                // and parsing always goes through NBSGsonInstrumentation.fromJson.
                Information_Date_Top re_message = !(gson instanceof Gson) ? gson.fromJson(s, Information_Date_Top.class)
                        : NBSGsonInstrumentation.fromJson(gson, s, Information_Date_Top.class);//返回参数,用户数量等等条件
                String return_code = re_message.getReturn_code();
                // For this query, return_code "true" means already collected; anything else means
                // not collected.
                if (return_code.equals("true")) {
                    collectTv.setSelected(true);
                    collected = true;
                } else {
                    collectTv.setSelected(false);
                    collected = false;
                }
                // The button becomes visible only after the state is known, and its label follows
                // the selected flag.
                collectTv.setVisibility(View.VISIBLE);
                collectTv.setText(collectTv.isSelected() ? "已收藏" : "收藏");
            }
        });
    }

    //收藏/取消收藏
    public void toggleCollect() {
        Map<String, String> params = new HashMap<>();
        // The endpoint follows the current flag: collected calls the un-collect endpoint,
        // otherwise the collect endpoint.
        String url = collected ? ApiConfig.baseUrl + "usercollect/brandAndCompanyNoCollect" : ApiConfig.baseUrl + "usercollect/brandAndCompanyCollect";
        params.put("userId", prefs.getString("userId", ""));
        params.put("type", "2");
        params.put("contentId", getIntent().getStringExtra("Kind_Id"));
        OkHttpUtils.post(url).params(params).execute(new StringCallback(context) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                Information_Date_Top re_message = !(gson instanceof Gson) ? gson.fromJson(s, Information_Date_Top.class)
                        : NBSGsonInstrumentation.fromJson(gson, s, Information_Date_Top.class);//返回参数,用户数量等等条件
                String return_code = re_message.getReturn_code();
                // Only "SUCCESS" flips the local flag and button; any other code keeps the state
                // and shows a failure toast matching the attempted action.
                if (return_code.equals("SUCCESS")) {
                    if (collected) {
                        collectTv.setSelected(false);
                        collected = false;
                        ToastUtils.show(activityContext, "取消收藏成功");
                    } else {
                        collectTv.setSelected(true);
                        collected = true;
                        ToastUtils.show(activityContext, "收藏成功");
                    }
                    collectTv.setText(collectTv.isSelected() ? "已收藏" : "收藏");
                } else {
                    if (collected) {
                        ToastUtils.show(activityContext, "取消收藏失败");
                    } else {
                        ToastUtils.show(activityContext, "收藏失败");
                    }
                }
            }
        });
    }

    //切换tab 切换状态
    public void switchTab(String currTab) {
        // The views are looked up on each call; the tabN_text/tabN/lineN ids and the
        // tab3Text/tab3/lN ids are two parallel tab sets, and each branch updates both so they
        // stay in step.
        TextView tb1 = (TextView) findViewById(R.id.information_tab1_text);
        TextView tb2 = (TextView) findViewById(R.id.information_tab2_text);
        TextView cg1 = (TextView) findViewById(R.id.information_goods_chang_text1);
        TextView cg2 = (TextView) findViewById(R.id.information_goods_chang_text2);
        TextView tb5 = (TextView) findViewById(R.id.information_tab5_text);
        TextView le1 = (TextView) findViewById(R.id.line1);
        TextView le2 = (TextView) findViewById(R.id.line2);
        TextView le3 = (TextView) findViewById(R.id.line3);
        TextView le5 = (TextView) findViewById(R.id.line5);
        TextView rb1 = (TextView) findViewById(R.id.information_tab1);
        TextView rb2 = (TextView) findViewById(R.id.information_tab2);
        TextView rb5 = (TextView) findViewById(R.id.information_tab5);
        TextView cgs1 = (TextView) findViewById(R.id.chang_text1);
        TextView cgs2 = (TextView) findViewById(R.id.chang_text2);
        TextView lss1 = (TextView) findViewById(R.id.l1);
        TextView lss2 = (TextView) findViewById(R.id.l2);
        TextView lss3 = (TextView) findViewById(R.id.l3);
        TextView lss5 = (TextView) findViewById(R.id.l5);
//综合
        if ((currTab.equals("综合")) && (sortType != 1)) {
            // Every sort change follows the same reset order: page 1, new sortType, clear list,
            // notify the adapter if present, then reload with "None" so the adapter is rebuilt.
            pageCount = 1;
            sortType = 1;
            goodsList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loadGoods("None");
            tb1.setTextColor(getResources().getColor(R.color.red));
            rb1.setTextColor(getResources().getColor(R.color.red));

            tb2.setTextColor(getResources().getColor(R.color.top_title));
            rb2.setTextColor(getResources().getColor(R.color.top_title));
            tab3Text.setTextColor(getResources().getColor(R.color.top_title));
            tab3.setTextColor(getResources().getColor(R.color.top_title));
            le1.setVisibility(View.VISIBLE);
            lss1.setVisibility(View.VISIBLE);
            le2.setVisibility(View.GONE);
            le3.setVisibility(View.GONE);
            lss2.setVisibility(View.GONE);
            lss3.setVisibility(View.GONE);
            tb5.setTextColor(getResources().getColor(R.color.top_title));
            rb5.setTextColor(getResources().getColor(R.color.top_title));
            le5.setVisibility(View.GONE);
            lss5.setVisibility(View.GONE);
            // Leaving the price tab restores the neutral price icon and resets priceOrder, so
            // returning to 价格 starts again at sortType 2.
            if (priceSortPending) {
                Drawable tab3_drawable = getResources().getDrawable(R.mipmap.price_px_mr1);
                tab3_drawable.setBounds(0, 0, tab3_drawable.getMinimumWidth(), tab3_drawable.getMinimumHeight());
                tab3Text.setCompoundDrawables(null, null, tab3_drawable, null);
                tab3Text.setCompoundDrawablePadding(8);
                tab3.setCompoundDrawables(null, null, tab3_drawable, null);
                tab3.setCompoundDrawablePadding(8);
                priceOrder = "Ascending";
                priceSortPending = false;
            }
        }

        // Like 综合, re-picking 销量 while sortType is already 3 is ignored.
        if ((currTab.equals("销量")) && (sortType != 3)) {
            pageCount = 1;
            sortType = 3;
            goodsList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loadGoods("None");
            tb2.setTextColor(getResources().getColor(R.color.red));

            tb1.setTextColor(getResources().getColor(R.color.top_title));
            tab3Text.setTextColor(getResources().getColor(R.color.top_title));

            le2.setVisibility(View.VISIBLE);
            le1.setVisibility(View.GONE);
            le3.setVisibility(View.GONE);

            rb2.setTextColor(getResources().getColor(R.color.red));
            rb1.setTextColor(getResources().getColor(R.color.top_title));
            tab3.setTextColor(getResources().getColor(R.color.top_title));

            lss2.setVisibility(View.VISIBLE);
            lss1.setVisibility(View.GONE);
            lss3.setVisibility(View.GONE);

            tb5.setTextColor(getResources().getColor(R.color.top_title));
            rb5.setTextColor(getResources().getColor(R.color.top_title));

            le5.setVisibility(View.GONE);
            lss5.setVisibility(View.GONE);
            if (priceSortPending) {
                Drawable tab3_drawable = getResources().getDrawable(R.mipmap.price_px_mr1);
                tab3_drawable.setBounds(0, 0, tab3_drawable.getMinimumWidth(), tab3_drawable.getMinimumHeight());
                tab3Text.setCompoundDrawables(null, null, tab3_drawable, null);
                tab3Text.setCompoundDrawablePadding(8);
                tab3.setCompoundDrawables(null, null, tab3_drawable, null);
                tab3.setCompoundDrawablePadding(8);
                priceOrder = "Ascending";
                priceSortPending = false;
            }

        }

        // Each price click reloads and flips the direction: starting from "Ascending" it sets
        // sortType 2 with icon mr2; a second click sets sortType 4 with icon mr3; a third goes
        // back to 2.
        if (currTab.equals("价格")) {
            priceSortPending = true;
            if (priceOrder.equals("Ascending")) {
                sortType = 2;
                priceOrder = "Descending";
                Drawable img_px2 = getResources().getDrawable(R.mipmap.price_px_mr2);
                img_px2.setBounds(0, 0, img_px2.getMinimumWidth(), img_px2.getMinimumHeight());
                tab3Text.setCompoundDrawables(null, null, img_px2, null);
                tab3.setCompoundDrawables(null, null, img_px2, null);
            } else if (priceOrder.equals("Descending")) {
                sortType = 4;
                priceOrder = "Ascending";
                Drawable img_px3 = getResources().getDrawable(R.mipmap.price_px_mr3);
                img_px3.setBounds(0, 0, img_px3.getMinimumWidth(), img_px3.getMinimumHeight());
                tab3Text.setCompoundDrawables(null, null, img_px3, null);
                tab3.setCompoundDrawables(null, null, img_px3, null);
            }
            pageCount = 1;
            goodsList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loadGoods("None");
            tab3Text.setTextColor(getResources().getColor(R.color.red));
            tb2.setTextColor(getResources().getColor(R.color.top_title));
            tb1.setTextColor(getResources().getColor(R.color.top_title));

            le3.setVisibility(View.VISIBLE);
            le2.setVisibility(View.GONE);
            le1.setVisibility(View.GONE);
            tab3Text.setCompoundDrawablePadding(8);

            tab3.setTextColor(getResources().getColor(R.color.red));
            rb2.setTextColor(getResources().getColor(R.color.top_title));
            rb1.setTextColor(getResources().getColor(R.color.top_title));


            lss3.setVisibility(View.VISIBLE);
            lss2.setVisibility(View.GONE);
            lss1.setVisibility(View.GONE);
            tab3.setCompoundDrawablePadding(8);

            tb5.setTextColor(getResources().getColor(R.color.top_title));
            rb5.setTextColor(getResources().getColor(R.color.top_title));

            le5.setVisibility(View.GONE);
            lss5.setVisibility(View.GONE);
        }


        // 品质 always reloads with sortType 5 and any qualityId already chosen, then opens the
        // quality popup for a new choice.
        if (currTab.equals("品质")) {
            pageCount = 1;
            sortType = 5;
            goodsList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loadGoods("None");

            tb5.setTextColor(getResources().getColor(R.color.red));
            rb5.setTextColor(getResources().getColor(R.color.red));
            tb1.setTextColor(getResources().getColor(R.color.top_title));
            rb1.setTextColor(getResources().getColor(R.color.top_title));
            tb2.setTextColor(getResources().getColor(R.color.top_title));
            rb2.setTextColor(getResources().getColor(R.color.top_title));
            tab3Text.setTextColor(getResources().getColor(R.color.top_title));
            tab3.setTextColor(getResources().getColor(R.color.top_title));
            le5.setVisibility(View.VISIBLE);
            lss5.setVisibility(View.VISIBLE);

            le1.setVisibility(View.GONE);
            lss1.setVisibility(View.GONE);
            le2.setVisibility(View.GONE);
            le3.setVisibility(View.GONE);
            lss2.setVisibility(View.GONE);
            lss3.setVisibility(View.GONE);

            if (priceSortPending) {
                Drawable tab3_drawable = getResources().getDrawable(R.mipmap.price_px_mr1);
                tab3_drawable.setBounds(0, 0, tab3_drawable.getMinimumWidth(), tab3_drawable.getMinimumHeight());
                tab3Text.setCompoundDrawables(null, null, tab3_drawable, null);
                tab3Text.setCompoundDrawablePadding(8);
                tab3.setCompoundDrawables(null, null, tab3_drawable, null);
                tab3.setCompoundDrawablePadding(8);
                priceOrder = "Ascending";
                priceSortPending = false;
            }


            // The popup is anchored to midLayout when layout5 was tapped and to popLayout
            // otherwise, following lastClickedId.
            if (lastClickedId == R.id.layout5) {
                qualityLoader.show(midLayout);
            } else {
                qualityLoader.show(popLayout);
            }

            // Both quality tab texts stay disabled until a QualityChangeEvent re-enables them.
            tb5.setEnabled(false);
            rb5.setEnabled(false);
            rb5.setSelected(true);
            tb5.setSelected(true);
        } else {
            // Any other tab clears the selected look of the quality tab.
            rb5.setSelected(false);
            tb5.setSelected(false);
        }


        // Switching the view mode rebuilds the adapter over the current goodsList without a new
        // request, so loaded pages are kept.
        if (currTab.equals("列表")) {
            columnCount = 1;
            gridView.setNumColumns(columnCount);
            adapter = new GoodsGridAdapter(activityContext, R.layout.gridview_item_listgoods, columnCount, goodsList);
            gridView.setAdapter(adapter);
            // Only the toggle for the other mode stays visible in each tab set.
            cg1.setVisibility(View.GONE);
            cg2.setVisibility(View.VISIBLE);
            cgs1.setVisibility(View.GONE);
            cgs2.setVisibility(View.VISIBLE);
        }

        if (currTab.equals("大图")) {
            columnCount = 2;
            gridView.setNumColumns(columnCount);
            adapter = new GoodsGridAdapter(activityContext, R.layout.gridview_item_homerecommend, columnCount, goodsList);
            gridView.setAdapter(adapter);
            cg1.setVisibility(View.VISIBLE);
            cg2.setVisibility(View.GONE);
            cgs1.setVisibility(View.VISIBLE);
            cgs2.setVisibility(View.GONE);
        }
    }


    //接收事件
    public void onEvent(QualityChangeEvent event) {
        // Re-enables the quality tab texts that switchTab("品质") disabled.
        TextView tab5 = (TextView) findViewById(R.id.information_tab5_text);
        TextView rab5 = (TextView) findViewById(R.id.information_tab5);
        tab5.setEnabled(true);
        rab5.setEnabled(true);
        // The chosen quality stays in effect for every later load, because only this handler
        // assigns qualityId.
        qualityId = event.qualityId;

        // Same reset as a sort change; the current sortType is kept and the list restarts at page
        // 1 with the new filter.
        pageCount = 1;
        goodsList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadGoods("None");
    }
}
