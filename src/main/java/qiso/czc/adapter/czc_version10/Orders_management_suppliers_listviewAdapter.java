/*
 * Feeds a ListView one row per product from a supplier's orders, flattening orders that each hold
 * several products. refreshItems builds the visible product list, showing at most the first two
 * products of each order unless that order is marked open. getView draws a row and picks one row
 * per order as its control row, which carries the totals and the expand or collapse link. The
 * order's status code and refund flags choose the status text and a single action button. Action
 * clicks either open other screens or go through showConfirmDialog and updateOrder, which post a
 * change to the server and announce success by broadcast; ZoomClickListener toggles an order's
 * open flag and rebuilds the list.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.MyApplication;
import dalvevex.cn.activity.cn.Order_Detail_gysActivity;
import dalvevex.cn.activity.cn.Orders_Management_Logistics_InformationActivity;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import dalvevex.cn.activity.cn.Orders_management_PopupWindowActivity;
import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.customview.czc_version10.DialogHelper;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.model.czc_version10.Order;
import qiso.czc.model.czc_version10.OrdersManagmentListNew;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DeliverGoodsHelper;
import qiso.czc.utils.czc_version10.IconResourceMapper;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

/**
 * Description : 供应商订单列表适配器
 */

public class Orders_management_suppliers_listviewAdapter extends BaseAdapter {
    /**
     * Sent to the detail screen as the extraorStrast extra when a row is tapped; nothing in this
     * class uses it to decide what a row shows.
     */
    private int sign;
    Context context;
    /**
     * Handed to DeliverGoodsHelper when the deliver action is clicked.
     */
    android.support.v4.app.FragmentManager fragment;
    /**
     * Source orders; refreshItems reads this list again on each rebuild, so changes to it show
     * only after refreshItems followed by notifyDataSetChanged.
     */
    private List<OrdersManagmentListNew> orders;
    /**
     * Static, so one map is shared by every instance of this adapter and outlives each of them.
     */
    public static Map<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
    /**
     * 已经延时收货的条目ID
     */
    public static Set<String> delayedOrderIds = new HashSet<>();
    private LoadingDialogHelper helper = new LoadingDialogHelper();
    /**
     * Flattened rows behind getCount, getItem and getView; refreshItems replaces the whole list
     * rather than editing it.
     */
    private List<OrdersManagmentListNew.OrderProductlistBean> items;

    /**
     * Builds the first flattened list at once, so the adapter can be counted as soon as it exists;
     * orders must be non-null, because refreshItems calls size on it.
     */
    public Orders_management_suppliers_listviewAdapter(android.support.v4.app.FragmentManager fragment,
                                                       List<OrdersManagmentListNew> orders,
                                                       Context context,
                                                       int sign) {
        this.fragment = fragment;
        this.context = context;
        this.orders = orders;
        this.sign = sign;
        refreshItems();
    }


    /**
     * Returns the list currently in use, which the next refreshItems replaces, so a caller holding
     * it keeps seeing the old rows afterwards.
     */
    public List<OrdersManagmentListNew.OrderProductlistBean> getItems() {
        return items;
    }

