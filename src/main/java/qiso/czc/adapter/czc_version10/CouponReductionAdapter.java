/*
 * Binds the promotion entries of an order's company info into the same coupon-reduction row layout
 * used for campaign coupons, but only for display. Each row shows the activity name, coupon
 * amount, spend threshold, remark and a dotted validity range. The use button and progress bar are
 * hidden, and no click handlers are attached.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.customview.czc_version10.CustomProgressBar;
import qiso.czc.model.czc_version10.NewMyOrder;

import dalvevex.cn.R;

public class CouponReductionAdapter extends BaseRecyclerAdapter<NewMyOrder.CompanyInfoDTOBean.PromoInfoDTOListBean> {
    public CouponReductionAdapter(Context context, List<NewMyOrder.CompanyInfoDTOBean.PromoInfoDTOListBean> data) {
        super(context, R.layout.item_get_coupons_reduction, data);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, NewMyOrder.CompanyInfoDTOBean.PromoInfoDTOListBean promoInfoDTOListBean) {
        CustomProgressBar customProgressBar = (CustomProgressBar) holder.getView(R.id.progressBar);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.coupons_reduction_ll);
        Button use_btn = (Button) holder.getView(R.id.use_btn);
        // INVISIBLE rather than GONE keeps the button's space, so the row keeps the same layout as
        // rows where the button is shown.
        use_btn.setVisibility(View.INVISIBLE);
        holder.setText(R.id.name_tv, promoInfoDTOListBean.activityName);
        holder.setText(R.id.money_num_tv, promoInfoDTOListBean.couponMoney);
        // For a conditionMoney of 100 this reads 满100元使用; the value is concatenated as it is.
        holder.setText(R.id.explain_tv, "满" + promoInfoDTOListBean.conditionMoney + "元使用");
        holder.setText(R.id.note_tv, promoInfoDTOListBean.remark);
        holder.setTextColor(R.id.explain_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
        StringBuilder stringBuilder = new StringBuilder("有效期：");
        // Dashes become dots and only the text before the first space is kept, so a value shaped
        // like yyyy-MM-dd HH:mm:ss shows as yyyy.MM.dd.
        stringBuilder
                .append(promoInfoDTOListBean.startTime.replaceAll("-", ".").split(" ")[0])
                .append("至")
                .append(promoInfoDTOListBean.endTime.replaceAll("-", ".").split(" ")[0]);
        holder.setText(R.id.date_tv, stringBuilder.toString());

        // The bar is hidden and never given a progress value here; its colours are still set
        // below.
        customProgressBar.setVisibility(View.GONE);
        linearLayout.setBackgroundResource(R.mipmap.reduction_of_background);
        holder.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
        customProgressBar.setProgressDescColor(mContext.getResources().getColor(R.color.cdd_the_full_reduction_progress_bar));
        customProgressBar.setProgressBgColor(mContext.getResources().getColor(R.color.cdd_the_full_reduction_progress));
        holder.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
        holder.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
    }
}
