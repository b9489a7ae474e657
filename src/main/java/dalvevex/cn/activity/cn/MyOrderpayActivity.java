/*
 * Checkout screen for an order. It fetches the payment modes the backend offers and lets the user
 * pick one. Pressing pay then starts the chosen channel's helper. The screen works in one of two
 * modes. When orderJson is null but sourceId is set, it pays an existing order: the amount is
 * fetched separately and sourceId is the pay order id. Otherwise it shows the passed price and
 * first creates the order on the server, then pays the returned payOrderId. onCreate reads the
 * extras that loadPayStatus and later createOrder depend on, so it must run first.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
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

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.adapter.czc_version10.OrderPayModeAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter.OnItemClickListener;
import dalvevex.cn.common.AppConstants;
import dalvevex.cn.event.TabSwitchEvent;
import dalvevex.cn.customview.cn.ConfirmDialog;
import qiso.czc.model.czc_version10.CreateOrders;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.model.czc_version10.OrderPayList;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ViewUtils;
import dalvevex.cn.utils.cn.MoneyFormatter;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.UnionPayHelper;
import dalvevex.cn.utils.cn.WeChatPayHandler;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.AliPayHelper;

//支付方式

@NBSInstrumented
public class MyOrderpayActivity extends ActivityBase {
    @Bind(R.id.order_activity_pay_RecyclerView)
    RecyclerView order_activity_pay_RecyclerView;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.order_payBtn)
    Button orderPayBtn;
    @Bind(R.id.btn_tx_right)
    Button btn_tx_right;
    /**
     * Found by id rather than bound, after ButterKnife.bind, and filled either from the orderpay
     * extra or by applyStatusBarStyle.
     */
    TextView priceView;
    public String orderJson, orderPrice, payType, sourceId,sourceType,payParam,orderMy,sign,purchaseIdList,isNeedInvoice,addressId;
    /**
     * These are static, so the last order paid and the kind and groupId of the latest launch are
     * shared by every instance and stay after this activity finishes.
     */
    public static String payOrderId;
    public static   String groupId;
    public static  String kind;
    public String totalAmount;
    boolean pendingFlag = false;
    public OrderPayModeAdapter orderAdapter;
    /**
     * Filled only by the findPayStatus response and shared with the adapter, so a row position
     * indexes both the same way.
     */
    private List<OrderPayList> payModes;
    //支付方式使用公用的Helper
    private LoadingHelper payManager = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        // Binding happens before the pay button is disabled below. Its click listener is therefore
        // already attached, and setClickable(false) then turns taps off until an allowed mode is
        // chosen.
        setTitleAndBack("收银台");

        btn_tx_right.setVisibility(View.GONE);
        btn_tx_right.setText("说明");
        priceView = (TextView) findViewById(R.id.orderpay_money);

        orderPayBtn.setBackgroundColor(getResources().getColor(R.color.hlb_home_skll_listview));
        orderPayBtn.setClickable(false);
        payModes = new ArrayList<>();

        // Every field is null when the launch intent has no extras, and that selects the
        // create-order path in later branches. The signature value is read from the key "sing".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
             orderJson=extras.getString("orderjson");
            orderPrice=extras.getString("orderpay");
            sourceId=extras.getString("sourceId");
             orderMy=extras.getString("orderMy");
            sign=extras.getString("sing");
            purchaseIdList=extras.getString("extra_purchaseid_list");
            isNeedInvoice=extras.getString("isNeedInvoice");
            totalAmount=extras.getString("totalAmount");
            addressId=extras.getString("addressid");
            kind=extras.getString("kind");
            groupId = extras.getString("groupId");
        }
        LogUtils.log("sasdssadsa",kind);
        LogUtils.log("ddgddfffdfd","------------onCreate----------");
        loadPayStatus();
        // Same test as in loadPayStatus and startPayment. When only sourceId is known, the amount
        // comes from the server; otherwise orderPrice is formatted with a ¥ prefix and 元 suffix.
        if(orderJson==null&&sourceId!=null){
            applyStatusBarStyle();
        }
        else {
            ViewUtils.setText(priceView, "¥" +  MoneyFormatter.format(orderPrice) + "元");
        }
    }
/**
 * Despite its name, this requests the amount for sourceId from wallet/v3/checkOrderAmount and
 * writes it into priceView, formatted like the local price.
 */