    //将订单列表展开为商品条目
    public void refreshItems() {
        // A new list is filled and only then assigned to the field, so the field always holds
        // either the old or the finished list.
        List<OrdersManagmentListNew.OrderProductlistBean> items = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            OrdersManagmentListNew orderListNew = orders.get(i);
            List orderProductlist = orderListNew.orderProductlist;
            Iterator<OrdersManagmentListNew.OrderProductlistBean> iterator = orderProductlist.iterator();
            // h counts products within the current order and restarts at zero for each order.
            int h = 0;
            while (iterator.hasNext()) {
                OrdersManagmentListNew.OrderProductlistBean bean = iterator.next();
                // Every product gets its back link to the order on each rebuild; getView and all
                // the click handlers reach order data through getParent.
                bean.setParent(orderListNew);
                // Example: an order with 5 products adds indices 0 and 1 while closed, and all 5
                // once isOpen is true; an order with 1 product adds that one product either way.
                if (h < 2 || bean.getParent().isOpen()) {
                    items.add(bean);
                }
                h++;
            }
        }
        this.items = items;
    }

    @Override
    public int getCount() {
        // Reports zero rows while no list is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever a rebuild shows or hides products
        // above a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled: a row is inflated and bound only when none is offered, otherwise the
        // holder kept in its tag is reused. Every view below must therefore be set on each call,
        // or it keeps the value from an earlier product.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_orders_management_new_item_supplier, parent, false
            );
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String presell = items.get(position).getParent().orderPresell;
        String orderId = items.get(position).getParent().orderId;
        viewHolder.numberTextView.setText(orderId);

        OrdersManagmentListNew.OrderProductlistBean item = items.get(position);

        //该商品所属的订单
        OrdersManagmentListNew innerOrder = item.getParent();
        //与该商品所属的订单一同下单的所有商品
        List siblingProductBean = innerOrder.orderProductlist;
        //颜色
        String color = item.productAttribute;
        viewHolder.supplierColor.setText(color);

        // The holder's single zoom listener is pointed at this position, because a recycled row
        // still carries the position it had before.
        viewHolder.zoomListener.setPosition(position);

        boolean lastBean = siblingProductBean.get(0) == item;

        // An orderPresell that does not parse becomes 0 before the icon lookup, and the resulting
        // icon is drawn to the left of the product name.
        int categoryResId = IconResourceMapper.getIconRes(NumberFormatUtils.parseIntOrZero(innerOrder.orderPresell));
        viewHolder.describeTextView.setResImageLefttText(categoryResId, item.productName);

        //国旗
        if (!TextUtils.isEmpty(item.getNationalFlagImage())) {
            MyApplication.getImageLoader().displayImage(viewHolder.new_countryImg, item.getNationalFlagImage());
            viewHolder.new_countryImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.new_countryImg.setVisibility(View.GONE);
        }


        // Exactly one visible product per order becomes the control row. Example: a closed order
        // of 3 products shows indices 0 and 1, and 1 is the control row; opened, it shows 0 to 2
        // and 2 is the control row; a single-product order's only row is the control row.
        boolean isControlItem = false;
        if (innerOrder.isOpen()) {
            //最后一个控制条目
            if (siblingProductBean.get(siblingProductBean.size() - 1) == item) {
                isControlItem = true;
            }
        } else {
            //未展开时 第二个商品为控制条目
            if (siblingProductBean.size() > 1) {
                if (siblingProductBean.get(1) == item) {
                    isControlItem = true;
                }
            } else {
                if (siblingProductBean.get(0) == item) {
                    isControlItem = true;
                }
            }
        }
        // The toggle appears only for orders with more than two products, because refreshItems
        // hides nothing in smaller orders.
        if (isControlItem) {
            viewHolder.allOrdersRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.alipayStrastTextView.setVisibility(View.VISIBLE);
            viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
            viewHolder.gatheringChaTextView.setVisibility(View.GONE); //物流
            if (innerOrder.orderProductlist.size() > 2) {
                viewHolder.supplier_zoomTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.supplier_zoomTv.setVisibility(View.GONE);
            }

            // These labels are also what ZoomClickListener switches on, so they must match its
            // case strings exactly.
            if (innerOrder.isOpen()) {
                viewHolder.supplier_zoomTv.setText("收起");
            } else {
                viewHolder.supplier_zoomTv.setText("查看所有商品");
            }
        } else {
            viewHolder.allOrdersRelativeLayout.setVisibility(View.GONE);
            viewHolder.supplier_zoomTv.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setVisibility(View.GONE);
        }


        String isPinkage = items.get(position).getParent().freight + "";
        AppLog.logError("isPinkage123", isPinkage);

        ImageLoaderApplication.getImageLoader().displayImage(viewHolder.ordersImageView, items.get(position).productImg);

        viewHolder.priceTextView.setText("单价: ￥" + items.get(position).productPrice);
        viewHolder.alwaysPriceTextView.setText("数量 x" + item.productNumber);

        String ticketTitle = items.get(position).ticketTitle;
        // An empty ticketTitle hides pdTextView; any other value is shown unchanged.
        if (ticketTitle.equals("")) {
            viewHolder.pdTextView.setVisibility(View.GONE);
        } else {
            viewHolder.pdTextView.setVisibility(View.VISIBLE);
            viewHolder.pdTextView.setText(ticketTitle);
        }


        // The totals line shows the order's product count and payAmount, followed by freight in
        // brackets; duties are added only when sourceHaveImportGoods is "1". Amounts that do not
        // parse are shown as zero.
        if (isControlItem) {
            viewHolder.commodityTotalPriceTextView.setVisibility(View.VISIBLE);
            viewHolder.viewlie.setVisibility(View.VISIBLE);

            String WithTax = "";
            String payAmount = items.get(position).getParent().payAmount;
            if (innerOrder.sourceHaveImportGoods.equals("1")) {
                //将运费和税费都展示出来
                WithTax = "(含运费¥" + NumberFormatUtils.parseDoubleOrZero(innerOrder.sourceOrderFreight) +
                        ", 税费¥" + NumberFormatUtils.parseDoubleOrZero(innerOrder.sourceOrderDuties) + ")";
            } else {
                //只展示运费
                WithTax = "(含运费¥" + NumberFormatUtils.parseDoubleOrZero(innerOrder.sourceOrderFreight) + ")";
            }
            if (isPinkage.equals("0")) {
                viewHolder.commodityTotalPriceTextView.setText("共" + items.get(position).getParent().orderProductNumber + "件，" + "合计：￥" + payAmount + WithTax);
            } else {
                viewHolder.commodityTotalPriceTextView.setText("共" + items.get(position).getParent().orderProductNumber + "件，" + "合计：￥" + payAmount + WithTax);
            }
        } else {
            viewHolder.commodityTotalPriceTextView.setVisibility(View.GONE);
            viewHolder.viewlie.setVisibility(View.GONE);
        }


        String refundStatus = item.getParent().refundStatus;
        String ordersTypeStatue = item.getParent().orderPresell;
        String judgeStatue = (item.getParent().orderStatus);
        //订单内是否有商品正在退款
        boolean refund = false;
        Iterator<OrdersManagmentListNew.OrderProductlistBean> iterable = innerOrder.orderProductlist.iterator();
        while (iterable.hasNext()) {
            OrdersManagmentListNew.OrderProductlistBean temp = iterable.next();
            if (NumberFormatUtils.parseIntOrZero(temp.refundFlag) == 1) {
                refund = true;
                break;
            }
        }

        // orderStatus picks the status text and the action button's label, visibility and style.
        // This step runs after the control-row step, so visibility set here overrides that step
        // for the same views. Codes not listed fall to the last branch, which shows 交易完成.
        if (judgeStatue.equals("0")) {                        //未支付
            // For orderPresell "2" with presellPayType "1" the status reads 待付定金 and the button
            // gets the red payment styling; every other unpaid case reads 未付款.
            if (ordersTypeStatue.equals("2")) {

                if (item.getParent().presellPayType.equals("1")) {

                    if (refund) {
                        viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>待付定金</font><font color='#ef9f39'>(退款中)</font>"));
                    } else {
                        viewHolder.statusTextView.setText("待付定金");
                    }

                    viewHolder.alipayStrastTextView.setTextColor(context.getResources().getColor(R.color.text_red2));
                    viewHolder.alipayStrastTextView.setBackgroundResource(R.drawable.order_payment_state_background);
                } else {
                    if (refund) {
                        viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>未付款</font><font color='#ef9f39'>(退款中)</font>"));
                    } else {
                        viewHolder.statusTextView.setText("未付款");
                    }
                }

            } else {
                if (refund) {
                    viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>未付款</font><font color='#ef9f39'>(退款中)</font>"));
                } else {
                    viewHolder.statusTextView.setText("未付款");
                }
            }
            // The label is set to 关闭订单 while the button is hidden; the click handler dispatches on
            // orderStatus, not on this text.
            viewHolder.alipayStrastTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setText("关闭订单");
            viewHolder.timesTextView.setVisibility(View.GONE);
        } else if (judgeStatue.equals("1")) {                      //未发货
            // Without a refund the action area is made visible on this order's rows, overriding
            // the control-row choice made above.
            if (refund) {
                viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>未发货</font><font color='#ef9f39'>(退款中)</font>"));
                viewHolder.allOrdersRelativeLayout.setVisibility(View.GONE);
            } else {
                viewHolder.statusTextView.setText("未发货");
                viewHolder.allOrdersRelativeLayout.setVisibility(View.VISIBLE);
            }


            viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
            viewHolder.gatheringChaTextView.setVisibility(View.GONE);
            viewHolder.timesTextView.setVisibility(View.GONE);

            // A refundStatus of "18" or "19" hides the whole action area; any other value turns
            // the button into the 发货 action.
            if (refundStatus.equals("18") || refundStatus.equals("19")) {
                viewHolder.allOrdersRelativeLayout.setVisibility(View.GONE);
            } else {
                viewHolder.alipayStrastTextView.setText("发货");
                viewHolder.alipayStrastTextView.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.alipayStrastTextView.setBackgroundResource(R.drawable.order_payment_state_back_background);
            }

        } else if (judgeStatue.equals("2")) {            //未收货
            if (refund) {
                viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>未收货</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                viewHolder.statusTextView.setText("未收货");
            }

            viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
            // For status "2" the button offers 延时收货, and the separate logistics link is shown
            // beside it.
            viewHolder.alipayStrastTextView.setText("延时收货");
            viewHolder.alipayStrastTextView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.alipayStrastTextView.setBackgroundResource(R.drawable.order_payment_state_back_background);
            viewHolder.gatheringChaTextView.setVisibility(View.VISIBLE);
            viewHolder.gatheringChaTextView.setText("查看物流");
            viewHolder.gatheringChaTextView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.timesTextView.setVisibility(View.GONE);
        } else if (judgeStatue.equals("3")) {                //未评价

            viewHolder.timesTextView.setVisibility(View.GONE);
            if (refund) {
                viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>未评价</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                viewHolder.statusTextView.setText("未评价");

            }
            viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
            viewHolder.gatheringChaTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setVisibility(View.VISIBLE);
            viewHolder.alipayStrastTextView.setText("查看物流");
            viewHolder.gatheringChaTextView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.alipayStrastTextView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.alipayStrastTextView.setBackgroundResource(R.drawable.order_payment_state_back_background);

        } else if (judgeStatue.equals("4")) {                //交易完成

            if (refund) {
                viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>交易完成</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                viewHolder.statusTextView.setText("交易完成");
            }
            viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
            viewHolder.gatheringChaTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setVisibility(View.VISIBLE);
            viewHolder.alipayStrastTextView.setText("查看物流");
            viewHolder.gatheringChaTextView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.alipayStrastTextView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.alipayStrastTextView.setBackgroundResource(R.drawable.order_payment_state_back_background);
            viewHolder.timesTextView.setVisibility(View.GONE);

        } else if (judgeStatue.equals("5")) {                //交易关闭

            if (refund) {
                viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>交易关闭</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                viewHolder.statusTextView.setText("交易关闭");
            }

            viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
            viewHolder.gatheringChaTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setText("删除订单");
            viewHolder.alipayStrastTextView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.alipayStrastTextView.setBackgroundResource(R.drawable.order_payment_state_back_background);
            viewHolder.timesTextView.setVisibility(View.GONE);
        } else if (judgeStatue.equals("6")) {              //未发货

            if (refund) {
                viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>未发货</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                viewHolder.statusTextView.setText("未发货");
            }
            viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setVisibility(View.VISIBLE);
            viewHolder.alipayStrastTextView.setText("查看物流");
            viewHolder.gatheringChaTextView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.timesTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.alipayStrastTextView.setBackgroundResource(R.drawable.order_payment_state_back_background);

        } else if (judgeStatue.equals("7")) {            //未收货

            if (refund) {
                viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>未收货</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                viewHolder.statusTextView.setText("未收货");
            }
            viewHolder.timesTextView.setVisibility(View.GONE);

            viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setVisibility(View.VISIBLE);
            viewHolder.alipayStrastTextView.setText("查看物流");
            viewHolder.gatheringChaTextView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.alipayStrastTextView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.alipayStrastTextView.setBackgroundResource(R.drawable.order_payment_state_back_background);


        } else if (judgeStatue.equals("8")) { //退款成功


            if (refund) {
                viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>退款成功</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                viewHolder.statusTextView.setText("退款成功");
            }
            viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
            viewHolder.gatheringChaTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setText("删除订单");
            viewHolder.timesTextView.setVisibility(View.GONE);
        } else if (judgeStatue.equals("9")) {

            if (refund) {
                viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>拒绝退款</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                viewHolder.statusTextView.setText("拒绝退款");
            }
            viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setVisibility(View.GONE);
            viewHolder.gatheringChaTextView.setVisibility(View.GONE);
            viewHolder.timesTextView.setVisibility(View.GONE);

        } else if (judgeStatue.equals("10")) {

            if (refund) {
                viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>交易完成</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                viewHolder.statusTextView.setText("交易完成");
            }

            viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
            viewHolder.gatheringChaTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setText("删除订单");
            viewHolder.timesTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.alipayStrastTextView.setBackgroundResource(R.drawable.order_payment_state_back_background);
        } else if (judgeStatue.equals("12")) {

            // With presellPayType "1" the row shows 待付尾款 and the deposit already paid from
            // earnestMoney; otherwise it reads 未付款.
            if (item.getParent().presellPayType.equals("1")) {
                if (refund) {
                    viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>待付尾款</font><font color='#ef9f39'>(退款中)</font>"));
                } else {
                    viewHolder.statusTextView.setText("待付尾款");
                }
                viewHolder.timesTextView.setVisibility(View.VISIBLE);
                viewHolder.timesTextView.setText("已付定金: ￥" + items.get(position).getParent().earnestMoney);
                viewHolder.alipayStrastTextView.setVisibility(View.VISIBLE);

                viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
                viewHolder.alipayStrastTextView.setVisibility(View.GONE);
                viewHolder.gatheringChaTextView.setVisibility(View.GONE);
            } else {

                if (refund) {
                    viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>未付款</font><font color='#ef9f39'>(退款中)</font>"));
                } else {
                    viewHolder.statusTextView.setText("未付款");
                }
                viewHolder.alipayStrastTextView.setVisibility(View.GONE);
                viewHolder.alipayStrastTextView.setText("关闭订单");
            }

        } else if (judgeStatue.equals("13")) {//未成团

            if (refund) {
                viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>未成团</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                viewHolder.statusTextView.setText("未成团");
            }

            viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
            viewHolder.gatheringChaTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setVisibility(View.GONE);
        } else {
            if (refund) {
                viewHolder.statusTextView.setText(Html.fromHtml("<font color='#ff3460'>交易完成</font><font color='#ef9f39'>(退款中)</font>"));
            } else {
                viewHolder.statusTextView.setText("交易完成");
            }

            viewHolder.gatheringDelayedTextView.setVisibility(View.GONE);
            viewHolder.gatheringChaTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setText("删除订单");
            viewHolder.timesTextView.setVisibility(View.GONE);
            viewHolder.alipayStrastTextView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.alipayStrastTextView.setBackgroundResource(R.drawable.order_payment_state_back_background);
        }

        // Captured on each bind, so the click acts on the status of the order drawn at this moment
        // rather than a later product in a recycled row.
        final String orderStatus = item.getParent().orderStatus;    //交易状态
        viewHolder.alipayStrastTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch: "0" asks to close, "1" opens delivery, "2" asks for delayed receipt,
                // "3", "4", "6" and "7" open logistics, and "5", "8" and all other codes ask to
                // delete.
                final Intent intent = new Intent();

                if (orderStatus.equals("0")) {
                    //未付款 点击关闭订单
                    showConfirmDialog("确认关闭订单？", "Close", position);
                } else if (orderStatus.equals("1")) {
                    //未发货 点击发货
                    DeliverGoodsHelper deliverGoodsHelper = new DeliverGoodsHelper(context, fragment);
                    // Once the helper reports the shipment as sent, the order management screen is
                    // opened with sign 4.
                    deliverGoodsHelper.loadExpressAndShow(items.get(position).getParent().orderId, (
                            null), new DeliverGoodsHelper.DeliverCallback() {
                        @Override
                        public void onDeliverSent() {
                            Intent intent1 = new Intent(context, Orders_Management_NewActivity.class);
                            intent1.putExtra("sign", 4);
                            context.startActivity(intent1);
                        }
                    });
                } else if (orderStatus.equals("2")) {
                    //待收货 点击延时收货

                    if (items.get(position).getParent().delayDelivery.equals("")) {
                        // 还没有延时收货过 供应商可以点击延时收货
                        if (!delayedOrderIds.contains(items.get(position).objectId)) {
                            // Reached only when delayDelivery is empty and this product's objectId
                            // is not in the static delayedOrderIds; the popup receives the order
                            // id and this row's position.
                            intent.setClass(context, Orders_management_PopupWindowActivity.class);
                            intent.putExtra("kind", "OrderManagement_Days");
                            intent.putExtra("orderId", items.get(position).getParent().orderId);
                            intent.putExtra("pos_num", position);
                            intent.putExtra("mark", 0);
                            context.startActivity(intent);
                        } else {
                            ToastHelper.showShortToast(context, "已经延时收货了");
                        }

                    } else {
                        // A non-empty delayDelivery is shown in the toast right after the 已经延时
                        // text.
                        ToastHelper.showShortToast(context, "已经延时" + items.get(position).getParent().delayDelivery);
                    }

                } else if (orderStatus.equals("6") || orderStatus.equals("7")) {
                    //供应商可以查看收货人物流信息
                    intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                    intent.putExtra("orderId", items.get(position).getParent().orderId);
                    context.startActivity(intent);

                } else if (orderStatus.equals("3") || orderStatus.equals("4")) {
                    intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                    intent.putExtra("orderId", items.get(position).getParent().orderId);
                    context.startActivity(intent);
                } else if (orderStatus.equals("5") || orderStatus.equals("8")) {
                    //交易关闭/退款成功  那么供应商可以点击删除订单
                    showConfirmDialog("确认删除订单？", "Delete", position);

                } else {
                    //最后的兜底  不用管订单的状态  都可以删除订单
                    showConfirmDialog("确认删除订单？", "Delete", position);
                }
            }
        });

        //仅订单的第一个商品显示订单号栏
        if (item.getParent().orderProductlist.get(0) == item) {
            // Only the order's first product shows the header with the order number, so a
            // multi-product order reads as one block.
            viewHolder.orderReferenceLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.orderReferenceLayout.setVisibility(View.GONE);
        }


        //查看物流详情
        viewHolder.gatheringChaTextView.setOnClickListener(new View.OnClickListener() { //物流触发
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, Orders_Management_Logistics_InformationActivity.class);
                intent.putExtra("orderId", items.get(position).getParent().orderId);
                context.startActivity(intent);
            }
        });
        // Listeners are replaced on each bind, so a recycled row opens the order that is now at
        // this position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.logError("1101hffdhwqreqwwijqe", "ggnggfgh");
                detailIntent = new Intent(context, Order_Detail_gysActivity.class);
                String signValue = sign + "";
                detailIntent.putExtra("extraorStrast", signValue);
                Log.d("1101wqreqwwqe", signValue);
                detailIntent.putExtra("orderId", items.get(position).getParent().orderId);
                detailIntent.putExtra("orderPresell", items.get(position).getParent().orderPresell);
                detailIntent.putExtra("sign", "item");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                // Activity.
                detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(detailIntent);
                AppLog.logError("gdsdgdfdfds", items.get(position).getParent().orderPresell);

            }
        });

        return convertView;
    }

    /**
     * Assigned by the row click on every tap, which always builds a fresh Intent, so no state
     * carries over between taps.
     */
    private Intent detailIntent;

    /**
     * action picks the update sent: Close sends value "5", Refund "1", Refuse "0" and Delete an
     * empty value; any other action string does nothing beyond the dialog's base click handling.
     */
    public void showConfirmDialog(String messsage, final String action, final int position) {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showTipDialog(context, messsage).setOnClickListener(dialogHelper.new DismissListener() {
            @Override
            public void onClick(View v) {
                // Runs DismissListener's own click handling before the chosen update.
                super.onClick(v);
                switch (action) {
                    case "Close":
                        //关闭订单
                        updateOrder(position, "5", "Close");
                        break;

                    case "Refund":
                        updateOrder(position, "1", "Refund");
                        break;

                    case "Refuse":
                        updateOrder(position, "0", "Refuse");
                        break;
                    case "Delete":
                        updateOrder(position, "", "Delete");
                        break;

                }
            }
        });


    }


    /**
     * The Freight type posts a JSON deliveryMess with orderid and freight to the product money
     * endpoint. Every other type posts orderId and loginphone, and value picks the endpoint: "5"
     * cancels with orderStatus, "1" or "0" go to refund with status, and "" deletes. Example:
     * Delete sends orderId and loginphone to order/v3/supplierDeleteOrder.
     */
    private void updateOrder(final int position, final String value, final String type) {
        String registerUrl = "";
        Map<String, String> map = new HashMap<>();
        // loginphone is read from the userAccount entry of the shareData preferences and is empty
        // when that entry is absent; only the non-Freight branch sends it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        if (type.equals("Freight")) {
            registerUrl = ApiConfig.baseUrl + "order/updateproductmoney";
            JSONObject object = new JSONObject();
            try {
                object.put("orderid", items.get(position).getParent().orderId);
                object.put("freight", value);
                AppLog.logError("1101", items.get(position).getParent().orderId + "####" + value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("deliveryMess", object.toString());
        } else {
            map.put("orderId", items.get(position).getParent().orderId);

            // The value, not the type, chooses the endpoint here, so Refund and Refuse share one
            // URL and differ only in status.
            switch (value) {
                //已取消订单
                case "5":
                    registerUrl = ApiConfig.baseUrl + "order/cancelorder";
                    map.put("orderStatus", value);
                    break;
                //退款
                case "1":
                case "0":
                    registerUrl = ApiConfig.baseUrl + "order/refundmoney";
                    map.put("status", value);
                    break;
                case "":
                    registerUrl = ApiConfig.baseUrl + "order/v3/supplierDeleteOrder";
                    break;
                default:
                    // Any other value leaves no URL set for the post below.
                    registerUrl = null;
                    break;
            }


            map.put("loginphone", sharedPreferences.getString("userAccount", ""));
        }
        // LoadingListRequest parses the reply as a list of Order; only the success path is handled
        // in this class.
        OkHttpUtils.post(registerUrl)
                .params(map)
                .execute(new LoadingListRequest<Order>(context, Order.class) {
                    @Override
                    public void onSuccess(List<Order> entityList, okhttp3.Call call, okhttp3.Response response) {
                        Intent intent = new Intent();
                        // Listeners match on the action with value appended. Example: closing row
                        // 4 broadcasts update_orders_management_suppliers_fragment5 with position
                        // 4 and the extra Close set to true; a delete uses the bare prefix.
                        intent.setAction("update_orders_management_suppliers_fragment" + value);
                        intent.putExtra("position", position);
                        intent.putExtra(type, true);
                        context.sendBroadcast(intent);
                    }
                });
    }


    /**
     * Holds one row's views so a recycled row skips the lookups; its fields are filled by
     * ButterKnife.bind in the constructor.
     */
    class ViewHolder {
        @Bind(R.id.orders_management_new_chose_image)
        CheckBox ordersManagementNewChoseImage;//选择
        @Bind(R.id.orders_management_new_number)
        TextView numberTextView;//交易单号
        @Bind(R.id.orders_management_new_status)
        TextView statusTextView;//交易状态
        @Bind(R.id.order_reference_num)
        RelativeLayout orderReferenceLayout;

        //商品图片
        @Bind(R.id.listView_orders_new_imageView)
        MyImageView ordersImageView;
        @Bind(R.id.listView_orders_new_state_item)
        ImageView strastTextView;//图片状态
        @Bind(R.id.listView_orders_new_describe)
        MyTextView describeTextView;//描述
        @Bind(R.id.listView_orders_new_price)
        TextView priceTextView;//单价
        @Bind(R.id.listView_orders_new_num)
        TextView alwaysPriceTextView;//数量
        @Bind(R.id.order_supplier_zoomTv)
        TextView supplier_zoomTv;

        @Bind(R.id.orders_management_new_pd)
        TextView pdTextView;
        @Bind(R.id.addLayout)
        LinearLayout addLayout;//追加订单区

        @Bind(R.id.listView_orders_new_total_price_num)
        TextView commodityTotalPriceTextView;//n个商品 共计 ￥
        @Bind(R.id.listView_orders_new_time)
        TextView countriesTimeTextView;//待付尾款， 还剩
        @Bind(R.id.listView_orders_new_time1)
        CountdownView timeTextView;//时间
        @Bind(R.id.listView_orders_new_times)
        TextView timesTextView;//已付定金： ￥
        @Bind(R.id.listView_orders_new_gathering_state)
        TextView alipayStrastTextView;//订单操作按钮
        @Bind(R.id.listView_orders_new_gathering_cha)
        TextView gatheringChaTextView;//查看物流
        @Bind(R.id.listView_orders_new_gathering_delayed)
        TextView gatheringDelayedTextView;//延时收货
        @Bind(R.id.listView_orders_new_all)
        RelativeLayout allOrdersRelativeLayout;//延时收货和确实收货布局的
        @Bind(R.id.listView_orders_new_gathering_view)
        View viewlie;
        @Bind(R.id.listView_orders_new_countryImg)

        MyImageView new_countryImg;//国旗

        //商品颜色
        @Bind(R.id.supplier_listView_color_tv)
        TextView supplierColor;

        /**
         * One listener per holder, created once and retargeted through setPosition on every bind.
         */
        ZoomClickListener zoomListener;

        ViewHolder(View view) {
            // Binding must come first, because supplier_zoomTv is null until ButterKnife fills it
            // on the next line.
            ButterKnife.bind(this, view);
            zoomListener = new ZoomClickListener();
            supplier_zoomTv.setOnClickListener(zoomListener);
        }
    }

    /**
     * Expands or collapses the order of the product at position, chosen by the clicked label.
     */
    class ZoomClickListener implements View.OnClickListener {
        /**
         * Set by getView on each bind; it refers to an index in items at the time the row was
         * drawn.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                // The trimmed visible label decides the action, and any text other than the two
                // cases does nothing.
                String zoom = ((TextView) v).getText().toString().trim();

                // Looks up the parent in the current items, so position must still match the row
                // this listener belongs to.
                OrdersManagmentListNew parent = items.get(position).getParent();
                switch (zoom) {
                    case "查看所有商品":
                        // Marking the order open, rebuilding and then notifying redraws the list
                        // with all of that order's products.
                        parent.setOpen(true);
                        refreshItems();
                        notifyDataSetChanged();
                        break;
                    case "收起":
                        // Closing hides every product after the second, and the control row moves
                        // back to the second product.
                        parent.setOpen(false);
                        refreshItems();
                        notifyDataSetChanged();

                        break;
                }
            }

        }
    }
}
