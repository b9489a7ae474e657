/*
 * Loads one order from the server and renders its detail screen: header, address, product list,
 * presale stages, group-buy panel, timeline rows and a bottom bar that depends on the order
 * status. onCreate binds the views, then loadOrderDetail's callback stores the order in orderList
 * and runs showOrderInfo, showAddress, showProductList and showStatusButtons in that order. Each
 * bottom button gets a ButtonActionListener keyed by its Chinese label. That listener opens
 * another screen or a confirm dialog, and the dialog's confirm button may call performAction to
 * post to an order endpoint. returnFlag and delaySent are shared flags that change back navigation
 * and the two delay actions.
 */
package dalvevex.cn.activity.cn;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.netease.nim.uikit.model.GoodsChatDto;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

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

import qiso.czc.MyApplication;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.ListCallback;
import qiso.czc.adapter.czc_version10.OrderDetailAdapter;
import dalvevex.cn.event.TabSwitchEvent;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.customview.cn.ConfirmDialog;
import dalvevex.cn.im.helper.ChatLauncher;
import qiso.czc.model.czc_version10.CallOfMore;
import qiso.czc.model.czc_version10.OrdersManagmentLDetailsNew;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.CartImporter;
import dalvevex.cn.utils.cn.DateFormatter;
import qiso.czc.utils.czc_version10.DateUtils2;
import dalvevex.cn.utils.cn.DeliveryDialog;
import dalvevex.cn.utils.cn.GroupBuyShare;
import qiso.czc.utils.czc_version10.DisplayOptionsBuilder;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.MoneyFormatter;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.activity.czc_version10.MyRefundSelectApplyActivity;
import qiso.czc.activity.czc_version10.Orders_Management_TheMoneyActivity;

/**
 * Screen state lives in fields: view references bound once by initViews, the loaded order in
 * orderList, and ids and strings copied out of the response for later requests. orderList,
 * sourceId, supplierId and delayDelivery stay null until the detail callback runs, so anything
 * that reads them needs the detail request to have succeeded first.
 */
@NBSInstrumented
public class Orders_Details_Activity extends ActivityBase implements View.OnClickListener {
    /**
     * 是否已经延时（由 handler 置位）
     */
    private boolean delaySent = false;
    /**
     * TAG 输出
     */
    private final String TAG = "activity.Orders_Details_Activity";
    /**
     * The public view fields are assigned in initViews; their contents are rewritten each time the
     * detail callback runs. The layout meaning of each id is noted beside its findViewById call.
     */
    public TextView finishTimeText;
    public TextView commentTimeText;
    public TextView refundTimeText;
    public TextView paymentModeText;
    public TextView copyButton;
    public TextView refundFeeText;
    public TextView earnestPayTimeText;
    public TextView balancePayTimeText;
    public TextView invoiceText;
    public TextView supplierNameText;
    public TextView paymentMethodText;
    /**
     * 运费
     */
    protected TextView freightText;
    /**
     * Shows the order discount as a negative amount with two decimals, e.g. a discountAmount of
     * "5" becomes "-¥5.00".
     */
    protected TextView discountText;
    /**
     * Caption shown next to payCountdown. Only the deposit, unpaid and balance countdown setups
     * make it visible, and setOrderCountdown sets it to the closed-presale text once the deposit
     * window has passed.
     */
    protected TextView countdownText;
    /**
     * Bottom button bar. It starts hidden when the launching intent carries mark 1101,
     * showOrderInfo then shows or hides it from the order's lastOrder flag, and several button
     * setups and the group-buy countdown set it again. Whichever of these runs last decides what
     * the user sees.
     */
    public RelativeLayout buttonLayout;
    public RelativeLayout paymentModeLayout;
    public RelativeLayout customsLayout;
    public RelativeLayout examineLayout;
    public RelativeLayout orderTimeLayout;
    public RelativeLayout paymentTimeLayout;
    public RelativeLayout deliveryTimeLayout;
    public RelativeLayout dealTimeLayout;
    public RelativeLayout evaluationTimeLayout;
    public RelativeLayout refundTimeLayout;
    public RelativeLayout depositTimeLayout;
    public RelativeLayout balanceTimeLayout;
    /**
     * Hidden by showOrderInfo for statuses outside its paid list, such as 0 and 10.
     */
    public RelativeLayout orderIdLayout;
    /**
     * 商城ID
     */
    public String shopId;
    public TextView stageOneText;
    public TextView earnestPayText;
    public TextView earnestSumText;
    public TextView stageTwoText;
    public TextView balancePayText;
    public TextView balanceText;
    public TextView balancePeriodText;
    public TextView earnestLabelText;
    public TextView shipmentsText;
    public LinearLayout presellLayout;
    public LinearLayout groupBuyLayout;
    /**
     * Payment deadline countdown. setOrderCountdown, setUnpaidButtons and setPresellCountdown
     * start it with the milliseconds between the order's stamped date and its expireTime.
     */
    public CountdownView payCountdown;
    public TextView inviteText;
    public TextView groupSuccessText;
    public MyImageView groupAvatarOne;
    public MyImageView groupAvatarTwo;
    public TextView groupNameOne;
    public TextView groupNameTwo;
    public TextView groupRemainText;
    /**
     * 拼团倒计时
     */
    public CountdownView groupCountdown;
    /**
     * One-element list holding the latest detail response. It is null until the first response and
     * replaced on every reload. startPayment, the Pay_PreSale confirm and several
     * ButtonActionListener branches read it with get(0).
     */
    List<OrdersManagmentLDetailsNew> orderList;
    /**
     * The three bottom buttons are generic slots. Each setup method rewrites their text, colours,
     * visibility and ButtonActionListener, so refundButton may end up labelled 查看物流 or 删除订单, and
     * evaluateButton usually carries the main action. What a click does follows the label passed
     * to the listener, not the field name.
     */
    protected Button refundButton;
    protected Button evaluateButton;
    protected Button deleteButton;
    /**
     * The activity itself, used as the context for resources, intents and toasts inside listeners
     * and network callbacks.
     */
    Context mContext = this;
    /**
     * Stays -1 until delayReceipt or delayShip opens the days popup, which sets it to 1. From then
     * on the back button and the back key close two activities through ActivityCollector and open
     * the order list with sign 3, instead of just finishing.
     */
    int returnFlag = -1;
    /**
     * Any message it receives sets delaySent; onDestroy removes pending messages.
     */
    public Handler handler = new DelayedFlagHandler();
    /**
     * The "shareData" preferences supply channelId and userId for the detail request. onCreate
     * assigns this before loadOrderDetail runs.
     */
    private SharedPreferences preferences;
    /**
     * Shared by the Refund and Refuse actions, which differ only in the status parameter, "1" or
     * "0".
     */
    private String refundUrl = ApiConfig.baseUrl + "order/refundmoney";
    /**
     * Copied from the response. delayReceipt treats an empty string as not yet delayed and
     * otherwise shows the value in a toast.
     */
    private String delayDelivery;
    /**
     * oldFreight and newFreight hold the freight text before and after editing in the freight
     * dialog. When the two are equal, no update request is sent.
     */
    private String oldFreight;
    private String newFreight;
    /**
     * Set from the response's payAmount string in showOrderInfo.
     */
    private String payAmount;
    /**
     * Order source id from the response. The Cancel and del requests, the cancel popup, payment
     * and the refresh broadcast send it instead of the order id.
     */
    private String sourceId;
    /**
     * Copied from the response; chatWithSupplier uses it as the chat target when userType is "1".
     */
    private String supplierId;
    private LoadingHelper loadingHelper = new LoadingHelper();
    /**
     * Set to true by showOrderInfo when any product in the response has refundFlag 1. It hides the
     * refund entry there, and setRepurchaseButtons reads it later to drop the delete button on
     * closed presell "3" orders.
     */
    boolean hasRefund = false;
    public TextView statusText;
    public TextView remarkText;
    protected TextView orderNumberText;
    /**
     * Taken from the "poss" intent extra, default 0, and sent back as "position" in the refresh
     * broadcast.
     */
    public int position;
    protected TextView consigneeText;
    protected TextView phoneText;
    protected TextView addressText;
    protected TextView copyNumberText;
    protected TextView customsPriceText;
    protected TextView customServiceText;
    public TextView refundEntryText;
    public TextView productTotalText;
    public TextView payAmountText;
    public TextView buyTimeText;
    public TextView payTimeText;
    public TextView deliverTimeText;