public void applyStatusBarStyle() {
    String url = ApiConfig.baseUrl + "wallet/v3/checkOrderAmount";
    Map<String, String> param = new HashMap<String, String>();
    param.put("sourceId", sourceId);

    GetRequest oc = OkHttpUtils.get(url);

oc.params(param).execute(new StringCallback(context) {
    @Override
    public void onSuccess(String s, Call call, Response response) {
        Gson gson = new Gson();
        // The response is parsed into Information_Date_Top, and return_context holds the amount. A
        // null body or field would throw here.
        Information_Date_Top top = NBSGsonInstrumentation.fromJson(gson, s , Information_Date_Top.class);
        ViewUtils.setText(priceView, "¥" +MoneyFormatter.format(top.getReturn_context().toString()) + "元");
    }
});
}

    /**
     * Posts to order/findPayStatus to get the modes. payParam and sourceType are also set here for
     * the adapter: sourceId with "1" for an existing order, or orderJson with "2" for a new one,
     * which also sends the delivery address.
     */
    private void loadPayStatus() {
        String url = ApiConfig.baseUrl +  "order/findPayStatus";
        Map<String, String> params = new HashMap<>();
        if(orderJson==null&&sourceId!=null) {
            params.put("sourceId", sourceId);
            payParam=sourceId;
            sourceType="1";
        }
        else {
            params.put("orderjson", orderJson);
            params.put("deliverId", addressId);
            payParam=orderJson;
            sourceType="2";
        }
        PostRequest postRequest = OkHttpUtils.post(url);

        postRequest.params(params). //
                execute(new ListCallback2<OrderPayList>(context, OrderPayList.class) {

            @Override
            public void onSuccess(List<OrderPayList> data, Call call, Response response) {
                // Rows are appended to payModes rather than replacing it, and the adapter is
                // created only here. Until the response arrives, orderAdapter is null and no mode
                // can be picked.
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        payModes.add(data.get(i));
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    order_activity_pay_RecyclerView.setLayoutManager(layoutManager);
                    orderAdapter = new OrderPayModeAdapter(context, R.layout.order_pay_mode, payModes,payParam,sourceType);
                    order_activity_pay_RecyclerView.setAdapter(orderAdapter);
                    orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            // A tap anywhere on the row, its order_pay_mode_bt included, picks
                            // the row at its current position.
                            orderAdapter.setSelectedPosition(position);
                            payType = payModes.get(position).payId;
                            LogUtils.log("dsddgdfgdgfd", position+"---------"+payType);
                            // Only businessAllowed "1" enables paying. For example, picking a row
                            // with "0" after one with "1" greys the button again and disables
                            // clicks, although payType still changes to the new row's payId.
                            if(payModes.get(position).businessAllowed.equals("1")){
                                orderPayBtn.setBackgroundColor(getResources().getColor(R.color.hlb_home_top_listview));
                                orderPayBtn.setClickable(true);
                            }
                            else {
                                orderPayBtn.setBackgroundColor(getResources().getColor(
                                        R.color.hlb_home_skll_listview));
                                orderPayBtn.setClickable(false);
                            }
                            // A full refresh lets the adapter redraw the old and new selected
                            // rows.
                            orderAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * Only back_btn and order_payBtn are wired to this method by the binder. The trace engine
     * calls wrap the handling so each click is recorded as one event.
     */
    @OnClick({R.id.back_btn, R.id.order_payBtn})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.order_payBtn:
                // Reached only while the button is clickable, that is after a mode with
                // businessAllowed "1" set payType.
                startPayment();
                break;
            case R.id.btn_tx_right:
                Intent intent = new Intent();
                intent.setClass(context, PresellRuleActivity.class);
                intent.putExtra("PresellRuleActivity", "4");
                startActivity(intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //选择支付方式进行支付
    private void startPayment() {
        My_orderActivity activity = new My_orderActivity();
        Intent intent = new Intent();
        LogUtils.log("sfdsdfsfdsdf",payType);
        // payId "1" maps to the 支付宝 helper and "2" to 银联. Any other id, including an unexpected
        // one, falls through to 微信. With no orderJson and sourceId "A1", payId "1" calls
        // startPayByType("支付宝","A1") at once, with no order creation.
        if (payType.equals("1")) {
            if(orderJson==null&&sourceId!=null) {
                startPayByType("支付宝",sourceId);
                payOrderId = sourceId;
            }
            else
            createOrder("支付宝");

        } else if (payType.equals("2")) {
            if(orderJson==null&&sourceId!=null) {
                startPayByType("银联",sourceId);
                payOrderId = sourceId;
            }
            else
            createOrder("银联");
        } else {
            if(orderJson==null&&sourceId!=null) {
                startPayByType("微信",sourceId);
                payOrderId = sourceId;
            }
            else
            //创建订单，生成支付信息
            createOrder("微信");
        }
    }

    /**
     * Posts the purchase list (orderJson), invoice flag, total and delivery address to
     * order/v2/createOrder, then pays the payOrderId in the response. channel must be one of the
     * three names startPayByType switches on.
     */
    public void createOrder(final String channel) {
        Map<String, String> param = new HashMap<>();
        param.put("purchaseidList", orderJson);
        param.put("isNeedInvoice", isNeedInvoice);//是否需要发票
        param.put("totalAmount", totalAmount);
        param.put("deliverId",addressId);
        param.put("callType","1");
        LogUtils.log("ADSasdssdasdadsaasd",param);

        PostRequest postRequest = OkHttpUtils.post(ApiConfig.baseUrl + "order/v2/createOrder");

        postRequest.params(param). //
                execute(new JsonCallback2<CreateOrders>(context, CreateOrders.class) {

                    @Override
                    public void onError(Call call, Response response, Exception e) {

                        // A missing-address return code offers a confirm dialog that opens address
                        // management and closes this screen. Any other error gets the default
                        // handling, posts TabSwitchEvent(1000) and closes the screen.
                        if(AppConstants.CODE_NO_ADDRESS.equals(getReturnCode())){
                            ConfirmDialog prompt = new ConfirmDialog();
                            prompt.show(context,getErrorMessage()).setOnClickListener(prompt.new ConfirmClickListener(){
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    super.onClick(v);
                                    Intent intent = new Intent(context,Address_ManageActivity.class);
                                    startActivity(intent);
                                    finish();
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                        }else {
                            super.onError(call, response, e);
                            EventBus.getDefault().post(new
                                    TabSwitchEvent
                                    (1000));
                            finish();
                        }
                    }

                    @Override
                    public void onSuccess(CreateOrders body, Call call, Response response) {
                        // kind can be null when the extra was absent, so it is replaced with "" to
                        // keep the equals checks below from failing.
                        String kind1=kind==null?"":kind;
                        LogUtils.log("sddasasdsdadsa",body.payOrderId);
                        LogUtils.log("dsadsad",kind);
                        LogUtils.log("dasdsadasads",channel);
                        Intent intent = new Intent();
                        // Each known kind broadcasts a refresh so the screen the purchase came
                        // from can update. "Act" and "Prl" send the same update_activityFragment
                        // action, and an unknown kind sends nothing.
                        if (kind1.equals("Now")){
                            intent.setAction("update_PurchaseFragment");
                            intent.putExtra("Add_Purchase", true);
                            sendBroadcast(intent);
                        }
                        if (kind1.equals("Second")){
                            intent.setAction("update_SecondKillFragment");
                            intent.putExtra("Add_Purchase", true);
                            sendBroadcast(intent);
                        }
                        if (kind1.equals("Act")){
                            intent.setAction("update_activityFragment");
                            intent.putExtra("Add_Purchase", true);
                            sendBroadcast(intent);
                        }
                        if (kind1.equals("Prl")){
                            intent.setAction("update_activityFragment");
                            intent.putExtra("Add_Purchase", true);
                            sendBroadcast(intent);
                        }
                        // The payment starts before payOrderId is stored.
                        startPayByType(channel,body.payOrderId);
                        payOrderId = body.payOrderId;
                    }
                });
    }

    /**
     * Picks the helper by the Chinese channel name. Alipay and WeChat are given kind and the
     * shared payManager, and UnionPay gets the fixed "1". An unmatched name does nothing.
     */
    public  void startPayByType(String channel,String payorderid){
        switch (channel) {
            case "支付宝":
                LogUtils.log("saddsasads",kind);
                AliPayHelper aliPayHelper = new AliPayHelper(context,
                        AliPayHelper.payConfig,
                        kind
                        ,payManager);
                aliPayHelper.pay(payorderid);
                break;
            case "银联":
                UnionPayHelper unionPayHelper = new UnionPayHelper(context);
                unionPayHelper.pay(payorderid,"1");
                LogUtils.log("Gghghghgh","dsasdsadssad");
                break;
            case "微信":
                WeChatPayHandler weChatPayHandler = new WeChatPayHandler(context,payManager);
                weChatPayHandler.pay(payorderid,kind);
                LogUtils.log("Gghghghgh",payorderid);
                break;
            default:
                break;
        }
    }
}
