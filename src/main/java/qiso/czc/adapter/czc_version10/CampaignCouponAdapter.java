/*
 * Fills each campaign coupon row of a RecyclerView list from a Campaign_Act_lb item: name, amount,
 * spend threshold, usage note and a validity range built from the start and end times. The row's
 * progress bar gets a claimed percentage and colours but is then hidden, and the row takes the
 * full-reduction background and text colours. Two click handlers are attached on every bind. The
 * use button hands the ticket id, goods type and creator to CouponNavigator. A tap on the whole
 * card opens FullReductionActivity only when the adapter was built with the source
 * BusinessHomeActivity.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dalvevex.cn.activity.cn.FullReductionActivity;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.customview.czc_version10.CustomProgressBar;
import qiso.czc.model.czc_version10.Campaign_Act_lb;
import qiso.czc.utils.czc_version10.CouponNavigator;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class CampaignCouponAdapter extends BaseRecyclerAdapter<Campaign_Act_lb> {
    /**
     * 3种卡券的图标
     */
    public static int[] CARD_IMAGES = new int[]{R.mipmap.orangecard, R.mipmap.redcard, R.mipmap.purplecard};
    /**
     * 优惠券类型名
     */
    public static String[] CARD_TYPE_NAMES = new String[]{"优惠券", "现金券", "满减券"};
    Set<Integer> receivedIds = new HashSet<>();
    /**
     * Caller tag compared on each card tap to decide whether to open FullReductionActivity, so it
     * must be non-null by then.
     */
    public String source;

    public CampaignCouponAdapter(Context context, List<Campaign_Act_lb> data, String source) {
        // Every row uses item_get_coupons_reduction, the same layout CouponReductionAdapter binds.
        super(context, R.layout.item_get_coupons_reduction, data);
        this.source = source;
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, final Campaign_Act_lb campaign_act_lb) {
        CustomProgressBar customProgressBar = (CustomProgressBar) holder.getView(R.id.progressBar);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.coupons_reduction_ll);
        Button useButton = (Button) holder.getView(R.id.use_btn);

        holder.setText(R.id.name_tv, campaign_act_lb.ticketName);
        holder.setText(R.id.money_num_tv, campaign_act_lb.ticketMoney);
        holder.setText(R.id.explain_tv, "满" + campaign_act_lb.conditionMoney + "元使用");
        holder.setText(R.id.note_tv, campaign_act_lb.useKnow);
        holder.setTextColor(R.id.explain_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));

        StringBuilder stringBuilder = new StringBuilder("有效期：");
        // Replacing dashes with dots and keeping the text before the first space turns a value
        // shaped like yyyy-MM-dd HH:mm:ss into yyyy.MM.dd; a value with no space is kept whole,
        // with dots.
        stringBuilder.append(campaign_act_lb.validStartTime.replaceAll("-", ".").split(" ")[0])
                .append("至")
                .append(campaign_act_lb.validEndTime.replaceAll("-", ".").split(" ")[0]);
        holder.setText(R.id.date_tv, stringBuilder.toString());

        // Multiplying by 1.0f before dividing keeps the ratio fractional when the counts are
        // integers: 30 claimed of 120 gives 0.25 × 100 = 25, rounded to an int for the bar, while
        // the description below keeps the formatted decimal.
        customProgressBar.setCurProgress(Math.round(campaign_act_lb.alreadyGetNum * 1.0f / campaign_act_lb.ticketNum * 100));
        customProgressBar.setProgressDesc("已领取 " + NumberFormatUtils.formatDecimal(campaign_act_lb.alreadyGetNum * 1.0f / campaign_act_lb.ticketNum * 100) + "%");
        // Hidden right after being configured, so the percentage only shows if this visibility is
        // changed later.
        customProgressBar.setVisibility(View.GONE);
        linearLayout.setBackgroundResource(R.mipmap.reduction_of_background);
        holder.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
        customProgressBar.setProgressDescColor(mContext.getResources().getColor(R.color.cdd_the_full_reduction_progress_bar));
        customProgressBar.setProgressBgColor(mContext.getResources().getColor(R.color.cdd_the_full_reduction_progress));
        holder.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
        holder.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));

        // A new listener is set on every bind, so the captured campaign_act_lb is always the item
        // this holder currently shows.
        holder.setOnClickListener(R.id.use_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the handler body for click event tracing.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                CouponNavigator.openCouponTarget(mContext, campaign_act_lb.ticketId, campaign_act_lb.goodType, campaign_act_lb.createUser, "2");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        /**
         * 设置每个卡券点击的跳转
         */
        holder.setOnClickListener(R.id.coupons_reduction_all, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Taps from any other source do nothing beyond the tracing calls; ticketId reaches
                // the opened screen as the actFullId extra.
                if(source.equals("BusinessHomeActivity")){
                    Intent intent = new Intent();
                    intent.setClass(mContext, FullReductionActivity.class);
                    intent.putExtra("actFullId", campaign_act_lb.ticketId);
                    mContext.startActivity(intent);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }
}
