/*
 * Binds each Cart.Ticket in the list to one coupon card row built from the
 * item_get_coupons_reduction layout. For each row, convert first puts back the layout's own colors
 * on three text views through resetTextColor, then fills in the text, then picks one color scheme.
 * A ticket counts as usable when its ticketUseStatus is "0" and DateUtils2.compareDates of its
 * validEndTime against its systemDate is positive. Usable tickets are colored by ticketType and
 * all other tickets are greyed. The click handler repeats the same test, so only usable cards open
 * the coupon detail screen.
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
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.customview.czc_version10.CustomProgressBar;
import qiso.czc.model.czc_version10.Cart;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DateUtils2;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class CartCouponAdapter extends BaseRecyclerAdapter<Cart.Ticket> {

    /**
     * Holds the same list reference the constructor received; it is not copied here.
     */
    public List<Cart.Ticket> tickets;

    public CartCouponAdapter(Context context, List<Cart.Ticket> datas) {
        super(context, R.layout.item_get_coupons_reduction, datas);
        this.tickets = datas;
    }

    /**
     * Runs once for each bound row. validStartTime, validEndTime and ticketUseStatus must be
     * non-null, because replaceAll and equals are called on them directly and would throw a
     * NullPointerException.
     */
    @Override
    protected void convert(RecyclerViewHolder helper, final Cart.Ticket ticket) {

        String conditionMoney =  NumberFormatUtils.formatDecimal(ticket.conditionMoney);
        String ticketName =  ticket.ticketName;
        String ticketMoney =  ticket.ticketMoney;
        String useKnow =  ticket.useKnow;
        int ticketType =  ticket.ticketType;
        final String validStartTime =  ticket.validStartTime;
        final String validEndTime = ticket.validEndTime;
        final String userTicketId =  ticket.userTicketId;

        CustomProgressBar progressBar = (CustomProgressBar) helper.getView(R.id.progressBar);
        LinearLayout coupons_reduction_ll = (LinearLayout) helper.getView(R.id.coupons_reduction_ll);
        Button btn = (Button) helper.getView(R.id.use_btn);
        // These calls must come before the color branches below. The greyed branch sets name, note
        // and explain text grey, and no usable branch colors name_tv or note_tv. Without this
        // restore, a recycled row that once showed an expired ticket would keep its grey text.
        resetTextColor((TextView) helper.getView(R.id.name_tv));
        resetTextColor((TextView) helper.getView(R.id.note_tv));
        resetTextColor((TextView) helper.getView(R.id.explain_tv));

        AppLog.logError("gfrtgttyryttyyryrtty",  ticketType);
        AppLog.logError("dsaddsadssdsadds", ticketMoney);
        AppLog.logError("Dsasddfffsaafffsdsadds", ticket);


        AppLog.logError("Dsasddsaasdsdsdssadds", validStartTime);
        // The use button is hidden for every cart ticket; INVISIBLE keeps its space, so the card
        // layout does not shift.
        btn.setVisibility(View.INVISIBLE);
        helper.setText(R.id.name_tv, ticketName);
        helper.setText(R.id.money_num_tv, ticketMoney);
        helper.setText(R.id.explain_tv, "满" + conditionMoney + "元使用");
        helper.setText(R.id.note_tv, useKnow);
        StringBuilder dateBuilder = new StringBuilder("有效期：");
        // Keeps only the date part of each timestamp: dashes become dots and everything after the
        // first space is dropped, so a value shaped YYYY-MM-DD hh:mm:ss shows as YYYY.MM.DD. A
        // value with no space is kept whole.
        dateBuilder.append(validStartTime.replaceAll("-", ".").split(" ")[0]).append("至").append(validEndTime.replaceAll("-", ".").split(" ")[0]);
        helper.setText(R.id.date_tv, dateBuilder.toString());
        // Every branch below sets money_num_tv, date_tv and money_unit_tv, so those three need no
        // reset. Where a branch leaves explain_tv, name_tv or note_tv alone, they keep the color
        // resetTextColor restored. The progress bar is hidden in every branch, so the bar color
        // setters only change how it would draw.
        if (ticket.ticketUseStatus.equals("0") && DateUtils2.compareDates(validEndTime, ticket.systemDate) > 0) {//可使用
            if (ticketType == 1) {
                progressBar.setVisibility(View.GONE);
                coupons_reduction_ll.setBackgroundResource(R.mipmap.preferential_background);
                helper.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.cdd_the_full_preferential));
                progressBar.setProgressDescColor(mContext.getResources().getColor(R.color.cdd_the_full_preferential_progress_bar));
                progressBar.setProgressBgColor(mContext.getResources().getColor(R.color.cdd_the_full_preferential_progress));
                progressBar.setProgressColor(mContext.getResources().getColor(R.color.cdd_the_full_preferential));
                helper.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.cdd_the_full_preferential_tag));
                helper.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.cdd_the_full_preferential_tag));
                helper.setTextColor(R.id.explain_tv, mContext.getResources().getColor(R.color.cdd_the_full_preferential));
            } else if (ticketType == 2) {
                progressBar.setVisibility(View.GONE);
                coupons_reduction_ll.setBackgroundResource(R.mipmap.cash_background);
                helper.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.cdd_the_full_cash));
                helper.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.cdd_the_full_cash_tv));
                helper.setTextColor(R.id.explain_tv, mContext.getResources().getColor(R.color.cdd_the_full_cash));
                helper.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.cdd_the_full_cash));

            } else {
                progressBar.setVisibility(View.GONE);
                coupons_reduction_ll.setBackgroundResource(R.mipmap.reduction_of_background);
                helper.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
                progressBar.setProgressDescColor(mContext.getResources().getColor(R.color.cdd_the_full_reduction_progress_bar));
                progressBar.setProgressBgColor(mContext.getResources().getColor(R.color.cdd_the_full_reduction_progress));
                helper.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
                helper.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.cdd_the_full_reduction));
            }
        } else {
            // Reached when the status is not "0" or the end time does not compare later than
            // systemDate; all six text views turn grey on the expired background.
            progressBar.setVisibility(View.GONE);
            coupons_reduction_ll.setBackgroundResource(R.mipmap.coupon_lost_efficacy);
            helper.setTextColor(R.id.money_num_tv, mContext.getResources().getColor(R.color.color_grey_999999));
            helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(R.color.color_grey_999999));
            helper.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.color_grey_999999));
            helper.setTextColor(R.id.money_unit_tv, mContext.getResources().getColor(R.color.color_grey_999999));
            helper.setTextColor(R.id.explain_tv, mContext.getResources().getColor(R.color.color_grey_999999));
            helper.setTextColor(R.id.note_tv, mContext.getResources().getColor(R.color.color_grey_999999));
        }
        // The listener is rebuilt on each bind so that it captures this row's ticket. It re-runs
        // the usable test instead of relying on the colors, and does nothing for greyed cards. The
        // NBSEventTraceEngine enter and exit calls bracket the handler for click tracing.
        helper.setOnClickListener(R.id.coupons_reduction_all, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (ticket.ticketUseStatus.equals("0") && DateUtils2.compareDates(validEndTime, ticket.systemDate) > 0) {//可使用
                    CouponAllDetailsActivity.start(mContext, userTicketId,"1");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Remembers the layout text color on first bind and restores it on later binds.
     */
    private static void resetTextColor(TextView tv) {
        // R.id.name_tv serves as the tag key for all three views; each view keeps its own tags, so
        // the key only has to be distinct on that view. On a freshly inflated view the tag is
        // empty, so the saved list is the layout's color.
        Object defaultColors = tv.getTag(R.id.name_tv);
        if (defaultColors == null) {
            tv.setTag(R.id.name_tv, tv.getTextColors());
        } else {
            tv.setTextColor((ColorStateList) defaultColors);
        }
    }
}
