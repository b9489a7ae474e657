/*
 * Lets the user pick quantities of the colour and size variants of one product, then sends the
 * picks to the purchase endpoints. onCreate reads the intent extras, binds the views, wires the
 * quantity buttons and the sliding summary panel, and calls applyStatusBarStyle. That call loads
 * the product format and builds the colour rows, the SKUs of the first colour, the price block and
 * skuAdapter. Each quantity change reported by the quantity adapter reruns updateSelectedCount and
 * calculateTotalPrice, which refill checkedSkus and priceMap and set canSubmit. The confirm click
 * runs submitSelectedProducts, which goes through checkPurchase or straight to addPurchase. Most
 * methods read featureSelectionDataList.get(0) and skuAdapter, so they need a finished product
 * load.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback;
import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.adapter.czc_version10.SkuQuantityAdapter;
import qiso.czc.adapter.czc_version10.SkuListAdapter;
import qiso.czc.adapter.czc_version10.ProductCountAdapter;
import dalvevex.cn.event.TabSwitchEvent;
import dalvevex.cn.customview.cn.ConfirmDialog;
import qiso.czc.customview.czc_version10.DynamicHeightListView;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.customview.czc_version10.PriceTextView;
import dalvevex.cn.customview.cn.QuantityDialog;
import qiso.czc.model.czc_version10.FeatureSelectionS_two;
import qiso.czc.model.czc_version10.Geigben;
import dalvevex.cn.model.cn.Information_Date_Top;
import dalvevex.cn.model.cn.MyOrderPurchaseProudct;
import qiso.czc.model.czc_version10.ProductFeatureSelectionEvent;
import qiso.czc.model.czc_version10.ProductPopupWindowEvent;
import qiso.czc.model.czc_version10.PurchaseProduct;
import qiso.czc.model.czc_version10.SpecificationState;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.GlobalConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.MoneyFormatter;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
 public class ProductFeatureSelectionActivity extends ActivityBase implements View.OnClickListener {

    @Bind(R.id.feature_selection_product_image)
    MyImageView featureSelectionProductImage;

    @Bind(R.id.feature_selection_product_description)
    MyTextView featureSelectionProductDescription;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.feature_selection_product_colour)
    TextView featureSelectionProductColour;

    @Bind(R.id.feature_selection_product_size)
    TextView featureSelectionProductSize;

    @Bind(R.id.feature_selection_product_count1)
    Button featureSelectionProductCount1;

    @Bind(R.id.feature_selection_product_textView)
    TextView featureSelectionProductTextView;

    @Bind(R.id.feature_selection_product_count2)
    Button featureSelectionProductCount2;

    @Bind(R.id.feature_selection_product_left_listView)
    ListView featureSelectionProductListView;

    @Bind(R.id.feature_selection_product_listView1)
    ListView featureSelectionProductListView1;

    @Bind(R.id.addLayout)
    LinearLayout addLayout;

    @Bind(R.id.feature_selection_product_confirm)
    TextView featureSelectionProductConfirm;

    @Bind(R.id.feature_selection_product_total_count)
    PriceTextView featureSelectionProductTotalCount;

    @Bind(R.id.feature_selection_product_total_countNum)
    TextView featureSelectionProductTotalCountNum;

    @Bind(R.id.feature_selection_product_productLayout)
    RelativeLayout featureSelectionProductProductLayout;

    @Bind(R.id.feature_selection_product_standard)
    RelativeLayout standardLayout;

    @Bind(R.id.feature_selection_product_standard_img)
    ImageView standard_imgs;

    @Bind(R.id.feature_selection_product_standard_describe)
    TextView standard_text;

    @Bind(R.id.feature_selection_product_total_inventory)
    PriceTextView inventory;

    @Bind(R.id.inventorytv)
    TextView inventorytv;

    @Bind(R.id.back_btn)
    ImageButton backBtn;

    @Bind(R.id.national_flag)
    MyImageView nationalimg;

    /**
     * Intent extras read in onCreate and again by the request methods. The keys used are Good_Id,
     * Type, activityId, number, secondsId, groupBuyId, supplierId and groupId. The bundle is
     * dereferenced without a null check.
     */
    private Bundle extras;

    /**
     * Adapter of the colour rows. It stays null until the product load succeeds, and several
     * callbacks call notifyDataSetChanged on it directly, so they depend on that load having run.
     */
    private ProductCountAdapter skuAdapter;

    /**
     * Per-size rows of the selected colour. It is created in onCreate over selectedSkuList, so the
     * rows change by refilling that list and notifying. Its getSkuMap is the source for every
     * total in calculateTotalPrice.
     */
    private SkuQuantityAdapter quantityAdapter;

    /**
     * One bean per pColor entry, holding only the colour value. Index i here is row i of the
     * colour list, and the colour-switch handler relies on that match.
     */
    private List<FeatureSelectionS_two.SkuListBean> colorList;

    /**
     * SKUs of the colour currently shown. The same list instance is held by quantityAdapter, so it
     * is cleared and refilled in place instead of being replaced.
     */
    private List<FeatureSelectionS_two.SkuListBean> selectedSkuList;

    /**
     * Always refilled together with selectedSkuList, so both hold the SKUs of the same colour.
     */
    private List<FeatureSelectionS_two.SkuListBean> skuSelectionList;

    @Bind(R.id.feature_selection_product_total_arrow)
    ImageView totalArrowImage;

    @Bind(R.id.pop_listView)
    DynamicHeightListView selectionListView;

    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;

    /**
     * Receives one format object for each successful load. Every method reads element 0, so only
     * the first load's data is ever used, and an empty list makes those reads throw.
     */
    private List<FeatureSelectionS_two> featureSelectionDataList;

    private List<FeatureSelectionS_two.SkuListBean> skuBeans;

    private Map<String, String> extraParams;

    /**
     * Private preferences file. userId is read from it for both purchase requests, with an empty
     * string as the default.
     */
    private SharedPreferences shareData;

    /**
     * Backs the list in the sliding panel. It receives checkedSkus and priceMap from
     * calculateTotalPrice, and its count decides whether the panel may expand.
     */
    private SkuListAdapter selectionAdapter;

    public static boolean firstEntry = true;

    /**
     * Static, so it outlives the activity. onCreate replaces it with a new empty list each time
     * the screen is created.
     */
    public static List<PurchaseProduct> purchaseProductList;

    /**
     * Shown when the format request starts. It is dismissed in that request's callbacks and after
     * addPurchase succeeds.
     */
    private LoadingHelper loadingHelper = new LoadingHelper();
    /**
     * Set to an empty string when the extra is missing, so it is never null after onCreate. The
     * equals checks rely on that.
     */
    private String activityId;
    /**
     * Text of the number extra. It is put as-is into the limit notices and may be null.
     */
    private String limitNumber;
    public String productType;
    /**
     * Set by addPurchase from the order list it builds, then passed to the order screen as
     * orders_json.
     */
    String orderJson = null;
    /**
     * Quantity times the activity unit price for types 4 and 3, reset by each calculateTotalPrice.
     * For those types the footer shows this value instead of totalPrice.
     */
    private double seckillTotal = 0;

    /**
     * 商品总价
     */
    private double totalPrice = 0;

    /**
     * Order matters here. The view fields must be bound and every list created before
     * applyStatusBarStyle starts the request whose callback fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, so the bottom bar keeps
        // its place while a quantity is typed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_product_details_shopcart);
        // Registered so the onEvent handlers receive events. onDestroy unregisters it, and the two
        // calls must stay paired or EventBus keeps a reference to the finished activity.
        EventBus.getDefault().register(this);
        // Must run before any bound field is used below, including the click listeners set next.
        ButterKnife.bind(this);

        // Finishes every activity listed in ImageLoaderApplication.my_order_activities. The list
        // itself is not changed here.
        for (Activity activity : ImageLoaderApplication.my_order_activities) {
            LogUtils.log("dsasaads", "Dasdsdsadsad");
            activity.finish();
        }

        backBtn.setOnClickListener(this);
        title.setText("选择产品规格");
        title.setTextColor(getResources().getColor(R.color.product_black));
        // The new Bundle is replaced at once by the intent's extras. With no extras, the getString
        // calls that follow throw a NullPointerException.
        extras = new Bundle();
        extras = getIntent().getExtras();
        goodsId = extras.getString("Good_Id");
        Log.i("productseelctid", "productseelctid=" + goodsId);
        // Later code calls equals on productType in many places without a null check, so the Type
        // extra must be present.
        productType = extras.getString("Type");

        // These collections are created before applyStatusBarStyle, because its asynchronous
        // callback fills them.
        orderNumAndPrices = new ArrayList<>();
        colorList = new ArrayList<>();
        selectedSkuList = new ArrayList<>();
        featureSelectionDataList = new ArrayList<>();
        skuBeans = new ArrayList<>();
        purchaseProductList = new ArrayList<>();
        shareData = getSharedPreferences("shareData", context.MODE_PRIVATE);
        extraParams = new HashMap<>();
        skuSelectionList = new ArrayList<>();

        // Starts the product format request. It needs extras, goodsId and the lists created above.
        applyStatusBarStyle();
        // The adapter keeps a reference to selectedSkuList. The colour switch clears and refills
        // that same list and then notifies the adapter.
        quantityAdapter = new SkuQuantityAdapter(context,R.layout.activity_product_feature_selection_items,selectedSkuList);
        quantityAdapter.setProductType(productType);

        selectionAdapter = new SkuListAdapter(this);
        selectionListView.setCacheColorHint(Color.TRANSPARENT);
        selectionListView.setAdapter(selectionAdapter);

        // On each quantity change, the selected count is recomputed first, then prices and
        // minimums, then the colour rows are redrawn. skuAdapter is assigned only after the
        // product load, so this chain relies on changes arriving after it.
        quantityAdapter.setSelectionChangeListener(new SelectionChangeListener() {
            @Override
            public void onSelectionChanged() {
                updateSelectedCount();
                calculateTotalPrice();
                skuAdapter.notifyDataSetChanged();
            }
        });

        // The empty-string default keeps activityId non-null for the equals calls below.
        activityId = extras.getString("activityId", "");
        limitNumber = extras.getString("number");
        // Sets the notice banner. With neither a seckill id nor an activity id it is hidden, and
        // an activity id alone shows it with the layout's own text. With a seckill id, types 2, 4
        // and 3 get their own text and any other type hides it. Types 4 and 3 append limitNumber:
        // type 4 with number 2 ends in 2件.
        if (extras.getString("secondsId") == null && activityId.equals("")) {
            standardLayout.setVisibility(View.GONE);
        } else if (extras.getString("secondsId") == null && !activityId.equals("")) {
            standardLayout.setVisibility(View.VISIBLE);
        } else {
            if (productType.equals("2")) {
                standardLayout.setVisibility(View.VISIBLE);
                standard_text.setText("此商品正在参与预售");
            } else if (productType.equals("4")) {
                standardLayout.setVisibility(View.VISIBLE);
                standard_text.setText("秒杀商品不论颜色、尺码只限购" + limitNumber + "件");
            }else if(productType.equals("3")){
                standardLayout.setVisibility(View.VISIBLE);
                standard_text.setText("拼团商品不论颜色、尺码每个账号仅限购"+limitNumber+"件");
            }else {
                standardLayout.setVisibility(View.GONE);
            }
        }

        // Tapping the notice image hides the banner. Nothing on this screen shows it again.
        standard_imgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                standardLayout.setVisibility(View.GONE);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        LogUtils.log("dffhsfdvbcb", activityId + "122456");

        /** 输入商品数量 */
        featureSelectionProductTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                QuantityDialog quantityDialog = new QuantityDialog(context, true);
                quantityDialog.setOnQuantityListener(new QuantityDialog.OnQuantityListener() {
                    @Override
                    public void onQuantity(String data) {
                        // The typed value is checked against the quota first. An empty result then
                        // returns without changes, and an accepted value becomes the shared
                        // quantity in the adapter and the count text.
                        if (isWithinQuota(MoneyFormatter.toInt(data))) {
                            if (data == null || data.isEmpty()) {
                                return;
                            }
                            quantityAdapter.setQuantity(data);
                            quantityAdapter.notifyDataSetChanged();
                            featureSelectionProductTextView.setText(data);
                            skuAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show("超过购买数量");
                        }
                    }
                });
                quantityDialog.show();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        /** 商品增加数量 */
        featureSelectionProductCount2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                NBSEventTraceEngine.onClickEventEnter(view, this);
                    // The current quantity is read back from the count text, so that text must
                    // always hold a plain integer. Only the handlers here set it after the layout
                    // gives its start value.
                    int Listcount = Integer.parseInt((featureSelectionProductTextView.getText().toString()));

                // 判断秒杀和拼团限购
                if(isWithinQuota(Listcount + 1)){
                    quantityAdapter.setQuantity(Listcount + "");
                    quantityAdapter.notifyDataSetChanged();
                    featureSelectionProductTextView.setText(Listcount + "");
                    skuAdapter.notifyDataSetChanged();
                    // Only this line changes the value; the lines before it re-apply the unchanged
                    // count. Example: text 3 passes isWithinQuota(4) and ends as 4 in both the
                    // adapter and the text.
                    Listcount++;
                    String count = Listcount + "";
                    quantityAdapter.setQuantity(count);
                    quantityAdapter.notifyDataSetChanged();
                    featureSelectionProductTextView.setText(count);
                    skuAdapter.notifyDataSetChanged();

                    NBSEventTraceEngine.onClickEventExit();
                }else{
                    ToastUtils.show("超过购买数量");
                    NBSEventTraceEngine.onClickEventExit();
                }
            }
        });

        /** 商品减少数量 **/
        featureSelectionProductCount1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Decreasing stops at zero: with text 0 nothing changes, and with 1 both the
                // adapter and the text become 0. Going down needs no quota check.
                int listCount = Integer.parseInt(featureSelectionProductTextView.getText().toString());
                if (listCount > 0) {
                    listCount--;
                    String count = listCount + "";
                    quantityAdapter.setQuantity(count);
                    quantityAdapter.notifyDataSetChanged();
                    featureSelectionProductTextView.setText(count);
                    skuAdapter.notifyDataSetChanged();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The panel state sets the arrow icon and, once the panel is fully expanded, the dim
        // colour behind it. calculateTotalPrice sets that colour to transparent when the list is
        // empty, so expanding the panel sets it again.
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("addPanelSlideListener", "onPanelSlide, offset " + slideOffset);
            }
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i("addPanelSlideListener", "onPanelStateChanged " + newState);
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingLayout.setCoveredFadeColor(Color.parseColor("#99000000"));
                    totalArrowImage.setImageResource(R.mipmap.product_to_btom);
                } else {
                    totalArrowImage.setImageResource(R.mipmap.product_btom);
                }
            }
        });

        // Tapping the dimmed area outside the panel collapses it.
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        // The per-size list gets quantityAdapter here. The colour list gets skuAdapter only after
        // the load.
        featureSelectionProductListView1.setAdapter(quantityAdapter);
        featureSelectionProductProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Log.i("featureSelection", "featureSelection");
                if (slidingLayout != null) {
                    // The panel expands only when it has rows and is collapsed or anchored. Every
                    // other case, including an empty list, collapses it, so a second tap closes an
                    // open panel.
                    if ((selectionAdapter.getCount() > 0) && ((slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) || (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED))) {
                        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    } else {
                        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * 判断秒杀、拼团限购数量
     */
    private boolean isWithinQuota(int listCount){
        // Only types 4 and 3 are limited; any other type, and a null or empty type, return true.
        // The quota comes from the loaded format, so element 0 must exist, and a quota of 0 or
        // less means no limit.
        int quataNumber;
        boolean isWithin = true;

        if (!TextUtils.isEmpty(productType) && (productType.equals("4") || productType.equals("3"))) {
            quataNumber = 0;
            FeatureSelectionS_two s_two = featureSelectionDataList.get(0);
            if (productType.equals("4")) {
                quataNumber = s_two.seckillQuotaNumber;
            } else {
                quataNumber = s_two.appGroupBuyFormat.getGroupBuyQuotaQty();
            }
            int total = 0;
            // total adds listCount once for each entry of selectedSkuList, so it equals listCount
            // times the number of sizes in the shown colour. Example: listCount 3 with 2 sizes
            // gives 6, and with quota 5 the call returns false.
            for (FeatureSelectionS_two.SkuListBean skuListBean : selectedSkuList) {
                total+=listCount;
            }
            isWithin = quataNumber > 0 ? (total <= quataNumber) : true;
        }
        return isWithin;
    }

    /**
     * 提交所选规格
     */
    private void submitSelectedProducts() throws JSONException {

        // Builds one JSON object for each checked SKU whose num is positive. Each object holds
        // productId, skuStockPriceId and productNumber, plus actid for type 5.
        JSONArray jsonArray = new JSONArray();
        Set<String> setSize = new HashSet<>();
        // checkedSkus is refilled by calculateTotalPrice, so the request reflects the quantities
        // as of the last recalculation.
        List<FeatureSelectionS_two.SkuListBean> checkedSkus = this.checkedSkus;
        if (checkedSkus != null) {
            boolean selectedState = false;
            for (FeatureSelectionS_two.SkuListBean skuListBean : checkedSkus) {
                Log.i("selectnumber", "selectnumber=" + skuListBean.num);
                Log.i("skuStockPriceId", "skuStockPriceId=" + skuListBean.skuStockPriceId);
                if (skuListBean.num > 0) {
                    selectedState = true;
                    setSize.add(skuListBean.size);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("productId", goodsId);
                    jsonObject.put("skuStockPriceId", skuListBean.skuStockPriceId);
                    jsonObject.put("productNumber", skuListBean.num);
                    if (productType.equals("5")) {
                        jsonObject.put("actid", featureSelectionDataList.get(0).actid);
                    }
                    jsonArray.add(jsonObject);
                }
            }
            // Nothing is sent when no SKU has a positive num.
            if (jsonArray.size() > 0) {
                FeatureSelectionS_two quotaSource = featureSelectionDataList.get(0);
                // Uses the same limit as isWithinQuota, but against totalCount from the last
                // recalculation. Type 4 takes the seckill quota, type 3 the group-buy quota, and
                // any other type 0, which skips the check. Example: quota 2 and totalCount 3 show
                // the toast and send nothing.
                int quota = "4".equals(productType) ? quotaSource.seckillQuotaNumber
                        : "3".equals(productType) ? quotaSource.appGroupBuyFormat.getGroupBuyQuotaQty() : 0;
                if (quota > 0 && totalCount > quota) {
                    ToastUtils.showMessage("超过购买数量");
                    return;
                }
                // Types 2 and 4 first go through the server-side check, which calls addPurchase on
                // success. Every other type calls addPurchase directly.
                if ("2".equals(productType)) {
                    checkPurchase(jsonArray.toString());
                } else if ("4".equals(productType)) {
                    checkPurchase(jsonArray.toString());
                } else if("3".equals(productType)){
                    addPurchase(jsonArray.toString());
                }else {
                    addPurchase(jsonArray.toString());
                }
            }
        }
    }

    /**
     * Sums num over the SKUs of the colour shown and hands that sum to skuAdapter as its total, so
     * other colours do not count here. skuAdapter must already exist.
     */
    private void updateSelectedCount() {
        Set<String> setSize = new HashSet<>();
        boolean selectedState = false;
        int count = 0;
        for (FeatureSelectionS_two.SkuListBean skuListBean : selectedSkuList) {
            if (skuListBean.num > 0) {
                selectedState = true;
                setSize.add(skuListBean.size);
                count+=skuListBean.num;
            }
        }
        skuAdapter.setTotalCount(count);
        Log.i("countselectc", "countselectc=" + count);
        double totalPrice = 0 * count;
    }

    /**
     * Price tiers of the loaded format. onCreate starts it as an empty list, and a successful load
     * replaces it with the list from the response.
     */
    public List<FeatureSelectionS_two.OrderNumAndPriceBean> orderNumAndPrices;

    /** 加载商品规格数据 */
    public void applyStatusBarStyle() {
        // 展示加载框
        loadingHelper.show(context);
        // Reads activityId again, so the request sends an empty string rather than null when the
        // extra is absent.
        if (extras.getString("activityId") == null) {
            activityId = "";
        } else {
            activityId = extras.getString("activityId");
        }

        // Posts actid, goodsId, seckillId and groupBuyId. The last two are null when the matching
        // extras are missing.
        String loginUrl = ApiConfig.baseUrl + "goods/v41/getGoodFormat";
        Map<String, String> params = new HashMap<>();
        params.put("actid", activityId);
        params.put("goodsId", goodsId);
        params.put("seckillId", extras.getString("secondsId"));
        params.put("groupBuyId", extras.getString("groupBuyId"));
        LogUtils.log("llllooo", productType + "-----" + goodsId + "====secondsId="
                + extras.getString("secondsId") + "---grouyBuyId=" + extras.getString("groupBuyId"));
        OkHttpUtils.post(loginUrl).params(params)
                .execute(new JsonCallback<FeatureSelectionS_two>(FeatureSelectionS_two.class) {

                    // Hides the loader and leaves the screen without product data.
                    // featureSelectionDataList stays empty, so methods that read element 0 must
                    // not run after a failed load.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        //隐藏加载框
                        loadingHelper.dismiss();
                        super.onError(call, response, e);
                    }

                    @Override
                    public void onSuccess(final FeatureSelectionS_two featureSelectionS_two, Call call, Response response) {

                        // 隐藏加载框
                        loadingHelper.dismiss();

                        // A null body does nothing beyond hiding the loader.
                        if (featureSelectionS_two != null) {
                            // Appended rather than replacing. Because the rest of the class reads
                            // element 0, a repeated load adds data that is never shown.
                            featureSelectionDataList.add(featureSelectionS_two);
                            orderNumAndPrices = featureSelectionS_two.orderNumAndPrice;
                            // Stored globally so the quote mode of this product can also be read
                            // outside this activity.
                            GlobalConfig.priceQuoteFlag = featureSelectionS_two.priceQuoteFlag;
                            String measurementUnit = featureSelectionS_two.measurementUnit;
                            // A null or empty unit falls back to "件".
                            if (TextUtils.isEmpty(measurementUnit)) {
                                measurementUnit = "件";
                            }
                            // Gives each SKU a link back to its parent format object.
                            for (FeatureSelectionS_two.SkuListBean skuListBean : featureSelectionS_two.skuList) {
                                skuListBean.parent = featureSelectionS_two;
                            }

                            // 设置颜色Bean
                            Iterator iterator = featureSelectionS_two.pColor.entrySet().iterator();
                            FeatureSelectionS_two.SkuListBean colorsBean;
                            // Creates one colour bean per pColor entry, in the map's iteration
                            // order, holding the entry's value. The order decides the row order
                            // and which colour is shown first.
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                Object iteratorkey = entry.getKey();
                                Object iteratorvalue = entry.getValue();
                                System.out.println("iteratorkey= " + iteratorkey + " iteratorand value= " + iteratorvalue);
                                colorsBean = new FeatureSelectionS_two.SkuListBean();
                                colorsBean.setColors((String) iteratorvalue);
                                Log.i("getColors", "getColors=" + colorsBean.getColors());
                                colorList.add(colorsBean);
                            }

                            //商品图片的展示
                            ImageLoaderApplication.getImageLoader().loadImage(featureSelectionProductImage,
                                    featureSelectionS_two.goodImg1);
                            featureSelectionProductDescription.setText(featureSelectionS_two.goodsName);

                            //商品描述的展示
                            if (productType.equals("2")) {
                                // The product name gets an icon for types 2, 4, 5 and 3. Types 4
                                // and 3 also rewrite the notice with the loaded unit, so number 2
                                // with unit 件 ends in 2件.
                                featureSelectionProductDescription.setResImageLefttText(R.mipmap.thepresaielabelicon, featureSelectionS_two.goodsName);
                            } else if (productType.equals("4")) {
                                featureSelectionProductDescription.setResImageLefttText(R.mipmap.thepremsicon, featureSelectionS_two.goodsName);
                                standard_text.setText("秒杀商品不论颜色、尺码只限购" + limitNumber + measurementUnit);
                            } else if (productType.equals("5")) {
                                featureSelectionProductDescription.setResImageLefttText(R.mipmap.theprehdicon, featureSelectionS_two.goodsName);
                            } else if(productType.equals("3")){
                                featureSelectionProductDescription.setResImageLefttText(R.mipmap.groupbuy, featureSelectionS_two.goodsName);
                                standard_text.setText("拼团商品不论颜色、尺码每个账号仅限购"+limitNumber+measurementUnit);
                            }
                            // The flag image is shown only when a country image URL is present,
                            // and hidden otherwise.
                            if (!TextUtils.isEmpty(featureSelectionS_two.countryImgUrl)) {
                                nationalimg.setVisibility(View.VISIBLE);
                                ImageLoaderApplication.getImageLoader()
                                        .loadImage(nationalimg, featureSelectionS_two.countryImgUrl);
                            } else {
                                nationalimg.setVisibility(View.GONE);
                            }

                            //得到第一个颜色的尺码
                            selectedSkuList.clear();
                            skuSelectionList.clear();
                            // Finds the key whose value equals the first colour bean and shows
                            // that colour's image, or goodImg1 when it has none. It then collects
                            // every SKU whose colorAttrId is that key. colorList.get(0) throws
                            // when pColor is empty.
                            for (String colorKey : featureSelectionS_two.pColor.keySet()) {
                                if (colorList.get(0).getColors().equals(featureSelectionS_two.pColor.get(colorKey))) {
                                    String pColorImgUrl = featureSelectionS_two.pColorImg.get(colorKey);
                                    if (pColorImgUrl == null) {
                                        ImageLoaderApplication.getImageLoader()
                                                .loadImage(featureSelectionProductImage, featureSelectionS_two.goodImg1);
                                    } else {
                                        ImageLoaderApplication.getImageLoader()
                                                .loadImage(featureSelectionProductImage, pColorImgUrl);
                                    }
                                    for (int i = 0; i < featureSelectionS_two.skuList.size(); i++) {
                                        if (featureSelectionS_two.skuList.get(i).colorAttrId.equals(colorKey)) {
                                            selectedSkuList.add(featureSelectionS_two.skuList.get(i));
                                            skuSelectionList.add(featureSelectionS_two.skuList.get(i));
                                        }
                                    }
                                }
                            }

                            // Clears old price rows so a repeated load does not stack them, then
                            // inflates one price block and finds its parts.
                            addLayout.removeAllViews();
                            LinearLayout newItemLayout = (LinearLayout) LayoutInflater.from(ProductFeatureSelectionActivity.this)
                                    .inflate(R.layout.item_select_managment, addLayout, false);
                            LinearLayout priceLineaRlayout1 = (LinearLayout) newItemLayout.findViewById(R.id.linea2);
                            LinearLayout priceLineaRlayout2 = (LinearLayout) newItemLayout.findViewById(R.id.linea3);
                            PriceTextView listViewOrdersNewPrice1 = (PriceTextView) newItemLayout.findViewById(R.id.listView_orders_new_price1);
                            PriceTextView listViewOrdersNewPrice1My = (PriceTextView) newItemLayout.findViewById(R.id.listView_orders_new_price1_my);
                            PriceTextView listViewOrdersNewPrice1My2 = (PriceTextView) newItemLayout.findViewById(R.id.listView_orders_new_price1_my2);
                            TextView listViewOrdersNewPrice1My3 = (TextView) newItemLayout.findViewById(R.id.price1_my3);
                            PriceTextView listViewOrdersNewPrice2 = (PriceTextView) newItemLayout.findViewById(R.id.listView_orders_new_price2);
                            PriceTextView listViewOrdersNewPrice3 = (PriceTextView) newItemLayout.findViewById(R.id.listView_orders_new_price3);
                            TextView priceNum1 = (TextView) newItemLayout.findViewById(R.id.price1_num1);
                            TextView priceNum2 = (TextView) newItemLayout.findViewById(R.id.price1_num2);
                            TextView priceNum3 = (TextView) newItemLayout.findViewById(R.id.price1_num3);
                            TextView linshaoldkill = (TextView) newItemLayout.findViewById(R.id.seckillold);
                            // String form of the seckill price. Only type 4 uses it.
                            String seckillPrice = featureSelectionS_two.seckillPrice + "";
                            //按数量报价
                            if (featureSelectionS_two.priceQuoteFlag == 1) {
                                // Quote mode 1 prices by quantity. Types 4 and 3 show one activity
                                // price next to the struck-out minPrice, with singleMinNum as the
                                // minimum order. Other types show one to three tiers from
                                // orderNumAndPrice. A list of any other size leaves the inflated
                                // defaults.
                                DecimalFormat fnum = new DecimalFormat("######0.00");
                                //秒杀、拼团只显示一个价格
                                if (productType != null && (productType.equals("4") || productType.equals("3"))) {
                                    priceLineaRlayout1.setVisibility(View.GONE);
                                    priceLineaRlayout2.setVisibility(View.GONE);
                                    priceNum1.setText(featureSelectionS_two.singleMinNum + measurementUnit + "起订");
                                    linshaoldkill.setVisibility(View.VISIBLE);
                                    linshaoldkill.setText("¥" + fnum.format(featureSelectionS_two.minPrice));
                                    linshaoldkill.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                                    linshaoldkill.getPaint().setAntiAlias(true);
                                    listViewOrdersNewPrice1.setVisibility(View.VISIBLE);
                                    if (productType.equals("4")) {
                                        listViewOrdersNewPrice1.setPriceText(seckillPrice);
                                        LogUtils.log("sadddsasd", featureSelectionS_two.seckillPrice + "-----------" + seckillPrice);
                                    } else {
                                        listViewOrdersNewPrice1.setPriceText(featureSelectionS_two.appGroupBuyFormat.getPrice() + "");
                                    }
                                } else {
                                    // One tier: the price goes in the _my view next to the
                                    // struck-out suggestedPrice. Two tiers show the first extra
                                    // row and three show both. Example: tiers (10, 12.5) and (50,
                                    // 11) show 12.50 with 10件起订 and 11.00 with 50件起订.
                                    if (featureSelectionS_two.orderNumAndPrice.size() == 1) {
                                        Double price1 = Double.parseDouble(String.valueOf(featureSelectionS_two.orderNumAndPrice.get(0).price));
                                        assert listViewOrdersNewPrice1 != null;
                                        listViewOrdersNewPrice1.setVisibility(View.GONE);
                                        assert listViewOrdersNewPrice1My != null;
                                        listViewOrdersNewPrice1My.setVisibility(View.VISIBLE);
                                        priceNum1.setText(featureSelectionS_two.orderNumAndPrice.get(0).orderNum + measurementUnit + "起订");
                                        listViewOrdersNewPrice1My.setPriceText(fnum.format(price1));
                                        priceNum2.setVisibility(View.GONE);
                                        priceNum3.setVisibility(View.GONE);
                                        priceLineaRlayout1.setVisibility(View.GONE);
                                        priceLineaRlayout2.setVisibility(View.GONE);
                                        linshaoldkill.setVisibility(View.VISIBLE);
                                        linshaoldkill.setText("¥" + fnum.format(featureSelectionS_two.suggestedPrice));
                                        //中划线
                                        linshaoldkill.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        linshaoldkill.getPaint().setAntiAlias(true);
                                    } else if (featureSelectionS_two.orderNumAndPrice.size() == 2) {
                                        Double price1 = Double.parseDouble(String.valueOf(featureSelectionS_two.orderNumAndPrice.get(0).price));
                                        Double price2 = Double.parseDouble(String.valueOf(featureSelectionS_two.orderNumAndPrice.get(1).price));
                                        assert listViewOrdersNewPrice1 != null;
                                        assert listViewOrdersNewPrice2 != null;
                                        priceLineaRlayout1.setVisibility(View.VISIBLE);
                                        listViewOrdersNewPrice1.setPriceText(fnum.format(price1));
                                        priceNum1.setText(featureSelectionS_two.orderNumAndPrice.get(0).orderNum + measurementUnit + "起订");
                                        listViewOrdersNewPrice2.setPriceText(fnum.format(price2));
                                        priceNum2.setText(featureSelectionS_two.orderNumAndPrice.get(1).orderNum + measurementUnit + "起订");
                                    } else if (featureSelectionS_two.orderNumAndPrice.size() == 3) {
                                        Double price1 = Double.parseDouble(String.valueOf(featureSelectionS_two.orderNumAndPrice.get(0).price));
                                        Double price2 = Double.parseDouble(String.valueOf(featureSelectionS_two.orderNumAndPrice.get(1).price));
                                        Double price3 = Double.parseDouble(String.valueOf(featureSelectionS_two.orderNumAndPrice.get(2).price));
                                        assert listViewOrdersNewPrice1 != null;
                                        assert listViewOrdersNewPrice2 != null;
                                        assert listViewOrdersNewPrice3 != null;
                                        priceLineaRlayout1.setVisibility(View.VISIBLE);
                                        priceLineaRlayout2.setVisibility(View.VISIBLE);
                                        listViewOrdersNewPrice1.setPriceText(fnum.format(price1));
                                        listViewOrdersNewPrice2.setPriceText(fnum.format(price2));
                                        listViewOrdersNewPrice3.setPriceText(fnum.format(price3));
                                        priceNum1.setText(featureSelectionS_two.orderNumAndPrice.get(0).orderNum + measurementUnit + "起订");
                                        priceNum2.setText(featureSelectionS_two.orderNumAndPrice.get(1).orderNum + measurementUnit + "起订");
                                        priceNum3.setText(featureSelectionS_two.orderNumAndPrice.get(2).orderNum + measurementUnit + "起订");
                                    }
                                }
                            } else if (featureSelectionS_two.priceQuoteFlag == 2 && featureSelectionS_two.orderNumAndPriceBySku != null) {
                                DecimalFormat fnum = new DecimalFormat("######0.00");
                                // This branch is entered only with orderNumAndPriceBySku. Without
                                // it no price range is shown and the steps below still run.
                                // Shown as a range, for example min 19.9 and max 35 give "19.90 ~
                                // 35.00".
                                Double maxprice = Double.parseDouble(String.valueOf(featureSelectionS_two.orderNumAndPriceBySku.maxPrice));
                                Double minprice = Double.parseDouble(String.valueOf(featureSelectionS_two.orderNumAndPriceBySku.minPrice));
                                listViewOrdersNewPrice1.setVisibility(View.GONE);
                                listViewOrdersNewPrice1My3.setVisibility(View.VISIBLE);
                                assert listViewOrdersNewPrice1My != null;
                                listViewOrdersNewPrice1My.setVisibility(View.VISIBLE);
                                listViewOrdersNewPrice1My.setPriceText(fnum.format(minprice));
                                //价格模块之间的间隔
                                listViewOrdersNewPrice1My3.setText(" ~ ");
                                assert listViewOrdersNewPrice1My2 != null;
                                listViewOrdersNewPrice1My2.setVisibility(View.VISIBLE);
                                listViewOrdersNewPrice1My2.setPriceText(fnum.format(maxprice));
                                priceNum1.setText(featureSelectionS_two.orderNumAndPriceBySku.orderNum + measurementUnit + "起订");
                                priceNum2.setVisibility(View.GONE);
                                priceNum3.setVisibility(View.GONE);
                                priceLineaRlayout1.setVisibility(View.GONE);
                                priceLineaRlayout2.setVisibility(View.GONE);
                                //判断秒杀、拼团只显示一个价格
                                if (productType != null && (productType.equals("4") || productType.equals("3"))) {
                                    // For types 4 and 3, this block overwrites the range just set
                                    // up. It shows one activity price in the _my view and hides
                                    // the separator and the max view.
                                    Log.i("productselect", "productselect=" + productType);
                                    priceNum2.setVisibility(View.GONE);
                                    priceNum3.setVisibility(View.GONE);
                                    priceLineaRlayout1.setVisibility(View.GONE);
                                    priceLineaRlayout2.setVisibility(View.GONE);
                                    priceNum1.setText(featureSelectionS_two.singleMinNum + measurementUnit + "起订");
                                    linshaoldkill.setVisibility(View.VISIBLE);
                                    linshaoldkill.setText("¥" + MoneyFormatter.format(featureSelectionS_two.minPrice));
                                    linshaoldkill.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                                    linshaoldkill.getPaint().setAntiAlias(true);
                                    listViewOrdersNewPrice1.setVisibility(View.GONE);
                                    listViewOrdersNewPrice1My.setVisibility(View.VISIBLE);
                                    if (productType.equals("4")) {
                                        listViewOrdersNewPrice1My.setPriceText(fnum.format(featureSelectionS_two.seckillPrice));
                                    } else {
                                        listViewOrdersNewPrice1My.setPriceText(fnum.format(featureSelectionS_two.appGroupBuyFormat.getPrice()));
                                    }
                                    listViewOrdersNewPrice1My3.setVisibility(View.GONE);
                                    listViewOrdersNewPrice1My2.setVisibility(View.GONE);
                                }
                            }

                            addLayout.addView(newItemLayout);

                            // skuAdapter is created only here, over colorList, and is rebuilt on
                            // each successful load. Handlers that use it depend on this point
                            // having been reached.
                            skuAdapter = new ProductCountAdapter(getApplication(),
                                    ProductFeatureSelectionActivity.this,
                                    R.layout.activity_product_feature_selection_item,
                                    colorList, skuBeans, extraParams);
                            quantityAdapter.notifyDataSetChanged();
                            skuAdapter.notifyDataSetChanged();
                            featureSelectionProductListView.setAdapter(skuAdapter);

                            //切换颜色
                            featureSelectionProductListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Selecting colour row position rebuilds selectedSkuList in
                                    // place from the SKUs whose colorAttrId matches that colour's
                                    // key. It loads the colour image when one exists and marks the
                                    // row as selected. The index must line up with colorList.
                                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                                    selectedSkuList.clear();
                                    skuSelectionList.clear();
                                    for (String colorKey : featureSelectionS_two.pColor.keySet()) {
                                        if (colorList.get(position).getColors().equals(featureSelectionS_two.pColor.get(colorKey))) {
                                            if (featureSelectionS_two.pColorImg.get(colorKey) != null) {
                                                String pColorImgUrl = featureSelectionS_two.pColorImg.get(colorKey).trim().toString();
                                                ImageLoaderApplication.getImageLoader()
                                                        .loadImage(featureSelectionProductImage, pColorImgUrl);
                                            }
                                            for (int i = 0; i < featureSelectionS_two.skuList.size(); i++) {
                                                if (featureSelectionS_two.skuList.get(i).colorAttrId.equals(colorKey)) {
                                                    selectedSkuList.add(featureSelectionS_two.skuList.get(i));
                                                    skuSelectionList.add(featureSelectionS_two.skuList.get(i));
                                                }
                                            }
                                        }
                                    }
                                    skuAdapter.setSelectedPosition(position);
                                    skuAdapter.notifyDataSetChanged();
                                    quantityAdapter.notifyDataSetChanged();
                                    NBSEventTraceEngine.onItemClickExit();
                                }
                            });

                            // Sets the section titles. Without pTitles the two default labels are
                            // used, and a single title hides the size label. With two titles, an
                            // empty second entry keeps the default size label.
                            if (featureSelectionS_two.pTitles == null || featureSelectionS_two.pTitles.isEmpty()) {
                                featureSelectionProductColour.setText("颜色");
                                featureSelectionProductSize.setText("尺码");
                            } else {
                                if (featureSelectionDataList.get(0).pTitles.size() == 1) {
                                    featureSelectionProductColour.setText(featureSelectionDataList.get(0).pTitles.get(0).toString());
                                    featureSelectionProductSize.setVisibility(View.GONE);
                                } else {
                                    if (featureSelectionDataList.get(0).pTitles.get(1) == null || featureSelectionDataList.get(0).pTitles.get(1).isEmpty()) {
                                        featureSelectionProductColour.setText(featureSelectionDataList.get(0).pTitles.get(0).toString());
                                        featureSelectionProductSize.setText("尺码");
                                    } else {
                                        // In this branch pTitles.get(1) is non-empty, so only a
                                        // null or empty first title selects the defaults.
                                        if (featureSelectionDataList.get(0).pTitles.get(0) == null || featureSelectionDataList.get(0).pTitles.get(0).isEmpty()) {
                                            featureSelectionProductColour.setText("颜色");
                                            featureSelectionProductSize.setText(featureSelectionDataList.get(0).pTitles.get(1).toString());
                                        } else {
                                            featureSelectionProductColour.setText(featureSelectionDataList.get(0).pTitles.get(0).toString());
                                            featureSelectionProductSize.setText(featureSelectionDataList.get(0).pTitles.get(1).toString());
                                        }
                                    }
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Quantity counted by the last calculateTotalPrice, with each SKU capped at its available
     * stock. submitSelectedProducts, checkMinimumOrder and addPurchase read it.
     */
    private int totalCount = 0;
    /**
     * Unit label for the footer. It falls back to 件 when the format has no unit.
     */
    private String unitName = "";
    /**
     * SKUs whose num was above zero in the last recalculation, taken before the stock cap. They
     * are sent on submit and shown in the panel.
     */
    List<FeatureSelectionS_two.SkuListBean> checkedSkus = new ArrayList<FeatureSelectionS_two.SkuListBean>();
    /**
     * Unit prices for the panel adapter. Types 4 and 3 use the key seckillprice. Otherwise the key
     * depends on the mode: a marker key, or one entry per SKU id.
     */
    HashMap<String,Double> priceMap = new HashMap<String,Double>();
    List<FeatureSelectionS_two.SkuListBean> allSkus = new ArrayList<>();
    /**
     * Set from Good_Id in onCreate and sent as productId in every submitted object.
     */
    String goodsId = "";

    /**
     * 根据输入的数量，计算单价，进行不同的报价处理
     */
    public double calculateTotalPrice() {

        // Every output is rebuilt from scratch on each call, so the method can run on every
        // quantity change without stale entries.
        checkedSkus.clear();
        priceMap.clear();

        totalPrice =0;
        totalCount=0;
        seckillTotal = 0;

        DecimalFormat fnum = new DecimalFormat("######0.00");
        fnum.setGroupingSize(5);
        // Mode 2 prices per SKU: each SKU adds its own price times its num, capped at
        // availableStock. Example: 3 of a 19.9 SKU with stock 2 add 39.8 and a count of 2, while
        // checkedSkus still records the SKU.
        if (featureSelectionDataList.get(0).priceQuoteFlag == 2) {//按SKU报价

            Log.i("calculatorTotalPrice", "产品报价");

            for (HashMap.Entry<String, FeatureSelectionS_two.SkuListBean> entry : quantityAdapter.getSkuMap().entrySet()) {
                FeatureSelectionS_two.SkuListBean skuListBean = entry.getValue();
                double price = Double.valueOf(skuListBean.getPrice());
                int count = skuListBean.getNum();
                if (count > 0) {
                    checkedSkus.add(skuListBean);
                }
                if(count> skuListBean.getAvailableStock()){
                    count = skuListBean.getAvailableStock();
                }
                double singleTotalPrice = price * count;
                totalPrice += singleTotalPrice;
                totalCount+=count;
                Log.i("产品", "单个数量： " + skuListBean.getSize() + " ， 单个价格 : " + singleTotalPrice);

            }
            // Types 4 and 3 price the whole quantity at one activity price, and the footer shows
            // seckillTotal instead of totalPrice. Other types put the marker key priceQuoteFlag in
            // the map.
            if (productType != null && (productType.equals("4") || productType.equals("3"))) {
                double price = 0;
                if(productType.equals("4")){
                    price = featureSelectionDataList.get(0).seckillPrice;
                }else{
                    price = featureSelectionDataList.get(0).appGroupBuyFormat.getPrice();
                }

                seckillTotal = price * totalCount;//秒杀/拼团的总价格 = 数量 * 单价
                Log.i("秒杀总价", "总价 :" + seckillTotal);
                priceMap.put("seckillprice",price);
            }else {
                priceMap.put("priceQuoteFlag",0.0);//用来标记按sku报价
            }

            Log.i("产品总价 ", "数量 :" + totalCount + "总价格 :" + totalPrice);
            // presellPayType 1 shows a deposit of earnest percent of totalPrice, so 200 at 30
            // gives 60.00. Type 2 hides it, and any other value leaves the views as they were.
            if(featureSelectionDataList.get(0).presellPayType ==1){ // 预售定金支付
                double itemTotalpricce = totalPrice;
                double perenctend = featureSelectionDataList.get(0).earnest;
                double textList = itemTotalpricce * perenctend/100;
                inventorytv.setVisibility(View.VISIBLE);
                inventory.setVisibility(View.VISIBLE);
                Log.i("produselecpric", "produselecpric="+textList);
                inventory.setPriceText(fnum.format(textList));
            }else if(featureSelectionDataList.get(0).presellPayType ==2){
                inventory.setVisibility(View.GONE);
                inventorytv.setVisibility(View.GONE);
            }


        } else if (featureSelectionDataList.get(0).priceQuoteFlag == 1) {//按数量报价

            Log.i("calculatorTotalPrice", "按数量报价");

            // itemMixedFlag 1 adds up the capped counts of all SKUs and prices them all at the
            // tier for that sum. Example: with tiers 10 at 12.5 and 50 at 11, sizes of 30 and 25
            // give 55 at 11, so the total is 605.
            if(featureSelectionDataList.get(0).itemMixedFlag == 1){//单品混批

                Log.i("calculatorTotalPrice", "单品混批");

                for (HashMap.Entry<String, FeatureSelectionS_two.SkuListBean> entry : quantityAdapter.getSkuMap().entrySet()) {
                    FeatureSelectionS_two.SkuListBean skuListBean = entry.getValue();
                    int count = skuListBean.getNum();
                    if (count > 0) {
                        checkedSkus.add(skuListBean);
                    }
                    if(count> skuListBean.getAvailableStock()){
                        count = skuListBean.getAvailableStock();
                    }
                    totalCount+= count;
                }

                Log.i("sellecctotalpric", "sellecctotalpric="+totalCount);

                //每个尺码数量进行累加，按累加数量报价
                double price = getUnitPrice(totalCount);

                // Below the first tier getUnitPrice returns 0, so the first tier's price is used
                // instead. For example, 5 items with tiers starting at 10 cost 5 times the first
                // price.
                if(price == 0 && featureSelectionDataList!=null && featureSelectionDataList.get(0).orderNumAndPrice!=null && featureSelectionDataList.get(0).orderNumAndPrice.size() >0){
                    price = featureSelectionDataList.get(0).orderNumAndPrice.get(0).price;//拿第一个价格的节点
                }

                totalPrice = totalCount* price;

                // The key tells the panel which price applies. Types 4 and 3 use the activity
                // price; type 1 uses supplytype and other types itemMixedFlag, both holding the
                // tier price.
                if(productType.equals("4") || productType.equals("3")){// 秒杀、拼团需要取活动价格

                    double realprice = productType.equals("4") ? featureSelectionDataList.get(0).seckillPrice:featureSelectionDataList.get(0).appGroupBuyFormat.getPrice();
                    priceMap.put("seckillprice",realprice);
                }else{
                    if(productType.equals("1")){
                        priceMap.put("supplytype",price);
                    }else {
                        priceMap.put("itemMixedFlag",price);
                    }

                }

                Log.i("单品混批 ", "数量 :" + totalCount +", 价格 :"+price+", 总价格 :" + totalPrice);

            }else{//不符合单品混批

                // Otherwise each SKU is priced by its own capped count. With the tiers above, 30
                // of one size and 25 of another both get 12.5, for a total of 687.5.
                Log.i("calculatorTotalPrice", "不符合单品混批");

                for (HashMap.Entry<String, FeatureSelectionS_two.SkuListBean> entry : quantityAdapter.getSkuMap().entrySet()) {
                    FeatureSelectionS_two.SkuListBean skuListBean = entry.getValue();
                    int count = skuListBean.getNum();
                    if (count > 0) {
                        checkedSkus.add(skuListBean);
                    }
                    allSkus.add(skuListBean);
                    if(count> skuListBean.getAvailableStock()){
                        count = skuListBean.getAvailableStock();
                    }
                    double price = getUnitPrice(count);
                    if(price == 0 && featureSelectionDataList!=null && featureSelectionDataList.get(0).orderNumAndPrice!=null && featureSelectionDataList.get(0).orderNumAndPrice.size() >0){
                        price = featureSelectionDataList.get(0).orderNumAndPrice.get(0).price;//拿第一个价格的节点
                    }
                    if(productType.equals("4") || productType.equals("3")){// 秒杀需要取秒杀价格,拼团也需要取优惠价格

                        double realprice = productType.equals("4") ? featureSelectionDataList.get(0).seckillPrice:featureSelectionDataList.get(0).appGroupBuyFormat.getPrice();
                        priceMap.put("seckillprice",realprice);//  拼团和秒杀品都要只显示一个
                    }else{
                        priceMap.put(skuListBean.getSkuId(),price);
                    }
                    totalCount+= count;
                    double itemTotalprice = count * price;
                    totalPrice += itemTotalprice;
                    Log.i("不符合单品混批 ", "数量 :" + count + ", 价格 :"+price+", 总价格 :" + totalPrice);
                }

            }

            //计算单个商品的起订量
            if(productType.equals("4") || productType.equals("3")){
                // For types 4 and 3 the minimum is singleMinNum, added once per tier, so it
                // applies only when orderNumAndPrice has at least one tier. With none, the minimum
                // is 0 and any positive total may submit. A zero total always blocks.
                List<Integer> selectnumberList = new ArrayList<Integer>();
                List<Integer> listnumbers = new ArrayList<>();
                selectnumberList.clear();
                int a = 0;
                //单个尺码的最低起订量
                for(;a < featureSelectionDataList.get(0).orderNumAndPrice.size();a++){
                    selectnumberList.add(featureSelectionDataList.get(0).singleMinNum);
                }
                int listnm = 0;
                if(selectnumberList.size() > 0){
                    listnm = selectnumberList.get(0);
                }
                Log.i("skulistnm", "skulistnm="+listnm);
                // 秒杀、拼团的起订量
                if(totalCount == 0){
                    canSubmit = false;
                }else if(totalCount < listnm){
                    canSubmit = false;
                }else if(totalCount >= listnm){
                    canSubmit = true;
                }

                // Passes the promotion type to the quantity adapter.
                quantityAdapter.promoType = productType;
            }

            //计算出价格显示到 前端底部中
            if(featureSelectionDataList.get(0).presellPayType ==1){ // 预售定金支付
                double itemTotalpricce = totalPrice;
                double perenctend = featureSelectionDataList.get(0).earnest;
                double textList = itemTotalpricce * perenctend/100;
                inventorytv.setVisibility(View.VISIBLE);
                inventory.setVisibility(View.VISIBLE);
                Log.i("produselecpric", "produselecpric="+textList);
                inventory.setPriceText(fnum.format(textList));
            }else if(featureSelectionDataList.get(0).presellPayType ==2){
                inventory.setVisibility(View.GONE);
                inventorytv.setVisibility(View.GONE);
            }

            // Recomputes the activity total for types 4 and 3 the same way as in mode 2, after the
            // deposit display above.
            if(productType.equals("4") || productType.equals("3")){
                double price = 0;
                if(productType.equals("4")){
                    price = featureSelectionDataList.get(0).seckillPrice;
                }else{
                    price = featureSelectionDataList.get(0).appGroupBuyFormat.getPrice();
                }
                seckillTotal = price * totalCount;//秒杀/拼团的总价格 = 数量 * 单价
                Log.i("秒杀总价", "总价 :" + seckillTotal);
                priceMap.put("seckillprice",price);
            }
        }

        //起订金额和起订量的判断
        if (productType.equals("2")) {
            // Type 2 only: quantity and amount minimums depend on storeMixedFlag and
            // itemMixedFlag. listnum is the first tier's orderNum in mode 1, otherwise the per-SKU
            // orderNum. Outside mode 1, orderNumAndPriceBySku must therefore be non-null. A
            // listnum of 0 is left out of the minimums.
            List<Integer> selectnumberList = new ArrayList<Integer>();
            int listnum = 0;
            if (featureSelectionDataList.get(0).priceQuoteFlag == 1) {
                //单个尺码的最低起订量
                listnum = featureSelectionDataList.get(0).orderNumAndPrice.get(0).orderNum;
            } else {
                //单个尺码的最低起订量
                listnum = featureSelectionDataList.get(0).orderNumAndPriceBySku.orderNum;
            }

            if (listnum != 0) {
                selectnumberList.add(listnum);
            }
            //判断总金额
            if (featureSelectionDataList.get(0).storeMixedFlag == 1 && featureSelectionDataList.get(0).itemMixedFlag == 2) {
                // With store flag 1 and item flag 2, the minimums are listnum and storeMixedNum,
                // and the amount is storeMixedMoney.
                int storetop;
                double storemoney;
                storetop = featureSelectionDataList.get(0).storeMixedNum;
                storemoney = featureSelectionDataList.get(0).storeMixedMoney;
                if (storetop != 0) {
                    selectnumberList.add(storetop);
                }
                checkMinimumOrder(selectnumberList, storemoney);
            }
            if (featureSelectionDataList.get(0).storeMixedFlag == 1 && featureSelectionDataList.get(0).itemMixedFlag == 1) {
                // With both flags 1, storeMixedNum joins the minimums. Outside mode 1,
                // itemMixedNum joins too, and the amount becomes the smaller non-zero of the store
                // and item money: 300 and 200 give 200, 0 and 200 give 200, 300 and 0 keep 300.
                int storetop = 0;
                double storemoney = 0;
                double itemmoney = 0;
                storetop = featureSelectionDataList.get(0).storeMixedNum;
                storemoney = featureSelectionDataList.get(0).storeMixedMoney;
                itemmoney = featureSelectionDataList.get(0).itemMixedMoney;
                if (storetop != 0) {
                    selectnumberList.add(storetop);
                }
                if (featureSelectionDataList.get(0).priceQuoteFlag != 1) {
                    int itemtop;
                    itemtop = featureSelectionDataList.get(0).itemMixedNum;
                    if (itemtop != 0) {
                        selectnumberList.add(itemtop);
                    }
                    if (itemmoney != 0 && storemoney != 0) {
                        if (storemoney > itemmoney) {
                            storemoney = itemmoney;
                        }
                    } else if (storemoney == 0) {
                        storemoney = itemmoney;
                    }
                }
                checkMinimumOrder(selectnumberList, storemoney);
            }
            if (featureSelectionDataList.get(0).storeMixedFlag == 2 && featureSelectionDataList.get(0).itemMixedFlag == 1) {
               // With store flag 2 and item flag 1, mode 1 checks the count only against the tier
               // minimum, with amount 0. Other modes add itemMixedNum and use itemMixedMoney.
               if(featureSelectionDataList.get(0).priceQuoteFlag == 1){
                   checkMinimumOrder(selectnumberList,0);
               }else{
                   int itemtop;
                   double itemmoney;
                   itemtop = featureSelectionDataList.get(0).itemMixedNum;
                   itemmoney = featureSelectionDataList.get(0).itemMixedMoney;
                   if (itemtop != 0) {
                       selectnumberList.add(itemtop);
                   }
                   checkMinimumOrder(selectnumberList, itemmoney);
               }

            }

            if (featureSelectionDataList.get(0).storeMixedFlag == 2 && featureSelectionDataList.get(0).itemMixedFlag == 2) {
                // With both flags 2, each SKU is checked on its own against listnum, using its raw
                // num. A zero total, or any SKU with a num between 0 and listnum, blocks submit
                // and ends the loop. SKUs at 0 only reset the row state.
                Map<String, FeatureSelectionS_two.SkuListBean> map = quantityAdapter.getSkuMap();
                for (HashMap.Entry<String, FeatureSelectionS_two.SkuListBean> entry : map.entrySet()) {
                    String skuId = entry.getKey();
                    int count = map.get(skuId).getNum();
                    LogUtils.log("tag", count + "------mapsize" + map.size());
                    if (totalCount == 0) {
                        quantityAdapter.setMinOrderState(2);
                        canSubmit = false;
                        break;
                    }
                    if (count == 0) {
                        quantityAdapter.setMinOrderState(2);
                    } else if (count < listnum) {
                        quantityAdapter.setMinOrderState(3);
                        canSubmit = false;
                        break;
                    } else {
                        quantityAdapter.setMinOrderState(2);
                        canSubmit = true;
                    }
                }
            }
        }
        // The unit falls back to 件 when the format has none, as in the load callback.
        if (TextUtils.isEmpty(featureSelectionDataList.get(0).measurementUnit)) {
            unitName = "件";
        } else {
            unitName = featureSelectionDataList.get(0).measurementUnit;
        }

        // Types 4 and 3 show the activity total in the footer; every other type shows totalPrice.
        if(productType.equals("4") || productType.equals("3")){ // 秒杀，拼团
            featureSelectionProductTotalCount.setPriceText(fnum.format(seckillTotal));
        }else{ // 非秒杀、拼团
            featureSelectionProductTotalCount.setPriceText(fnum.format(totalPrice));
        }

        featureSelectionProductTotalCountNum.setText("共选购" + totalCount + unitName);

        // Hands the checked SKUs and price keys to the panel. When nothing is checked, the dim
        // colour is cleared and the panel collapses.
        selectionAdapter.setSkuData(checkedSkus,priceMap);

        // 如果没有，无阴影
        if (selectionAdapter.getCount() == 0) {
            slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        // 通知总价和数量变化
        EventBus.getDefault().post(new ProductPopupWindowEvent(totalPrice, totalCount));
        selectionAdapter.notifyDataSetChanged();
        // Returns totalPrice, the sum at the regular prices, also for types 4 and 3.
        return totalPrice;
    }

    /**
     * Gate for the confirm button. It starts true and is changed only by calculateTotalPrice and
     * checkMinimumOrder. For types other than 2, 3 and 4 it is never changed.
     */
    boolean canSubmit = true;

    /**
     * 判断是否达到最小起订量和起订金额
     * @param selectnumberList 起订量列表，取其中最小值
     * @param selletmoney 起订金额
     */
    private void checkMinimumOrder(List<Integer> selectnumberList,double selletmoney){

        // size is the smallest entry of the list, or 1 when the list is null or empty. Reaching
        // that quantity allows submit; otherwise the amount decides. A zero total price blocks, a
        // non-zero selletmoney reached by totalPrice allows submit, and anything else blocks with
        // state 1. Example: minimums [10, 6] and 4 items at 50 with selletmoney 150 give size 6,
        // then 200 >= 150, so submit is allowed.
        int size = 1;
        if(selectnumberList != null && selectnumberList.size() !=0){
            size = selectnumberList.get(0);
            for (int i = 0; i < selectnumberList.size(); i++) {
                LogUtils.log("tag", String.valueOf(selectnumberList.get(i)) + "---forfor---");
                if (size > selectnumberList.get(i)) {
                    size = selectnumberList.get(i);
                }
            }
        }


        LogUtils.log("tag",size+"------");
        boolean b = false;
        if(totalCount == 0){
            quantityAdapter.setMinOrderState(2);
            canSubmit = false;
        }else if(totalCount < size){
            quantityAdapter.setMinOrderState(1);
            canSubmit = false;
        }else{
            quantityAdapter.setMinOrderState(2);
            canSubmit = true;
            b = true;
        }
        if(!b){
            if(totalPrice == 0){
                quantityAdapter.setMinOrderState(2);
                canSubmit = false;
            }else if (selletmoney != 0 && totalPrice >= selletmoney){
                quantityAdapter.setMinOrderState(2);
                canSubmit = true;
            }else{
                quantityAdapter.setMinOrderState(1);
                canSubmit = false;
            }
        }
    }

    /**
     * 获取单价
     * @param count
     * @return
     */
    private double getUnitPrice(int count){
        // Returns the price of the last tier, in list order, whose orderNum the count reaches, so
        // the tiers must be sorted by rising orderNum. Below the first tier it returns 0. Example
        // with tiers 10→12.5 and 50→11: a count of 30 gives 12.5, 50 gives 11, and 5 gives 0.
        double price = 0;
        List<FeatureSelectionS_two.OrderNumAndPriceBean> orderNumAndPriceBeens = featureSelectionDataList.get(0).orderNumAndPrice;

        for(int i =0;i< orderNumAndPriceBeens.size(); i++){

            if(i==(orderNumAndPriceBeens.size()-1) && count>= orderNumAndPriceBeens.get(i).orderNum){
                price = orderNumAndPriceBeens.get(i).price;
            }else if(i< orderNumAndPriceBeens.size()-1 && (count>= orderNumAndPriceBeens.get(i).orderNum)){
                price = orderNumAndPriceBeens.get(i).price;//其他阶段变化
            }

        }

        Log.i("计算报价 ", ""+price);
        return price;
    }

    public void updateSkuCount(String msg,int count) {

        // Does nothing before skuAdapter exists. It adjusts only the first colour row whose colour
        // equals msg. -1 adds one, -2 subtracts one, -3 sets the sum of num over the checkedSkus
        // entries of that colour, and any other value keeps the count.
        if(skuAdapter != null){
            for (int i = 0; i < skuAdapter.getCount(); i++) {
                if (((FeatureSelectionS_two.SkuListBean) skuAdapter.getItem(i))
                        .getColors().equals(msg)) {

                    int counnumm = skuAdapter.getColorCount(i);
                    if(count == -2){// 减法
                        skuAdapter.setColorCount(i,counnumm-1);
                    }else if(count == -1){// 加法
                        skuAdapter.setColorCount(i,counnumm+1);
                    }else if(count == -3){ // 减去已选数量
                        Log.i("counnummcounty", "counnummcounty="+counnumm);
                        int counny = 0;
                        // checkedSkus comes from the last calculateTotalPrice, so the -3 case uses
                        // the quantities as of that call.
                        for (FeatureSelectionS_two.SkuListBean checkedSku : checkedSkus) {
                            if (msg.equals(checkedSku.color)) {
                                counny += checkedSku.num;
                            }
                        }
                        skuAdapter.setColorCount(i,counny);
                        Log.i("counnummy", "counnummy="+counny);
                    }else {
                        skuAdapter.setColorCount(i,counnumm);
                    }
                    skuAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }



    /**下单前校验起订量*/
    public void checkPurchase(final String productjsonlist) {
        // Posts userId, supplierId, the SKU JSON array and productType as orderPresell. Only a
        // return_code of SUCCESS goes on to addPurchase; any other code shows the minimum-order
        // toast.
        Map<String, String> params = new HashMap<>();
        final String loginUrl = ApiConfig.baseUrl + "purchase/addPurchaseCheck";
        params.put("userId", shareData.getString("userId", ""));
        params.put("supplierId", extras.getString("supplierId"));
        params.put("productlist", productjsonlist);
        params.put("orderPresell",productType);
        OkHttpUtils.post(loginUrl).params(params)
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Information_Date_Top information_date_top = !(gson instanceof Gson) ? gson.fromJson(s, Information_Date_Top.class) : NBSGsonInstrumentation.fromJson(gson, s, Information_Date_Top.class);
                        if(information_date_top.getReturn_code().equals("SUCCESS")){
                            addPurchase(productjsonlist);
                        }else{
                            ToastUtils.showMessage("亲未达到起订量!");
                        }
                    }
                });
    }

    /**
     * 采购
     *
     * @param productjsonlist
     */
    public void addPurchase(final String productjsonlist) {
        Map<String, String> params = new HashMap<>();
        final String loginUrl = ApiConfig.baseUrl + "purchase/v3/addPurchase";
        params.put("userId", shareData.getString("userId", ""));
        params.put("supplierId", extras.getString("supplierId"));
        params.put("productlist", productjsonlist);
        params.put("orderPresell",productType);
        // Group-buy requests also send groupId, but only when that extra is non-empty.
        if("3".equals(productType)){
            String groupId = extras.getString("groupId");
            if(!TextUtils.isEmpty(groupId)){
                params.put("groupId", groupId);
            }
        }

        OkHttpUtils.post(loginUrl).params(params)
                .execute(new ListCallback2<SpecificationState>(context, SpecificationState.class) {
                    @Override
                    public void onSuccess(List<SpecificationState> data, Call call, Response response) {
                        //隐藏加载框
                        loadingHelper.dismiss();

                        // Uses only the first returned state, and an empty list throws here. One
                        // order entry is built from its purchaseId and the ids of its purchase
                        // products, with no ticket and an empty remark.
                        SpecificationState purchaseState = data.get(0);
                        List<MyOrderPurchaseProudct> orderPurchaseProudctList = new ArrayList<>();

                        MyOrderPurchaseProudct orderPurchaseProudct = new MyOrderPurchaseProudct();
                        orderPurchaseProudctList.add(orderPurchaseProudct);
                        orderPurchaseProudct.purchaseid = purchaseState.purchaseId;
                        orderPurchaseProudct.userTicketId = "";
                        orderPurchaseProudct.useTicket = "Y";
                        orderPurchaseProudct.remark = "";
                        if("3".equals(productType)){
                            orderPurchaseProudct.groupId = extras.getString("groupId");
                        }
                        orderPurchaseProudct.purchaseProudct = new ArrayList<>();
                        for (SpecificationState.PurchaseProductsBean stateProduct : purchaseState.purchaseProducts) {
                            MyOrderPurchaseProudct.PurchaseProudctItem purchaseProudctItem =
                                    new MyOrderPurchaseProudct.PurchaseProudctItem();
                            purchaseProudctItem.purchaseProductid = stateProduct.purchaseProductId;
                            orderPurchaseProudct.purchaseProudct.add(purchaseProudctItem);
                        }
                        Gson gson = new Gson();
                        orderJson = !(gson instanceof Gson) ? gson.toJson(orderPurchaseProudctList) : NBSGsonInstrumentation.toJson(gson, orderPurchaseProudctList);
                        // The JSON is kept in orderJson. Type 2 then opens the order screen with
                        // kind Prl. Types 4 and 3 do so with buy_Now or wholeSale after a last
                        // quota check. Every other type shows the cart dialog.
                        LogUtils.log("ProductFeatureSelectionActivity", "orderJson = " + orderJson);

                        //跳转到确认下单界面
                        if ("2".equals(productType)) {
                            // 预定跳转
                            Intent intent = new Intent();
                            intent.setClass(context, My_orderActivity.class);
                            intent.putExtra("orders_json", orderJson);
                            intent.putExtra("kind", "Prl");
                            startActivity(intent);
                        } else  if ("4".equals(productType) || "3".equals(productType)) {
                            // 秒杀、拼团
                            FeatureSelectionS_two s_two = featureSelectionDataList.get(0);
                            LogUtils.log("fhhfg", totalCount + "------" + s_two.seckillQuotaNumber);
                            int seckillQuotaNumber = 0;
                            String kind = "";
                            if("4".equals(productType)){
                                seckillQuotaNumber = s_two.seckillQuotaNumber;
                                kind = "buy_Now";
                            }else{
                                seckillQuotaNumber = s_two.appGroupBuyFormat.getGroupBuyQuotaQty();
                                kind = "wholeSale";
                            }
                            // A quota of 0 turns the check off. With quota 2 and totalCount 3, the
                            // screen stays open and shows a toast.
                            if (seckillQuotaNumber > 0 && totalCount > seckillQuotaNumber) {
                                ToastUtils.showMessage("超过购买数量");
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(context, My_orderActivity.class);
                                intent.putExtra("orders_json", orderJson);
                                intent.putExtra("kind", kind);
                                startActivity(intent);
                            }
                        } else {
                            showAddedToCartDialog();
                        }

                    }
                });
    }

    /**
     * Either button closes the dialog and this activity. The positive button also opens
     * MainActivity and posts TabSwitchEvent(4, position), where position is 0 for type 1 and 1 for
     * every other type.
     */
    public void showAddedToCartDialog() {
        final ConfirmDialog dialog = new ConfirmDialog();
        dialog.show(context, "添加到\"购物车\"成功,你是进入\"购物车\"还是继续逛", "继续逛", "购物车", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                int position = 0;
                int id = v.getId();
                if ("1".equals(productType)) {
                    Log.i("productselectdialog", "productselectdialog");
                    dialog.dismiss();
                    ProductFeatureSelectionActivity.this.finish();
                } else {
                    Log.i("productselectdialos", "productselectdialos");
                    position = 1;
                    dialog.dismiss();
                    ProductFeatureSelectionActivity.this.finish();
                }
                if (id == R.id.positive_btn) {
                    LogUtils.log("asdssdaasdsd", position);
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                    EventBus.getDefault().post(new TabSwitchEvent(4, position));
                    ProductFeatureSelectionActivity.this.finish();
                }
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only back and confirm are handled. Confirm submits only when canSubmit is true from the
        // last recalculation, and a JSON error is only printed.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.feature_selection_product_confirm:
                if (canSubmit) {

                    try {
                        submitSelectedProducts();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show("亲,未达到起订量！");
                }

                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Callback the quantity adapter fires after a quantity changes. The implementation in onCreate
     * reruns the count and price calculation.
     */
    public interface SelectionChangeListener{
        void onSelectionChanged();
    }

    /**
     * EventBus chooses this handler by parameter type. Only the RIGHT_ADAPTER_UPADATE code redraws
     * both lists. skuAdapter is used without a null check, so this event must come after the
     * product load.
     */
    public void onEvent(ProductFeatureSelectionEvent productFeatureSelectionEvent) {

        if (productFeatureSelectionEvent != null && productFeatureSelectionEvent.getCode() == ProductFeatureSelectionEvent.RIGHT_ADAPTER_UPADATE) {
            skuAdapter.notifyDataSetChanged();
            quantityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * updateSkuCount works even before skuAdapter exists, but the redraw after it does not. This
     * event therefore also needs the load to have finished.
     */
    public void onEvent(Geigben geigben) {
        if (geigben != null) {
            Log.i("productEventcart", "productEventcart="+geigben.getmMsg()+","+geigben.getNum());
            updateSkuCount(geigben.getmMsg(),geigben.getNum());
            skuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the registration made in onCreate before the base class tears the activity down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
