/*
 * Lets the user pick a colour and size for one product, set a quantity, collect each choice as a
 * line in a static list of selected products, and submit those lines as an order. onCreate reads
 * the launching intent's extras, wires the quantity box and the two option grids, then calls
 * loadGoodsFormat, whose callback fills the grids, price, order-minimum and stock labels. The add
 * button checks the sale window, then routes to a seckill or regular validator; these merge the
 * choice into an existing line or append a new one, play a fly animation from the product image
 * toward the total label, and refresh the totals. The submit button checks summed quantities
 * against stock or the seckill limit before submitOrder builds a JSON array for submitPurchase,
 * and a registered broadcast receiver can also start a submit or a totals refresh.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.ColorGridAdapter;
import dalvevex.cn.event.CartEvent;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Good_Specifications;
import qiso.czc.model.czc_version10.Price_all;
import qiso.czc.model.czc_version10.PurchaseProduct;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LocalBroadcastSender;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 选择属性
 *
 */
@NBSInstrumented
public class Product_details_SpecificationActivity extends ActivityBase implements View.OnClickListener {

    private MyImageView productImage;
    /**
     * Kept in step with numberEdit by the text watcher and the +/- buttons; every add path rejects
     * it when it is 0.
     */
    private int purchaseCount = 0; //购买数量
    /**
     * An empty string means no colour is chosen; both validators require colour and size to be
     * non-empty before adding a line.
     */
    private String selectedColor = "";//已选颜色
    private String selectedSize = "";//已选尺码
    /**
     * Changed only by refreshTotals: it becomes true once the selected list has a line and false
     * when the list empties, and it gates the submit button in onClick.
     */
    private boolean purchaseEnabled = false;//购买 按钮是否可点击
    private TextView stockText;
    TextView selectedText;
    /**
     * Formats money with exactly two decimals, e.g. 3 becomes "3.00" and 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    Button purchaseButton; //加入购物车按钮
    /**
     * Both grids use the same adapter class; each adapter stays null until the spec request
     * returns a non-empty list for that grid.
     */
    private ColorGridAdapter colorAdapter, sizeAdapter;
    TextView totalCountText, totalMoneyText;  //选中的总金额 上面部分
    private Custom_gridView colorGrid, sizeGrid; //颜色、尺寸gridView
    private EditText numberEdit; //购买数量
    /**
     * Null until the spec request succeeds; everywhere in this class only element 0 is read.
     */
    private List<Good_Specifications> goodsSpecs;//请求商铺全部的属性
    /**
     * Static, so it is shared across instances and outlives this activity's views; onCreate
     * replaces it with a new list and onDestroy clears it and sets it to null.
     */
    public static List<PurchaseProduct> purchaseProducts; //选中属性之后的产品
    /**
     * Tier prices; the first entry supplies the minimum order quantity, and the price label reads
     * the first and last entries as the price range.
     */
    public static List<Price_all> priceList; //所有阶梯价列表
    /**
     * The launching intent's extras; Good_Id, Type, price and the seckill and presale fields are
     * all read from here as strings.
     */
    private Bundle extras;
    /**
     * Empty string when the intent carries no activityId; it is sent with the spec request and the
     * stock query, and added to each order line for Type "5".
     */
    private String activityId;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver specReceiver;
    /**
     * Number of fly animations currently running; when the last one ends, the handler clears the
     * overlay.
     */
    private int animatingCount = 0;
    /**
     * True after the last fly animation ends and before the handler clears the overlay, so
     * startFlyAnimation knows the old flying views must be removed first.
     */
    private boolean animationFree = false;
    private LoadingHelper loadingHelper = new LoadingHelper();//加载等待
    /**
     * A transparent full-screen layer added to the window's decor view, so a flying image can
     * cross any part of the content layout.
     */
    private FrameLayout animationLayer;
    private Context activityContext = Product_details_SpecificationActivity.this;
    /**
     * Upper bound for the quantity: above 0 it caps the text box and the + button; at 0 the +
     * button cannot raise the count and the add validators reject every positive count.
     */
    private int stockCount = 0;//库存数量

