/*
 * Renders coupon cards in a recycler list and lets the user claim or use each coupon. For every
 * item, convert first restores the default colors of the name and note text. It then fills the
 * text fields and computes the claimed percentage for the progress bar. Finally it styles the card
 * by ticketType ("1", "2" or anything else) and by ticketUserGetStatus. Tapping the card opens the
 * detail screen, and tapping the button either claims the coupon over HTTP or navigates to its
 * target. A successful claim changes the item in place and rebinds the whole list.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;
import dalvevex.cn.activity.cn.CouponAllDetailsActivity;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.customview.czc_version10.CustomProgressBar;
import qiso.czc.model.czc_version10.Campaign_Act_lb;
import qiso.czc.utils.czc_version10.CouponNavigator;
import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

public class CouponAdapter3 extends BaseRecyclerAdapter<Campaign_Act_lb> {
    public static int[] cardImages = new int[]{R.mipmap.orangecard, R.mipmap.redcard, R.mipmap.purplecard};
    public static String[] typeNames = new String[]{"优惠券", "现金券", "满减券"};
    Set<Integer> pickedIds = new HashSet();

    public CouponAdapter3(Context ctx, List<Campaign_Act_lb> data) {
        super(ctx, R.layout.item_get_coupons_reduction, data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, Campaign_Act_lb mCampaignAct) {
        final CustomProgressBar progressBar = (CustomProgressBar) holder.getView(R.id.progressBar);
        final LinearLayout cardBackground = (LinearLayout) holder.getView(R.id.coupons_reduction_ll);
        // Rows are recycled, and only the status-3 branch sets colors on name_tv and note_tv,
        // greying them. Both are therefore restored to their original colors first; without this,
        // a reused row would keep grey text.
        resetTextColor(holder.getView(R.id.name_tv));
        resetTextColor(holder.getView(R.id.note_tv));

        final Button button = (Button) holder.getView(R.id.use_btn);
        final Campaign_Act_lb coupon = mCampaignAct;
        holder.setText(R.id.name_tv, (CharSequence) coupon.ticketName);
        holder.setText(R.id.money_num_tv,(CharSequence) coupon.ticketMoney);
        holder.setText(R.id.explain_tv, (CharSequence) ("满" + coupon.conditionMoney + "元使用"));
        holder.setText(R.id.note_tv, (CharSequence) coupon.useKnow);
        StringBuilder appendUpTo = new StringBuilder("有效期：");
        // Both validity times have every "-" replaced with "." and keep only the text before the
        // first space, so a value shaped "a-b-c d" contributes "a.b.c" to the period text.
        String[] startTime = coupon.validStartTime.replaceAll("-", ".").split(" ");
        appendUpTo.append(startTime[0]).append("至")
                .append(coupon.validEndTime.replaceAll("-", ".").split(" ")[0]);
        holder.setText(R.id.date_tv, (CharSequence) appendUpTo.toString());
        // The claimed share is alreadyGetNum over ticketNum as a percentage. For example, 30
        // claimed of 120 gives 25.0, which rounds to progress 25. The description uses the
        // unrounded float through formatDecimal.
        progressBar.setCurProgress(Math.round((((float) coupon.alreadyGetNum) * 1.0f) / ((float) coupon.ticketNum) * 100.0f));
        progressBar.setProgressDesc("已领取 " + NumberFormatUtils.formatDecimal((((float) coupon.alreadyGetNum) * 1.0f) / ((float) coupon.ticketNum) * 100.0f) + "%");

        // Type "1" shows the progress bar. Status "3" switches the card to its used-up background
        // and greys the amount, progress colors and all text. Any other status applies the
        // preferential colors but leaves name and note at the colors restored above.
        if (coupon.ticketType.equals("1")) {
            progressBar.setVisibility(View.VISIBLE);
            if (coupon.ticketUserGetStatus.equals("3")) {
                cardBackground.setBackgroundResource(R.mipmap.coupon_over);
                holder.setTextColor(R.id.money_num_tv, context.getResources().getColor(R.color.color_grey_999999));
                progressBar.setProgressDescColor(context.getResources().getColor(R.color.white));
                progressBar.setProgressBgColor(context.getResources().getColor(R.color.color_grey_999999));
                progressBar.setProgressColor(context.getResources().getColor(R.color.color_grey_999999));
                holder.setTextColor(R.id.explain_tv, context.getResources().getColor(R.color.color_grey_999999));
                holder.setTextColor(R.id.date_tv, context.getResources().getColor(R.color.color_grey_999999));
                holder.setTextColor(R.id.money_unit_tv, context.getResources().getColor(R.color.color_grey_999999));
                holder.setTextColor(R.id.name_tv, context.getResources().getColor(R.color.color_grey_999999));
                holder.setTextColor(R.id.note_tv, context.getResources().getColor(R.color.color_grey_999999));
            } else {
                cardBackground.setBackgroundResource(R.mipmap.preferential_background);
                holder.setTextColor(R.id.money_num_tv, context.getResources().getColor(R.color.cdd_the_full_preferential));
                progressBar.setProgressDescColor(context.getResources().getColor(R.color.cdd_the_full_preferential_progress_bar));
                progressBar.setProgressBgColor(context.getResources().getColor(R.color.cdd_the_full_preferential_progress));
                progressBar.setProgressColor(context.getResources().getColor(R.color.cdd_the_full_preferential));
                holder.setTextColor(R.id.date_tv, context.getResources().getColor(R.color.cdd_the_full_preferential_tag));
                holder.setTextColor(R.id.money_unit_tv, context.getResources().getColor(R.color.cdd_the_full_preferential_tag));
                holder.setTextColor(R.id.explain_tv, context.getResources().getColor(R.color.cdd_the_full_preferential));
            }
        } else if (coupon.ticketType.equals("2")) {
            // Type "2" hides the progress bar entirely, so its progress colors are not touched.
            progressBar.setVisibility(View.GONE);
            cardBackground.setBackgroundResource(R.mipmap.cash_background);
            holder.setTextColor(R.id.money_num_tv, context.getResources().getColor(R.color.cdd_the_full_cash));
            holder.setTextColor(R.id.date_tv, context.getResources().getColor(R.color.cdd_the_full_cash_tv));
            holder.setTextColor(R.id.explain_tv, context.getResources().getColor(R.color.cdd_the_full_cash));
        } else {
            // Any ticketType other than "1" or "2" falls into the reduction style.
            progressBar.setVisibility(View.VISIBLE);
            cardBackground.setBackgroundResource(R.mipmap.reduction_of_background);
            holder.setTextColor(R.id.money_num_tv, context.getResources().getColor(R.color.cdd_the_full_reduction));

            progressBar.setProgressDescColor(context.getResources().getColor(R.color.cdd_the_full_reduction_progress_bar));
            progressBar.setProgressBgColor(context.getResources().getColor(R.color.cdd_the_full_reduction_progress));
            holder.setTextColor(R.id.date_tv, context.getResources().getColor(R.color.cdd_the_full_reduction));
            holder.setTextColor(R.id.money_unit_tv, context.getResources().getColor(R.color.cdd_the_full_reduction));

        }
        // The card click opens the detail screen only for statuses "1" and "2"; for other statuses
        // it does nothing beyond the trace calls. The NBSEventTraceEngine enter and exit calls
        // bracket the handler for click tracing.
        holder.setOnClickListener(R.id.coupons_reduction_all, new View.OnClickListener() {
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (coupon.ticketUserGetStatus.equals("1") || coupon.ticketUserGetStatus.equals("2")) {
                    CouponAllDetailsActivity.start(context, coupon.ticketId,"2");

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The button reflects the status. "3" gets the claimed image and is disabled, "2" gets an
        // image that depends on the type and stays enabled, and any other value shows the receive
        // image.
        if (coupon.ticketUserGetStatus.equals("3")) {
            button.setBackgroundResource(R.mipmap.brought_p);
            button.setEnabled(false);
        } else if (coupon.ticketUserGetStatus.equals("2")) {
            if (coupon.ticketType.equals("1")) {
                button.setBackgroundResource(R.mipmap.btn_tobuy_cash);
            } else {
                button.setBackgroundResource(R.mipmap.btn_tobuy_coupon);
            }
            button.setEnabled(true);
        } else {
            button.setBackgroundResource(R.mipmap.immediately_to_receive);
            button.setEnabled(true);
            button.setEnabled(true);
        }
        holder.setOnClickListener(R.id.use_btn, new View.OnClickListener() {
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String btnmultservce = ((Button) v).getText().toString();
                // With status "1" a click posts ticketId to ticket/addUserTicket through a
                // LoadingRequest. Any other status that reaches this handler opens the coupon's
                // target via CouponNavigator, using goodType and createUser.
                if (coupon.ticketUserGetStatus.equals("1")) {
                    OkHttpUtils.post(ApiConfig.baseUrl + "ticket/addUserTicket")
                            .params("ticketId", coupon.ticketId).execute(new LoadingRequest<String>(context, String.class) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            ToastHelper.showShortToast("优惠券领取成功");
                            // Setting the status to "2" on the shared item and calling
                            // notifyDataSetChanged rebinds every row. This card then shows the use
                            // button, and its next click navigates instead of claiming again.
                            coupon.ticketUserGetStatus = "2";
                            CouponAdapter3.this.notifyDataSetChanged();
                        }
                    });
                } else {
                    CouponNavigator.openCouponTarget(context, coupon.ticketId, coupon.goodType, coupon.createUser, "1");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * The first time a TextView is seen, its original ColorStateList is stored in a view tag keyed
     * by R.id.name_tv, and each later call restores that stored list. That tag key must not carry
     * anything else on these views, and the view must be a TextView or the cast fails.
     */
    private static void resetTextColor(View view) {
        TextView textView = (TextView) view;
        if (textView.getTag(R.id.name_tv) == null) {
            textView.setTag(R.id.name_tv, textView.getTextColors());
        }
        textView.setTextColor((ColorStateList) textView.getTag(R.id.name_tv));
    }
}
