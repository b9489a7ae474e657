/*
 * Binds a mixed list of MultiItemEntity rows to coupon cards, switching on getItemType inside
 * convert. Rows of type 1 and 3 must be Coupon objects, since they are cast without a check. Type
 * 1 cards are colored by ticketType, show a use button that hands the coupon to CouponNavigator,
 * and open the detail screen when the card is tapped. Type 3 cards are greyed for ticketTypes 1
 * and 2, hide the use button and set no click listeners. Type 3 also saves the layout's name and
 * note colors in view tags on first bind and restores them for the remaining ticketTypes. Any
 * other item type is left unbound.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import dalvevex.cn.activity.cn.CouponAllDetailsActivity;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseMultiItemAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity.MultiItemEntity;
import qiso.czc.customview.czc_version10.CustomProgressBar;
import qiso.czc.model.czc_version10.Coupon;
import qiso.czc.utils.czc_version10.CouponNavigator;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class CouponMultiAdapter extends BaseMultiItemAdapter<MultiItemEntity> {
    private String selectedId;//记录选中
    public CouponMultiAdapter(Context context, List<MultiItemEntity> data) {
        super(context, data);
        // Both ids map to the same layout, so the two item types differ only in how convert binds
        // them.
        addItemType(1, R.layout.item_get_coupons_reduction); //普通类型
        addItemType(3, R.layout.item_get_coupons_reduction); //已过期
    }
    @Override
    protected void convert(RecyclerViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                // Unchecked cast: a type-1 entity that is not a Coupon throws ClassCastException
                // here.
                final Coupon coupon = (Coupon) item;
                CustomProgressBar progressBar = (CustomProgressBar) helper.getView(R.id.progressBar);
                LinearLayout coupons_reduction_ll = (LinearLayout) helper.getView(R.id.coupons_reduction_ll);
                final Button btn = (Button) helper.getView(R.id.use_btn);
                helper.setText(R.id.name_tv, coupon.ticketName);
                helper.setText(R.id.money_num_tv, coupon.ticketMoney + "");
                helper.setText(R.id.explain_tv, "满" + coupon.conditionMoney + "元使用");
                helper.setText(R.id.note_tv, coupon.useKnow);
                StringBuilder dateBuilder = new StringBuilder("有效期：");
                // Dashes become dots and the text after the first space is dropped, so a value
                // shaped YYYY-MM-DD hh:mm:ss shows as YYYY.MM.DD. Both time fields must be
                // non-null.
                dateBuilder.append(coupon.validStartTime.replaceAll("-", ".").split(" ")[0]).append("至").append(coupon.validEndTime.replaceAll("-", ".").split(" ")[0]);
                helper.setText(R.id.date_tv, dateBuilder.toString());
                // The claimed share is computed in floating point. For example, alreadyGetNum 30
                // of ticketNum 120 gives 30/120*100 = 25, which is set as progress 25 and
                // described with the formatDecimal form of 25. A zero ticketNum does not throw,
                // because the division is not integer division.
                progressBar.setCurProgress(Math.round(coupon.alreadyGetNum * 1.0F / coupon.ticketNum * 100.0F));
                progressBar.setProgressDesc("已领取 " + NumberFormatUtils.formatDecimal(coupon.alreadyGetNum * 1.0F / coupon.ticketNum * 100.0F) + "%");
                // Every ticketType branch hides the progress bar, so the values set above are not
                // shown on type-1 cards. Each branch sets money_num_tv, explain_tv, date_tv and
                // money_unit_tv; name_tv and note_tv are never colored in this case.
                if (coupon.ticketType == 1) {
                    progressBar.setVisibility(View.GONE);
                    coupons_reduction_ll.setBackgroundResource(R.mipmap.preferential_background);
                    helper.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.cdd_the_full_preferential));
                    progressBar.setProgressDescColor(mContext.getResources().getColor(R.color.cdd_the_full_preferential_progress_bar));
                    progressBar.setProgressBgColor(mContext.getResources().getColor(R.color.cdd_the_full_preferential_progress));
                    progressBar.setProgressColor(mContext.getResources().getColor(R.color.cdd_the_full_preferential));
                    helper.setTextColor(R.id.explain_tv, mContext.getResources().getColor(R.color.cdd_the_full_preferential));
                    helper.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.cdd_the_full_preferential_tag));
                    helper.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.cdd_the_full_preferential_tag));
                } else if (coupon.ticketType == 2) {
                    progressBar.setVisibility(View.GONE);
                    coupons_reduction_ll.setBackgroundResource(R.mipmap.cash_background);
                    helper.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.cdd_the_full_cash));
                    helper.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.cdd_the_full_cash_tv));
                    helper.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.cdd_the_full_cash_tv));
                    helper.setTextColor(R.id.explain_tv, mContext.getResources().getColor(R.color.cdd_the_full_cash));

                } else {
                    progressBar.setVisibility(View.GONE);
                    coupons_reduction_ll.setBackgroundResource(R.mipmap.reduction_of_background);
                    helper.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
                    progressBar.setProgressDescColor(mContext.getResources().getColor(R.color.cdd_the_full_reduction_progress_bar));
                    progressBar.setProgressBgColor(mContext.getResources().getColor(R.color.cdd_the_full_reduction_progress));
                    helper.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
                    helper.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
                    helper.setTextColor(R.id.explain_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
                }
                // The button is enabled and made visible on every type-1 bind. ticketType 1 gets
                // the btn_tobuy_cash background and every other type gets btn_tobuy_coupon.
                btn.setEnabled(true);
                    if (coupon.ticketType == 1) {
                        btn.setBackgroundResource(R.mipmap.btn_tobuy_cash);//全场现金券按钮颜色
                    } else {
                        btn.setBackgroundResource(R.mipmap.btn_tobuy_coupon);//满减\满送\优惠券按钮颜色
                    }
                    btn.setVisibility(View.VISIBLE);
                // Passes the coupon's ticketId, its goodType as a string, createUser and "1" to
                // CouponNavigator.openCouponTarget, which decides where the tap leads.
                helper.setOnClickListener(R.id.use_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        Button btn = (Button) v;
                        String text = btn.getText().toString();
                        CouponNavigator.openCouponTarget(mContext, coupon.ticketId, coupon.goodType + "", coupon.createUser, "1");
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // A tap anywhere on the card opens CouponAllDetailsActivity with userTicketId and
                // "1"; this case makes no status or date check first.
                helper.setOnClickListener(R.id.coupons_reduction_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        CouponAllDetailsActivity.start(mContext, coupon.userTicketId, "1");
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                break;
            case 3:
                // Same unchecked cast as in case 1.
                final Coupon expiredCoupon = (Coupon) item;
                CustomProgressBar progressBar_use = (CustomProgressBar) helper.getView(R.id.progressBar);
                LinearLayout coupons_reduction_ll_use = (LinearLayout) helper.getView(R.id.coupons_reduction_ll);
                Button btn_use = (Button) helper.getView(R.id.use_btn);
                TextView name_tv_use = (TextView) helper.getView(R.id.name_tv);
                TextView note_tv_use = (TextView) helper.getView(R.id.note_tv);
                // Both original color lists are captured together the first time this holder is
                // bound as type 3, each keyed by its own view id. Checking only the name tag is
                // enough, because this adapter sets the two tags only together in this block. The
                // capture must come before any greying below, or a later restore would bring back
                // grey.
                if (name_tv_use.getTag(R.id.name_tv) == null) {
                    name_tv_use.setTag(R.id.name_tv, name_tv_use.getTextColors());
                    note_tv_use.setTag(R.id.note_tv, note_tv_use.getTextColors());
                }
                helper.setText(R.id.name_tv, expiredCoupon.ticketName);
                helper.setText(R.id.money_num_tv, expiredCoupon.ticketMoney + "");
                helper.setText(R.id.explain_tv, "满" + expiredCoupon.conditionMoney + "元使用");
                helper.setText(R.id.note_tv, expiredCoupon.useKnow);
                StringBuilder dateBuilder_use = new StringBuilder("有效期：");
                dateBuilder_use.append(expiredCoupon.validStartTime.replaceAll("-", ".").split(" ")[0]).append("至").append(expiredCoupon.validEndTime.replaceAll("-", ".").split(" ")[0]);
                helper.setText(R.id.date_tv, dateBuilder_use.toString());
                // Computed as in case 1; the bar is visible only for ticketTypes other than 1 and
                // 2.
                progressBar_use.setCurProgress(Math.round(expiredCoupon.alreadyGetNum * 1.0F / expiredCoupon.ticketNum * 100.0F));
                progressBar_use.setProgressDesc("已领取 " + NumberFormatUtils.formatDecimal(expiredCoupon.alreadyGetNum * 1.0F / expiredCoupon.ticketNum * 100.0F) + "%");
                // ticketType 1 and 2 render identically here: expired background and all six text
                // views grey.
                if (expiredCoupon.ticketType == 1) {
                    progressBar_use.setVisibility(View.GONE);
                    coupons_reduction_ll_use.setBackgroundResource(R.mipmap.coupon_lost_efficacy);
                    helper.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.color_grey_999999));
                    helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(R.color.color_grey_999999));
                    helper.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.color_grey_999999));
                    helper.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.color_grey_999999));
                    helper.setTextColor(R.id.explain_tv, mContext.getResources().getColor(R.color.color_grey_999999));
                    helper.setTextColor(R.id.note_tv, mContext.getResources().getColor(R.color.color_grey_999999));
                } else if (expiredCoupon.ticketType == 2) {
                    progressBar_use.setVisibility(View.GONE);
                    helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(R.color.color_grey_999999));
                    coupons_reduction_ll_use.setBackgroundResource(R.mipmap.coupon_lost_efficacy);
                    helper.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.color_grey_999999));
                    helper.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.color_grey_999999));
                    helper.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.color_grey_999999));
                    helper.setTextColor(R.id.explain_tv, mContext.getResources().getColor(R.color.color_grey_999999));
                    helper.setTextColor(R.id.note_tv, mContext.getResources().getColor(R.color.color_grey_999999));

                } else {
                    // Only this branch shows the progress bar and uses the reduction colors. It
                    // restores name_tv and note_tv from the saved tags, because the grey branches
                    // color them and a recycled holder would otherwise stay grey.
                    progressBar_use.setVisibility(View.VISIBLE);
                    coupons_reduction_ll_use.setBackgroundResource(R.mipmap.reduction_of_background);
                    helper.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
                    progressBar_use.setProgressDescColor(mContext.getResources().getColor(R.color.cdd_the_full_reduction_progress_bar));
                    progressBar_use.setProgressBgColor(mContext.getResources().getColor(R.color.cdd_the_full_reduction_progress));
                    helper.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
                    helper.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
                    helper.setTextColor(R.id.explain_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
                    name_tv_use.setTextColor((ColorStateList) name_tv_use.getTag(R.id.name_tv));
                    note_tv_use.setTextColor((ColorStateList) note_tv_use.getTag(R.id.note_tv));
                }
                // The use button is hidden on every type-3 card, while keeping its space in the
                // layout.
                btn_use.setVisibility(View.INVISIBLE);
                break;
        default:
            break;
        }
    }
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }
    /**
     * Public, static and mutable: an entry replaced by any caller changes what every later reader
     * sees; lookups pick entries by position.
     */
    public static int[] cardImages = new int[]{R.mipmap.orangecard, R.mipmap.redcard, R.mipmap.purplecard};
    public static String[] couponTypeNames = new String[]{"优惠券", "现金券", "满减券"};
    /**
     * The first two entries are the same image, so indexes 0 and 1 show the same picture.
     */
    public static int[] ticketImages = new int[]{R.mipmap.expired_ticket_img, R.mipmap.expired_ticket_img, R.mipmap.used_ticket_img, R.mipmap.freeze_ticket_img};
}
