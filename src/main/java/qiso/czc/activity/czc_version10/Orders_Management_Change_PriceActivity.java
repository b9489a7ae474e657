/*
 * Lets a seller change product prices and freight for one order and send the changes. onCreate
 * binds the views, posts the intent's order id to fetch the order, fills the header fields and
 * hands the product rows plus priceHandler to ChangePriceAdapter. The adapter's static
 * modifiedPrices list is shared state: priceHandler, updatePrices and submitChanges all read it,
 * indexing orderProducts with the same position. The freight watcher, the free-shipping toggle and
 * priceHandler all rewrite postageText and totalActualText. submitChanges builds a JSON body from
 * modifiedPrices and postageText, posts it, and on success closes recent screens and opens the
 * order list.
 */
package qiso.czc.activity.czc_version10;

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

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.adapter.czc_version10.ChangePriceAdapter;
import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.api.callback.LoadingStringRequest;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.model.czc_version10.OrderChangePrice;
import qiso.czc.model.czc_version10.Shop_Date;
import qiso.czc.utils.czc_version10.ActivityStack;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import dalvevex.cn.activity.cn.ActivityBase;

@NBSInstrumented
public class Orders_Management_Change_PriceActivity extends ActivityBase implements View.OnClickListener{

    //list_view控件
    private Home_todaylistview productListView;

    /**
     * Static, so it is shared by every instance; the list's item-click listener stores the tapped
     * row index here.
     */
    public static int selectedPosition = 0;
    //订单请求接口
    private String readyUpdateUrl = ApiConfig.baseUrl + "order/getReadyUpdateproductmoney";
    //改价确认接口
    private String updatePriceUrl = ApiConfig.baseUrl + "order/updateproductmoney";
    //请求的数据
    private Shop_Date<OrderChangePrice> orderData = null;
    //商品信息实体类
    private List<OrderChangePrice.OrderProduct> orderProducts;
    /**
     * Created only inside the order-data callback, so it is null until the response arrives.
     */
    private ChangePriceAdapter productAdapter;

    //运费是否可编辑（未设为免运费）
    private Boolean freeShipping = true;


    //运费
    private EditText freightEdit;

    /**
     * Filled once from the first order in the response; postageText and totalActualText are later
     * rewritten by the freight watcher, the toggle and priceHandler.
     */
    private TextView userText;
    private TextView phoneText;
    private TextView timeText;
    private TextView orderNumberText;
    private TextView postageText;
    private TextView totalActualText;
    private TextView totalBeforeText;

    //原运费
    private String originalFreight;
    //原总金额
    private String originalTotal;
    //保留2位小数
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    /**
     * Held as a field so anonymous callbacks, where this means the callback, can still pass the
     * activity as a Context.
     */
    private Context activityContext = this;

    private LoadingDialogHelper helper = new LoadingDialogHelper();