    /**
     * The steps run in a fixed order. preferences must be set before loadOrderDetail, which reads
     * channelId and userId from it. initViews must run before both the request and the copy
     * listener, because the response callback and the listener write to the bound views. The
     * request runs asynchronously, so the screen first shows the layout's own contents.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_details);
        preferences = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        initViews();
        focusTitle();
        position = getIntent().getIntExtra("poss", 0);
        loadOrderDetail();
        // Copies whatever orderNumberText holds. That is the order id once the response has
        // arrived, and the view's initial text before then.
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // 复制订单号
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(orderNumberText.getText());
                ToastUtils.showShort("订单号已复制");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * description: 初始化视图
     */
    public void initViews() {
        // Each lookup assumes the id exists in activity_orders_details. findViewById returns null
        // for a missing id, and the first setText on that field would then throw.
        statusText = (TextView) findViewById(R.id.order_status_show);// 订单状态显示
        orderNumberText = (TextView) findViewById(R.id.show_number);// 显示订单号码
        remarkText = (TextView) findViewById(R.id.order_remark_content);// 显示订单备注
        refundButton = (Button) findViewById(R.id.order_refund_btn);
        evaluateButton = (Button) findViewById(R.id.order_evaluate_btn);
        deleteButton = (Button) findViewById(R.id.order_delete_btn);
        consigneeText = (TextView) findViewById(R.id.order_details_name);// 接收人
        phoneText = (TextView) findViewById(R.id.order_details_phone);// 电话号码
        addressText = (TextView) findViewById(R.id.show_order_address);// 收货地址
        freightText = (TextView) findViewById(R.id.freight_price);// 运费
        discountText = (TextView) findViewById(R.id.order_pay_text);// 本次优惠
        buttonLayout = (RelativeLayout) findViewById(R.id.layout_button);// 按钮栏
        refundEntryText = (TextView) findViewById(R.id.text_commodity_state);// 申请退款
        productTotalText = (TextView) findViewById(R.id.text_commodity_sum_money);// 商品总额
        payAmountText = (TextView) findViewById(R.id.freight_favorable_money);// 实付金额
        buyTimeText = (TextView) findViewById(R.id.statue2);// 订单时间
        payTimeText = (TextView) findViewById(R.id.freight_payment_time);// 支付时间
        deliverTimeText = (TextView) findViewById(R.id.freight_deliver_time);// 发货时间
        finishTimeText = (TextView) findViewById(R.id.freight_make_time);// 成交时间
        commentTimeText = (TextView) findViewById(R.id.freight_evaluate_time);// 评价时间
        refundTimeText = (TextView) findViewById(R.id.freight_refund_time);// 退款时间
        paymentModeText = (TextView) findViewById(R.id.freight_payment_mode);// 支付方式
        earnestPayTimeText = (TextView) findViewById(R.id.freight_payment_presell_time);// 定金支付时间
        balancePayTimeText = (TextView) findViewById(R.id.freight_balance_presell_time);// 尾款支付时间

        invoiceText = (TextView) findViewById(R.id.order_remark_content_invoice_describe);// 发票详情

        customsPriceText = (TextView) findViewById(R.id.customs_price);// 关税
        examineLayout = (RelativeLayout) findViewById(R.id.examine_rl);// 实名认证
        paymentModeLayout = (RelativeLayout) findViewById(R.id.freight_payment_mode_rl);// 支付方式布局
        copyButton = (TextView) findViewById(R.id.show_number_copy);// 复制订单号

        // Despite its long id, this view shows the refund amount that showOrderInfo sets at its
        // end.
        refundFeeText = (TextView) findViewById(R.id.listView_orders_new_times_listView_orders_new_time_layout);// 退款金额
        countdownText = (TextView) findViewById(R.id.listView_orders_new_time_layout);// 倒计时提示
        paymentMethodText = (TextView) findViewById(R.id.method_of_payment);
        orderTimeLayout = (RelativeLayout) findViewById(R.id.order_of_time); // 下单时间
        paymentTimeLayout = (RelativeLayout) findViewById(R.id.time_of_payment);
        deliveryTimeLayout = (RelativeLayout) findViewById(R.id.delivery_time);
        dealTimeLayout = (RelativeLayout) findViewById(R.id.deal_the_time);
        evaluationTimeLayout = (RelativeLayout) findViewById(R.id.evaluation_of_time);
        refundTimeLayout = (RelativeLayout) findViewById(R.id.refund_of_time);
        depositTimeLayout = (RelativeLayout) findViewById(R.id.deposit_payment_time);
        balanceTimeLayout = (RelativeLayout) findViewById(R.id.the_balance_payment);
        customServiceText = (TextView) findViewById(R.id.layout_custom);//在线客服
        supplierNameText = (TextView) findViewById(R.id.commodity_information);//供应商
        presellLayout = (LinearLayout) findViewById(R.id.presell_order_detailed_stage_ll);//预售布局
        stageOneText = (TextView) findViewById(R.id.presell_order_detailed_stage_one);//阶段名称1
        earnestPayText = (TextView) findViewById(R.id.presell_order_detailed_commodity_price);
        earnestSumText = (TextView) findViewById(R.id.presell_order_detailed_pocket_price);
        stageTwoText = (TextView) findViewById(R.id.presell_order_detailed_stage_two);//阶段名称2
        balancePayText = (TextView) findViewById(R.id.presell_order_detailed_payment_price);
        balanceText = (TextView) findViewById(R.id.presell_order_detailed_balance_price);
        balancePeriodText = (TextView) findViewById(R.id.presell_order_detailed_balance_time);//尾款时间
        earnestLabelText = (TextView) findViewById(R.id.presell_order_detailed_pocket_earnest);
        customsLayout = (RelativeLayout) findViewById(R.id.relatlaycustoms);
        shipmentsText = (TextView) findViewById(R.id.support_shipments);
        orderIdLayout = (RelativeLayout) findViewById(R.id.ordel_rl);
        groupBuyLayout = (LinearLayout) findViewById(R.id.activity_spell_grouLinearLayout);
        inviteText = (TextView) findViewById(R.id.layout_buttonTextView);
        groupAvatarOne = (MyImageView) findViewById(R.id.single_payment_successful_title_ImageView1);
        groupAvatarTwo = (MyImageView) findViewById(R.id.single_payment_successful_title_ImageView2);
        groupNameOne = (TextView) findViewById(R.id.single_payment_successful_title_TextView1);
        groupNameTwo = (TextView) findViewById(R.id.single_payment_successful_title_TextView2);
        groupRemainText = (TextView) findViewById(R.id.single_payment_successful_middle_textView);
        groupCountdown = (CountdownView) findViewById(R.id.single_payment_successful_middle_countdownView);
        groupSuccessText = (TextView) findViewById(R.id.single_payment_successful_middle_textView1);

        payCountdown = (CountdownView) findViewById(R.id.listView_orders_new_time1_layout);// 支付倒计时
        // copyNumberText is bound to the same view id as copyButton, so both fields refer to one
        // view.
        copyNumberText = (TextView) findViewById(R.id.show_number_copy);// 复制订单号码

        // A launching intent with mark 1101 hides the bottom bar at first. Once the response
        // arrives, showOrderInfo sets the bar's visibility again from lastOrder.
        if (getIntent().getIntExtra("mark", -1) == 1101)
            buttonLayout.setVisibility(View.GONE);
    }// 初始化视图

