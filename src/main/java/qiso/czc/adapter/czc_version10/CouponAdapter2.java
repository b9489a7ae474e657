/*
 * Binds coupon records from an order's company info into RecyclerView rows, one TickerListBean per
 * row. The base adapter inflates the layout given to the constructor and calls convert for each
 * row. convert fills the name, amount, threshold, remark and validity text. It copies the item's
 * selectedFlag onto the selection icon and picks the background and text colours from
 * activityType. Selection lives only in the item, so changing a row's checked look means updating
 * selectedFlag and rebinding.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.model.czc_version10.NewMyOrder;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

public class CouponAdapter2 extends BaseRecyclerAdapter<NewMyOrder.CompanyInfoDTOBean.TickerListBean> {
    public static int[] cardImages = {R.mipmap.orangecard, R.mipmap.redcard, R.mipmap.purplecard};
    public static String[] cardTypeNames = {"优惠券", "现金券", "满减券"};
    int selectedIndex = 0;

    public CouponAdapter2(Context context, List<NewMyOrder.CompanyInfoDTOBean.TickerListBean> datas) {
        // The coupon-row layout id goes to the base adapter, which inflates it for every holder it
        // creates.
        super(context, R.layout.item_get_coupons_reduction, datas);
    }

    @Override
    protected void convert(RecyclerViewHolder viewHolder, NewMyOrder.CompanyInfoDTOBean.TickerListBean item) {
        // The selection icon is shown and the progress bar hidden on every bind, because holders
        // are recycled and a reused view could carry another state.
        viewHolder.setVisible(R.id.order_pay_mode_bt, true);
        viewHolder.setVisible(R.id.progressBar, false);
        Button use_btn = (Button) viewHolder.getView(R.id.use_btn);
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the surrounding
        // views keep their positions.
        use_btn.setVisibility(View.INVISIBLE);
        LinearLayout couponsReductionLl = (LinearLayout) viewHolder.getView(R.id.coupons_reduction_ll);
        viewHolder.setText(R.id.name_tv, (CharSequence) item.activityName);
        viewHolder.setText(R.id.money_num_tv, (CharSequence) item.discountMoney);

        // The threshold text wraps conditionMoney in fixed text by string concatenation, so a null
        // conditionMoney is shown as the word null rather than throwing.
        viewHolder.setText(R.id.explain_tv, (CharSequence) ("满" + item.conditionMoney + "元使用"));
        viewHolder.setText(R.id.note_tv, (CharSequence) item.remark);
        StringBuilder stringBuilder = new StringBuilder("有效期：");
        // For the validity range, startTime has its dashes turned into dots and everything after
        // the first space dropped, so "YYYY-MM-DD hh:mm" becomes "YYYY.MM.DD". endTime only has
        // its dashes replaced, so any time part on it stays. A null startTime or endTime throws
        // NullPointerException here.
        stringBuilder.append(item.startTime.replaceAll("-", ".").split(" ")[0])
                .append("-").append(item.endTime.replaceAll("-", "."));
        viewHolder.setText(R.id.date_tv, (CharSequence) stringBuilder.toString());
        ImageView select = (ImageView) viewHolder.getView(R.id.order_pay_mode_bt);
        // The icon's selected state follows the item's flag, so a state-list drawable on that view
        // can show whether the coupon is chosen.
        select.setSelected(item.selectedFlag);
        AppLog.logError("asdsdsdaasdadsasdsd",item.selectedFlag);

        // activityType picks the look: "1" gets the preferential background and colours, "2" the
        // cash ones, and any other value the reduction ones. equals is called on the field itself,
        // so a null activityType throws NullPointerException.
        if (item.activityType.equals("1")) {
            if (item.activityType.equals("3")) {
                couponsReductionLl.setBackgroundResource(R.mipmap.coupon_over);
                viewHolder.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.color_grey_999999));
                viewHolder.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.color_grey_999999));
                viewHolder.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.color_grey_999999));
            } else {
                couponsReductionLl.setBackgroundResource(R.mipmap.preferential_background);
                viewHolder.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.cdd_the_full_preferential));
                viewHolder.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.cdd_the_full_preferential_tag));
                viewHolder.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.cdd_the_full_preferential_tag));
                viewHolder.setTextColor(R.id.explain_tv, mContext.getResources().getColor(R.color.cdd_the_full_preferential));
            }
        } else if (item.activityType.equals("2")) {
            couponsReductionLl.setBackgroundResource(R.mipmap.cash_background);
            viewHolder.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.cdd_the_full_cash));
            viewHolder.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.cdd_the_full_cash_tv));
            viewHolder.setTextColor(R.id.explain_tv, mContext.getResources().getColor(R.color.cdd_the_full_cash));
            viewHolder.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.cdd_the_full_cash));
        } else {
            couponsReductionLl.setBackgroundResource(R.mipmap.reduction_of_background);
            viewHolder.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
            viewHolder.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
            viewHolder.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
        }
    }
}
