/*
 * Loads one order's details from the server and fills the order-detail screen inherited from
 * Orders_Details_Activity, whose view fields and display methods it shares. loadOrderDetail posts
 * the orderId from the intent. On success the single response is wrapped in a one-element list,
 * stamped with getDate(), and set as parent of each product line. It then passes in order through
 * showOrderInfo, showAddress, the remark, showProductList, computeTotal and showStatusButtons.
 * showStatusButtons turns the order status into a status label and a button set, using small
 * helpers that change the text, visibility and ButtonActionListener of the inherited evaluate,
 * refund and delete buttons.
 */
package dalvevex.cn.activity.cn;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback;
import qiso.czc.model.czc_version10.OrdersManagmentLDetailsNew;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.MoneyFormatter;

public class Order_Detail_gysActivity extends Orders_Details_Activity implements View.OnClickListener{
    private LoadingHelper loadingView = new LoadingHelper();
    /**
     * Endpoint is built from ApiConfig.baseUrl once, when the activity object is constructed.
     */
    private String orderDetailUrl= ApiConfig.baseUrl + "order/v41/getOrderDetail";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void loadOrderDetail() {
        // Set before the request is sent, so this label ("contact buyer") appears even if the
        // request never succeeds.
        customServiceText.setText("联系买家");
        Map<String, String> params = new HashMap<>();
        //调用 okhttp 请求。。。
        params.put("orderId", getIntent().getStringExtra("orderId"));

        // The request is asynchronous; nothing below runs until the callback fires, and the
        // response is typed by the class handed to JsonCallback.
        OkHttpUtils.post(orderDetailUrl).params(params).execute(

                new JsonCallback<OrdersManagmentLDetailsNew>(OrdersManagmentLDetailsNew.class) {

                    @Override
                    public void onSuccess(OrdersManagmentLDetailsNew ordersManagmentLDetailsNew, Call call, Response response) {
                        // The inherited display methods take a list, so the single order is
                        // wrapped; only index 0 is ever read in this class.
                        List<OrdersManagmentLDetailsNew> ordersManagmentLDetailsNewList = new ArrayList<OrdersManagmentLDetailsNew>();
                        ordersManagmentLDetailsNewList.add(ordersManagmentLDetailsNew);
                        List<OrdersManagmentLDetailsNew.OrderProductlistBean> orderProductlistBeanList = ordersManagmentLDetailsNewList.get(0).orderProductlist;
                        // Stores the response's imUserId in the inherited shopId field for later
                        // use by the parent screen.
                        Order_Detail_gysActivity.this.shopId =ordersManagmentLDetailsNew.imUserId;
                        LogUtils.log("fdgfgfgfd",shopId);
                        for (OrdersManagmentLDetailsNew ons : ordersManagmentLDetailsNewList) {
                            ons.date = getDate();
                        }
                        for (OrdersManagmentLDetailsNew.OrderProductlistBean oo : orderProductlistBeanList) {
                            // Gives each product line a back-reference to its order;
                            // showEarnestMoney reads earnestMoney through this link, so this loop
                            // must run before showStatusButtons.
                            oo.parent = ordersManagmentLDetailsNewList.get(0);
                        }
                        LogUtils.log("1101jgffg",ordersManagmentLDetailsNew.toString());

                        showOrderInfo(ordersManagmentLDetailsNewList);
                        showAddress(ordersManagmentLDetailsNewList);
                        // The remark is written only when non-null and non-empty; otherwise
                        // remarkText keeps whatever text it had.
                        if (ordersManagmentLDetailsNewList.get(0).remark!=null && !ordersManagmentLDetailsNewList.get(0).remark.equals("")){
                            remarkText.setText(ordersManagmentLDetailsNewList.get(0).remark);

                        }
                        showProductList(ordersManagmentLDetailsNewList);
                        computeTotal(ordersManagmentLDetailsNewList);

                        showStatusButtons(ordersManagmentLDetailsNewList);

                        // The refund entry is hidden for every status of this screen.
                        refundEntryText.setVisibility(View.GONE);

                    }

                    ;

                }

        );
    }