    /**
     * description: 显示货品列表
     *
     * @param list 请求回来的数据
     */
    public void showProductList(final List<OrdersManagmentLDetailsNew> list) {
        // The loop sets each product's parent back-link to its order. The adapter is handed the
        // per-order list itself.
        Home_todaylistview product_list_view = (Home_todaylistview) findViewById(R.id.order_price_detail);
        List<OrdersManagmentLDetailsNew.OrderProductlistBean> orderProductlists = new ArrayList<>();
        for (int mainOrderIndex = 0; mainOrderIndex < list.size(); mainOrderIndex++) {
            OrdersManagmentLDetailsNew mainOrder = list.get(mainOrderIndex);
            for (OrdersManagmentLDetailsNew.OrderProductlistBean orderProduct : mainOrder.orderProductlist) {
                orderProductlists.add(orderProduct);
                orderProduct.parent = mainOrder;
            }
        }
        product_list_view.setAdapter(new OrderDetailAdapter(list, Orders_Details_Activity.this));

        product_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent(Orders_Details_Activity.this, ProductActivity.class);

                LogUtils.log(TAG, list.get(0).orderPresell);
                intent.putExtra("Good_Id", list.get(0).orderProductlist.get(position).productId);
                if (list.get(0).orderGroupBuyDTO != null) {
                    // The group-buy id is attached only when diffMillis from the stamped date to
                    // groupbuyActivityEndTime is positive. showGroupBuy uses the same measure as
                    // time left. Otherwise the plain product page opens.
                    if (DateUtils2.diffMillis(list.get(0).date, list.get(0).orderGroupBuyDTO.groupbuyActivityEndTime) > 0) {
                        intent.putExtra("groupBuyId", list.get(0).orderGroupBuyDTO.groupBuyId);
                    }

                }
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * description: 根据订单状态显示下方的按钮
     */
    protected void showStatusButtons(List<OrdersManagmentLDetailsNew> list) {
        getIntent();
        String presell = list.get(0).orderPresell;
        final int status = list.get(0).orderStatus;
        LogUtils.log("dasdssdadsasdad", presell + "-------------" + status);
        // Status codes map to bottom bars: 0 unpaid, 1 and 6 awaiting shipment, 2 and 7 awaiting
        // receipt, 3 awaiting review, 4 done, 5 closed, 8 refund done, 9 refund failed, 12
        // awaiting balance, 13 awaiting group. Any other value, such as 10 or 11, leaves the
        // buttons and status text as they were.
        switch (status) {
            case 1:// 待发货
                // Status 1 keeps the bar visible with a single reminder button. Status 6 below
                // uses setPendingButtons, which hides the whole bar.
                setDeleteButton("待发货", "提醒发货");
                showGroupBuy(list, "1");
                break;
            case 2:// 待收货
                setCountdownButtons("待收货", "延时收货", "查看物流", "确认收货");
                showGroupBuy(list, "2");
                break;
            case 3:// 待评价
                showGroupBuy(list, "3");
                setRefreshButtons("待评价", "查看物流", "去评价", presell);
                break;
            case 4:// 交易完成
                setThreeButtons("交易完成", "删除订单", "查看物流", presell);
                break;
            case 5:// 交易关闭
                // showGroupBuy may make the group panel visible. Hiding it right afterwards keeps
                // the panel off for closed orders, while the other view changes showGroupBuy made
                // stay in place.
                showGroupBuy(list, "5");
                setRepurchaseButtons("交易关闭", presell);
                groupBuyLayout.setVisibility(View.GONE);
                break;
            case 0:// 待付款
                showGroupBuy(list, "0");
                // A presale order (presell "2") paid in stages (presellPayType "1") gets the
                // deposit countdown. A presale order with any other pay type, and every
                // non-presale order, gets the plain unpaid setup. presellPayType must be non-null
                // when presell is "2", and the same holds for status 12 below.
                if (presell.equals("2")) {
                    LogUtils.log("ddfdsdsdsffdsssfd", list.get(0).presellPayType);
                    if (list.get(0).presellPayType.equals("1")) {
                        setOrderCountdown("待付定金", "取消订单", "支付定金", list);
                    } else {
                        setUnpaidButtons("未付款", "取消订单", "去支付", list);
                    }
                } else {
                    setUnpaidButtons("未付款", "取消订单", "去支付", list);
                }
                groupBuyLayout.setVisibility(View.GONE);
                break;
            case 6:// 待发货
                setPendingButtons("待发货", "提醒发货");
                showGroupBuy(list, "6");
                break;
            case 7:// 待收货
                setCountdownButtons("待收货", "延时收货", "查看物流", "确认收货");
                showGroupBuy(list, "7");
                break;
            case 8:// 退款完成
                setSingleButton("退款完成", "钱款去向");
                showGroupBuy(list, "8");
                groupBuyLayout.setVisibility(View.GONE);
                break;
            case 9:// 退款失败
                showGroupBuy(list, "9");
                setPayButtons("退款失败", "联系客服", "取消退款");
                groupBuyLayout.setVisibility(View.GONE);
                break;
            case 12:// 待付尾款
                showGroupBuy(list, "12");
                if (list.get(0).presellPayType.equals("1")) {
                    setPresellCountdown("待付尾款", "支付尾款", list);
                } else {
                    setUnpaidButtons("未付款", "取消订单", "去支付", list);
                }
                groupBuyLayout.setVisibility(View.GONE);
                break;
            case 13:// 待拼单
                // Status 13 only sets the status text. The bottom bar is left to showGroupBuy,
                // which hides it while the group is open or swaps in a delete button once time
                // runs out.
                statusText.setText("待拼团");
                showGroupBuy(list, "13");
                break;
            default:
                break;
        }
    }

    /**
     * description: 显示一键拼单详情
     *
     * @param list   请求回来的数据
     * @param status 订单状态
     */
    public void showGroupBuy(final List<OrdersManagmentLDetailsNew> list, String status) {
        // Does nothing when there is no group-buy DTO. Avatar loading depends on the member count:
        // one member loads the first avatar, two load both, and any other count loads none and
        // shows only the first name view.
        if (list.get(0).orderGroupBuyDTO != null) {
            if (list.get(0).orderGroupBuyDTO.groupBuyUsers.size() == 1) {
                // Avatars load through the shared image loader, with a placeholder while loading
                // and a separate drawable if loading fails.
                ImageLoaderApplication.getImageLoader().display(groupAvatarOne, list.get(0).orderGroupBuyDTO.groupBuyUsers.get(0).storeImg, new DisplayOptionsBuilder().setLoadingResId(R.mipmap.czcnorimg).setFailResId(R.mipmap.sy_redbag_tk));
                groupNameOne.setVisibility(View.VISIBLE);
                groupNameTwo.setVisibility(View.GONE);
            } else if (list.get(0).orderGroupBuyDTO.groupBuyUsers.size() == 2) {
                ImageLoaderApplication.getImageLoader().display(groupAvatarOne, list.get(0).orderGroupBuyDTO.groupBuyUsers.get(0).storeImg, new DisplayOptionsBuilder().setLoadingResId(R.mipmap.czcnorimg).setFailResId(R.mipmap.sy_redbag_tk));
                ImageLoaderApplication.getImageLoader().display(groupAvatarTwo, list.get(0).orderGroupBuyDTO.groupBuyUsers.get(1).storeImg, new DisplayOptionsBuilder().setLoadingResId(R.mipmap.czcnorimg).setFailResId(R.mipmap.sy_redbag_tk));
                groupNameOne.setVisibility(View.VISIBLE);
                groupNameTwo.setVisibility(View.VISIBLE);
            } else {
                groupNameOne.setVisibility(View.VISIBLE);
                groupNameTwo.setVisibility(View.GONE);
            }
            // The missing head count is inlined as red HTML. For example, clusterDiff 2 renders
            // "还差2人拼团成功，剩余" with the 2 in red.
            String grouptext = "还差<font color='#FF0000'>" + list.get(0).orderGroupBuyDTO.clusterDiff + "</font>人拼团成功，剩余";
            groupRemainText.setText(Html.fromHtml(grouptext));
            // Milliseconds left until groupbuyEndTime, measured from the date stamped on the order
            // when the response arrived.
            long hjmm = DateUtils2.diffMillis(list.get(0).date, list.get(0).orderGroupBuyDTO.groupbuyEndTime);
            LogUtils.log("SAdsdsadsadssd", list.get(0).date);
            LogUtils.log("gffgfdfdgfgfgf", list.get(0).orderGroupBuyDTO.groupbuyEndTime);
            // When the countdown reaches zero, the panel closes and the bar reverts to a single
            // outlined delete button. The expired branch below applies the same state directly.
            groupCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // 倒计时结束回调
                    groupBuyLayout.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    refundButton.setVisibility(View.GONE);
                    evaluateButton.setTextColor(mContext.getResources().getColor(R.color.hlb_home_top_listview));
                    evaluateButton.setBackgroundResource(R.drawable.order_payment_state_back_background);
                    evaluateButton.setText("删除订单");
                    evaluateButton.setOnClickListener(new ButtonActionListener("删除订单"));
                    evaluateButton.setVisibility(View.VISIBLE);
                    inviteText.setVisibility(View.GONE);
                }
            });
            groupCountdown.start(hjmm);
            // Days are shown only above 24 hours. For example, 90,000,000 ms (25 h) shows days,
            // hours, minutes and seconds, while 3,600,000 ms shows hours, minutes and seconds. The
            // payment countdowns use the same 86,400,000 ms threshold.
            if (hjmm > 24 * 60 * 60 * 1000L) {
                groupCountdown.customTimeShow(true, true, true, true, false);
            } else {
                groupCountdown.customTimeShow(false, true, true, true, false);
            }
            // Only users whose stored userType is "1" get the panel logic below. For everyone else
            // the invite link is hidden and the panel keeps its current visibility.
            if (ImageLoaderApplication.getAppShare().getString("userType", "").equals("1")) {
                if (status.equals("13")) {
                    groupRemainText.setVisibility(View.VISIBLE);
                    groupCountdown.setVisibility(View.VISIBLE);
                    // A value at or below zero means the group window had already closed when the
                    // page loaded. The page then switches straight to the delete-only state
                    // without waiting for onEnd.
                    if (hjmm <= 0) {
                        groupBuyLayout.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                        refundButton.setVisibility(View.GONE);
                        evaluateButton.setTextColor(mContext.getResources().getColor(R.color.hlb_home_top_listview));
                        evaluateButton.setBackgroundResource(R.drawable.order_payment_state_back_background);
                        evaluateButton.setText("删除订单");
                        evaluateButton.setOnClickListener(new ButtonActionListener("删除订单"));
                        evaluateButton.setVisibility(View.VISIBLE);
                        inviteText.setVisibility(View.GONE);
                    } else {
                        // The userType check here is followed by the ifInvitePartner flag, which
                        // settles the invite link's visibility: "0" hides it and any other value
                        // shows it. ifInvitePartner must be non-null.
                        if (ImageLoaderApplication.getAppShare().getString("userType", "").equals("1")) {
                            inviteText.setVisibility(View.VISIBLE);
                        } else {
                            inviteText.setVisibility(View.GONE);
                        }
                        //是否可以拉入邀请伙伴  0 不可以 1 可以
                        if (list.get(0).orderGroupBuyDTO.ifInvitePartner.equals("0")) {
                            inviteText.setVisibility(View.GONE);
                        } else {
                            inviteText.setVisibility(View.VISIBLE);
                        }
                        // While the group is open, the bottom bar is hidden and the panel is
                        // shown.
                        buttonLayout.setVisibility(View.GONE);
                        groupBuyLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    inviteText.setVisibility(View.GONE);
                    // Outside status 13, a presell "3" order shows the panel as a finished group,
                    // with no countdown, one name and the success text. Other orders hide the
                    // panel.
                    if (list.get(0).orderPresell.equals("3")) {
                        groupRemainText.setVisibility(View.GONE);
                        groupCountdown.setVisibility(View.GONE);
                        groupNameOne.setVisibility(View.VISIBLE);
                        groupNameTwo.setVisibility(View.GONE);
                        groupBuyLayout.setVisibility(View.VISIBLE);
                        groupSuccessText.setVisibility(View.VISIBLE);
                    } else {
                        groupBuyLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                inviteText.setVisibility(View.GONE);
            }
            // Sharing uses the first product's image and name, together with the group id, missing
            // count and price. All of these are read at click time from the captured list.
            inviteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    GroupBuyShare.getInstance().share(context, list.get(0).orderGroupBuyDTO.groupId, list.get(0).orderProductlist.get(0).productImg, list.get(0).orderGroupBuyDTO.clusterDiff, list.get(0).orderGroupBuyDTO.price, list.get(0).orderProductlist.get(0).productName);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Two-button setup used for failed refunds: refundButton gets s and evaluateButton gets s1.
     * Button visibility is not changed here, so each button keeps whatever state the layout or an
     * earlier setup left.
     */
    private void setPayButtons(String status_paid, String s, String s1) {
        statusText.setText(status_paid);
        deleteButton.setVisibility(View.GONE);
        refundButton.setText(s);
        evaluateButton.setText(s1);
        refundButton.setOnClickListener(new ButtonActionListener(s));
        evaluateButton.setOnClickListener(new ButtonActionListener(s1));
    }

    /**
     * Single gray outlined button with the given action, used for finished refunds. The delete and
     * left buttons are hidden.
     */
    private void setSingleButton(String status, String func) {
        statusText.setText(status);
        deleteButton.setVisibility(View.GONE);
        refundButton.setVisibility(View.GONE);
        evaluateButton.setText(func);
        evaluateButton.setBackgroundResource(R.drawable.order_payment_state_back_background);
        evaluateButton.setTextColor(Color.GRAY);
        evaluateButton.setOnClickListener(new ButtonActionListener(func));
    }

    /**
     * description: 请求订单详情
     */
    protected void loadOrderDetail() {
        // Request parameters are the order id from the launching intent, plus channelId and uid
        // from the "shareData" preferences. Missing preference keys are sent as empty strings.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", getIntent().getStringExtra("orderId"));
        map.put("channelId", preferences.getString("channelId", ""));
        map.put("uid", preferences.getString("userId", ""));

        // JsonCallback2 parses the response body into a single OrdersManagmentLDetailsNew.
        // Everything below runs inside its onSuccess.
        com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "order/v41/getOrderDetail").params(map).execute(new JsonCallback2<OrdersManagmentLDetailsNew>(context, OrdersManagmentLDetailsNew.class) {

            @Override
            public void onSuccess(OrdersManagmentLDetailsNew omldn, Call call, Response response) {
                // Wrapping the single order in a list lets every show helper address it as get(0).
                // orderList is replaced on each reload, including the reload that follows a
                // freight change.
                List<OrdersManagmentLDetailsNew> listOrder = new ArrayList<>();
                listOrder.add(omldn);
                orderList = listOrder;
                List<OrdersManagmentLDetailsNew.OrderProductlistBean> orderProductlists = listOrder.get(0).orderProductlist;
                for (OrdersManagmentLDetailsNew.OrderProductlistBean orderProduct : orderProductlists) {
                    // Links each product back to its order before anything is displayed.
                    orderProduct.parent = listOrder.get(0);
                }

                // getDate's value becomes each order's date, the reference point that every
                // countdown measures from. The countdown setups parse it with the "yyyy-MM-dd
                // HH:mm:ss" pattern, so it must match that format.
                for (OrdersManagmentLDetailsNew order : listOrder) {
                    order.date = getDate();
                }
                LogUtils.log(TAG, response.toString());

                // Order matters here. showOrderInfo sets hasRefund and the lastOrder-based bar
                // visibility, and then showStatusButtons reads hasRefund and may override that
                // visibility.
                showOrderInfo(listOrder);// 显示订单的信息

                showAddress(listOrder);// 显示收货人地址

                showProductList(listOrder);// 显示货品列表

                showStatusButtons(listOrder);// 显示下方的按钮
                LogUtils.log("dssdfgess", orderProductlists);
                computeTotal(listOrder);
                // delayDelivery and supplierId are copied only after the views are filled, so they
                // remain null until the first response completes.
                delayDelivery = listOrder.get(0).delayDelivery;
                supplierId = listOrder.get(0).supplierId;
            }
        });
    }

    /**
     * 把商品金额和运费拼接到 payAmount
     *
     * @param orders 订单
     */
    private void computeTotal(List<OrdersManagmentLDetailsNew> orders) {
        for (int i = 0; i < orders.size(); i++) {
            double productPrice = MoneyFormatter.toDouble(orders.get(0).orderProductlist.get(i).productPrice)
                    * MoneyFormatter.toDouble(orders.get(0).orderProductlist.get(i).productNumber);
            payAmount = payAmount + productPrice;
        }
        payAmount = payAmount + Double.valueOf(orders.get(0).freight);
    }

    /**
     * The consignee comes from the order, while address and phone come from the first product's
     * delivery record and are cleared when that record is null. A null product list leaves address
     * and phone untouched; an empty list makes get(0) throw.
     */
    private void showAddress(List<OrdersManagmentLDetailsNew> orders) {
        consigneeText.setText(orders.get(0).consignee);

        if (orders.get(0).orderProductlist != null) {
            if (orders.get(0).orderProductlist.get(0).orderdeliver == null) {
                addressText.setText("");
                phoneText.setText("");
            } else {
                addressText.setText(orders.get(0).orderProductlist.get(0).orderdeliver.orderdress);
                phoneText.setText(orders.get(0).orderProductlist.get(0).orderdeliver.phone);
            }
        }
    }

    /**
     * description: 显示订单的信息
     *
     * @param orders 订单的信息
     */
    protected void showOrderInfo(List<OrdersManagmentLDetailsNew> orders) {
        // lastOrder false hides the bar and true shows it, which overrides the initial hiding for
        // mark 1101.
        if (!orders.get(0).lastOrder) buttonLayout.setVisibility(View.GONE);
        else buttonLayout.setVisibility(View.VISIBLE);

        orderNumberText.setText(orders.get(0).orderId);// 显示订单号码

        sourceId = orders.get(0).sourceId;// 获取一下sourceID

        supplierNameText.setText(orders.get(0).supplierName); //获取一下商家名

        // A null or empty remark is shown as "无".
        if (orders.get(0).remark == null || orders.get(0).remark.isEmpty() || orders.get(0).remark.equals("")) {
            remarkText.setText("无");
        } else {
            remarkText.setText(orders.get(0).remark);
        }

        int status = orders.get(0).orderStatus;
        // orderPresell arrives as a string. It is compared as a number here and as a string ("2",
        // "3", …) in the presale and button code further down.
        int orderPresell = MoneyFormatter.toInt(orders.get(0).orderPresell);

        // Presell 6 orders get the refund entry only while awaiting shipment or receipt (status 1
        // or 2), and it always reads 申请退款.
        if (orderPresell == 6) {
            if (status == 1 || status == 2) {
                refundEntryText.setVisibility(View.VISIBLE);
                refundEntryText.setText("申请退款");
                // The entry's click is routed through a ButtonActionListener wrapped in a plain
                // listener.
                final ButtonActionListener listener = new ButtonActionListener("申请退款");
                refundEntryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        listener.onClick(v);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            } else {
                refundEntryText.setVisibility(View.GONE);
            }
        } else {
            // For other presale types, the entry is considered only in statuses 1 to 5 and 12. The
            // loop below stops at the first product whose refundFlag is 1.
            if (status == 1 || status == 2 || status == 3 || status == 4 || status == 5 || status == 12) {
                // 只要有一个商品的 refundFlag 为 1 就视为已有退款
                for (OrdersManagmentLDetailsNew.OrderProductlistBean dto : orders.get(0).orderProductlist) {
                    int refundFlag = MoneyFormatter.toInt(dto.refundFlag);
                    LogUtils.log("dsadsadssasasa", refundFlag);
                    if (refundFlag == 1) {
                        hasRefund = true;
                        break;
                    }
                }
                // The wrapper keeps a reference to this listener object, so changing
                // listener.action further down, as for 申请退定金, changes what the existing click
                // handler does.
                final ButtonActionListener listener = new ButtonActionListener("申请退款");
                refundEntryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        listener.onClick(v);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

                //申请售后入口隐藏
                if (hasRefund) {
                    // An existing refund hides the entry and makes sure the payment time row is
                    // visible.
                    refundEntryText.setVisibility(View.GONE);
                    refundEntryText.setText("申请退款");
                    paymentTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    // A presale order (presell "2") in status 12 or 5 shows a deposit refund entry
                    // only when earnestRefundFlag is "1". A "0" or any other value hides the
                    // entry, and the flag must be non-null.
                    if (orderPresell == 2) {
                        LogUtils.log("orderPresell=", orderPresell);
                        if (status == 12 || status == 5) {
                            LogUtils.log("orderStatus=", status);
                            String flag = orders.get(0).earnestRefundFlag;
                            LogUtils.log("earnestRefundFlag2", flag);
                            if (flag.equals("0")) {
                                refundEntryText.setVisibility(View.GONE);
                            } else if (flag.equals("1")) {
                                LogUtils.log("earnestRefundFlag", flag);
                                refundEntryText.setVisibility(View.VISIBLE);
                                refundEntryText.setText("申请退定金");
                                listener.action = "申请退定金";

                            } else {
                                refundEntryText.setVisibility(View.GONE);
                            }
                        } else {
                            // Presale orders in statuses 1 to 4 show a plain refund entry together
                            // with the payment time row; other statuses hide the entry.
                            if (status == 1 || status == 2 || status == 3 || status == 4) {
                                refundEntryText.setVisibility(View.VISIBLE);
                                refundEntryText.setText("申请退款");
                                paymentTimeLayout.setVisibility(View.VISIBLE);
                            } else {
                                refundEntryText.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Non-presale orders in statuses 1 to 4 show the text 申请售后.
                        // listener.action stays 申请退款, so a click still follows the refund branch
                        // of ButtonActionListener.
                        if (status == 1 || status == 2 || status == 3 || status == 4) {
                            refundEntryText.setVisibility(View.VISIBLE);
                            refundEntryText.setText("申请售后");
                        } else {
                            refundEntryText.setVisibility(View.GONE);
                        }
                    }
                    LogUtils.log("hggffgfgggfh", status);
                    LogUtils.log("sdffdsdsfsdf", orderPresell);
                }

            } else {
                refundEntryText.setVisibility(View.GONE);
            }
        }

        // These four amounts are parsed with Double.valueOf, so each must be a numeric string;
        // null or non-numeric text throws before any amount is shown. Displayed values use two
        // decimals, e.g. a freight of "8" shows as "¥8.00".
        double productTotalPrice = Double.valueOf(orders.get(0).productTotalPrice);
        double totalPreferentialPrice = Double.valueOf(orders.get(0).discountAmount);
        double freight = Double.valueOf(orders.get(0).freight);
        double payableAmount = Double.valueOf(orders.get(0).payAmount);
        payAmount = orders.get(0).payAmount;
        sourceId = orders.get(0).sourceId;
        productTotalText.setText("\u00a5" + String.format("%.2f", productTotalPrice));// 商品总价
        freightText.setText("\u00a5" + String.format("%.2f", freight));// 运费
        // The real-name row shows only for orders that contain import goods and whose
        // crossBorderStatus is not "1".
        if (orders.get(0).haveImportGoods.equals("0") || orders.get(0).crossBorderStatus.equals("1"))
            examineLayout.setVisibility(View.GONE);
        else examineLayout.setVisibility(View.VISIBLE);//实名认证
        LogUtils.log("fdsddsffdsfds", orders.get(0).haveImportGoods + "----------" + orders.get(0).crossBorderStatus);
        // Orders without import goods hide the customs row; otherwise the duties text is shown
        // after the ¥ sign.
        if (orders.get(0).haveImportGoods.equals("0")) {
            customsLayout.setVisibility(View.GONE);
        } else {
            customsPriceText.setText("\u00a5" + String.format(orders.get(0).totalDuties));// 关税
        }
        discountText.setText("-\u00a5" + String.format("%.2f", totalPreferentialPrice));// 本次优惠
        payAmountText.setText("\u00a5" + String.format("%.2f", payableAmount));// 实付金额
        payAmountText.setText("\u00a5" + String.format("%.2f", payableAmount));// 实付金额
        buyTimeText.setText(orders.get(0).buyTime);

        // A null or empty invoice field is shown as "无".
        if (orders.get(0).isNeedInvoice == null || orders.get(0).isNeedInvoice.isEmpty() || orders.get(0).isNeedInvoice.equals("")) {
            invoiceText.setText("无");
        } else {
            invoiceText.setText(orders.get(0).isNeedInvoice);// 发票详情
        }
        int orderStatus = orders.get(0).orderStatus;

        // 预售
        if (orders.get(0).orderPresell.equals("2")) {
            presellLayout.setVisibility(View.VISIBLE);
            // The stage panel keeps its content only for presell "2" with staged payment
            // (presellPayType "1"); other pay types hide it. The amounts are plain doubles joined
            // to "￥", so "100" displays as "￥100.0" rather than with two decimals.
            if (orders.get(0).presellPayType.equals("1")) {
                presellLayout.setVisibility(View.VISIBLE);
                MoneyFormatter.toDouble(orders.get(0).presellPayStatus.earnest_money);
                double presellPayStatus_earnest_money_pay = MoneyFormatter.toDouble(orders.get(0).presellPayStatus.earnest_money_pay);
                double presellPayStatus_balance_payment = MoneyFormatter.toDouble(orders.get(0).presellPayStatus.balance_payment);
                double presellPayStatus_earnest_sum = MoneyFormatter.toDouble(orders.get(0).presellPayStatus.earnest_sum);
                double presellPayStatus_balance_payment_payTime = MoneyFormatter.toDouble(orders.get(0).presellPayStatus.balance_payment_pay);
                // The branches are tried in order. Status 0 always shows stage 1 waiting, and
                // status 1, or both pay flags at "1", shows both stages paid before the
                // balance-pending checks are reached.
                if (orderStatus == 0) {
                    stageOneText.setText("阶段1:等待买家付定金");
                    stageOneText.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
                    earnestPayText.setText("￥" + presellPayStatus_earnest_money_pay);
                    earnestSumText.setText("￥" + presellPayStatus_earnest_sum);
                    stageTwoText.setText("阶段2:未开始");
                    balancePayText.setText("￥" + presellPayStatus_balance_payment_payTime);
                    balanceText.setText("￥" + presellPayStatus_balance_payment);

                    balancePeriodText.setText("付尾款时间 " + orders.get(0).presellPayStatus.finalPaymentStartDate + "~" + orders.get(0).presellPayStatus.finalPaymentDate);
                    earnestLabelText.setText("实付定金");
                    earnestLabelText.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
                    earnestSumText.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));


                    shipmentsText.setText("支持全款后" + orders.get(0).presellPayStatus.presellDeliveryDay + "天内发货");

                } else if (orderStatus == 1 || (orders.get(0).earnestMoneyPayStatus.equals("1") && orders.get(0).balanceMoneyPayStatus.equals("1"))) {
                    stageOneText.setText("阶段1:已付定金");
                    earnestPayText.setText("￥" + presellPayStatus_earnest_money_pay);
                    earnestSumText.setText("￥" + presellPayStatus_earnest_sum);
                    stageTwoText.setText("阶段2:已付尾款");
                    balancePayText.setText("￥" + presellPayStatus_balance_payment_payTime);
                    balanceText.setText("￥" + presellPayStatus_balance_payment);

                    balancePeriodText.setText("付尾款时间 " + orders.get(0).presellPayStatus.finalPaymentStartDate + "~" + orders.get(0).presellPayStatus.finalPaymentDate);
                    earnestLabelText.setText("实付定金");
                    shipmentsText.setText("支持全款后" + orders.get(0).presellPayStatus.presellDeliveryDay + "天内发货");
                } else if (orderStatus == 12 || (orders.get(0).earnestMoneyPayStatus.equals("1") && orders.get(0).balanceMoneyPayStatus.equals("0"))) {
                    stageOneText.setText("阶段1:已付定金");
                    earnestPayText.setText("￥" + presellPayStatus_earnest_money_pay);
                    earnestSumText.setText("￥" + presellPayStatus_earnest_sum);
                    stageTwoText.setText("阶段2：等待买家支付尾款");
                    stageTwoText.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
                    balancePayText.setText("￥" + presellPayStatus_balance_payment_payTime);
                    balanceText.setText("￥" + presellPayStatus_balance_payment);

                    balancePeriodText.setText("付尾款时间 " + orders.get(0).presellPayStatus.finalPaymentStartDate + "~" + orders.get(0).presellPayStatus.finalPaymentDate);
                    earnestLabelText.setText("实付定金");
                    shipmentsText.setText("支持全款后" + orders.get(0).presellPayStatus.presellDeliveryDay + "天内发货");

                } else if (orderStatus == 5 && orders.get(0).earnestRefundFlag.equals("1") || orders.get(0).earnestMoneyPayStatus.equals("1") && orders.get(0).balanceMoneyPayStatus.equals("0")) {
                    // Since && binds tighter than ||, this branch's condition reads (status 5 and
                    // earnestRefundFlag "1") or (deposit paid and balance unpaid). The second half
                    // is already taken by the branch above, so only status 5 with a refundable
                    // deposit reaches this point.
                    stageOneText.setText("阶段1:已付定金");
                    earnestPayText.setText("￥" + presellPayStatus_earnest_money_pay);
                    earnestSumText.setText("￥" + presellPayStatus_earnest_sum);
                    stageTwoText.setText("阶段2：等待买家支付尾款");
                    stageTwoText.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
                    balancePayText.setText("￥" + presellPayStatus_balance_payment_payTime);
                    balanceText.setText("￥" + presellPayStatus_balance_payment);

                    balancePeriodText.setText("付尾款时间 " + orders.get(0).presellPayStatus.finalPaymentStartDate + "~" + orders.get(0).presellPayStatus.finalPaymentDate);
                    earnestLabelText.setText("实付定金");
                    shipmentsText.setText("支持全款后" + orders.get(0).presellPayStatus.presellDeliveryDay + "天内发货");
                } else {
                    // Any remaining post-payment status shows both stages as paid. Statuses
                    // outside this list, such as 10 or 13, fall back to the waiting-for-deposit
                    // view.
                    if (orderStatus == 1 || orderStatus == 2 || orderStatus == 3 || orderStatus == 4 || orderStatus == 6 || orderStatus == 7 || orderStatus == 8 || orderStatus == 9 || orderStatus == 11) {
                        stageOneText.setText("阶段1:已付定金");
                        earnestPayText.setText("￥" + presellPayStatus_earnest_money_pay);
                        earnestSumText.setText("￥" + presellPayStatus_earnest_sum);
                        stageTwoText.setText("阶段2:已付尾款");
                        balancePayText.setText("￥" + presellPayStatus_balance_payment_payTime);
                        balanceText.setText("￥" + presellPayStatus_balance_payment);

                        balancePeriodText.setText("付尾款时间 " + orders.get(0).presellPayStatus.finalPaymentStartDate + "~" + orders.get(0).presellPayStatus.finalPaymentDate);
                        earnestLabelText.setText("实付定金");
                        shipmentsText.setText("支持全款后" + orders.get(0).presellPayStatus.presellDeliveryDay + "天内发货");
                    } else {
                        stageOneText.setText("阶段1:等待买家付定金");
                        stageOneText.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
                        earnestPayText.setText("￥" + presellPayStatus_earnest_money_pay);
                        earnestSumText.setText("￥" + presellPayStatus_earnest_sum);
                        stageTwoText.setText("阶段2:未开始");
                        balancePayText.setText("￥" + presellPayStatus_balance_payment_payTime);
                        balanceText.setText("￥" + presellPayStatus_balance_payment);

                        balancePeriodText.setText("付尾款时间 " + orders.get(0).presellPayStatus.finalPaymentStartDate + "~" + orders.get(0).presellPayStatus.finalPaymentDate);
                        earnestLabelText.setText("实付定金");
                        earnestLabelText.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
                        earnestSumText.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));

                        shipmentsText.setText("支持全款后" + orders.get(0).presellPayStatus.presellDeliveryDay + "天内发货");
                    }

                }
            } else {
                presellLayout.setVisibility(View.GONE);
            }
        } else {
            presellLayout.setVisibility(View.GONE);
        }

        // Paid and post-payment statuses show the payment method. Status 0, status 10 and unknown
        // statuses hide the method rows and the order id row instead.
        if (orderStatus == 1 || orderStatus == 2 || orderStatus == 3 || orderStatus == 4 || orderStatus == 5 || orderStatus == 6 || orderStatus == 7 || orderStatus == 8 || orderStatus == 9 || orderStatus == 11 || orderStatus == 12 || orderStatus == 13) {
            paymentModeLayout.setVisibility(View.VISIBLE);
            paymentModeText.setVisibility(View.VISIBLE);

            // 1支付宝 2银联 3微信
            LogUtils.log("Dssdasdsad", orders.get(0).paymentmethodid);
            // Ids "1", "2" and "3" map to the three names below, and any other id leaves the text
            // unchanged. paymentmethodid must be non-null for these statuses.
            if (orders.get(0).paymentmethodid.equals("1")) {
                paymentModeText.setText("支付宝");
            } else if (orders.get(0).paymentmethodid.equals("2")) {
                paymentModeText.setText("银联");
            } else if (orders.get(0).paymentmethodid.equals("3")) {
                paymentModeText.setText("微信");
            }
        } else {
            paymentModeLayout.setVisibility(View.GONE);
            paymentModeText.setVisibility(View.GONE);
            orderIdLayout.setVisibility(View.GONE);
        }

        // 各状态下显示的时间栏
        if (orderStatus == 6) {
            // Timeline rows by status, starting with 6 here, which shows payment only. Status 2
            // adds delivery; 3 and 7 add completion; 4 also shows review time when commentTime is
            // non-empty; 5 hides everything; 8 adds refund time; 9 shows payment only. Status 11
            // splits into deposit and balance times for staged presales, 1 shows the balance row
            // for presales and the payment row otherwise, 12 shows only the deposit row, and any
            // other status hides all rows.
            balanceTimeLayout.setVisibility(View.GONE);
            paymentTimeLayout.setVisibility(View.VISIBLE);
            depositTimeLayout.setVisibility(View.GONE);
            payTimeText.setText(orders.get(0).payTime);
            deliveryTimeLayout.setVisibility(View.GONE);
            dealTimeLayout.setVisibility(View.GONE);
            evaluationTimeLayout.setVisibility(View.GONE);
            refundTimeLayout.setVisibility(View.GONE);
        } else if (orderStatus == 2) {
            balanceTimeLayout.setVisibility(View.GONE);
            paymentTimeLayout.setVisibility(View.VISIBLE);
            deliveryTimeLayout.setVisibility(View.VISIBLE);
            depositTimeLayout.setVisibility(View.GONE);
            payTimeText.setText(orders.get(0).payTime);
            deliverTimeText.setText(orders.get(0).supplierdeliveryTime);
            dealTimeLayout.setVisibility(View.GONE);
            evaluationTimeLayout.setVisibility(View.GONE);
            refundTimeLayout.setVisibility(View.GONE);
        } else if (orderStatus == 3 || orderStatus == 7) {
            balanceTimeLayout.setVisibility(View.GONE);
            paymentTimeLayout.setVisibility(View.VISIBLE);
            deliveryTimeLayout.setVisibility(View.VISIBLE);
            dealTimeLayout.setVisibility(View.VISIBLE);
            depositTimeLayout.setVisibility(View.GONE);
            payTimeText.setText(orders.get(0).payTime);
            deliverTimeText.setText(orders.get(0).supplierdeliveryTime);
            finishTimeText.setText(orders.get(0).finishTime);
            evaluationTimeLayout.setVisibility(View.GONE);
            refundTimeLayout.setVisibility(View.GONE);
        } else if (orderStatus == 4) {
            balanceTimeLayout.setVisibility(View.GONE);
            paymentTimeLayout.setVisibility(View.VISIBLE);
            deliveryTimeLayout.setVisibility(View.VISIBLE);
            dealTimeLayout.setVisibility(View.VISIBLE);
            depositTimeLayout.setVisibility(View.GONE);
            payTimeText.setText(orders.get(0).payTime);
            deliverTimeText.setText(orders.get(0).supplierdeliveryTime);
            finishTimeText.setText(orders.get(0).finishTime);
            // commentTime must be non-null here; an empty string hides the review row.
            if (orders.get(0).commentTime.equals("")) {
                evaluationTimeLayout.setVisibility(View.GONE);
            } else {
                evaluationTimeLayout.setVisibility(View.VISIBLE);
                commentTimeText.setText(orders.get(0).commentTime);
            }
            refundTimeLayout.setVisibility(View.GONE);
        } else if (orderStatus == 5) {
            balanceTimeLayout.setVisibility(View.GONE);
            paymentTimeLayout.setVisibility(View.GONE);
            deliveryTimeLayout.setVisibility(View.GONE);
            dealTimeLayout.setVisibility(View.GONE);
            evaluationTimeLayout.setVisibility(View.GONE);
            refundTimeLayout.setVisibility(View.GONE);
            depositTimeLayout.setVisibility(View.GONE);
        } else if (orderStatus == 8) {//退款完成
            balanceTimeLayout.setVisibility(View.GONE);
            paymentTimeLayout.setVisibility(View.VISIBLE);
            deliveryTimeLayout.setVisibility(View.VISIBLE);
            dealTimeLayout.setVisibility(View.VISIBLE);
            refundTimeLayout.setVisibility(View.VISIBLE);
            payTimeText.setText(orders.get(0).payTime);
            deliverTimeText.setText(orders.get(0).supplierdeliveryTime);
            finishTimeText.setText(orders.get(0).finishTime);
            evaluationTimeLayout.setVisibility(View.GONE);
            refundTimeText.setText(orders.get(0).refundTime);
            depositTimeLayout.setVisibility(View.GONE);
        } else if (orderStatus == 9) {//退款失败
            balanceTimeLayout.setVisibility(View.GONE);
            paymentTimeLayout.setVisibility(View.VISIBLE);
            deliveryTimeLayout.setVisibility(View.GONE);
            finishTimeText.setVisibility(View.GONE);
            evaluationTimeLayout.setVisibility(View.GONE);
            refundTimeLayout.setVisibility(View.GONE);
            depositTimeLayout.setVisibility(View.GONE);
            payTimeText.setText(orders.get(0).payTime);
        } else if (orderStatus == 11) {
            // Staged presales (presell "2", pay type "1") in status 11 show deposit and balance
            // times in place of the single payment row. Other status-11 orders use the ordinary
            // timeline.
            if (orders.get(0).orderPresell.equals("2") && (orders.get(0).presellPayType.equals("1"))) {
                if (orders.get(0).commentTime.equals("")) {
                    evaluationTimeLayout.setVisibility(View.GONE);
                } else {
                    evaluationTimeLayout.setVisibility(View.VISIBLE);
                    commentTimeText.setText(orders.get(0).commentTime);
                }
                balanceTimeLayout.setVisibility(View.VISIBLE);
                paymentTimeLayout.setVisibility(View.GONE);
                deliveryTimeLayout.setVisibility(View.VISIBLE);
                dealTimeLayout.setVisibility(View.VISIBLE);
                refundTimeLayout.setVisibility(View.GONE);
                depositTimeLayout.setVisibility(View.VISIBLE);
                balancePayTimeText.setText(orders.get(0).balancePaymentPayTime);
                deliverTimeText.setText(orders.get(0).supplierdeliveryTime);
                finishTimeText.setText(orders.get(0).finishTime);
                earnestPayTimeText.setText(orders.get(0).earnestMoneyPayTime);
            } else {
                if (orders.get(0).commentTime.equals("")) {
                    evaluationTimeLayout.setVisibility(View.GONE);
                } else {
                    evaluationTimeLayout.setVisibility(View.VISIBLE);
                    commentTimeText.setText(orders.get(0).commentTime);
                }
                balanceTimeLayout.setVisibility(View.GONE);
                paymentTimeLayout.setVisibility(View.VISIBLE);
                deliveryTimeLayout.setVisibility(View.VISIBLE);
                dealTimeLayout.setVisibility(View.VISIBLE);
                refundTimeLayout.setVisibility(View.GONE);
                depositTimeLayout.setVisibility(View.GONE);
                payTimeText.setText(orders.get(0).payTime);
                deliverTimeText.setText(orders.get(0).supplierdeliveryTime);
                finishTimeText.setText(orders.get(0).finishTime);
            }
        } else if (orderStatus == 1) {// 待发货
            deliveryTimeLayout.setVisibility(View.GONE);
            dealTimeLayout.setVisibility(View.GONE);
            refundTimeText.setVisibility(View.GONE);
            evaluationTimeLayout.setVisibility(View.GONE);
            depositTimeLayout.setVisibility(View.GONE);
            LogUtils.log("sdadssadda", orders.get(0).orderPresell + "--------" + orders.get(0).balancePaymentPayTime);
            //预售商品
            if (orders.get(0).orderPresell.equals("2")) {
                paymentTimeLayout.setVisibility(View.GONE);

                balanceTimeLayout.setVisibility(View.VISIBLE);
                balancePayTimeText.setText(orders.get(0).balancePaymentPayTime);
                // The deposit row appears only when earnestMoneyPayTime is non-empty; otherwise it
                // stays hidden from the line above.
                if (!TextUtils.isEmpty(orders.get(0).earnestMoneyPayTime)) {
                    depositTimeLayout.setVisibility(View.VISIBLE);
                    earnestPayTimeText.setText(orders.get(0).earnestMoneyPayTime);
                }
            } else {
                //普通商品
                paymentTimeLayout.setVisibility(View.VISIBLE);
                payTimeText.setText(orders.get(0).payTime);
                balanceTimeLayout.setVisibility(View.GONE);
            }
        } else if (orderStatus == 12) {
            paymentTimeLayout.setVisibility(View.GONE);
            balanceTimeLayout.setVisibility(View.GONE);
            deliveryTimeLayout.setVisibility(View.GONE);
            dealTimeLayout.setVisibility(View.GONE);
            evaluationTimeLayout.setVisibility(View.GONE);
            refundTimeLayout.setVisibility(View.GONE);
            depositTimeLayout.setVisibility(View.VISIBLE);
            // The deposit row stays visible in status 12 and shows blank text when no deposit time
            // was sent.
            if (orders.get(0).earnestMoneyPayTime == null || orders.get(0).earnestMoneyPayTime.isEmpty()) {
                earnestPayTimeText.setText("");
            } else {
                earnestPayTimeText.setText(orders.get(0).earnestMoneyPayTime);
            }
        } else {
            paymentTimeLayout.setVisibility(View.GONE);
            balanceTimeLayout.setVisibility(View.GONE);
            deliveryTimeLayout.setVisibility(View.GONE);
            dealTimeLayout.setVisibility(View.GONE);
            evaluationTimeLayout.setVisibility(View.GONE);
            refundTimeLayout.setVisibility(View.GONE);
            depositTimeLayout.setVisibility(View.GONE);
        }

        // The refund amount text is set for every status. Only setPendingButtons changes its
        // visibility in this class.
        refundFeeText.setText("退款金额: ￥" + orders.get(0).refundFee);
    }// 显示订单的信息

