/*
 * Lets a user change the product prices and the postage of one order, then submit the new amounts.
 * loadOrderData fetches the order named by the orderId intent extra and fills the header views and
 * the postage box. initPostage then records the original freight and total, and attaches the
 * postage watcher and the free-postage toggle. Price edits reach this screen through priceHandler,
 * and postage edits reach it through priceWatcher and updateTotal; both recompute the total from
 * ChangePriceAdapter.changedProducts prices times orderProducts quantities. submitPriceChange
 * sends those prices and the shown postage, then opens the order list.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okhttputils.a_2;
import com.lzy.okhttputils.e.d;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.e;
import okhttp3.z;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.net.callback.ListCallback2;
import dalvevex.cn.net.callback.StringCallback;
import dalvevex.cn.adapter.cn.ChangePriceAdapter;
import dalvevex.cn.customview.cn.Home_todaylistview;
import dalvevex.cn.model.cn.OrderChangePrice;
import dalvevex.cn.model.cn.Shop_Date;
import dalvevex.cn.utils.cn.ActivityCollector;
import dalvevex.cn.utils.cn.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;

@NBSInstrumented
public class Orders_Management_Change_PriceActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Filled from the loaded order; its quantities are read at the same index as
     * ChangePriceAdapter.changedProducts, so both lists must hold the products in the same order.
     */
    private List<OrderChangePrice.OrderProduct> orderProducts;
    private Home_todaylistview listView;
    private TextView userView, phoneView, timeView, orderNumberView, postageView, totalActualView, totalBeforeView;
    private EditText priceEdit;
    /**
     * Both values are captured once, in initPostage; originalFreight is what the free-postage
     * toggle restores.
     */
    private String originalFreight,//后台返回的订单原来的运费
            originalTotal;//后台返回的订单原来的实付款
    /**
     * Always shows two decimals and at least one integer digit, e.g. 7.5 becomes "7.50" and 12
     * becomes "12.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    private ChangePriceAdapter changePriceAdapter;
    private String readyUpdateUrl = ApiConfig.BASE_URL + "order/getReadyUpdateproductmoney";
    private String updateUrl = ApiConfig.BASE_URL + "order/updateproductmoney";
    /**
     * Assigned in applyStatusBarStyle and passed to the adapter in the load callback; any message
     * it receives causes a full recompute of the total.
     */
    private Handler priceHandler;
    private Shop_Date<OrderChangePrice> shopDate = null;
    /**
     * Static, so the last clicked row index is shared across instances and can be read from other
     * classes; opening a new screen does not reset it.
     */
    public static int selectedPosition = 0;
    private Context context37 = this;
    /**
     * True while postage is charged normally; each tap on the free-postage image flips it.
     */
    private Boolean postageFree = true;
    private LoadingHelper helper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders__management__change__price);
        // Views must be bound before the load is started, because its callback writes into them.
        initViews();

        // The load callback passes priceHandler to the adapter, and priceHandler is only assigned
        // on the next line, so that callback must not run before then.
        loadOrderData();

        applyStatusBarStyle();

        // 记录被点击的商品位置
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                selectedPosition = position;

                LogUtils.log("i", selectedPosition + "");
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    private void applyStatusBarStyle() {
        // 商品价格被修改后重新计算实付总价
        priceHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Example: changed prices 10.50 and 3.00 with quantities 2 and 1, plus postage
                // "5", give 21.00 + 3.00 + 5, shown as "￥29.00".
                double total2 = 0;
                for (int i = 0; i < ChangePriceAdapter.changedProducts.size(); i++) {
                    double price = Double.valueOf(ChangePriceAdapter.changedProducts.get(i).getPrice());

                    int num = Integer.valueOf(orderProducts.get(i).getProductNumber());

                    total2 += price * num;

                }
                String s = priceEdit.getText().toString();
                // An empty postage box counts as zero postage.
                double postage2 = s.length() > 0 ? Double.valueOf(s) : 0;

                totalActualView.setText("￥" + priceFormat.format(total2 + postage2));
            }
        };
    }

    private void initViews() {
        userView = (TextView) findViewById(R.id.chang_price_user);
        phoneView = (TextView) findViewById(R.id.chang_price_phone);
        timeView = (TextView) findViewById(R.id.chang_price_time);
        orderNumberView = (TextView) findViewById(R.id.chang_price_orderNumber);
        priceEdit = (EditText) findViewById(R.id.chang_price_changingEdit);
        postageView = (TextView) findViewById(R.id.chang_price_afterPostage);
        totalActualView = (TextView) findViewById(R.id.chang_price_totalActual);
        listView = (Home_todaylistview) findViewById(R.id.chang_price_listView);
        totalBeforeView = (TextView) findViewById(R.id.chang_price_totalBefore);
        orderProducts = new ArrayList<>();


    }

    private void loadOrderData() {
        Map<String, String> params = new HashMap<>();
        // The order to edit comes only from the orderId extra of the launching intent.
        params.put("orderId", getIntent().getStringExtra("orderId"));

        ((d) a_2.b(readyUpdateUrl).a(params)).a(new ListCallback2<OrderChangePrice>(context, OrderChangePrice.class) {
            @Override
            public void a(List<OrderChangePrice> Data, e call, z response) {

                // Only the first element of Data is used.
                orderProducts = Data.get(0).getOrderProductlist();
                userView.setText(Data.get(0).getConsignee());
                phoneView.setText(Data.get(0).getMobile());
                timeView.setText(Data.get(0).getOrderTime());
                orderNumberView.setText(Data.get(0).getOrderId());
                priceEdit.setText(Data.get(0).getFreight());
                // Puts the cursor at the end of the freight text so that typing appends to it.
                priceEdit.setSelection(priceEdit.getText().toString().length());
                totalActualView.setText("￥" + Data.get(0).getTotalPrice());
                postageView.setText("￥" + Data.get(0).getFreight());
                totalBeforeView.setText("￥" + Data.get(0).getTotalPrice());
                // Must follow the setText calls above. initPostage reads the freight and total
                // from these views and attaches priceWatcher only afterwards, so filling in the
                // server values does not run updateTotal.
                initPostage();
                // The adapter gets the same product list along with priceHandler.
                changePriceAdapter = new ChangePriceAdapter(context37, Data.get(0).getOrderProductlist(), priceHandler);
                listView.setAdapter(changePriceAdapter);
            }
        });
    }

    private void initPostage() {

        originalFreight = priceEdit.getText().toString();

        String s = totalActualView.getText().toString();

        StringBuffer tPrice = new StringBuffer(s);

        // Strips the leading currency sign, e.g. "￥58.00" becomes "58.00"; text of one character
        // or less is kept whole.
        originalTotal = String.valueOf(tPrice.length() > 1 ? tPrice.substring(1,
                tPrice.length()) : tPrice);


        priceEdit.addTextChangedListener(priceWatcher);

        final ImageView freeView = (ImageView) findViewById(R.id.chang_price_imageFree);
        freeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // When postageFree is true, the tap makes postage free: the box is set to "0.00"
                // and editing is locked.
                if (postageFree) {
                    freeView.setImageResource(R.mipmap.full_small_dots_);
                    priceEdit.setText("0.00");
                    priceEdit.setEnabled(false);
                    postageView.setText("￥0.00");
                    // The setText above has already run updateTotal through priceWatcher; the
                    // total is recomputed here from the current product prices.
                    updateTotal(priceEdit.getText().toString());
                    postageFree = false;
                } else {
                    freeView.setImageResource(R.mipmap.purchass_dots_);
                    // Restores the freight captured at load, so any edit made before postage was
                    // set free is dropped.
                    priceEdit.setText(originalFreight);
                    priceEdit.setEnabled(true);
                    postageView.setText("￥" + originalFreight);
                    updateTotal(priceEdit.getText().toString());
                    postageFree = true;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * Keeps the postage box a valid money amount while the user types, then recomputes the totals
     * after each change.
     */
    private TextWatcher priceWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                // More than two digits after the dot are cut, e.g. "12.345" becomes "12.34". The
                // setText call runs this watcher again with the corrected text.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    priceEdit.setText(s);
                    priceEdit.setSelection(s.length());
                }
            }
            // A lone dot becomes "0.", with the cursor after it.
            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                priceEdit.setText(s);
                priceEdit.setSelection(2);
            }

            // A leading zero not followed by a dot is reduced to "0", e.g. "05" becomes "0", and
            // the rest of this call is skipped.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    priceEdit.setText(s.subSequence(0, 1));
                    priceEdit.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the box again instead of using s, so it sees any correction made in
            // onTextChanged.
            String a = priceEdit.getText().toString();

            updateTotal(a);

        }
    };

    /**
     * Recomputes the product subtotal from changedProducts prices times orderProducts quantities,
     * then formats the postage a and adds it. Any exception, such as originalFreight or a price
     * that does not parse, is caught and leaves the views as they were.
     */
    public void updateTotal(String a) {

        try {
            double b = Double.parseDouble(originalFreight);
            double total = 0;
            for (int j = 0; j < ChangePriceAdapter.changedProducts.size(); j++) {
                double c = Double.valueOf(ChangePriceAdapter.changedProducts.get(j).getPrice());

                int d = Integer.valueOf(orderProducts.get(j).getProductNumber());

                total = total + c * d;
                LogUtils.log("total" + j, c + "");
            }
            LogUtils.log("total", total + "");
            // 输入的运费变化后，重新显示运费并计算实付总价
            if (a.equals("")) {


                postageView.setText("￥0.00");

                totalActualView.setText("￥"
                        + priceFormat.format(total + 0));

            } else if (!a.contains(".") && !a.equals("")) {

                postageView.setText("￥" + a + ".00");
                double total2 = Double.parseDouble(a) + total;
                totalActualView.setText("￥" + priceFormat.format(total2));
            } else if (!a.equals("") && a.contains(".")) {


                if (a.length() - 1 - a.indexOf(".") == 2) {
                    postageView.setText("￥" + a);
                    double total2 = Double.parseDouble(a) + total;
                    totalActualView.setText("￥" + priceFormat.format(total2));
                } else if (a.length() - 1 - a.indexOf(".") == 1) {

                    postageView.setText("￥" + a + "0");
                    double total2 = Double.parseDouble(a) + total;
                    totalActualView.setText("￥" + priceFormat.format(total2));

                } else {

                    // Reached for a trailing dot such as "8.": the postage is shown as typed and
                    // the total keeps its previous value.
                    postageView.setText("￥" + a);
                }


            }
        } catch (Exception e2) {
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.chang_price_back:
                // 返回键被点击
                finish();
                break;
            case R.id.chang_price_btn_Modify:
                // 修改按钮被点击
                submitPriceChange();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void submitPriceChange() {
        Map<String, String> params = new HashMap<>();
        JSONArray jsonArray = new JSONArray();
        JSONObject mains = new JSONObject();
        for (int i = 0; i < ChangePriceAdapter.changedProducts.size(); i++) {//遍历changedProducts(储存着编辑框的商品价格数据)，取得商品详情ID和其他信息，放在jsonobject中
            JSONObject product = new JSONObject();

            try {

                product.put("detailid", ChangePriceAdapter.changedProducts.get(i).getDetailid());
                product.put("price", ChangePriceAdapter.changedProducts.get(i).getPrice());
                jsonArray.put(i, product);

                // orderid and freight are written inside the loop, so with no changed products the
                // object holds only shop.
                mains.put("orderid", orderNumberView.getText().toString());
                // Freight is the shown postage text without its leading currency sign, e.g.
                // "￥8.50" sends "8.50".
                mains.put("freight", postageView.getText().toString().substring(1));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            mains.put("shop", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SharedPreferences data = getSharedPreferences("shareData", 0);

        // The account comes from the shareData preferences; a missing entry sends an empty string.
        params.put("loginphone", data.getString("userAccount",""));
        // Sent as JSON text shaped like {orderid, freight, shop: [{detailid, price}, ...]}.
        params.put("deliveryMess", String.valueOf(mains));
        LogUtils.log("xx", NBSJSONObjectInstrumentation.toString(mains));

        ((d) a_2.b(updateUrl).a(params)).a(new StringCallback(context) {
            @Override
            public void a(String Data, e call, z response) {
                // The count passed to ActivityCollector.finishActivities depends on the status
                // extra: 3 when it is 1, otherwise 2.
                if (getIntent().getIntExtra("status",0) == 1) {
                    ActivityCollector.finishActivities(3);
                } else {
                    ActivityCollector.finishActivities(2);
                }
                Intent it = new Intent(context37, Orders_Management_NewActivity.class);

                // The position extra, or -1 if it is absent, is forwarded as sign to the order
                // list screen.
                it.putExtra("sign", getIntent().getIntExtra("position",-1));
                startActivity(it);
            }
        });

    }
}