    /**
     * Sums price times quantity over the product lines but only writes the discount and freight.
     * Double.valueOf throws NumberFormatException on a non-numeric string and NullPointerException
     * on null, and nothing here catches either.
     */
    private void computeTotal(List<OrdersManagmentLDetailsNew> list) {
        double sum = 0;
        for (int i = 0; i < list.get(0).orderProductlist.size(); i++) {
            sum += Double.valueOf(list.get(0).orderProductlist.get(i).productDiscountAmount)*Double.valueOf(list.get(0).orderProductlist.get(i).productNumber);
        }
        double discount = Double.valueOf(list.get(0).discountAmount);
        // Discount is shown with two decimals and a minus sign, e.g. "5" becomes "-￥5.00".
        discountText.setText("-￥"+String.format("%.2f", discount));
        LogUtils.log("vbhsdsdjnjk",list.get(0).discountAmount);
        // Freight is shown as received, without reformatting, e.g. "8" becomes "￥8".
        freightText.setText("￥" + list.get(0).freight);


    }

    private void showAddress(List<OrdersManagmentLDetailsNew> list) {
        consigneeText.setText(list.get(0).consignee);
        phoneText.setText(list.get(0).mobile);
        // Parts are joined with no separator, so each part's text must carry any spacing it needs.
        addressText.setText(list.get(0).province+list.get(0).city+ list.get(0).area+
               list.get(0). street);
    }

    @Override
    protected void showOrderInfo(List<OrdersManagmentLDetailsNew> list) {
        super.showOrderInfo(list);

    }

    @Override
    protected void showStatusButtons(List<OrdersManagmentLDetailsNew> list) {

        // Appending "" turns orderStatus into a string whatever its type, e.g. 13 becomes "13", so
        // the string switch below can match it.
        String status = list.get(0).orderStatus+"";
        boolean phaseRefund = false;
        //是否有商品处于退款中
        for (OrdersManagmentLDetailsNew.OrderProductlistBean oProductlist : list.get(0).orderProductlist) {
            // A single product with refundFlag 1 is enough; the loop stops at the first one.
            if (MoneyFormatter.parseInt(oProductlist.refundFlag) == 1) {
                phaseRefund = true;
                break;
            }
        }
        LogUtils.log("nihao....",status);
        // Values with no case, such as "11", fall to default and show the completed label with a
        // logistics button, the same as "4" and "10".
        switch (status) {
            case "0":
                setPendingButtons("未付款", "关闭订单");
                LogUtils.log("rwqfrqqrwrqw","gwgewggeweg");
                break;
            case "1":
                showGroupBuy(list,"1");
                setSingleButton("未发货","发货");
                // While any product is in refund, the whole button bar is hidden, overriding the
                // visibility setSingleButton left.
                if (phaseRefund) {
                    buttonLayout.setVisibility(View.GONE);
                } else {
                    buttonLayout.setVisibility(View.VISIBLE);
                }
                LogUtils.log("gfdsfd","gghqw");
                break;
            case "2":
                showGroupBuy(list,"2");
                setPayButtons("未收货", "查看物流", "延时发货");
                break;
            case "3":
                showGroupBuy(list,"3");
                showGrayButton("未评价","查看物流");
                LogUtils.log("gfdsfd","ggh");
                break;
            case "4":
                showLogisticsButton("交易完成");
                break;
            case "5":
                // Only sets the "closed" label and hides the button bar.
                sendRefreshBroadcast("交易关闭");
                break;
            case "6":
                showStatusHidden("未发货");
                if (phaseRefund) {
                    buttonLayout.setVisibility(View.GONE);
                } else {
                    buttonLayout.setVisibility(View.VISIBLE);
                }
                LogUtils.log("gfdsfd","gghqw");
                break;
            case "7":
                showDualButtons("未收货", "查看物流", "延时发货");
                LogUtils.log("gfdsfd","gghwre");
                break;
            case "8":
                setRepurchaseButtons("退款成功", "删除订单");
                break;
            case "9":
                showLogisticsButton("拒绝退款");
                break;
            case "10":
                showLogisticsButton("交易完成");
                break;
            case "12":
                // Needs at least one product line whose parent was set in the success callback.
                showEarnestMoney("待付尾款",list);
                break;
            case "13":
                 // The label is set directly before showGroupBuy is called with the status.
                 statusText.setText("未成团");
                showGroupBuy(list,"13");
                break;
            default:
                showLogisticsButton("交易完成");
                break;
        }

    }


    /**
     * Shows the bar with only the evaluate button, relabelled as view-logistics, under the given
     * status text.
     */
    private void showLogisticsButton(String text1) {
        statusText.setText(text1);
        buttonLayout.setVisibility(View.VISIBLE);
        evaluateButton.setVisibility(View.VISIBLE);
        evaluateButton.setText("查看物流");
        evaluateButton.setOnClickListener(new ButtonActionListener("查看物流"));
        deleteButton.setVisibility(View.GONE);
        refundButton.setVisibility(View.GONE);

    }