    /**
     * description: 只显示一个操作按钮，并隐藏按钮栏
     *
     * @param s  订单状态文字
     * @param s1 按钮文字
     */
    private void setPendingButtons(String s, String s1) {
        // Used for status 6. It hides the whole bar, so the single button prepared here becomes
        // visible only if something later shows the bar again, such as the group-buy countdown
        // ending.
        statusText.setText(s);
        refundFeeText.setVisibility(View.GONE);
        refundButton.setVisibility(View.GONE);
        evaluateButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        evaluateButton.setText(s1);
        evaluateButton.setOnClickListener(new ButtonActionListener(s1));
    }

    /**
     * description: 为有三个按钮的情况布局
     *
     * @param s  订单状态文字
     * @param s1 按钮文字
     * @param s2 按钮文字
     * @param s3 订单预售状态
     */
    public void setThreeButtons(String s, String s1, String s2, String s3) {
        // Presell "2", "4" or "6" get two gray outlined buttons, with s1 on refundButton and s2 on
        // evaluateButton. Other orders get three: deleteButton carries s1, refundButton s2, and
        // the highlighted evaluateButton becomes 再次购买. For example, status 4 with presell "1"
        // gives 删除订单, 查看物流 and 再次购买.
        statusText.setText(s);
        refundButton.setVisibility(View.VISIBLE);
        evaluateButton.setVisibility(View.VISIBLE);
        if (s3.equals("2") || s3.equals("4") || s3.equals("6")) {
            refundButton.setText(s1);
            evaluateButton.setText(s2);
            deleteButton.setVisibility(View.GONE);
            refundButton.setOnClickListener(new ButtonActionListener(s1));
            evaluateButton.setOnClickListener(new ButtonActionListener(s2));
            evaluateButton.setTextColor(mContext.getResources().getColor(R.color.product_black));
            evaluateButton.setBackgroundResource(R.drawable.order_payment_state_back_background);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            evaluateButton.setTextColor(mContext.getResources().getColor(R.color.hlb_home_top_listview));
            evaluateButton.setBackgroundResource(R.drawable.order_payment_state_background);
            evaluateButton.setText("再次购买");
            refundButton.setText(s2);
            deleteButton.setText(s1);
            evaluateButton.setOnClickListener(new ButtonActionListener("再次购买"));
            refundButton.setOnClickListener(new ButtonActionListener(s2));
            deleteButton.setOnClickListener(new ButtonActionListener(s1));
        }
    }