    /**
     * Given to the adapter when the order data arrives; any message it receives recomputes the
     * displayed total.
     */
    private Handler priceHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_orders__management__change__price);
        initViews();
        loadOrderData();
        // Called right after loadOrderData starts the request, so priceHandler exists by the time
        // the response callback builds the adapter with it.
        applyStatusBar();
        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                selectedPosition = i;
                AppLog.logError("i", selectedPosition + "");
                NBSEventTraceEngine.onItemClickExit();
            }
        });

    }

    /**
     * Creates priceHandler. On each message it sums each modified price times the quantity of the
     * product at the same position. Once postageText has text, it shows that sum plus the current
     * freight field.
     */
    private void applyStatusBar() {
        priceHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 显示改变后的总值
                double total = 0;
                // Assumes modifiedPrices lines up with orderProducts row for row; for example,
                // prices 12.50 and 3.00 with quantities 2 and 1 give 28.00.
                for (int i = 0; i < ChangePriceAdapter.modifiedPrices.size(); i++) {
                    double singlePrice = Double.valueOf(ChangePriceAdapter.modifiedPrices.get(i).getPrice());
                    int num = Integer.valueOf(orderProducts.get(i).getProductNumber());
                    double singleTotal = singlePrice * num;
                    total += singleTotal;
                }
                // postageText stays empty until the order data fills it, so earlier messages leave
                // the total untouched.
                if (postageText.getText().toString().length() > 0) {
                    // 临时运费
                    String newPostage = freightEdit.getText().toString();
                    // An empty freight field counts as 0; a sum of 28.00 with freight "5" shows
                    // "￥33.00".
                    double newF = newPostage.equals("") ? 0 : Double.valueOf(newPostage);
                    totalActualText.setText("￥" + priceFormat.format(total + newF));
                }
            }
        };
    }

    private void initViews() {

        userText = (TextView) findViewById(R.id.chang_price_user);
        phoneText = (TextView) findViewById(R.id.chang_price_phone);
        timeText = (TextView) findViewById(R.id.chang_price_time);
        orderNumberText = (TextView) findViewById(R.id.chang_price_orderNumber);
        //原运费(可更改)
        freightEdit = (EditText) findViewById(R.id.chang_price_changingEdit);
        //后面运费（改动前的）
        postageText = (TextView) findViewById(R.id.chang_price_afterPostage);
        //底部总实付
        totalActualText = (TextView) findViewById(R.id.chang_price_totalActual);
        //商品的list_view
        productListView = (Home_todaylistview) findViewById(R.id.chang_price_listView);
        //顶部总值（改变前的）
        totalBeforeText = (TextView) findViewById(R.id.chang_price_totalBefore);
        // Starts as an empty list so it is non-null until the response replaces it with the
        // order's products.
        orderProducts = new ArrayList<OrderChangePrice.OrderProduct>();

    }

    //获取后台数据信息
    private void loadOrderData() {
        //传递订单ID
        Map<String, String> params = new HashMap<>();
        // If the intent carries no orderId, the parameter is put with a null value.
        String orderIDStr = getIntent().getStringExtra("orderId");
        params.put("orderId", orderIDStr);
        // Only the first element of the parsed list is used below, so an empty list throws at
        // amoys.get(0).
        OkHttpUtils.post(readyUpdateUrl).params(params).execute(new LoadingListRequest<OrderChangePrice>(context, OrderChangePrice.class) {

            @Override
            public void onSuccess(List<OrderChangePrice> amoys, Call call, Response response) {
                orderProducts = amoys.get(0).getOrderProductlist();
                //赋值
                userText.setText(amoys.get(0).getConsignee());
                phoneText.setText(amoys.get(0).getMobile());
                timeText.setText(amoys.get(0).getOrderTime());
                orderNumberText.setText(amoys.get(0).getOrderId());
                // Set before setupFreeToggle attaches priceTextWatcher, so this write does not
                // trigger updatePrices; the next line moves the cursor to the end.
                freightEdit.setText(amoys.get(0).getFreight());
                freightEdit.setSelection(freightEdit.getText().toString().length());
                totalActualText.setText("￥" + amoys.get(0).getTotalPrice());
                postageText.setText("￥" + amoys.get(0).getFreight());
                totalBeforeText.setText("￥" + amoys.get(0).getTotalPrice());
                //初始化免运费开关
                setupFreeToggle();
                // setupFreeToggle has just captured originalFreight and originalTotal from the
                // fields set above, so it has to run after them; the adapter receives priceHandler
                // to report price edits.
                productAdapter = new ChangePriceAdapter(activityContext, amoys.get(0).getOrderProductlist(),priceHandler);
                productListView.setAdapter(productAdapter);
            }
        });
    }



    //免运费开关
    private void setupFreeToggle() {
        // Captured once, right after the response fills the fields; the toggle restores these
        // saved values.
        originalFreight = freightEdit.getText().toString();
        String mManagementOrderTotal = totalActualText.getText().toString();
        StringBuffer buffer = new StringBuffer(mManagementOrderTotal);
        // Drops the leading "￥", so "￥128.00" becomes "128.00"; text of one character or less is
        // kept whole.
        originalTotal = String.valueOf(buffer.length() > 1 ? buffer.substring(1, buffer.length()) : buffer);

        //运费的文本改变监听
        freightEdit.addTextChangedListener(priceTextWatcher);

        final ImageView freeImage = (ImageView) findViewById(R.id.chang_price_imageFree);
        freeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // freeShipping true means freight is still editable, so this tap switches to free
                // shipping and the other branch switches back.
                if (freeShipping) {
                    freeImage.setImageResource(R.mipmap.full_small_dots_);
                    // This setText fires priceTextWatcher at once; the lines below then overwrite
                    // the postage it wrote, and the total only while the product rows have not
                    // been listed yet.
                    freightEdit.setText("0.00");
                    //不可编辑
                    freightEdit.setEnabled(false);
                    postageText.setText("￥0.00");

                    // 去除原来的运费
                    Double totalToBe = Double.parseDouble(originalTotal) - Double.parseDouble(originalFreight);
                    // Shown with two decimals, e.g. 128.00 − 10.00 shows as "￥118.00".
                    if (ChangePriceAdapter.modifiedPrices.size() == 0) {
                        totalActualText.setText("￥" + priceFormat.format(totalToBe));
                    }

                    // Flipped last, so the next tap takes the restoring branch.
                    freeShipping = false;
                } else {
                    freeImage.setImageResource(R.mipmap.purchass_dots_);
                    // Restoring the text fires priceTextWatcher, which recomputes the total from
                    // modifiedPrices; the two lines below then overwrite both views with the saved
                    // original text.
                    freightEdit.setText(originalFreight);
                    //可编辑
                    freightEdit.setEnabled(true);
                    postageText.setText("￥" + originalFreight);
                    totalActualText.setText("￥" + originalTotal);
                    freeShipping = true;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }



    /*  改价后手动修改类    */
    //运费的textwatcher
    private TextWatcher priceTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Normalizes freight input. Each setText here re-enters the watcher with the corrected
        // text before the outer call continues.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //判断小数点后只能有两位小数
            if (s.toString().contains(".")) {
                // Counts digits after the point: "12.345" has 3, so it is cut to "12.34" and the
                // cursor moves to the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    freightEdit.setText(s);
                    freightEdit.setSelection(s.length());
                }
            }
            //如果输入的只有“.”，前面补0
            if (s.toString().trim().equals(".")) {
                // A lone "." becomes "0.", with the cursor placed after the point.
                s = "0" + s;
                freightEdit.setText(s);
                freightEdit.setSelection(2);
            }
            //如果第一个字符是0，第二个字符不是“.”像这种，只保留第一个字符0
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                // A leading 0 followed by anything but a point is cut to "0", so "05" becomes "0"
                // while "0.5" is kept.
                freightEdit.setText(s.subSequence(0, 1));
                freightEdit.setSelection(1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field instead of the Editable so it sees any correction made above; every
            // change, including programmatic setText calls, ends here.
            String freight = freightEdit.getText().toString();
            updatePrices(freight);
        }

    };



    /**
     * Recomputes the product sum the same way priceHandler does, then formats the freight shown in
     * postageText by how many decimals the input has and sets the total to sum plus freight.
     */
    public void updatePrices(String newF) {

        // Everything is inside one try, so a non-numeric originalFreight or price string stops the
        // update silently and leaves both views as they were.
        try {
            //原来的运费
            double oldF = Double.parseDouble(originalFreight);

            double total = 0;
            for (int i = 0; i < ChangePriceAdapter.modifiedPrices.size(); i++) {
                double singlePrice = Double.valueOf(ChangePriceAdapter.modifiedPrices.get(i).getPrice());
                int num = Integer.valueOf(orderProducts.get(i).getProductNumber());
                double singleTotal = singlePrice * num;
                total += singleTotal;
                AppLog.logError("total" + i, singlePrice + "");
            }
            AppLog.logError("total", total + "");

            //临时运费
            double newFreight = 0;

            //如果输入框为空，运费重置为0，总价只算商品
            if (newF.equals("")) {
                // An empty field shows "￥0.00" freight and a total of the product sum alone.
                postageText.setText("￥0.00");
                totalActualText.setText("￥" + priceFormat.format(total + newFreight));
            } else {
                //如果输入框有内容并且没有小数点的话
                if (!newF.contains(".") && !newF.equals("")) {
                    // Whole numbers get ".00" appended: "7" shows "￥7.00", and with a sum of 28.00
                    // the total shows "￥35.00".
                    postageText.setText("￥" + newF + ".00");
                    newFreight = Double.parseDouble(newF);
                    double newTotal = newFreight + total;
                    totalActualText.setText("￥" + priceFormat.format(newTotal));
                } else {
                    //如果输入框有内容并且有小数点的话
                    if (!newF.equals("") && newF.contains(".")) {
                        //如果字符串小数点后有两位
                        if (newF.length() - 1 - newF.indexOf(".") == 2) {
                            postageText.setText("￥" + newF);
                            newFreight = Double.parseDouble(newF);
                            double newTotal = newFreight + total;
                            totalActualText.setText("￥" + priceFormat.format(newTotal));
                        } else {
                            //如果字符串小数点后只有一位
                            if (newF.length() - 1 - newF.indexOf(".") == 1) {
                                // Appending the int 0 adds the digit, so "7.5" shows "￥7.50".
                                postageText.setText("￥" + newF + 0);
                                newFreight = Double.parseDouble(newF);
                                double newTotal = newFreight + total;
                                totalActualText.setText("￥" + priceFormat.format(newTotal));
                            } else {
                                // Reached only when nothing follows the point, as in "7."; the
                                // postage shows as typed and the total keeps its previous value.
                                postageText.setText("￥" + newF);
                            }
                        }


                    }

                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The back id closes the screen; the modify id submits the changed prices and freight.
        switch (v.getId()) {
            case R.id.chang_price_back:
                finish();
                break;
            case R.id.chang_price_btn_Modify:
                //单个数确认按钮
                submitChanges();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Builds {orderid, freight, shop:[{detailid, price}, ...]} from modifiedPrices and posts it as
     * deliveryMess together with the login phone.
     */
    private void submitChanges() {

        Map<String, String> params = new HashMap<>();
        JSONArray shopsArray = new JSONArray();
        JSONObject ownOrder = new JSONObject();
        for (int i = 0; i < ChangePriceAdapter.modifiedPrices.size(); i++) {
            JSONObject shop = new JSONObject();
            try {
                shop.put("detailid", ChangePriceAdapter.modifiedPrices.get(i).getDetailid());
                shop.put("price", ChangePriceAdapter.modifiedPrices.get(i).getPrice());
                shopsArray.put(i, shop);
                // orderid and freight are written inside the loop, so with an empty modifiedPrices
                // list they are missing from the JSON and only the empty shop array is sent.
                ownOrder.put("orderid", orderNumberText.getText().toString());
                // substring(1) drops the "￥" prefix, so "￥7.50" is sent as "7.50".
                ownOrder.put("freight", postageText.getText().toString().substring(1));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            ownOrder.put("shop", shopsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The login phone is read from the "shareData" preferences under "userAccount", falling
        // back to an empty string.
        SharedPreferences preferences = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        String tel = preferences.getString("userAccount", "");
        String myJson = ownOrder.toString();
        params.put("loginphone", tel);
        params.put("deliveryMess", myJson);

        AppLog.logError("xx", myJson);
        OkHttpUtils.post(updatePriceUrl).params(params).execute(new LoadingStringRequest(context) {
            @Override
            public void onSuccess(String sts, Call call, Response response) {
                // A status extra of 1 passes 3 to ActivityStack.finishRecent; any other value,
                // including a missing extra, passes 2.
                if (getIntent().getIntExtra("status", 0) == 1) {
                    ActivityStack.finishRecent(3);
                } else {
                    ActivityStack.finishRecent(2);
                }
                // The new screen receives the caller's "position" extra as "sign", or -1 when none
                // was given.
                Intent intent = new Intent(activityContext, Orders_Management_NewActivity.class);
                //这里要传所选栏目<我的订单列表的di，也就是点击的哪一条，value>
                intent.putExtra("sign",getIntent().getIntExtra("position",-1));
                startActivity(intent);
            }
        });
    }
}
