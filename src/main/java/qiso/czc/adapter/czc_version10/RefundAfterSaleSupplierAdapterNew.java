/*
 * Shows supplier refund orders as a flat list with one row per product, drawing the order-number
 * header only on a sale's first row and the totals footer only on its last visible row.
 * refreshItems flattens the sales into visibleProducts and links each product to its sale through
 * parent; getView, bindStatus and the click listener all read the sale through that link. Each
 * sale's refund and order status fields choose a status label and the button texts, and the click
 * listener later acts on a button by matching those same texts. Button actions ask for
 * confirmation, then call the refund API and post a RefreshEvent so another component can reload.
 * Tapping a sale's expand toggle flips its isOpen flag, rebuilds the rows and redraws the list.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.MyApplication;
import dalvevex.cn.activity.cn.MyRefundSelectBackGoodAddressActivity;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.LoadingRequest;
import dalvevex.cn.event.RefreshEvent;
import qiso.czc.customview.czc_version10.DeliverGoodsDialog;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.model.czc_version10.ExpressInfoList;
import qiso.czc.model.czc_version10.SupplierRefundSale;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.IconResourceMapper;
import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

public class RefundAfterSaleSupplierAdapterNew extends BaseAdapter {

    private Context context;
    private List<SupplierRefundSale> refundSales;
    /**
     * Rows the list shows, rebuilt by refreshItems; list positions index into it, not into
     * refundSales.
     */
    private List<SupplierRefundSale.OrderProductlistBean> visibleProducts
            = new ArrayList<>();
    /**
     * Checked at the very end of bindStatus, so mode 1 hides the buttons whatever the status
     * branch showed.
     */
    int viewMode;//为1时隐藏操作按钮

    /**
     * Only used to show the delivery dialog in showDeliverDialog.
     */
    android.support.v4.app.FragmentManager fragmentManager;

    /**
     * Keeps the caller's list itself rather than a copy. If that list changes later, call
     * refreshItems before notifyDataSetChanged, or the rows stay as they were.
     */
    public RefundAfterSaleSupplierAdapterNew(List<SupplierRefundSale> refundSales,
                                             Context context, android.support.v4.app.FragmentManager fragmentManager,
                                             int viewMode) {
        this.refundSales = refundSales;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.viewMode = viewMode;
        refreshItems();
    }

    /**
     * Makes a new list in one pass over the sales and swaps it in at the end. A sale with an empty
     * product list adds no rows, and products keep their order within each sale.
     */
    public void refreshItems() {
        List<SupplierRefundSale.OrderProductlistBean> list = new ArrayList<>();
        for (int i = 0; i < refundSales.size(); i++) {
            SupplierRefundSale selectedSale = refundSales.get(i);
            int a = 0;
            for (SupplierRefundSale.OrderProductlistBean bean : selectedSale.orderProductlist) {
                // Sets the link back to the sale on every pass. getView uses it to find the header
                // and footer rows, and the click listener uses it to find the sale to act on.
                bean.parent = selectedSale;
                // Example: a closed sale with 5 products adds rows for products 0 and 1 only; once
                // isOpen is true it adds all 5.
                if (a < 2 || bean.parent.isOpen) {//未展开时只显示前两个商品
                    list.add(bean);
                }
                a++;
            }
        }
        visibleProducts = list;
    }

    /**
     * Callers that need the product at a list position use this method, because getItem returns
     * only the position.
     */
    public SupplierRefundSale.OrderProductlistBean getProduct(int pos) {
        return visibleProducts.get(pos);
    }

    @Override
    public int getCount() {
        // Counts the flattened product rows, not sales.
        return visibleProducts == null ? 0 : visibleProducts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position number itself, not the product.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup group) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so inflation and view lookup run
        // once per created row.
        if (convertView == null) {
            convertView = LayoutInflater.from(group.getContext()).inflate(
                    R.layout.item_refund_after_sale_supplier, group, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder's single listener is reused as the row scrolls to new positions, so it must
        // learn the current position on every bind before a click can arrive.
        holder.clickListener.setPosition(position);

        final SupplierRefundSale.OrderProductlistBean selectedModel = visibleProducts.get(position);
        SupplierRefundSale parent = selectedModel.parent;

        List<SupplierRefundSale.OrderProductlistBean> curentBeans = parent.orderProductlist;
        // Compares by reference, so the header shows only on the row that holds the sale's first
        // product object.
        boolean isFirst = curentBeans.get(0) == selectedModel;//是否展示头部订单号
        boolean isLast = false;//是否展示footer
        // Example: a closed sale with 3 products ends on product 1 and a closed single-product
        // sale ends on product 0, which matches what refreshItems put in the list.
        if (parent.isOpen) {
            isLast = curentBeans.get(curentBeans.size() - 1) == selectedModel;
        } else {
            if (curentBeans.size() > 1) {
                isLast = curentBeans.get(1) == selectedModel;
            } else {
                isLast = curentBeans.get(0) == selectedModel;
            }
        }
        //1.订单号信息
        holder.orderIdTv.setText("订单编号：" + parent.orderId);
        //2。订单内容数据设置
        ImageLoaderApplication.getImageLoader().displayImage(holder.icon, selectedModel.productImg);
        // Chooses the icon drawn left of the product name from the sale's presell value; text that
        // does not parse counts as 0.
        int imageRes = IconResourceMapper.getIconRes(NumberFormatUtils.parseIntOrZero(parent.orderPresell));
        holder.nameTv.setResImageLefttText(imageRes, selectedModel.productName);
        if (!TextUtils.isEmpty(selectedModel.nationalFlagImage)) {
            MyApplication.getImageLoader().displayImage(holder.countryImg, selectedModel.nationalFlagImage);
            holder.countryImg.setVisibility(View.VISIBLE);
        } else {
            holder.countryImg.setVisibility(View.GONE);
        }
        holder.piceTv.setText("单价：" + "¥" + selectedModel.productPrice);
        holder.minSellNumTv.setText("数量 x" + selectedModel.productNumber);
        holder.colorTv.setText(selectedModel.productAttribute);
        // Called on every row, but the buttons sit inside the footer and show only on a sale's
        // last visible row.
        bindStatus(holder, parent);
        //3.设置顶部或footer可见
        if (isFirst) {
            holder.orderIdLayout.setVisibility(View.VISIBLE);
            holder.topLine.setVisibility(View.VISIBLE);
        } else {
            holder.orderIdLayout.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.GONE);
        }
        if (isLast) {
            holder.totalLayout.setVisibility(View.VISIBLE);
            String haveTaxState;
            // The footer adds a tax note to the shipping note only when haveImportGoods is exactly
            // "1".
            if (parent.haveImportGoods.equals("1")) {
                haveTaxState = "(含运费 含税费)";
            } else {
                haveTaxState = "(含运费)";
            }
            // A refund fee that does not parse prints as 0.0 instead of failing the bind.
            holder.totalTv.setText("共退" + parent.orderProductNumber + "件，退款合计：￥"
                    + NumberFormatUtils.parseDoubleOrZero(parent.refundFee) + haveTaxState);
            // Only sales with more than two products can be collapsed, because refreshItems always
            // shows the first two.
            if (parent.orderProductlist.size() > 2) {
                holder.zoomTv.setVisibility(View.VISIBLE);
            } else {
                holder.zoomTv.setVisibility(View.GONE);
            }
            // The click listener matches these two texts exactly, so changing them here without
            // changing its switch stops the toggle from working.
            if (parent.isOpen) {
                holder.zoomTv.setText("收起");
            } else {
                holder.zoomTv.setText("查看所有商品");
            }
        } else {
            holder.totalLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.top_line)
        ImageView topLine;
        @Bind(R.id.orderId_tv)
        TextView orderIdTv;
        @Bind(R.id.statueTv)
        TextView statueTv;
        @Bind(R.id.orderIdLayout)
        LinearLayout orderIdLayout;//头部订单号layout
        @Bind(R.id.countryImg)
        MyImageView countryImg;
        @Bind(R.id.icon)
        MyImageView icon;
        @Bind(R.id.name_tv)
        MyTextView nameTv;
        @Bind(R.id.pice_tv)
        TextView piceTv;
        @Bind(R.id.min_sell_num_tv)
        TextView minSellNumTv;//数量：
        @Bind(R.id.line)
        ImageView line;
        @Bind(R.id.totalTv)
        TextView totalTv;
        @Bind(R.id.leftBtn)
        Button leftBtn;
        @Bind(R.id.rigthBtn)
        Button rigthBtn;
        @Bind(R.id.buttonLayout)
        LinearLayout buttonLayout;
        @Bind(R.id.totalLayout)
        LinearLayout totalLayout;
        @Bind(R.id.zoomTv)
        TextView zoomTv;
        @Bind(R.id.color_tv)
        TextView colorTv;
        /**
         * One listener per holder handles both buttons and the expand toggle, and tells them apart
         * by their class and their text.
         */
        ButtonClickListener clickListener;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            clickListener = new ButtonClickListener();
            leftBtn.setOnClickListener(clickListener);
            rigthBtn.setOnClickListener(clickListener);
            zoomTv.setOnClickListener(clickListener);
        }
    }

    /**
     * Status fields are text; parseIntOrZero turns text that does not parse into 0, which can land
     * in the branch that checks for refund status 0. Branches are tested in order and the first
     * match wins, so a refund status of 1 or 2 reaches the agreed label only when the order state
     * is 6 or 7, and otherwise falls to the unknown label.
     */
    private void bindStatus(ViewHolder holder, SupplierRefundSale model) {
        int refundStatus = NumberFormatUtils.parseIntOrZero(model.refundStatus);
        int orderState = NumberFormatUtils.parseIntOrZero(model.orderStatus);
        int applyService = NumberFormatUtils.parseIntOrZero(model.applyService);
        int shipingStatus = NumberFormatUtils.parseIntOrZero(model.shippingStatus);
        // Resets both buttons' styling on every bind because rows are recycled; a row that once
        // showed the shipping style would otherwise carry it to another sale.
        holder.leftBtn.setBackgroundResource(R.drawable.round_border_d_liu);
        holder.leftBtn.setTextColor(Color.parseColor("#333333"));
        holder.rigthBtn.setBackgroundResource(R.drawable.round_border_d_liu);
        holder.rigthBtn.setTextColor(Color.parseColor("#333333"));
        // Refund status 11, or 0 with order state 6 or 7, is the only case that can show two
        // buttons. applyService 1 gives the return-and-refund button; otherwise shipping status 0
        // adds the shipping button.
        if (refundStatus == 11 || (refundStatus == 0 && (orderState == 6 || orderState == 7))) {
            holder.statueTv.setText("待供应商处理");
            holder.buttonLayout.setVisibility(View.VISIBLE);
            if (applyService == 1) {
                holder.leftBtn.setVisibility(View.VISIBLE);
                holder.leftBtn.setText("同意退货退款");
                holder.rigthBtn.setVisibility(View.GONE);
            } else {
                if (shipingStatus == 0) {
                    holder.leftBtn.setVisibility(View.VISIBLE);
                    holder.rigthBtn.setVisibility(View.VISIBLE);
                    holder.leftBtn.setText("同意退款");
                    holder.rigthBtn.setText("发货");
                    // Only the shipping button gets this background; the reset above puts the
                    // plain one back on the next bind.
                    holder.rigthBtn.setBackgroundResource(R.drawable.round_border_d_ff_si_liu_liu_e);
                    holder.rigthBtn.setTextColor(Color.parseColor("#333333"));
                } else {
                    holder.leftBtn.setVisibility(View.VISIBLE);
                    holder.rigthBtn.setVisibility(View.GONE);
                    holder.leftBtn.setText("同意退款");
                }
            }
        } else if (refundStatus == 12 || refundStatus == 3) {
            holder.statueTv.setText("供应商拒绝退款");
            holder.buttonLayout.setVisibility(View.GONE);
        } else if (refundStatus == 13) {
            holder.statueTv.setText("待终端商退货");
            holder.buttonLayout.setVisibility(View.GONE);
        } else if (refundStatus == 14) {
            // Refund statuses 14 and 16 both show the receipt button, which the listener sends to
            // the confirm-receipt request.
            holder.statueTv.setText("待供应商收货");
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.leftBtn.setVisibility(View.GONE);
            holder.rigthBtn.setVisibility(View.VISIBLE);
            holder.rigthBtn.setText("确认收货");
        } else if (refundStatus == 15) {
            holder.statueTv.setText("终端商申请客服介入");
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.leftBtn.setVisibility(View.GONE);
            holder.rigthBtn.setVisibility(View.VISIBLE);
            // This text is the same as the left button's refund text, so the right button also
            // runs the agree-refund flow.
            holder.rigthBtn.setText("同意退款");
        } else if (refundStatus == 16) {
            holder.statueTv.setText("供应商申请客服介入");
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.leftBtn.setVisibility(View.GONE);
            holder.rigthBtn.setVisibility(View.VISIBLE);
            holder.rigthBtn.setText("确认收货");
        } else if (refundStatus == 17) {
            holder.statueTv.setText("退款关闭");
            holder.buttonLayout.setVisibility(View.GONE);
        } else if (refundStatus == 18
                || ((refundStatus == 1 || refundStatus == 2) && (orderState == 6 || orderState == 7))) {
            // Refund status 18, or 1 or 2 with order state 6 or 7, lands here with no buttons.
            holder.statueTv.setText("供应商已同意退款");
            holder.buttonLayout.setVisibility(View.GONE);
        } else if (refundStatus == 19 || refundStatus == 4) {
            holder.statueTv.setText("退款完成");
            holder.buttonLayout.setVisibility(View.GONE);
        } else if (refundStatus == 20) {
            holder.statueTv.setText("退款中");
            holder.buttonLayout.setVisibility(View.GONE);
        } else {
            // Any status not matched above shows a contact-support message and hides the buttons.
            holder.statueTv.setText("未知状态,请联系客服");
            holder.buttonLayout.setVisibility(View.GONE);
        }
        if (viewMode == 1) {
            holder.buttonLayout.setVisibility(View.GONE);
        }
    }

    @NBSInstrumented
    class ButtonClickListener implements View.OnClickListener {
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Button is a subclass of TextView, so this test must come first or button clicks
            // would reach the expand branch.
            if (v instanceof Button) {
                String txt = ((Button) v).getText().toString().trim();
                final SupplierRefundSale.OrderProductlistBean bean = visibleProducts.get(position);
                // Text that matches no case leaves the code at -1, and the second switch then does
                // nothing.
                int code = -1;
                switch (txt) {
                    case "同意退货退款"://跳转到地址列表界面，选择退货地址
                        code = 0;
                        break;
                    case "同意退款":
                        code = 1;
                        break;
                    case "发货"://供应商发货
                        code = 2;
                        break;
                    case "确认收货":
                        code = 3;
                        break;
                }
                switch (code) {
                    // Opens the return-address screen with the refund id; that screen carries the
                    // flow on from there.
                    case 0:
                        //地址列表
                        MyRefundSelectBackGoodAddressActivity.start(context, bean.refundId);
                        break;
                    case 1:
                        //同意退款
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
                        builder.setTitle("同意退款");
                        builder.setMessage("同意退款后，该订单将关闭，货款将退还给终端商，确认同意退款？");
                        // The dialog does not close on back or outside taps, so only the two
                        // buttons end it.
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //提交网络请求
                                String url = ApiConfig.baseUrl + "v_3_2/refund/agree";
                                Map<String, String> maps = new HashMap<String, String>();
                                maps.put("refundId", bean.refundId);
                                // Sends the refund id as a GET parameter. LoadingRequest is built
                                // with the context, and only the success path toasts and posts the
                                // refresh event.
                                com.lzy.okhttputils.OkHttpUtils.get(url).params(maps).execute(new LoadingRequest<String>(context, String.class) {
                                    @Override
                                    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                                        ToastHelper.showShortToast("提交成功");
                                        // The adapter does not reload here; the event's receiver
                                        // is expected to refetch and rebuild the list.
                                        EventBus.getDefault().post(new RefreshEvent(2, null));
                                    }
                                });
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                    // Loads the courier list from the server only when the shared cache is null or
                    // empty, then shows the picker. Later clicks in any instance reuse the stored
                    // list.
                    case 2:
                        //发货
                        if (expressInfoCache == null || expressInfoCache.isEmpty()) {
                            final SupplierRefundSale.OrderProductlistBean selectedSalesFinal = bean;
                            com.lzy.okhttputils.OkHttpUtils.get(ApiConfig.baseUrl + "v_3_2/express/expressInfos")
                                    .execute(new LoadingRequest<ExpressInfoList>(context, ExpressInfoList.class) {
                                        @Override
                                        public void onSuccess(ExpressInfoList expressInfoList, okhttp3.Call call, okhttp3.Response response) {
                                            if (expressInfoList != null && !expressInfoList.expressInfos.isEmpty()) {
                                                ArrayList<ExpressInfoList.ExpressInfo> deliverInfos = new ArrayList<>();
                                                // The first entry in the picker is a prompt with an
                                                // empty express id, so real couriers start at index
                                                // 1.
                                                ExpressInfoList.ExpressInfo defaultInfo = new ExpressInfoList.ExpressInfo();
                                                defaultInfo.expressId = "";
                                                defaultInfo.expressCompany = "请选择快递公司";
                                                deliverInfos.add(defaultInfo);
                                                deliverInfos.addAll(expressInfoList.expressInfos);
                                                // The cache is stored only after a non-empty reply.
                                                // An empty or null reply shows a busy toast and
                                                // leaves the cache unset, so the next click tries
                                                // the server again.
                                                expressInfoCache = deliverInfos;
                                                showDeliverDialog(expressInfoCache, selectedSalesFinal);
                                            } else {
                                                //快递公司列表为空
                                                ToastHelper.showShortToast("系统繁忙,请稍后再试");
                                            }
                                        }
                                    });
                        } else {
                            //使用缓存的快递公司列表
                            showDeliverDialog(expressInfoCache, bean);
                        }
                        break;
                    // Same confirm-then-request pattern as the refund branch, but it calls the
                    // receipt endpoint and posts a different refresh code.
                    case 3:
                        //确认收货
                        builder = new android.support.v7.app.AlertDialog.Builder(context);
                        builder.setTitle("确认收货");
                        builder.setMessage("确认收货后，该退款订单完成，货款将退还给终端商，确认收货？");
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //提交网络请求
                                String url = ApiConfig.baseUrl + "v_3_2/refund/confirmReceipt";
                                Map<String, String> maps = new HashMap<String, String>();
                                maps.put("refundId", bean.refundId);//退款申请编号
                                com.lzy.okhttputils.OkHttpUtils.get(url).params(maps).execute(new LoadingRequest<String>(context, String.class) {
                                    @Override
                                    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                                        ToastHelper.showShortToast("确认收货成功");
                                        EventBus.getDefault().post(new RefreshEvent(3, null));
                                    }
                                });
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                }
            } else if (v instanceof TextView) {
                String txt = ((TextView) v).getText().toString().trim();
                // Reads the sale through the row's parent link, so the toggle applies to whichever
                // sale owns the tapped footer.
                SupplierRefundSale parent = visibleProducts.get(position).parent;
                switch (txt) {
                    case "查看所有商品"://展开所有商品列表
                        parent.isOpen = true;
                        // The rows must be rebuilt before notifyDataSetChanged; otherwise getCount
                        // and getView would still use the old list.
                        refreshItems();
                        notifyDataSetChanged();
                        break;
                    case "收起":
                        parent.isOpen = false;
                        refreshItems();
                        notifyDataSetChanged();
                        break;
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Static, so one courier list is shared by every adapter instance and kept for the life of the
     * process; nothing in this class clears it.
     */
    public static ArrayList<ExpressInfoList.ExpressInfo> expressInfoCache;

    /**
     * Needs the fragmentManager given to the constructor, and the product's parent link, to reach
     * the order id.
     */
    private void showDeliverDialog(ArrayList<ExpressInfoList.ExpressInfo> deliverInfos,
                                   final SupplierRefundSale.OrderProductlistBean selectedSalesFinal) {
        //选择快递公司
        DeliverGoodsDialog dialog = DeliverGoodsDialog.newInstance(deliverInfos,
                "发货后，该订单将关闭，买家可以再次申请退款，确认发货?");
        // Called by the dialog once the user has picked a courier and entered a tracking number;
        // the request is sent only from here.
        dialog.setListener(new DeliverGoodsDialog.OnExpressSelectListener() {
            @Override
            public void onClick(ExpressInfoList.ExpressInfo expressInfo, int position, String expressCode) {
                String url = ApiConfig.baseUrl + "v_3_2/refund/sendGoods";
                Map<String, String> param = new HashMap<>();
                // Shipping is keyed by the sale's order id, unlike the agree and receipt requests,
                // which send the refund id.
                param.put("orderId", selectedSalesFinal.parent.orderId);//订单编号orderId。
                param.put("expressId", expressInfo.expressId);//快递ID，expressId。
                param.put("deliveryId", expressCode);//快递单号deliveryId
                LoadingRequest<String> loadingRequest = new LoadingRequest<String>(context, String.class) {
                    @Override
                    public void onSuccess(String susccess, okhttp3.Call call, okhttp3.Response response) {
                        ToastHelper.showShortToast("发货成功");
                        EventBus.getDefault().post(new RefreshEvent(4, null));
                    }
                };
                com.lzy.okhttputils.OkHttpUtils.get(url).params(param).execute(loadingRequest);
            }

        });
        // Shown with an empty tag, so this code cannot look the dialog up by tag later.
        dialog.show(fragmentManager, "");
    }
}
