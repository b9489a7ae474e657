/*
 * Lists payment modes for an order and marks the row at selectedPosition. Rows whose
 * businessAllowed is "0" are never marked; when such a row is the selected one, binding it opens a
 * CompanyTrustDialog carrying the item's prompt and button texts together with orderNo and
 * orderType. Each row shows its pay name, info text and logo.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.customview.czc_version10.CompanyTrustDialog;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.OrderPayList;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

public class OrderPayModeAdapter extends BaseRecyclerAdapter<OrderPayList> {

    /**
     * Holds the adapter position of the enabled row bound most recently, which follows binding
     * order, not list order.
     */
    public int lastEnabledPosition;
    CompanyTrustDialog promptDialog;
    /**
     * -1 matches no adapter position, so no row is marked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    public String orderNo;
    public String orderType;

    public OrderPayModeAdapter(Context context, int layoutResId, List<OrderPayList> datas,String orderNo,String orderType) {
        super(context, layoutResId, datas);
        this.orderNo = orderNo;
        this.orderType = orderType;
    }

    /**
     * Only stores the value; rows reflect it once they are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, OrderPayList item) {
        RelativeLayout payModeRelativeLayout = helper.getView(R.id.order_pay_mode_rl);
        ImageView payModeByn = helper.getView(R.id.order_pay_mode_bt);
        MyImageView payModeImv = helper.getView(R.id.order_pay_mode_imv);
        TextView payModeTvq = helper.getView(R.id.order_pay_mode_tv);
        TextView payModeAvailability = helper.getView(R.id.order_pay_mode_availability);
        AppLog.logError("fggfgg",item.businessAllowed);
        // businessAllowed is compared without a null check, so a null value throws.
        if(item.businessAllowed.equals("0")) {
            // The dialog opens on each bind of the selected disallowed row, so every rebind of
            // that row shows a new dialog.
            if (selectedPosition == helper.getAdapterPosition()) {
                promptDialog = new CompanyTrustDialog(context,true, item.promptMessage,item.buttonMessage,item.buttonApplyGuaranteeStatus,orderNo,orderType);
                promptDialog.show();
                AppLog.logError("FDddddddddddddddd","dsssss");
            }
            payModeAvailability.setVisibility(View.GONE);
            payModeByn.setSelected(false);
        }else {
            lastEnabledPosition = helper.getAdapterPosition();
            if (selectedPosition == helper.getAdapterPosition()) {
                payModeByn.setSelected(true);
            } else {
                payModeByn.setSelected(false);
            }
            AppLog.logError("ghfhgfgf","thhgggfgf");
        }
        payModeTvq.setText(item.payName);
        // Runs for every item after the branch, so the availability text ends up visible even for
        // a "0" row hidden just above.
        payModeAvailability.setVisibility(View.VISIBLE);
        payModeAvailability.setText(item.payInfo);
        ImageLoaderApplication.getImageLoader().display(payModeImv,item.payLogoUrl);
    }
}
