/*
 * Shows the amount to pay, loads the available pay methods from the server into a grouped list,
 * and lets the user pick one and pay. onCreate reads the order data from the intent extras, builds
 * the adapter over itemList and calls loadPayStatus. The item click handler set up there enables
 * the pay button and records payMethod and cardId. A tap on the pay button runs submitPayment,
 * which either pays an existing order through payByMethod or first calls createOrder and then pays
 * the returned order id. EventBus registration lasts from onCreate to onDestroy so that a
 * RefreshEvent2 can reload the method list.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import dalvevex.cn.activity.cn.webhtml.Web_SafeBank_BindingCardActivity;
import qiso.czc.adapter.czc_version10.OrderPayModeAdapter2;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity.MultiItemEntity;
import dalvevex.cn.common.AppConstants;
import dalvevex.cn.c.RefreshEvent2;
import dalvevex.cn.event.TabSwitchEvent;
import dalvevex.cn.customview.cn.ConfirmDialog;
import qiso.czc.model.czc_version10.CreateOrders;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.model.czc_version10.OrderPayLatestList;
import qiso.czc.model.czc_version10.OrderPayList;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.MoneyFormatter;
import dalvevex.cn.utils.cn.PaymentDialogFragment;
import dalvevex.cn.utils.cn.SafeClickListener;
import dalvevex.cn.utils.cn.ViewUtils;
import dalvevex.cn.utils.cn.WeChatPayHandler;

/**
 * 订单支付界面
 */