    /**
     * description: 显示一个操作按钮和按钮栏
     *
     * @param s  订单状态文字
     * @param s1 按钮文字
     */
    private void setDeleteButton(String s, String s1) {
        // Single-button setup that also shows the bar; status 1 uses it for the shipping reminder.
        statusText.setText(s);
        evaluateButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.GONE);
        evaluateButton.setText(s1);
        refundButton.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.VISIBLE);
        evaluateButton.setOnClickListener(new ButtonActionListener(s1));
    }

    /**
     * description: 为有三个按钮的情况布局
     *
     * @param s  订单状态文字
     * @param s1 按钮文字
     * @param s2 按钮文字
     * @param s3 按钮文字
     */
    private void setCountdownButtons(String s, String s1, String s2, String s3) {
        // Three-button setup: deleteButton gets s1, refundButton s2 and evaluateButton s3. For
        // statuses 2 and 7 that means 延时收货, 查看物流 and 确认收货. No countdown is involved.
        statusText.setText(s);
        deleteButton.setVisibility(View.VISIBLE);
        refundButton.setVisibility(View.VISIBLE);
        evaluateButton.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
        deleteButton.setText(s1);
        refundButton.setText(s2);
        evaluateButton.setText(s3);

        evaluateButton.setTextColor(mContext.getResources().getColor(R.color.text_black2));
        evaluateButton.setBackgroundResource(R.drawable.order_payment_state_back_background);

        deleteButton.setOnClickListener(new ButtonActionListener(s1));
        refundButton.setOnClickListener(new ButtonActionListener(s2));
        evaluateButton.setOnClickListener(new ButtonActionListener(s3));
    }

    /**
     * Deposit payment setup. The remaining time is expireTime minus the stamped date. At zero or
     * below, the bar becomes a single delete button and the caption reads 预售已截止. Otherwise the
     * countdown starts and the buttons offer cancel (s1) and pay deposit (s2).
     */
    public void setOrderCountdown(String s, String s1, String s2, List<OrdersManagmentLDetailsNew> list) {
        statusText.setText(s);
        deleteButton.setVisibility(View.GONE);
        evaluateButton.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.VISIBLE);
        payCountdown.setVisibility(View.VISIBLE);

        SimpleDateFormat formatter_1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endDate_1 = formatter_1.parse(list.get(0).expireTime);
            Date mydate_1 = formatter_1.parse(list.get(0).date);
            // For example, an expireTime one hour after the stamped date gives 3,600,000 ms, so
            // hours, minutes and seconds are shown. Two days after gives 172,800,000 ms, which is
            // above 86,400,000, so days are shown as well.
            long diff_1 = endDate_1.getTime() - mydate_1.getTime(); // 剩余时间
            if (diff_1 <= 0) {
                refundButton.setVisibility(View.GONE);
                evaluateButton.setText(s1);
                countdownText.setText("预售已截止");
                evaluateButton.setTextColor(mContext.getResources().getColor(R.color.hlb_home_top_listview));
                evaluateButton.setBackgroundResource(R.drawable.order_payment_state_back_background);
                evaluateButton.setText("删除订单");
                evaluateButton.setOnClickListener(new ButtonActionListener("删除订单"));
            } else {
                payCountdown.start(diff_1);
                if (diff_1 > 24 * 60 * 60 * 1000L) {
                    payCountdown.customTimeShow(true, true, true, true, false);
                } else {
                    payCountdown.customTimeShow(false, true, true, true, false);
                }
                refundButton.setText(s1);
                evaluateButton.setText(s2);
                refundButton.setVisibility(View.VISIBLE);
                evaluateButton.setVisibility(View.VISIBLE);
                evaluateButton.setBackgroundResource(R.drawable.order_payment_state_background);
                evaluateButton.setTextColor(mContext.getResources().getColor(R.color.hlb_home_top_listview));
                refundButton.setOnClickListener(new ButtonActionListener(s1));
                evaluateButton.setOnClickListener(new ButtonActionListener(s2));
            }
        } catch (ParseException e_1) {
            // If a string does not match the pattern, only the stack trace is printed. The caption
            // and countdown stay visible without being started, and the buttons keep their earlier
            // state.
            e_1.printStackTrace();
        }
    }

    /**
     * description: 未付款订单的按钮，过期后只能删除
     *
     * @param s    订单状态文字
     * @param s1   按钮文字
     * @param s2   按钮文字
     * @param list 订单
     */
    private void setUnpaidButtons(String s, String s1, String s2, List<OrdersManagmentLDetailsNew> list) {
        // Unpaid setup. Unlike setOrderCountdown, a remaining time of exactly 0 ms still counts as
        // payable and starts a zero-length countdown; only a negative value switches to the delete
        // button. In that case the caption and countdown keep their previous visibility.
        statusText.setText(s);
        deleteButton.setVisibility(View.GONE);
        SimpleDateFormat formatter_1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = getIntent().getStringExtra("dateTime");
        DateFormatter.format("yyyy-MM-dd HH:mm:ss", DateFormatter.parse(date));
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endDate_1 = formatter_1.parse(list.get(0).expireTime);
            Date mydate_1 = formatter_1.parse(list.get(0).date);
            long diff_1 = endDate_1.getTime() - mydate_1.getTime(); // 剩余时间
            if (diff_1 < 0) {
                refundButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.VISIBLE);
                evaluateButton.setText("删除订单");
                evaluateButton.setOnClickListener(new ButtonActionListener("删除订单"));
            } else {
                refundButton.setVisibility(View.VISIBLE);
                evaluateButton.setVisibility(View.VISIBLE);
                refundButton.setText(s1);
                evaluateButton.setText(s2);
                evaluateButton.setBackgroundResource(R.drawable.order_payment_state_background);
                evaluateButton.setTextColor(mContext.getResources().getColor(R.color.hlb_home_top_listview));
                refundButton.setOnClickListener(new ButtonActionListener(s1));
                evaluateButton.setOnClickListener(new ButtonActionListener(s2));
                countdownText.setVisibility(View.VISIBLE);
                payCountdown.setVisibility(View.VISIBLE);
                payCountdown.start(diff_1);
                if (diff_1 > 24 * 60 * 60 * 1000L) {
                    payCountdown.customTimeShow(true, true, true, true, false);
                } else {
                    payCountdown.customTimeShow(false, true, true, true, false);
                }
            }
        } catch (ParseException e_1) {
            e_1.printStackTrace();
        }
    }

    /**
     * description: 为有三个按钮（再次购买的那个样式）的状况布局
     *
     * @param s  订单状态文字
     * @param s1 按钮文字
     * @param s2 按钮文字
     * @param s3 订单预售状态
     */
    private void setRefreshButtons(String s, String s1, String s2, String s3) {
        // Same layout rules as setThreeButtons, used for orders awaiting review. Presell "2", "4"
        // or "6" show s1 and s2 on two buttons. Other orders put s1 on the delete slot, s2 on
        // refundButton and 再次购买 on evaluateButton; presell "1", for example, gives 查看物流, 去评价 and
        // 再次购买.
        statusText.setText(s);
        refundButton.setVisibility(View.VISIBLE);
        evaluateButton.setVisibility(View.VISIBLE);
        if (s3.equals("2") || s3.equals("4") || s3.equals("6")) {
            deleteButton.setVisibility(View.GONE);
            evaluateButton.setTextColor(mContext.getResources().getColor(R.color.hlb_home_top_listview));
            evaluateButton.setBackgroundResource(R.drawable.order_payment_state_back_background);
            refundButton.setText(s1);
            evaluateButton.setText(s2);
            refundButton.setOnClickListener(new ButtonActionListener(s1));
            evaluateButton.setOnClickListener(new ButtonActionListener(s2));
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            evaluateButton.setTextColor(mContext.getResources().getColor(R.color.hlb_home_top_listview));
            evaluateButton.setBackgroundResource(R.drawable.order_payment_state_background);
            evaluateButton.setText("再次购买");
            refundButton.setText(s2);
            deleteButton.setText(s1);
            evaluateButton.setOnClickListener(new ButtonActionListener("再次购买"));
            refundButton.setOnClickListener(new ButtonActionListener(s2));
            deleteButton.setOnClickListener(new ButtonActionListener(s1));
        }
    }

    /**
     * description: 交易关闭时的按钮（删除订单 / 再次购买）
     *
     * @param s  订单状态文字
     * @param s1 订单预售状态
     */
    private void setRepurchaseButtons(String s, String s1) {
        // Closed-order setup. Presell "4", "2" or "6" get only a delete button. Other orders get
        // 再次购买 plus a gray delete button, and the delete button is dropped for presell "3" when
        // showOrderInfo has set hasRefund.
        statusText.setText(s);
        getIntent();
        deleteButton.setVisibility(View.GONE);
        if (s1.equals("4") || s1.equals("2") || s1.equals("6")) {
            refundButton.setVisibility(View.GONE);
            evaluateButton.setVisibility(View.VISIBLE);
            evaluateButton.setText("删除订单");
            evaluateButton.setOnClickListener(new ButtonActionListener("删除订单"));
        } else {
            evaluateButton.setVisibility(View.VISIBLE);
            evaluateButton.setText("再次购买");
            refundButton.setText("删除订单");
            if (s1.equals("3") && hasRefund) {
                refundButton.setVisibility(View.GONE);
            } else refundButton.setVisibility(View.VISIBLE);
            refundButton.setBackgroundResource(R.drawable.order_payment_state_back_background);
            refundButton.setTextColor(Color.GRAY);
            refundButton.setOnClickListener(new ButtonActionListener("删除订单"));
            evaluateButton.setOnClickListener(new ButtonActionListener("再次购买"));
            evaluateButton.setTextColor(mContext.getResources().getColor(R.color.hlb_home_top_listview));
            evaluateButton.setBackgroundResource(R.drawable.order_payment_state_background);
        }
    }

    /**
     * Balance payment setup for status 12, where the countdown starts in both branches. While
     * expireTime is still ahead, the single button pays the balance (s1); once it has passed, the
     * button becomes 删除订单. The 24-hour day threshold applies only in the live branch.
     */
    private void setPresellCountdown(String s, String s1, List<OrdersManagmentLDetailsNew> list) {

        statusText.setText(s);
        refundButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        evaluateButton.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.VISIBLE);
        payCountdown.setVisibility(View.VISIBLE);

        SimpleDateFormat formatter_1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtils.log("dggdfdfgdgdffgd", list.get(0).date + "-----------" + list.get(0).expireTime);
        try {
            Date endDate_1 = formatter_1.parse(list.get(0).expireTime);
            Date mydate_1 = formatter_1.parse(list.get(0).date);
            long diff_1 = endDate_1.getTime() - mydate_1.getTime(); // 剩余时间
            if (diff_1 < 0) {
                payCountdown.start(diff_1);
                refundButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.VISIBLE);
                evaluateButton.setText("删除订单");
                evaluateButton.setOnClickListener(new ButtonActionListener("删除订单"));
            } else {
                payCountdown.start(diff_1);
                refundButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.VISIBLE);
                evaluateButton.setText(s1);
                evaluateButton.setBackgroundResource(R.drawable.order_payment_state_background);
                evaluateButton.setTextColor(mContext.getResources().getColor(R.color.hlb_home_top_listview));
                evaluateButton.setOnClickListener(new ButtonActionListener(s1));
                if (diff_1 > 24 * 60 * 60 * 1000L) {
                    payCountdown.customTimeShow(true, true, true, true, false);
                } else {
                    payCountdown.customTimeShow(false, true, true, true, false);
                }
            }
        } catch (ParseException e_1) {
            // A parse failure only prints the stack trace and leaves the caption and countdown
            // visible without being started.
            e_1.printStackTrace();
        }
    }

    /**
     * description: 确认支付尾款
     */
    private void requestBalancePayment() {
        // Posts the order id to the presale check endpoint and opens the confirm dialog only from
        // the success callback. Confirming with Pay_PreSale then opens the payment screen with the
        // balance amount.
        Map<String, String> map = new HashMap<>();
        String url = ApiConfig.baseUrl + "goods/v3/selectGoodsPresell";
        map.put("orderId", getIntent().getStringExtra("orderId"));

        com.lzy.okhttputils.OkHttpUtils.post(url).params(map).execute(new JsonCallback2<String>(context, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                showConfirmDialog(
                        "确认要支付尾款吗", "Pay_PreSale");
            }
        });
    }

    /**
     * description: 让标题获取焦点
     */
    public void focusTitle() {
        // Giving the title focus in touch mode keeps the initial focus off the views further down
        // the page.
        TextView textView = (TextView) findViewById(R.id.orders_details_title);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.requestFocus();
    }

    /**
     * description: 联系供应商
     */
    private void chatWithSupplier() {
        // Users whose stored userType is "1" chat with the order's supplierId, and get a toast
        // when it is null or empty. Other user types chat with shopId. In both cases the chat id
        // is the fixed prefix followed by the chosen id.
        LogUtils.log("ffdfd", supplierId + "--------------" + shopId);
        if (ImageLoaderApplication.getAppShare().getString("userType", "").equals("1")) {
            if (supplierId == null || supplierId.isEmpty() || supplierId.equals("")) {
                ToastUtils.show("同一个用户不能聊天");
            } else {
                GoodsChatDto dto = new GoodsChatDto();
                dto.userId = MyApplication.getUserId();
                dto.supplierId = supplierId;
                dto.nimId = "winwu-" + supplierId;
                dto.setIMKillId(null);
                ChatLauncher.startChat(this, dto);
            }
        } else {
            GoodsChatDto dto = new GoodsChatDto();
            dto.userId = MyApplication.getUserId();
            dto.supplierId = shopId;
            dto.nimId = "winwu-" + shopId;
            dto.setIMKillId(null);
            ChatLauncher.startChat(this, dto);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Handles the activity-level clicks: back, chat, real-name check and customer phone. Back
        // mirrors onKeyDown: after a delay popup (returnFlag 1) it closes two activities and
        // reopens the order list with sign 3.
        switch (v.getId()) {
            case R.id.order_success_back:
                if (returnFlag == 1) {
                    ActivityCollector.finishActivities(2);
                    Intent intent = new Intent(mContext, Orders_Management_NewActivity.class);
                    intent.putExtra("sign", 3);
                    startActivity(intent);
                } else finish();
                break;
            case R.id.layout_custom:// 在线联系卖家
                chatWithSupplier();
                break;
            case R.id.examine_rl:// 实名认证
                Intent intent = new Intent(mContext, IdInformationActivity.class);
                intent.putExtra("orderIdS", getIntent().getStringExtra("orderId"));
                startActivity(intent);
                break;
            case R.id.layout_phone:// 拨打客服
                // Confirming the "custom" action opens the dialer with the number filled in; it
                // does not place the call itself.
                showConfirmDialog("确定要拨打客服电话400-000-0000么？", "custom");
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * description: 去评价
     */
    private void goEvaluate() {
        // Passes the displayed order number to the review form and finishes this screen, so
        // returning from the form does not come back here.
        Intent intent_1 = new Intent();
        intent_1.putExtra("orderId", orderNumberText.getText().toString());
        intent_1.setClass(Orders_Details_Activity.this, Orders_Management_Evaluation_FillingActivity.class);
        startActivity(intent_1);
        finish();
        Log.i("start123", "123");
    }

    /**
     * description: 延时收货
     */
    private void delayReceipt() {
        // delayDelivery must already be loaded. An empty string means no delay yet, and then
        // delaySent decides between opening the days popup and showing a toast. Any other value is
        // shown in the "已经延时" toast.
        if (delayDelivery.equals("")) {// 还没有延时过
            if (!delaySent) {

                // Setting returnFlag before leaving makes back navigation reopen the order list
                // instead of returning to this screen's caller.
                returnFlag = 1;
                Intent intent = new Intent();
                intent.setClass(Orders_Details_Activity.this, Orders_management_PopupWindowActivity.class);
                intent.putExtra("kind", "OrderManagement_Days");
                intent.putExtra("orderId", orderNumberText.getText().toString());
                intent.putExtra("mark", 1);
                startActivity(intent);
            } else ToastUtils.show(mContext, "您已经延时收货了");
        } else ToastUtils.show(mContext, "已经延时" + delayDelivery);
    }

    /**
     * description: 打开取消订单弹窗
     */
    public void cancelOrder() {
        // Opens the cancel popup with both the displayed order id and sourceId, with orderlite
        // fixed to "2".
        Intent intent_2 = new Intent();
        intent_2.setClass(Orders_Details_Activity.this, Orders_management_PopupWindowActivity.class);
        intent_2.putExtra("kind", "ORDERMANAGEMENTORDER");
        intent_2.putExtra("orderId", orderNumberText.getText().toString());
        intent_2.putExtra("orderSourceId", sourceId);
        intent_2.putExtra("mark", 1);
        intent_2.putExtra("orderlite", "2");
        startActivity(intent_2);
    }

    /**
     * description: 订单再次购买
     */
    public void buyAgain() {
        // Order type and supplier come from the launching intent, not from the loaded order. The
        // caller must supply orderPresell, because the comparisons below call equals on it.
        SharedPreferences preferences = mContext.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        final String userId = preferences.getString("userId", "");
        final String orderPresellValue = getIntent().getStringExtra("orderPresell");
        final String supplierIdValue = getIntent().getStringExtra("supplierId");

        String url = ApiConfig.baseUrl + "order/v41/buyAgain";
        Map<String, String> params = new HashMap<>();
        params.put("orderId", getIntent().getStringExtra("orderId"));
        params.put("userId", userId);
        // ListCallback parses the response into a list of CallOfMore entries, each holding the
        // products to buy again.
        com.lzy.okhttputils.OkHttpUtils.post(url).params(params).execute(new ListCallback<CallOfMore>(CallOfMore.class) {
            @Override
            public void onSuccess(List<CallOfMore> list, Call call, Response response) {
                // Presell "4" rebuilds cart lines from the response, with zero preset and ordered
                // quantities, and imports them into the cart. secondsId is added only when it is
                // non-empty, and nothing is imported when no products come back.
                if (orderPresellValue.equals("4")) {
                    JSONArray array = new JSONArray();
                    for (CallOfMore offline_order : list) {
                        for (CallOfMore.PurchaseProductsBean product : offline_order.purchaseProducts) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("preEstablishedQuantity", 0);
                                object.put("color", product.color);
                                object.put("productId", product.goodsId);
                                object.put("size", product.size);
                                object.put("productNumber", product.productNumber);
                                object.put("quantityOrdered", 0);
                                object.put("productPrice", product.productPrice);

                                if (product.secondsId.length() > 0) {
                                    object.put("secondsId", product.secondsId);

                                }
                                array.put(object);
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                    if (array.length() > 0) {
                        CartImporter.importToCart(mContext, orderPresellValue, !(array instanceof JSONArray) ? array.toString() : NBSJSONArrayInstrumentation.toString(array), supplierIdValue);
                    }
                } else {
                    // Other order types open the main screen and post a TabSwitchEvent, with (4,
                    // 1) for presell "5" and (4, 0) otherwise.
                    Intent intent_3 = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(intent_3);
                    if (orderPresellValue.equals("5")) {
                        EventBus.getDefault().post(new TabSwitchEvent(4, 1));
                    } else {
                        EventBus.getDefault().post(new TabSwitchEvent(4, 0));
                    }
                }
            }
        });
    }

    /**
     * description: 弹出确认框
     *
     * @param text   提示内容
     * @param action 确认后要执行的操作
     */
    public void showConfirmDialog(String text, final String action) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.show(this, text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Only the confirm button acts. "custom", "Service", "Pay" and "Pay_PreSale" are
                // handled here. Every other action string, including a freight value from
                // editFreight, goes to performAction.
                if (v.getId() == R.id.positive_btn) {
                    if (action.equals("custom")) {
                        Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                        startActivity(phone);
                    } else if (action.equals("Service")) {
                        Intent intent = new Intent(Orders_Details_Activity.this, Orders_Management_Service_Activity.class);
                        startActivity(intent);
                    } else if (action.equals("Pay")) {
                        startPayment();
                    } else if (action.equals("Pay_PreSale")) {

                        Intent intent_6 = new Intent(Orders_Details_Activity.this, px_OrderToAppsDirectedTo.class);
                        intent_6.putExtra("payOrderId", getIntent().getStringExtra("orderId"));
                        // The balance amount is converted through a double, so "300" is passed as
                        // "300.0". The supplier name comes from the loaded order.
                        intent_6.putExtra(Orders_Constants.TOTAL, String.valueOf(MoneyFormatter.toDouble(orderList.get(0).presellPayStatus.balance_payment_pay)));
                        intent_6.putExtra(Orders_Constants.SUPPLIERNAME, orderList.get(0).supplierName);
                        intent_6.putExtra("flag", 1);
                        startActivity(intent_6);
                    } else {
                        performAction(action);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * description: 打开收银台支付本订单；预售订单（orderPresell "2"）付定金
     */
    void startPayment() {
        // Presale orders (presell "2") pay earnestMoney with kind "Prl". All other orders pay
        // payAmount with kind set to their presell code, e.g. presell "1" sends kind "1".
        // orderList must already be loaded.
        OrdersManagmentLDetailsNew order = orderList.get(0);
        boolean deposit = order.orderPresell.equals("2");
        Intent intent = new Intent(mContext, MyOrderpayActivity.class);
        intent.putExtra("sourceId", sourceId);
        intent.putExtra("orderMy", deposit ? order.earnestMoney : order.payAmount);
        intent.putExtra("kind", deposit ? "Prl" : order.orderPresell);
        startActivity(intent);
    }

    /**
     * description: 按操作名请求对应的订单接口
     *
     * @param actionName 操作名；修改运费时为新的运费
     */
    private void performAction(String actionName) {
        // Cancel and del identify the order by sourceId; every other action uses the displayed
        // order id.
        Map<String, String> map = new HashMap<>();
        String url = "";
        if (actionName.equals("Cancel")) {
            map.put("sourceId", sourceId);
        } else if (actionName.equals("del")) {
            map.put("sourceId", sourceId);
        } else map.put("orderId", orderNumberText.getText().toString());
        SharedPreferences sp = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        switch (actionName) {
            case "Remind":// 提醒发货
                url = ApiConfig.baseUrl + "order/reminddelivery";
                break;
            case "del":// 删除订单
                url = ApiConfig.baseUrl + "order/v3/deleteOrder";
                break;
            case "Cancel":// 关闭订单
                // Cancel and Receipt also send the target status, "5" or "3", and the account
                // stored in preferences.
                map.put("orderStatus", "5");
                map.put("loginphone", sp.getString("userAccount", ""));
                url = ApiConfig.baseUrl + "order/cancelorder";
                break;
            case "Receipt":// 确认收货
                map.put("orderStatus", "3");
                map.put("loginphone", sp.getString("userAccount", ""));
                url = ApiConfig.baseUrl + "order/comfirmorder";
                break;
            case "Refund":// 同意退款
                url = refundUrl;
                map.put("status", "1");
                break;
            case "Refuse":// 拒绝退款
                url = refundUrl;
                map.put("status", "0");
                break;
            // Any other action string is treated as a freight value. For example,
            // performAction("12") posts deliveryMess with orderid set to the displayed id and
            // freight "12" to the freight endpoint.
            default:// 修改运费时 actionName 的值其实是运费
                url = ApiConfig.baseUrl + "order/updateproductmoney";
                JSONObject object = new JSONObject();
                try {
                    object.put("orderid", orderNumberText.getText().toString());
                    object.put("freight", actionName);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                map.put("deliveryMess", !(object instanceof JSONObject) ? object.toString() : NBSJSONObjectInstrumentation.toString(object));
                break;
        }

        final String action = actionName;

        // The success branch decides navigation. Remind shows a toast; Receipt and Refund close
        // two activities and reopen the order list with sign 5 or 6; Cancel and del reopen it with
        // no sign. Every other action, including Refuse and freight updates, reloads this page.
        com.lzy.okhttputils.OkHttpUtils.post(url).params(map).execute(new JsonCallback2<String>(context, String.class) {
            @Override
            public void onSuccess(String a1, Call call, Response response) {
                Intent intent = new Intent();
                Message.obtain();
                switch (action) {
                    case "Remind":// 提醒发货
                        ToastUtils.show(Orders_Details_Activity.this, "已提醒供应商发货");
                        break;
                    case "Receipt":// 确认收货
                        ActivityCollector.finishActivities(2);
                        intent.setClass(mContext, Orders_Management_NewActivity.class);
                        intent.putExtra("sign", 5);
                        startActivity(intent);
                        break;
                    case "Refund":// 同意退款
                    case "Close":
                        ActivityCollector.finishActivities(2);
                        intent.setClass(mContext, Orders_Management_NewActivity.class);
                        intent.putExtra("sign", 6);
                        startActivity(intent);
                        break;
                    case "Cancel":// 关闭订单
                    case "del":// 删除订单
                        ActivityCollector.finishActivities(2);
                        startActivity(new Intent(mContext, Orders_Management_NewActivity.class));
                        break;
                    default:
                        loadOrderDetail();  //重新加载本页数据
                        break;
                }
            }
        });
    }

    /**
     * description: 发送刷新广播并关闭页面
     */
    private void sendRefreshBroadcast(String flag) {
        // The broadcast action is the fixed prefix plus the launching intent's "status" extra, so
        // only receivers registered for that exact action get it. The flag argument becomes a
        // boolean extra set to true, and then the screen closes.
        Intent intent = new Intent();
        intent.setAction("New_Orders_Management_FranchiseeFragment" + getIntent().getStringExtra("status"));
        intent.putExtra("position", position);
        intent.putExtra("sourceId", sourceId);
        intent.putExtra(flag, true);
        mContext.sendBroadcast(intent);
        LogUtils.log("kljklkljlkklj", position + "-------------" + getIntent().getStringExtra("status"));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent intent = getIntent();
        String sign = intent.getStringExtra("sign");
        if (sign == null) {
            Message_Trading_ReminderActivity reminderActivity = new Message_Trading_ReminderActivity();
            reminderActivity.messageHandler.sendEmptyMessage(1);
            LogUtils.log("Tttt", "fdfdf");
        }
        // Removing pending messages stops the handler from changing delaySent after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Maps a button label to its behaviour, using the label string as the key, so every setup
     * method must pass exactly one of the case strings below; unknown labels do nothing. action is
     * public so showOrderInfo can retarget an existing listener.
     */
    @NBSInstrumented
    public class ButtonActionListener implements View.OnClickListener {
        public String action;

        public ButtonActionListener(String text) {
            action = text;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (action) {
                case "支付定金":
                    showConfirmDialog("确认要支付定金吗", "Pay");
                    break;
                case "支付尾款":
                    requestBalancePayment();
                    break;
                case "去支付":
                    showConfirmDialog("确认要支付吗", "Pay");
                    break;
                case "取消订单":
                    cancelOrder();
                    break;
                case "确认收货":
                    // Actions that change the order go through showConfirmDialog with an English
                    // action key, which the dialog handles itself or hands to performAction.
                    showConfirmDialog("确认已经收到货物？", "Receipt");
                    break;
                case "延时收货":
                    delayReceipt();
                    break;
                case "查看物流":// 查看物流信息
                    Intent go_logistics = new Intent(Orders_Details_Activity.this, Orders_Management_Logistics_InformationActivity.class);
                    go_logistics.putExtra("orderId", orderNumberText.getText().toString());
                    Log.e("orderId", orderNumberText.getText().toString());
                    startActivity(go_logistics);
                    break;
                case "删除订单":
                    showConfirmDialog("确认删除订单？", "del");
                    break;
                case "提醒发货":
                    showConfirmDialog("确认要提醒发货？", "Remind");
                    break;
                case "去评价":
                    goEvaluate();
                    break;
                case "申请退款":
                    OrdersManagmentLDetailsNew order = orderList.get(0);
                    // Orders awaiting shipment (status 1) go straight to the refund-only form with
                    // type 2. Other statuses open the return or refund choice screen for the
                    // displayed order number.
                    if (order.orderStatus == 1) {
                        //状态1 待发货 走自主退款
                        MyRefundApplyActivity.start(context, "仅退款", order.orderId, 2);
                    } else {
                        //其他状态显示选择退货退款页面
                        MyRefundSelectApplyActivity.start(context, orderNumberText.getText().toString());
                    }
                    LogUtils.log("qoso", "shenqing88888888");
                    break;
                case "联系客服":
                case "申请售后":
                    showConfirmDialog("确认要申请客服介入么？", "Service");
                    break;
                // Deposit refunds always use the refund-only form, whatever the order status.
                case "申请退定金":
                    OrdersManagmentLDetailsNew order1 = orderList.get(0);
                    MyRefundApplyActivity.start(context, "仅退款", order1.orderId, 2);
                    LogUtils.log("qoso", "shenqing88888888");
                    break;
                case "同意退款":
                    showConfirmDialog("确认要同意退款？", "Refund");
                    break;
                case "拒绝退款":
                    showConfirmDialog("确认要拒接退款？", "Refuse");
                    break;
                case "钱款去向":
                case "查看退款":
                    Intent intent_7 = new Intent(mContext, Orders_Management_TheMoneyActivity.class);
                    intent_7.putExtra("orderId", orderNumberText.getText().toString());
                    startActivity(intent_7);
                    break;
                case "修改运费":
                    editFreight();
                    break;
                case "关闭订单":
                    showConfirmDialog("确认要关闭订单？", "Cancel");
                    break;
                // Cancelling a refund reuses the Receipt action, so confirming posts the same
                // request as 确认收货.
                case "取消退款":
                    showConfirmDialog("确认要取消退款么", "Receipt");
                    break;
                // presell "3" (one-click group buy) reopens the product page; every other type
                // rebuilds the order through buyAgain.
                case "再次购买":
                    //预售状态是3 走商品详情 代表是一键拼单
                    if (orderList.get(0).orderPresell.equals("3")) {
                        buyAgainProduct();
                    } else {
                        buyAgain();
                    }
                    break;
                case "延时发货":
                    delayShip();
                    break;
                case "发货":
                    // The delivery dialog receives the displayed order number. On success it opens
                    // the order list with sign 3 without finishing this screen.
                    new DeliveryDialog(context, getSupportFragmentManager()).show(Orders_Details_Activity.this.orderNumberText.getText().toString(), null, new DeliveryDialog.DeliveryCallback() {
                        @Override
                        public void onDelivered() {
                            Intent intent = new Intent(mContext, Orders_Management_NewActivity.class);
                            intent.putExtra("sign", 3);
                            startActivity(intent);
                        }
                    });
                    break;
                default:
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        /**
         * Works like the product row click, but additionally requires a non-null groupBuyId before
         * attaching it, and attaches it only while the activity end is still ahead.
         */
        public void buyAgainProduct() {
            Intent intent = new Intent(Orders_Details_Activity.this, ProductActivity.class);
            LogUtils.log(TAG, Orders_Details_Activity.this.orderList.get(0).orderPresell);
            intent.putExtra("Good_Id", Orders_Details_Activity.this.orderList.get(0).orderProductlist.get(0).productId);
            if (Orders_Details_Activity.this.orderList.get(0).orderGroupBuyDTO != null && Orders_Details_Activity.this.orderList.get(0).orderGroupBuyDTO.groupBuyId != null) {
                if (DateUtils2.diffMillis(Orders_Details_Activity.this.orderList.get(0).date, Orders_Details_Activity.this.orderList.get(0).orderGroupBuyDTO.groupbuyActivityEndTime) > 0) {
                    intent.putExtra("groupBuyId", Orders_Details_Activity.this.orderList.get(0).orderGroupBuyDTO.groupBuyId);
                }
            }
            startActivity(intent);
        }

        /**
         * 延时发货。
         */
        private void delayShip() {
            // Opens the same days popup as delayReceipt, gated only by delaySent, without checking
            // delayDelivery.
            if (!delaySent) {
                returnFlag = 1;
                Intent intent = new Intent();
                intent.setClass(context, Orders_management_PopupWindowActivity.class);
                intent.putExtra("kind", "OrderManagement_Days");
                intent.putExtra("orderId", orderNumberText.getText().toString());
                intent.putExtra("mark", 1);
                startActivity(intent);
            } else ToastUtils.show(mContext, "您已经延时发货了");
        }

        /**
         * 编辑运费。
         */
        private void editFreight() {
            // 当前运费（去掉货币符号）
            oldFreight = freightText.getText().toString().substring(1);

            // oldFreight is the freight text without its leading ¥, e.g. "¥8.00" gives "8.00".
            // Entering the same text sends nothing. An empty entry becomes "0" and is sent through
            // performAction as free freight, which then reloads the page.
            final ConfirmDialog dialog = new ConfirmDialog();
            dialog.showInput(mContext, "输入为空默认为免邮费", oldFreight, "更改订单运费").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The input is read when the dialog button is clicked and compared as text, so
                    // "8" and "8.00" count as different values.
                    newFreight = dialog.inputText.getText().toString();
                    if (!oldFreight.equals(newFreight)) {
                        if (newFreight.length() == 0) newFreight = "0";
                        performAction(newFreight);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Any message, whatever its what value, sets delaySent to true. After that, delayReceipt and
     * delayShip show a toast instead of opening the popup.
     */
    private class DelayedFlagHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            delaySent = true;
        }
    }


    /**
     * 返回键处理
     *
     * @param keyCode 按键码
     * @param event   按键事件
     * @return 是否已处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors the back button: with returnFlag 1 it closes two activities and
        // opens the order list with sign 3, otherwise it finishes. In both cases it returns false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (returnFlag == 1) {
                ActivityCollector.finishActivities(2);
                Intent intent_bg = new Intent(mContext, Orders_Management_NewActivity.class);
                intent_bg.putExtra("sign", 3);
                startActivity(intent_bg);
            } else finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