    /**
     * Holds userId, which submitPurchase sends with the order.
     */
    private SharedPreferences prefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_specification);

        prefs = getSharedPreferences("shareData", MODE_PRIVATE);
        // A fresh list each time the screen is created, replacing whatever an earlier instance
        // left in the static field.
        purchaseProducts = new ArrayList<>();

        purchaseButton = (Button) findViewById(R.id.pop_add_purchase);
        //title
        TextView titleText = (TextView) findViewById(R.id.title);
        //购买数量
        numberEdit = (EditText) findViewById(R.id.pop_product_number);
        //创建动画全局层
        animationLayer = createOverlayLayer();

        //title
        titleText.setText("属性选择");

        //注册广播
        registerBroadcast();
        //购买数量填写之后改变
        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Keeps purchaseCount valid as the user types: an empty box counts as 1 and only shows
            // "1" as a hint, "0" is rewritten to "1", and with stock 20 a typed "35" becomes "20"
            // with the cursor at the end. Any other text is parsed as it stands.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String valueStr = s.toString();
                // Both tests hold only for an exactly empty string; a box holding only spaces goes
                // on to the later branches.
                if (valueStr.trim().equals("") && valueStr.length() == 0) {
                    purchaseCount = 1;
                    numberEdit.setHint("1");
                } else if (valueStr.trim().equals("0") && valueStr.length() == 1) {
                    purchaseCount = 1;
                    // setText fires this watcher again; the new "1" then falls through to the last
                    // branch, which sets purchaseCount to 1 again.
                    numberEdit.setText("1");
                    numberEdit.setSelection(1);
                } else if (stockCount > 0 && Integer.valueOf(valueStr.trim()) > stockCount) {
                    purchaseCount = stockCount;
                    String str = purchaseCount + "";
                    numberEdit.setText(str);
                    numberEdit.setSelection(str.length());//将编辑框的光标移动到输入字符串的末尾
                } else if (valueStr.length() > 0) {
                    purchaseCount = Integer.valueOf(valueStr.trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //总数量、总金额
        totalCountText = (TextView) findViewById(R.id.total_count);
        totalMoneyText = (TextView) findViewById(R.id.total_money);

        //加入购物车按钮
        purchaseButton = (Button) findViewById(R.id.pop_add_purchase);
        //颜色
        colorGrid = (Custom_gridView) findViewById(R.id.pop_gridview_color);
        //尺寸
        sizeGrid = (Custom_gridView) findViewById(R.id.pop_gridview_size);

        extras = new Bundle();
        extras = this.getIntent().getExtras();
        // The product id is captured as final so the grid click listeners can reuse it for stock
        // queries.
        final String goodId = extras.getString("Good_Id");
        if (extras.getString("activityId") == null) {
            activityId = "";
        } else {
            activityId = extras.getString("activityId");
        }

        // The request returns later; until its callback sets the adapters, the grids show no items
        // and cannot be clicked.
        loadGoodsFormat(goodId, activityId);//属性选择、阶梯价

        //颜色item选择事件
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // A click can only come after loadGoodsFormat has set this grid's adapter, so
            // goodsSpecs is already loaded here.
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                NBSEventTraceEngine.onItemClickEnter(arg1, pos, this);
                //设置获取选颜色位置
                colorAdapter.setSelectedPosition(pos);
                // Invalidating the data set redraws every cell so the highlight moves to the
                // clicked position.
                colorAdapter.notifyDataSetInvalidated();

                // The colour is recorded only when the product has both colours and sizes; a
                // product with one option list never updates the selection here.
                if (goodsSpecs.get(0).getpNameSize().size() > 0 && goodsSpecs.get(0).getpNameColor().size() > 0) {
                    selectedColor = goodsSpecs.get(0).getpNameColor().get(pos);
                    //设置已经选择的属性
                    selectedText.setText("已选择" + "\"" + selectedColor + "\"" + "、" + "\"" + selectedSize + "\"");
                    // Stock is queried only once both a colour and a size are chosen, since the
                    // query needs both.
                    if (!selectedSize.equals("")) {
                        requestStock(goodId);
                    }
                }

                NBSEventTraceEngine.onItemClickExit();
            }
        });

        //尺寸item选择事件
        sizeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Mirrors the colour listener: highlight the clicked size, record it when both option
            // lists exist, and query stock once a colour is also chosen.
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                NBSEventTraceEngine.onItemClickEnter(arg1, pos, this);
                sizeAdapter.setSelectedPosition(pos);//设置选尺寸的位置
                sizeAdapter.notifyDataSetInvalidated();

                if (goodsSpecs.get(0).getpNameColor().size() > 0 && goodsSpecs.get(0).getpNameSize().size() > 0) {
                    selectedSize = goodsSpecs.get(0).getpNameSize().get(pos);
                    //设置已经选择的属性
                    selectedText.setText("已选择" + "\"" + selectedColor + "\"" + "、" + "\"" + selectedSize + "\"");
                    if (!selectedColor.equals("")) {
                        requestStock(goodId);
                    }
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }



    /*
    * 获取当前商品的属性
    */
    public void loadGoodsFormat(String goodId, String actId) {

        // Shows the loading indicator before the spec request starts.
        loadingHelper.show(activityContext);

        // Views are looked up here so the request callback, and later the add methods
        // (productImage), can use them.
        productImage = (MyImageView) findViewById(R.id.pop_product_image);
        TextView productName = (TextView) findViewById(R.id.pop_product_description);//商品描述
        TextView productPrice = (TextView) findViewById(R.id.pop_product_price);//价格
        TextView productQipi = (TextView) findViewById(R.id.pop_product_qipiNum); //起订数量
        stockText = (TextView) findViewById(R.id.pop_product_count); //库存
        selectedText = (TextView) findViewById(R.id.pop_product_choseText); //已选属性

        //请求当前商品的属性
        String url = ApiConfig.baseUrl + "goods/v2/getGoodFormat";
        // The spec request is keyed by product id and activity id; activityId may be an empty
        // string.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", goodId);
        map.put("actid", actId);
        com.lzy.okhttputils.OkHttpUtils.post(url).params(map).execute(
                new ListCallback2<Good_Specifications>(context, Good_Specifications.class) {
                    @Override
                    public void onSuccess(List<Good_Specifications> goodsSpecsList, Call arg0, Response arg1) {
                        // Stores the whole list for later methods, though only element 0 is used.
                        goodsSpecs = goodsSpecsList;
                        List<String> pNameColorList = goodsSpecsList.get(0).getpNameColor();
                        List<String> pNameSizeList = goodsSpecsList.get(0).getpNameSize();

                        //加载颜色
                        if (pNameColorList.size() > 0) {
                            colorAdapter = new ColorGridAdapter(activityContext, pNameColorList);
                            // The first colour is pre-selected, so whenever the colour list is
                            // non-empty the selection starts filled.
                            colorAdapter.setSelectedPosition(0);
                            selectedColor = pNameColorList.get(0);
                            colorGrid.setAdapter(colorAdapter);
                        }
                        //加载尺寸
                        if (pNameSizeList.size() > 0) {
                            sizeAdapter = new ColorGridAdapter(activityContext, pNameSizeList);
                            sizeAdapter.setSelectedPosition(0);
                            // Same for size: the first entry is pre-selected, which lets the stock
                            // check below run right away.
                            selectedSize = pNameSizeList.get(0);
                            sizeGrid.setAdapter(sizeAdapter);
                        }
                        //设置已经选择的属性
                        selectedText.setText("已选择" + "\"" + selectedColor + "\"" + "、" + "\"" + selectedSize + "\"");
                        //加载价格
                        if (goodsSpecsList.size() > 0) {

                            // The measurement unit is appended to every count label, e.g. the
                            // total and stock texts.
                            String unit = goodsSpecs.get(0).getMeasurementUnit();
                            //判断是否是秒杀商品
                            if ("4".equals(extras.getString("Type"))) {
                                stockText.setVisibility(View.GONE);
                                priceList = new ArrayList<>();
                                Price_all price_all = new Price_all();
                                price_all.setPrice(extras.getString("price"));
                                priceList.add(price_all);

                                // The seckill price comes from the extras, e.g. "9.9" is shown as
                                // "￥9.90".
                                double price = Double.parseDouble(extras.getString("price"));
                                productPrice.setText("￥" + df.format(price));

                                LinearLayout LimitedLayout = (LinearLayout) findViewById(R.id.pop_product_secondLayout);
                                TextView secondsNum = (TextView) findViewById(R.id.pop_product_second_xgNum);
                                LimitedLayout.setVisibility(View.VISIBLE);
                                try {
                                    // Remaining seckill stock is secondsStock minus secondsNumber,
                                    // e.g. 100 - 30 = 70; if either value fails to parse, the
                                    // limit text is left unset.
                                    int sNumber = Integer.parseInt(extras.getString("secondsNumber"));
                                    int stock = Integer.parseInt(extras.getString("secondsStock"));
                                    int count = stock - sNumber;
                                    String limitedNum = "秒杀商品无论规格、颜色限购" + extras.getString("number") + unit + "、" + "还剩" + count + unit;
                                    secondsNum.setText(limitedNum);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {

                                // With three tiers the label reads the last tier as the low end
                                // and the first as the high end, e.g. prices 10, 9, 8 give
                                // "￥8.00—￥10.00"; a single tier leaves the label as it was.
                                if (priceList.size() == 3) {
                                    //阶梯价取最小、最大价格区间
                                    double p1 = Double.parseDouble(priceList.get(2).getPrice());
                                    double p2 = Double.parseDouble(priceList.get(0).getPrice());
                                    productPrice.setText("￥" + df.format(p1) + "—" + "￥" + df.format(p2));
                                } else if (priceList.size() == 2) {
                                    double p1 = Double.parseDouble(priceList.get(1).getPrice());
                                    double p2 = Double.parseDouble(priceList.get(0).getPrice());
                                    productPrice.setText("￥" + df.format(p1) + "—" + "￥" + df.format(p2));
                                } else if (priceList.size() == 1) {
                                }
                            }


                            //用来显示共几件、几起订
                            totalCountText.setText("共0" + unit);
                            // The minimum order quantity comes from the first tier, e.g. "10件起订"
                            // when the unit is 件.
                            String orderNum = priceList.get(0).getOrderNum() + unit + "起订";
                            productQipi.setText(orderNum);

                            //获取总库存数量
                            String totalStock = goodsSpecs.get(0).getTotalStock();
                            // An empty or "0" total stock means nothing can be bought; then
                            // purchaseCount is 0 and the quantity box is left as it was.
                            if (!totalStock.equals("") && !totalStock.equals("0")) {
                                //已经选择
                                if (!selectedSize.equals("") && !selectedColor.equals("")) {
                                    // Both options were pre-selected above, so stock for that pair
                                    // is queried right away.
                                    requestStock(goodId);
                                    //没有选择
                                } else {
                                    stockCount = 0;
                                    stockText.setText("库存" + stockCount + unit);
                                }
                                //设置购买数量
                                purchaseCount = 1;
                                String purchaseTotal = "1";
                                numberEdit.setText(purchaseTotal);
                                numberEdit.setSelection(purchaseTotal.length());
                            } else {
                                stockText.setText("库存0" + unit);
                                purchaseCount = 0;
                            }
                        }

                    }
                }
        );

    }

    //查询库存
    public void requestStock(String goodId) {
        // The stock query carries the current colour and size, so it must run only after both are
        // chosen.
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsId", goodId);
        map.put("size", selectedSize);
        map.put("color", selectedColor);
        map.put("activityId", activityId);
        queryStock(map);
    }

    public void queryStock(Map<String, String> map) {
        String url = ApiConfig.baseUrl + "goods/v2/queryGoodsStock";
    }


    @Override
    public void onClick(View v) {
        // The NBSEventTraceEngine enter and exit calls bracket the whole switch; every case uses
        // break rather than return so the exit call always runs.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            //减少购买数量
            case R.id.pop_product_number_reduce:
                // Decrementing stops at 1, so the buttons never set the quantity below one.
                if (purchaseCount > 1) {
                    purchaseCount--;
                    numberEdit.setText(purchaseCount + "");//设置光标始终在最后
                    numberEdit.setSelection(numberEdit.getText().length());
                    LogUtils.log("activity.Product_details_Specification", purchaseCount + "");
                }
                break;
            //增大购买数量
            case R.id.pop_product_number_add:
                try {
                    // Incrementing needs a known positive stock and stops at it, e.g. with stock 5
                    // and quantity 5 a press does nothing.
                    if (stockCount > 0 && purchaseCount < stockCount) {
                        purchaseCount++;
                        numberEdit.setText(purchaseCount + "");//设置光标始终在最后
                        numberEdit.setSelection(numberEdit.getText().length());
                    }
                } catch (Exception e) {
                    ToastUtils.show(activityContext, "系统繁忙,请稍后再试");
                }
                break;
            //添加到本地购物车
            case R.id.add_localDate_btn: {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentTime = sdf.format(new Date());
                // t defaults to 1 so types without a deadline pass the t > 0 test in
                // validateAndAddPurchase.
                long t = 1;
                long begin = 0;
                String Type = extras.getString("Type");
                if ("4".equals(Type)) {
                    try {
                        Date dt1 = sdf.parse(extras.getString("endTime"));
                        Date dt2 = sdf.parse(currentTime);
                        // Seconds left until endTime, and below, seconds since beginTime; e.g.
                        // begin 10:00, end 12:00, now 11:00 gives 3600 and 3600, so the add
                        // proceeds.
                        t = (dt1.getTime() - dt2.getTime()) / 1000;
                        dt1 = sdf.parse(currentTime);
                        dt2 = sdf.parse(extras.getString("beginTime"));
                        begin = (dt1.getTime() - dt2.getTime()) / 1000;
                        // Either value at zero or below means the sale has not started or has
                        // ended, and nothing is added.
                        if (begin <= 0 || t <= 0) {
                            ToastUtils.show(activityContext, "秒杀活动还没开始或已结束");
                        } else {
                            //秒杀加入购物车
                            validateAndAddSeckill();
                        }
                    } catch (ParseException e) {

                        e.printStackTrace();
                    }
                } else {
                    //如果是预售,判断预售时间
                    if ("2".equals(Type) || "3".equals(Type)) {
                        try {
                            Date dt1 = sdf.parse(extras.getString("endTime"));
                            Date dt2 = sdf.parse(currentTime);
                            t = (dt1.getTime() - dt2.getTime()) / 1000;
                        } catch (ParseException e) {

                            e.printStackTrace();
                        }
                    }
                    //判断预售时间,超过预售时间,不允许加入购物车
                    validateAndAddPurchase(t, Type);
                }
                break;
            }
            //查看本地已选商品
            case R.id.productLayout:
                // The list screen opens only when the specs are loaded and at least one line is
                // selected.
                if (purchaseProducts != null && goodsSpecs != null && goodsSpecs.size() > 0) {
                    if (purchaseProducts.size() > 0) {
                        String Type = extras.getString("Type");

                        Intent intent = new Intent(activityContext, Product_details_Specification_localDataActivity.class);
                        Bundle bundle = new Bundle();
                        if ("4".equals(Type)) {
                            // For seckill the list screen gets the remaining seckill stock (e.g.
                            // 100 - 30 = 70) and the per-order limit instead of the product's
                            // total stock.
                            int count = Integer.parseInt(extras.getString("secondsStock")) - Integer.parseInt(extras.getString("secondsNumber"));//秒杀库存-已售数量
                            bundle.putString("TotalCount", count + "");
                            bundle.putString("SecondCount", extras.getString("number"));
                        } else {
                            bundle.putString("TotalCount", goodsSpecs.get(0).getTotalStock());
                        }

                        bundle.putString("Type", Type);
                        bundle.putString("unit", goodsSpecs.get(0).getMeasurementUnit());//企业设置的计量单位
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                }
                break;
            //提交订单
            case R.id.pop_add_purchase:
                // Submitting needs at least one selected line, which refreshTotals signals by
                // setting purchaseEnabled.
                if (purchaseEnabled) {
                    //获取订单类型
                    String type = extras.getString("Type");

                    //判断秒杀商品、其他商品分开判断
                    if ("4".equals(type)) {
                        checkSeckillAndSubmit(type);
                    } else {
                        checkStockAndSubmit(type);
                    }
                    // The cart event is posted once the matching check has run.
                    EventBus.getDefault().post(new CartEvent(1));
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //秒杀加入购物车
    public void validateAndAddSeckill() {

        // The intent's number is the seckill limit; the checks run in order: both options chosen,
        // a positive quantity, the limit, then stock. E.g. with limit 3, a quantity of 4 hits the
        // limit message even when stock would allow it.
        int maxNum = Integer.parseInt(extras.getString("number"));
        if (!selectedSize.equals("") && !selectedColor.equals("")) {
            if (purchaseCount > 0) {
                if (purchaseCount > maxNum) {
                    ToastUtils.show(activityContext, "秒杀数量不能大于限购数");
                } else if (purchaseCount > stockCount) {
                    ToastUtils.show(activityContext, "购买数量不能大于库存");
                } else {
                    // These checks cover only the quantity being added; addSeckillProduct then
                    // checks the total across all selected lines against the limit.
                    addSeckillProduct(maxNum);
                }
            } else {
                ToastUtils.show(activityContext, "请输入购买数量");
            }
        } else {
            ToastUtils.show(activityContext, "请选择颜色和尺码!");
        }
    }

    //判断预售时间,超过预售时间,不允许加入购物车
    public void validateAndAddPurchase(long t, String type) {

        // t is the number of seconds before the end time; for Types "2" and "3" a value of zero or
        // below stops the add with a type-specific message.
        if (t > 0) {//判断预售是否大于结束时间

            if (!selectedSize.equals("") && !selectedColor.equals("")) {
                if (purchaseCount > 0) {
                    // The quantity is checked against the stock of the chosen colour and size
                    // before addLocalPurchase merges or appends.
                    if (purchaseCount > stockCount) {
                        ToastUtils.show(activityContext, "购买数量不能大于库存");
                    } else {
                        addLocalPurchase();
                    }
                } else {
                    ToastUtils.show(activityContext, "请输入购买数量");
                }
            } else {
                ToastUtils.show(activityContext, "请选择颜色和尺码!");
            }

        } else {
            if ("2".equals(type)) {
                ToastUtils.show(activityContext, "该商品预售时间已结束");
            } else if ("3".equals(type)) {
                ToastUtils.show(activityContext, "该商品拼单时间已结束");
            }
        }

    }

    //提交
    public void submitPurchase(String Type, String productlist) {

        // Shows the loading indicator while the order is submitted.
        loadingHelper.show(activityContext);

        String url;
        Map<String, String> map = new HashMap<String, String>();
        if ("1".equals(Type)) {//普通订单
            url = ApiConfig.baseUrl + "purchase/v2/addPurchase";

        }
        // Type "3" shows a toast and adds no order fields to the map.
        if ("3".equals(Type)) {//拼单

            ToastUtils.show(activityContext, "此类商品已暂时停止出售");

        } else {
            if ("2".equals(Type)) {//预定商品
                url = ApiConfig.baseUrl + "purchase/v2/addPurchase";
                // Only Type "2" orders carry the earnest money from the intent.
                map.put("earnestMoney", extras.getString("earnestMoney"));
            }
            if ("4".equals(Type)) {//秒杀商品
                url = ApiConfig.baseUrl + "purchase/v2/addPurchase";
            }
            if ("5".equals(Type)) {
                url = ApiConfig.baseUrl + "purchase/v2/addPurchase";
            }

            // The user id falls back to an empty string when the preferences hold none.
            map.put("userId", prefs.getString("userId", ""));
            map.put("supplierId", extras.getString("supplierId"));
            map.put("productlist", productlist);
            map.put("orderPresell", Type);

        }

    }

    //通知本地购物车
    private void notifyPurchase(String str) {
        // Passes str to LocalBroadcastSender; the "JustThis" message also recomputes this screen's
        // totals.
        LocalBroadcastSender lbs = new LocalBroadcastSender();
        lbs.send(str);
        if (str.equals("JustThis")) {
            refreshTotals();
        }
    }

    //加入本地已选列表
    public void addLocalPurchase() {

        // Built up front but filled in and added only when no existing line has the same colour
        // and size.
        PurchaseProduct purchaseProduct = new PurchaseProduct();

        //获得商品图片的坐标
        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        // The image's position in window coordinates is the start point of the fly animation.
        productImage.getLocationInWindow(start_location);

        // Every line from this path is priced at the spec's minimum price, whatever tier the
        // quantity would reach.
        String price = goodsSpecs.get(0).getMinprice();

        // The static list is null after onDestroy, in which case nothing is added.
        if (purchaseProducts != null) {
            if (purchaseProducts.size() > 0) {
                //判断颜色尺码是否一直,一致,数量加
                int sameCount = 0;
                for (int i = 0; i < purchaseProducts.size(); i++) {
                    // A line with the same colour and size is merged rather than duplicated; the
                    // combined quantity must not exceed the stock, e.g. 3 held plus 2 added
                    // against stock 4 is rejected and the line is unchanged.
                    if (purchaseProducts.get(i).getColor().equals(selectedColor)
                            && purchaseProducts.get(i).getSize().equals(selectedSize)) {
                        int c = purchaseProducts.get(i).getProductNumber();
                        c += purchaseCount;
                        if (c > stockCount) {
                            ToastUtils.show(activityContext, "购买数量不能大于库存");
                        } else {
                            startFlyAnimation(productImage.getDrawable(), start_location);
                            purchaseProducts.get(i).setProductNumber(c);
                            purchaseProducts.get(i).setProductPrice(price);
                            // Line total is quantity times unit price, e.g. 5 × 2.5 stored as
                            // "12.5".
                            Double sumPrice = c * Double.parseDouble(price);

                            purchaseProducts.get(i).setProductTotalPrice(sumPrice + "");

                            //发出通知
                            notifyPurchase("JustThis");
                        }
                        // Returns after the first match, whether the merge was accepted or
                        // rejected, so the append below is skipped.
                        return;
                    }
                    // Counts the lines that did not match; once it equals the list size, no line
                    // matched.
                    sameCount++;
                    LogUtils.log("local", sameCount + "---ffdfdsfdsf---");
                }
                //添加进List
                if (sameCount == purchaseProducts.size()) {
                    startFlyAnimation(productImage.getDrawable(), start_location);
                    purchaseProduct.setColor(selectedColor);
                    purchaseProduct.setSize(selectedSize);
                    purchaseProduct.setStockNum(stockCount);
                    purchaseProduct.setProductNumber(purchaseCount);
                    purchaseProduct.setProductPrice(price);

                    Double totalPrice = Double.parseDouble(price) * purchaseCount;
                    purchaseProduct.setProductTotalPrice(totalPrice + "");

                    purchaseProducts.add(purchaseProduct);
                    //发出通知
                    notifyPurchase("JustThis");
                    LogUtils.log("local", purchaseCount + "---ssssssssssss--");
                }
            } else {
                // With an empty list the first line is appended directly; the stock check already
                // ran in validateAndAddPurchase.
                startFlyAnimation(productImage.getDrawable(), start_location);
                purchaseProduct.setColor(selectedColor);
                purchaseProduct.setSize(selectedSize);
                purchaseProduct.setStockNum(stockCount);
                purchaseProduct.setProductNumber(purchaseCount);
                purchaseProduct.setProductPrice(price);

                Double totalPrice = Double.parseDouble(price) * purchaseCount;
                purchaseProduct.setProductTotalPrice(totalPrice + "");

                purchaseProducts.add(purchaseProduct);
                //发出通知
                notifyPurchase("JustThis");
            }
            LogUtils.log("local", purchaseProducts.toString());
            LogUtils.log("local", "-----------" + purchaseProducts.size() + "-----------");
        }

    }

    //秒杀商品加入本地已选列表
    public void addSeckillProduct(int maxNum) {
        //購買尺碼、顏色一致則合併，否則，加入新的購物車數據集合

        PurchaseProduct purchaseProduct = new PurchaseProduct();
        //秒杀商品價格
        String price = extras.getString("price");
        //获得商品图片的坐标
        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        // Start point for the fly animation, in window coordinates.
        productImage.getLocationInWindow(start_location);
        if (purchaseProducts.size() > 0) {
            //判读颜色、尺寸是否一致，一致則數量合併
            int sameCount = 0;
            for (int i = 0; i < purchaseProducts.size(); i++) {
                // A matching colour and size line is merged, but first the total across all lines
                // is checked against the seckill limit.
                if (purchaseProducts.get(i).getColor().equals(selectedColor)
                        && purchaseProducts.get(i).getSize().equals(selectedSize)) {
                    ///顏色、尺碼一致,則購買數量相加
                    int itemCount = purchaseProducts.get(i).getProductNumber() + purchaseCount;
                    //所有選項的總數量
                    int compareCount = itemCount;
                    //用來記錄有多少選擇項與當前測試項不同
                    int otherCount = 0;
                    //判讀試中的尺碼、顏色是否與集合中的其他選項重復
                    for (int j = 0; j < purchaseProducts.size(); j++) {
                        //除開當前測試項，集合中的其他選項
                        if (i != j) {
                            compareCount += purchaseProducts.get(j).getProductNumber();
                        }
                        // Incremented on every pass, so it equals the list size once the inner
                        // loop ends.
                        otherCount++;
                    }
                    LogUtils.log("local", compareCount + "---Count---");
                    //判斷是否是最後一項完成測試
                    if (otherCount == purchaseProducts.size()) {
                        LogUtils.log("local", "----ioiooii--");
                        // With limit 4 the example total of 5 is rejected; then the merged line is
                        // also checked against the stock of this option pair.
                        if (compareCount > maxNum) {
                            ToastUtils.show(activityContext, "秒杀总数不能大于限购数");
                            return;
                        } else {
                            if (itemCount > stockCount) {
                                ToastUtils.show(activityContext, "秒杀数量不能大于库存");
                                return;
                            }
                            startFlyAnimation(productImage.getDrawable(), start_location);
                            purchaseProducts.get(i).setProductNumber(itemCount);
                            purchaseProducts.get(i).setProductPrice(price);

                            Double sumPrice = Double.parseDouble(price) * itemCount;
                            purchaseProducts.get(i).setProductTotalPrice(sumPrice + "");
                            // The seckill path refreshes totals directly rather than through
                            // notifyPurchase.
                            refreshTotals();
                            return;
                        }
                    }
                }
                sameCount++;
                LogUtils.log("local", sameCount + "---sameCount---");
            }

            if (sameCount == purchaseProducts.size()) {
                int count = 0;
                ///顏色、尺碼有一項不一致,則加入新的集合
                for (int i = 0; i < purchaseProducts.size(); i++) {
                    count += purchaseProducts.get(i).getProductNumber();
                }
                count += purchaseCount;

                if (count > maxNum) {
                    ToastUtils.show(activityContext, "秒杀总数不能大于限购数");
                } else {
                    startFlyAnimation(productImage.getDrawable(), start_location);
                    purchaseProduct.setColor(selectedColor);
                    purchaseProduct.setSize(selectedSize);
                    purchaseProduct.setStockNum(stockCount);
                    purchaseProduct.setProductNumber(purchaseCount);
                    purchaseProduct.setProductPrice(price);

                    Double totalPrice = Double.parseDouble(price) * purchaseCount;
                    purchaseProduct.setProductTotalPrice(totalPrice + "");

                    purchaseProducts.add(purchaseProduct);
                    refreshTotals();
                    LogUtils.log("local", purchaseCount + "---ssssssssssss--");
                }
            }
        } else {
            // The first seckill line needs no total check, since validateAndAddSeckill already
            // kept the quantity within the limit and the stock.
            startFlyAnimation(productImage.getDrawable(), start_location);
            purchaseProduct.setColor(selectedColor);
            purchaseProduct.setSize(selectedSize);
            purchaseProduct.setStockNum(stockCount);
            purchaseProduct.setProductNumber(purchaseCount);
            purchaseProduct.setProductPrice(price);

            Double totalPrice = Double.parseDouble(price) * purchaseCount;
            purchaseProduct.setProductTotalPrice(totalPrice + "");

            purchaseProducts.add(purchaseProduct);
            refreshTotals();
        }
        LogUtils.log("local", purchaseProducts.toString());
        LogUtils.log("local", "-----------" + purchaseProducts.size() + "-----------");

    }

    //刷新总和
    public void refreshTotals() {

        // Sums the stored line totals and quantities, e.g. lines "12.5" × 5 and "7.0" × 2 show 共7
        // plus the unit and ￥19.50.
        double count = 0;
        double price = 0.0;

        for (int i = 0; i < purchaseProducts.size(); i++) {
            price += Double.parseDouble(purchaseProducts.get(i).getProductTotalPrice());
            count += purchaseProducts.get(i).getProductNumber();
        }
        totalCountText.setText("共" + (int) count + goodsSpecs.get(0).getMeasurementUnit());
        totalMoneyText.setText("￥" + df.format(price));
        // The button restyles only when the enabled state flips: red with white text once a line
        // exists, grey with hint text when the list is empty.
        if (!purchaseEnabled && purchaseProducts.size() > 0) {
            purchaseButton.setTextColor(getResources().getColor(R.color.white));
            purchaseButton.setBackgroundResource(R.mipmap.product_color_red);
            purchaseEnabled = true;
            LogUtils.log("local", "-----------btn-----------");
        }
        if (purchaseEnabled && purchaseProducts.size() == 0) {
            purchaseButton.setTextColor(getResources().getColor(R.color.hint));
            purchaseButton.setBackgroundResource(R.mipmap.product_color_gray);
            purchaseEnabled = false;
        }
    }

    //校验库存然后提交
    public void checkStockAndSubmit(String Type) {

        int totalstock = Integer.parseInt(goodsSpecs.get(0).getTotalStock());
        LogUtils.log("local", totalstock + "---------totalstock-------------");

        int totalcount = 0;

        for (int j = 0; j < purchaseProducts.size(); j++) {
            totalcount += purchaseProducts.get(j).getProductNumber();
        }

        if (totalcount > totalstock) {
            ToastUtils.show(activityContext, "购买总数量不能大于剩余总库存" + totalstock);
        } else {
            submitOrder(Type);
        }

    }

    //校验秒杀库存然后提交
    public void checkSeckillAndSubmit(String Type) {
        // Remaining seckill stock is secondsStock minus secondsNumber; the limit is checked before
        // the remaining stock, e.g. limit 5, remaining 3 and total 4 gives the remaining-stock
        // message.
        int count = Integer.parseInt(extras.getString("secondsStock")) - Integer.parseInt(extras.getString("secondsNumber"));//秒杀库存-已售数量
        int maxNum = Integer.parseInt(extras.getString("number"));
        int totalCount = 0;
        for (int j = 0; j < purchaseProducts.size(); j++) {
            totalCount += purchaseProducts.get(j).getProductNumber();
        }

        if (totalCount > maxNum) {
            ToastUtils.show(activityContext, "秒杀总数量不能大于限购数" + maxNum);
        } else if (totalCount > count) {
            ToastUtils.show(activityContext, "秒杀总数量不能大于秒杀剩余库存" + count);
        } else {
            submitOrder(Type);
        }

    }

    //提交订单
    public void submitOrder(String Type) {

        //购物车订单数据
        JSONArray jsonArray = new JSONArray();
        // Builds one JSON object per selected line; product id, image and name are shared, while
        // colour, size, quantity and prices come from the line.
        for (int i = 0; i < purchaseProducts.size(); i++) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("productId", extras.getString("Good_Id"));//商品
                obj.put("productImg", goodsSpecs.get(0).getGoodImg1());//图片
                obj.put("productName", goodsSpecs.get(0).getGoodsName());//名字
                obj.put("color", purchaseProducts.get(i).getColor());//颜色
                obj.put("size", purchaseProducts.get(i).getSize());//尺码
                obj.put("productNumber", purchaseProducts.get(i).getProductNumber());//数量
                obj.put("productPrice", purchaseProducts.get(i).getProductPrice());//价格
                obj.put("productTotalPrice", purchaseProducts.get(i).getProductTotalPrice());//总额
                // Types "2" and "3" add the presale quantity fields, "2" also adds the earnest
                // money, "4" adds the seckill id and "5" adds the activity id.
                if ("3".equals(Type)) {//拼单
                    obj.put("preEstablishedQuantity", extras.getString("presell_totalNum"));
                    obj.put("quantityOrdered", extras.getString("presell_orderNum"));
                }

                if ("2".equals(Type)) {
                    obj.put("productEarnestMoney", extras.getString("earnestMoney"));
                    obj.put("preEstablishedQuantity", extras.getString("presell_totalNum"));
                    obj.put("quantityOrdered", extras.getString("presell_orderNum"));
                }
                if ("4".equals(Type)) {
                    obj.put("secondsId", extras.getString("secondsId"));
                }
                if ("5".equals(Type)) {
                    obj.put("actid", activityId);
                }
                jsonArray.put(obj);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        LogUtils.log("bbb", NBSJSONArrayInstrumentation.toString(jsonArray));
        //提交订单
        if (jsonArray.length() > 0) {

            submitPurchase(Type, NBSJSONArrayInstrumentation.toString(jsonArray));
        }

    }

    //注册广播
    private void registerBroadcast() {

        // 初始化自定义的广播接收器
        specReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // A sendPurchase extra submits the current list with this screen's Type by calling
                // submitOrder directly.
                if (intent.getBooleanExtra("sendPurchase", false)) {

                    //获取订单类型
                    String type = extras.getString("Type");

                    //提交订单
                    submitOrder(type);

                }

                //改变底部总和
                if (intent.getBooleanExtra("LocalLayoutChangCount", false)) {
                    refreshTotals();
                }
            }
        };

        //注册广播
        IntentFilter filter = new IntentFilter();
        // Only intents with this action reach the receiver.
        filter.addAction("Product_specification_Activity");
        registerReceiver(specReceiver, filter);

    }

    //开始fly动画
    private void startFlyAnimation(Drawable drawable, int[] start_location) {
        // When animationFree is set, finished flying views still sit in the overlay; they are
        // removed before the new animation starts.
        if (!animationFree) {
            animateFly(drawable, start_location);
        } else {
            try {
                animationLayer.removeAllViews();
                animationFree = false;
                animateFly(drawable, start_location);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Leaves the flag set, so the uiHandler clear that follows the animation's end
                // still resets it to false.
                animationFree = true;
            }
        }

    }

    @Override
    public void onDestroy() {

        // The static lists are cleared and set to null here, so later readers of them must handle
        // null.
        if (purchaseProducts != null) {
            purchaseProducts.clear();
            purchaseProducts = null;
        }
        if (priceList != null) {
            priceList.clear();
            priceList = null;
        }
        //解注册广播
        if (specReceiver != null) {
            // Unregisters the receiver registered in onCreate.
            unregisterReceiver(specReceiver);
        }
        super.onDestroy();
    }

    //创建动画层
    private FrameLayout createOverlayLayer() {

        // The layer is added to the decor view, above the content view, and fills the whole
        // window.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        FrameLayout animLayer = new FrameLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        animLayer.setLayoutParams(layoutParams);
        animLayer.setBackgroundResource(android.R.color.transparent);
        decorView.addView(animLayer);
        return animLayer;
    }

    //像视图添加动画
    private View addFlyView(ViewGroup animLayer, View v, int[] start_location) {

        int x = start_location[0];
        int y = start_location[1];

        // The view is added first and then sized to 90dp square, with its top-left corner placed
        // at the start location through margins.
        animLayer.addView(v);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dpToPx(this, 90), dpToPx(this, 90));
        lp.leftMargin = x;
        lp.topMargin = y;
        v.setPadding(5, 5, 5, 5);
        v.setLayoutParams(lp);
        return v;
    }

    //转换像素
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 90dp at density 2.75 gives 247.5 + 0.5, which
        // truncates to 248.
        return (int) (dp * density + 0.5f);
    }

    //动画移动
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void animateFly(Drawable drawable, int[] start_location) {

        // Shrinks from 1.5 times size to nothing about a pivot at 10% of the view's own width and
        // height, over 600 ms.
        Animation scaleAnimation = new ScaleAnimation(1.5f, 0f, 1.5f, 0f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        scaleAnimation.setDuration(600);
        //保持动画完成后的状态
        scaleAnimation.setFillAfter(true);

        //构造飞行的商品图片
        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(drawable);
        final View view = addFlyView(animationLayer, imageView, start_location);

        // View.setAlpha was added in API 11, which matches the TargetApi annotation on this
        // method.
        view.setAlpha(0.6f);

        int[] end_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        totalMoneyText.getLocationInWindow(end_location);

        int x = end_location[0];

        // The vertical move is the distance from the product image down or up to the total-money
        // label.
        int y = end_location[1] - start_location[1];

        Animation translateAnimation = new TranslateAnimation(0, x, 0, y);
        Animation rotateAnimation = new RotateAnimation(0, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(600);

        translateAnimation.setDuration(600);

        // The set shares one interpolator, so the rotation, scaling and move run together over the
        // same 600 ms.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);

        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimation);

        animationSet.addAnimation(translateAnimation);

        //监听动画的持续状态
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Counting starts and ends lets overlapping animations finish before the overlay
                // is cleared.
                animatingCount++;

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animatingCount--;
                if (animatingCount == 0) {

                    animationFree = true;
                    // Clearing is posted as message 0 rather than done inside the animation
                    // callback.
                    uiHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }

    //UI线程
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 removes all flying views from the overlay and resets animationFree so the
            // next fly animation starts without clearing first.
            switch (msg.what) {
                case 0:
                    try {
                        animationLayer.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    animationFree = false;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 当系统内存低时调用此方法，清除动画层。
     */

    @Override
    public void onLowMemory() {
        // The flag brackets the clear so it reads true while the overlay is being emptied and
        // false afterwards.
        animationFree = true;
        try {
            animationLayer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        animationFree = false;
        super.onLowMemory();
    }
}