    private void showEarnestMoney(String text1,List<OrdersManagmentLDetailsNew> list) {
        // The deposit line is revealed and filled with earnestMoney read through the first
        // product's parent reference.
        TextView view = (TextView) findViewById(R.id.listView_orders_new_times_listView_orders_new_time_layout);
        view.setVisibility(View.VISIBLE);
        statusText.setText(text1);
        buttonLayout.setVisibility(View.VISIBLE);
        view.setText("已付定金: ￥"+list.get(0).orderProductlist.get(0).parent.earnestMoney);
    }



    /**
     * Leaves buttonLayout untouched; callers decide the bar's visibility afterwards.
     */
    private void setSingleButton(String text1, String text2) {
        statusText.setText(text1);
        deleteButton.setVisibility(View.GONE);
        refundButton.setVisibility(View.GONE);
        evaluateButton.setVisibility(View.VISIBLE);
        evaluateButton.setText(text2);
        evaluateButton.setOnClickListener(new ButtonActionListener(text2));
    }


    /**
     * Takes the grey dual-button layout from showDualButtons, then sets the refund and evaluate
     * buttons to visible.
     */
    private void setPayButtons(String text1, String text2, String text3) {
        showDualButtons(text1, text2, text3);
        deleteButton.setVisibility(View.GONE);
        refundButton.setVisibility(View.VISIBLE);
        evaluateButton.setVisibility(View.VISIBLE);
    }

    private void setPendingButtons(String text1, String text2) {
        setDeleteButton(text1, text2);
    }

    /**
     * Evaluate gets text2 in grey text, refund gets text3, and each click listener is keyed by its
     * own label.
     */
    private void showDualButtons(String text1, String text2, String text3) {
        statusText.setText(text1);
        deleteButton.setVisibility(View.GONE);
        evaluateButton.setBackgroundResource(R.drawable.order_payment_state_back_background);
        evaluateButton.setTextColor(Color.GRAY);
        evaluateButton.setText(text2);
        evaluateButton.setOnClickListener(new ButtonActionListener(text2));
        evaluateButton.setVisibility(View.VISIBLE);
        refundButton.setVisibility(View.VISIBLE);
        refundButton.setText(text3);
        refundButton.setOnClickListener(new ButtonActionListener(text3));
       LogUtils.log("hgfgfb",text3);
    }

    private void setDeleteButton(String text1, String text2) {
        buttonLayout.setVisibility(View.VISIBLE);
        // Reads the "orderPresell" extra; "2" replaces the label with the awaiting-deposit text.
        if (getIntent().getStringExtra("orderPresell").equals("2")) {
            statusText.setText("待付定金");
        } else {
            statusText.setText(text1);
        }
        deleteButton.setVisibility(View.GONE);
        refundButton.setVisibility(View.GONE);
        // The evaluate button is hidden but still given its label and listener, so showing it
        // later needs no further setup.
        evaluateButton.setVisibility(View.GONE);
        evaluateButton.setText(text2);
        evaluateButton.setOnClickListener(new ButtonActionListener(text2));

    }


    private void sendRefreshBroadcast(String text1) {
        statusText.setText(text1);
        buttonLayout.setVisibility(View.GONE);
    }

    /**
     * Builds on showGrayButton, then makes the delete button act on text2 and shows all three
     * buttons.
     */
    private void setRepurchaseButtons(String text1, String text2) {
        showGrayButton(text1, text2);
        deleteButton.setOnClickListener(new ButtonActionListener(text2));
        deleteButton.setVisibility(View.VISIBLE);
        refundButton.setVisibility(View.VISIBLE);
        evaluateButton.setVisibility(View.VISIBLE);
    }

    private void showStatusHidden(String text1) {
        statusText.setText(text1);
        buttonLayout.setVisibility(View.GONE);
    }


    /**
     * Same pattern as showDualButtons but with black text, and the refund button hidden.
     */
    private void showGrayButton(String text1, String text2) {
        statusText.setText(text1);
        deleteButton.setVisibility(View.GONE);
        refundButton.setVisibility(View.GONE);
        evaluateButton.setBackgroundResource(R.drawable.order_payment_state_back_background);
        evaluateButton.setTextColor(Color.BLACK);
        evaluateButton.setText(text2);
        evaluateButton.setVisibility(View.VISIBLE);
        evaluateButton.setOnClickListener(new ButtonActionListener(text2));
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