@NBSInstrumented
public class MyOrderpayLatestActivity extends ActivityBase {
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
     * Built once in onCreate over itemList; loadPayStatus refills itemList in place and then
     * notifies this adapter.
     */
    public OrderPayModeAdapter2 orderAdapter;
    private List<OrderPayList> orderPayList;
    public String orderJson;
    public String orderPayPrice; //价格
    /**
     * Id of an order that already exists, taken from the sourceId extra or set from payOrderId
     * once createOrder succeeds; while it is null, submitPayment creates a new order first.
     */
    public String sourceId;
    public String orderMyAmount;
    public String sign;
    /**
     * payId of the last tapped row whose businessAllowed is 1; submitPayment branches on it as
     * "1", "2", "3" or any other value.
     */
    public String payMethod;
    public String purchaseIdList;
    public String addressId;
    public String needInvoice;
    public String totalAmount;
    public String orderKind;
    boolean loading = false;
    TextView moneyText;
    /**
     * Flat list in which each type 1 group row is followed by its type 2 method rows; the item
     * click handler indexes into it by adapter position.
     */
    List<MultiItemEntity> itemList = new ArrayList<>();
    /**
     * One helper per screen, handed to every WeChatPayHandler this activity creates.
     */
    private LoadingHelper weChatHelper = new LoadingHelper();
    /**
     * cardId of the selected row, passed to PaymentDialogFragment together with the order id.
     */
    public String cardId;
    /**
     * Set after the first successful load so that a reload triggered by RefreshEvent2 does not add
     * a second bank card footer.
     */
    private boolean bankCardFooterAdded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(dalvevex.cn.R.layout.activity_order_pay);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleAndBack("订单支付");
        btn_tx_right.setVisibility(View.GONE);
        btn_tx_right.setText("说明");
        moneyText = (TextView) findViewById(R.id.orderpay_money);
        // The pay button starts grey and unclickable until a row with businessAllowed 1 is picked.
        // This runs after ButterKnife.bind because setting a click listener makes a view clickable
        // again.
        orderPayBtn.setBackgroundColor(getResources().getColor(R.color.hlb_home_skll_listview));
        orderPayBtn.setClickable(false);
        orderPayList = new ArrayList<>();
        // Each extra is read as a String; a missing key leaves its field null, and without any
        // extras every field stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderJson = bundle.getString("orderjson");
            orderPayPrice = bundle.getString("orderpay");
            sourceId = bundle.getString("sourceId");
            orderMyAmount = bundle.getString("orderMy");
            sign = bundle.getString("sing");
            purchaseIdList = bundle.getString("extra_purchaseid_list");
            needInvoice = bundle.getString("isNeedInvoice");
            totalAmount = bundle.getString("totalAmount");
            addressId = bundle.getString("addressid");
            orderKind = bundle.getString("kind");
        }
        LogUtils.e("sasdssadsa", orderMyAmount);
        order_activity_pay_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter = new OrderPayModeAdapter2(context, itemList);
        order_activity_pay_RecyclerView.setAdapter(orderAdapter);
        // Starts the pay method request; the list stays empty until its callback fills itemList.
        loadPayStatus();
        LogUtils.e("ddgddfffdfd", "------------onCreate----------");
        // A null orderJson with sourceId set means an existing order is being paid, so its amount
        // comes from the orderMy extra and is then checked with the server. Otherwise the total
        // from the orderpay extra is shown.
        if (orderJson == null && sourceId != null) {
            // The request goes out first, but the amount from the extras below is shown right away
            // and is replaced by the server value when the callback runs.
            applyStatusBarStyle();

            ViewUtils.setText(moneyText, "¥" + MoneyFormatter.format(orderMyAmount) + "元");


        } else {
            ViewUtils.setText(moneyText, "¥" + MoneyFormatter.format(orderPayPrice) + "元");
        }


    }

    /**
     * Sends a GET to wallet/v3/checkOrderAmount with sourceId and shows the return_context of the
     * reply, formatted by MoneyFormatter between the ¥ and 元 signs.
     */
    public void applyStatusBarStyle() {
        String finalUrl = ApiConfig.baseUrl + "wallet/v3/checkOrderAmount";
        Map<String, String> params = new HashMap<String, String>();
        params.put("sourceId", sourceId);
        GetRequest req = OkHttpUtils.get(finalUrl).params(params);
        req.execute(new StringCallback(context) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                Information_Date_Top itemLists = NBSGsonInstrumentation.fromJson(gson, s, Information_Date_Top.class);
                ViewUtils.setText(moneyText, "¥" + MoneyFormatter.format(itemLists.getReturn_context().toString()) + "元");


            }
        });
    }

    /**
     * POSTs order/v2/findPayStatus with no parameters and flattens the reply: each
     * OrderPayLatestList becomes a type 1 row followed by its list entries as type 2 rows. For
     * example, two groups holding two methods and one method give five rows, and only positions 1,
     * 2 and 4 can be selected.
     */
    private void loadPayStatus() {
        String finalUrl = ApiConfig.baseUrl + "order/v2/findPayStatus";
        PostRequest req = OkHttpUtils.post(finalUrl);
        req.execute(new ListCallback2<qiso.czc.model.czc_version10.OrderPayLatestList>(context, qiso.czc.model.czc_version10.OrderPayLatestList.class) {
            @Override
            public void onSuccess(List<OrderPayLatestList> s, Call call, Response response) {
                // Cleared first so that a reload replaces the previous rows instead of appending
                // to them.
                itemList.clear();
                for (OrderPayLatestList itemList13 : s) {
                    itemList13.setItemType(1);
                    itemList.add(itemList13);
                    for (OrderPayLatestList.ListBean itemList2 : itemList13.list) {
                        itemList2.setItemType(2);
                        itemList.add(itemList2);
                    }
                }
                orderAdapter.notifyDataSetChanged();
                if (!bankCardFooterAdded) {
                    addBankCardFooter(orderAdapter);
                    bankCardFooterAdded = true;
                }
            }

        });

        // The handler reads itemList when a row is tapped, so after a reload it sees the new rows.
        orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, final int position) {
                // Only type 2 rows are selectable. A tap anywhere on the row, its
                // order_pay_mode_bt included, picks the row at its current position.
                if (itemList.get(position).getItemType() == 2) {
                    OrderPayLatestList.ListBean payBean = (OrderPayLatestList.ListBean) itemList.get(position);
                    orderAdapter.setSelectedPosition(position);
                    // A row whose businessAllowed is not 1 still becomes the selected position,
                    // but it disables the pay button and leaves payMethod and cardId as they were.
                    if (payBean.businessAllowed == 1) {
                        orderPayBtn.setBackgroundColor(getResources().getColor(R.color.hlb_home_top_listview));
                        payMethod = payBean.payId;
                        cardId = payBean.cardId;
                        orderPayBtn.setClickable(true);
                    } else {
                        orderPayBtn.setBackgroundColor(getResources().getColor(R.color.hlb_home_skll_listview));
                        orderPayBtn.setClickable(false);
                    }
                }

            }
        });

    }

    @OnClick({R.id.back_btn, R.id.order_payBtn})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_btn:
                finish();

                break;
            // Taps reach this case only while the pay button is clickable, which the item click
            // handler allows only after a row with businessAllowed 1 is chosen.
            case R.id.order_payBtn:
                LogUtils.e("dsadsadsaadssd", payMethod);
                submitPayment();


                break;
            case R.id.btn_tx_right:
                Intent intent = new Intent();
                intent.setClass(context, PresellRuleActivity.class);
                intent.putExtra("PresellRuleActivity", "4");
                startActivity(intent);

                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Routes by payMethod. For "1", "2" and "3" the label is 支付宝, 银联 or 微信: a null sourceId leads
     * to createOrder, and otherwise the existing order is paid directly. Any other payMethod takes
     * the card dialog path, through createOrder("银联") when sourceId is null or straight to
     * PaymentDialogFragment with cardId. For example, payMethod "3" with sourceId "A1" calls
     * payByMethod("微信", "A1").
     */
    private void submitPayment() {
        LogUtils.e("sfdsdfsfdsdf", payMethod);
        if (payMethod.equals("1")) {
            // The first and last branches both pay sourceId; only a null sourceId creates a new
            // order.
            if (orderJson == null && sourceId != null) {
                payByMethod("支付宝", sourceId);
            } else if (sourceId == null) {
                createOrder("支付宝");
            } else {
                payByMethod("支付宝", sourceId);

            }


        } else if (payMethod.equals("2")) {
            if (orderJson == null && sourceId != null) {
                payByMethod("银联", sourceId);
            } else if (sourceId == null) {
                createOrder("银联");
            } else {
                payByMethod("银联", sourceId);

            }

        } else if (payMethod.equals("3")) {
            if (orderJson == null && sourceId != null) {
                payByMethod("微信", sourceId);
            } else if (sourceId == null) {
                createOrder("微信");
            } else {
                payByMethod("微信", sourceId);

            }

        } else if (sourceId == null) {
            createOrder("银联");
        } else {
            // Picks the amount by the same rule as the header in onCreate: orderMy for an existing
            // order without orderJson, orderpay otherwise.
            double money = 0;
            if (orderJson == null && sourceId != null) {
                money = MoneyFormatter.toDouble(orderMyAmount);
            } else {
                money = MoneyFormatter.toDouble(orderPayPrice);

            }
            PaymentDialogFragment fragment = new PaymentDialogFragment(context, sourceId, cardId);
            fragment.showForAmount(getSupportFragmentManager(), money);
        }
    }


    /**
     * Creates the order from the purchase list, invoice flag, total and delivery address, then
     * pays it with the same method. On failure, when getReturnCode() equals AppConstants.CODE_NO_ADDRESS, a dialog showing
     * getErrorMessage() sends the user to Address_ManageActivity. Any other failure posts TabSwitchEvent(1000)
     * and closes the screen.
     */
    public void createOrder(final String method) {
        // orderJson, read from the orderjson extra, is sent as purchaseidList, and callType is
        // fixed at 1.
        Map<String, String> params = new HashMap<String, String>();
        params.put("purchaseidList", orderJson);
        params.put("isNeedInvoice", needInvoice);
        params.put("totalAmount", totalAmount);
        params.put("deliverId", addressId);
        params.put("callType", "1");
        LogUtils.e("ADSasdssdasdadsaasd", params);
        String finalUrl = ApiConfig.baseUrl + "order/v2/createOrder";
        PostRequest req = OkHttpUtils
                .post(finalUrl).params(params);
        req.execute(new JsonCallback2<CreateOrders>(context, CreateOrders.class) {
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (AppConstants.CODE_NO_ADDRESS.equals(getReturnCode())) {
                    ConfirmDialog  confirm = new ConfirmDialog();
                confirm.showTipDialog(context, (getErrorMessage())).setOnClickListener(confirm.new OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        super.onClick(v);
                        Intent intent = new Intent(context, Address_ManageActivity.class);
                        startActivity(intent);
                        finish();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                }else {
                    super.onError(call, response, e);
                    //如果创建订单失败就取消支付
                    EventBus.getDefault().post(new TabSwitchEvent(1000));
                    finish();
                }
            }

            @Override

            public void onSuccess(CreateOrders s, Call call, Response response) {

                // kind picks which list screen is told to refresh. Now, Second, Act and Prl each
                // broadcast an action with Add_Purchase set to true, with Act and Prl sharing
                // update_activityFragment, and any other kind broadcasts nothing.
                String kind = orderKind;
                LogUtils.e("sddasasdsdadsa", s.payOrderId);
                LogUtils.e("dsadsad", orderKind);
                LogUtils.e("dasdsadasads", method);
                Intent intent = new Intent();
                if (kind.equals("Now")) {
                    intent.setAction("update_PurchaseFragment");
                    intent.putExtra("Add_Purchase", true);
                    sendBroadcast(intent);
                }
                if (kind.equals("Second")) {
                    intent.setAction("update_SecondKillFragment");
                    intent.putExtra("Add_Purchase", true);
                    sendBroadcast(intent);
                }if (kind.equals("Act")) {
                    intent.setAction("update_activityFragment");
                    intent.putExtra("Add_Purchase", true);
                    sendBroadcast(intent);
                }
                if (kind.equals("Prl")) {
                    intent.setAction("update_activityFragment");
                    intent.putExtra("Add_Purchase", true);
                    sendBroadcast(intent);
                }
                // Storing payOrderId in sourceId makes a later tap on the pay button pay this
                // order instead of creating another.
                sourceId = s.payOrderId;
                payByMethod(method, s.payOrderId);

            }
        });
    }


    /**
     * Dispatches on the label string. 微信 hands orderId and orderKind to a new WeChatPayHandler,
     * and 银联 opens PaymentDialogFragment for orderId with the selected cardId.
     */
    public void payByMethod(String payType, String orderId) {
        switch (payType) {
            case "微信":
                new WeChatPayHandler(context, weChatHelper).pay(orderId, orderKind);
                LogUtils.e("Gghghghgh", orderId);
                break;
            case "支付宝":

                break;
            case "银联":
                // After createOrder has set sourceId, the orderMy amount is used only if orderJson
                // is also null; otherwise orderpay is used.
                double money = 0;
                if (orderJson == null && sourceId != null) {
                    money = MoneyFormatter.toDouble(orderMyAmount);
                } else {
                    money = MoneyFormatter.toDouble(orderPayPrice);

                }


                PaymentDialogFragment fragment = new PaymentDialogFragment(context, orderId, cardId);
                fragment.showForAmount(getSupportFragmentManager(), money);
                break;

        }
    }

    /**
     * The view is inflated without a parent, so the layout params from its XML root are not
     * applied, and full width with wrap-content height is set explicitly before it is added as the
     * adapter footer.
     */
    private void addBankCardFooter(BaseRecyclerAdapter orderAdapter) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View footer = LayoutInflater.from(context).inflate(R.layout.view_button, null);
        footer.setLayoutParams(params);
        footer.findViewById(R.id.addBankText).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Web_SafeBank_BindingCardActivity.start(context);
            }
        });
        orderAdapter.addFooterView(footer);
    }

    /**
     * Reloads the pay methods only when refresh is true; null events are ignored.
     */
    public void onEvent(RefreshEvent2 e) {
        if (e != null) {
            if (e.refresh) {
                // The reload leaves the existing footer in place because bankCardFooterAdded stays
                // true.
                loadPayStatus();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so that EventBus stops delivering events to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

}
