/*
 * Binds each installment entry of a two-stage plan, taken from MoneyBagDetails, to a recycler row.
 * It uses the same fields and rules as the single-stage installment list: period, return status,
 * principal, cash-back, and an update time split into date and time.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.model.czc_version10.MoneyBagDetails;

import dalvevex.cn.R;

/**
 * 两阶段分期详情适配器
 */
public class TwoStageAmortizeAdapter extends BaseRecyclerAdapter<MoneyBagDetails.ItemGives> {
    public TwoStageAmortizeAdapter(Context ctx, List<MoneyBagDetails.ItemGives> data) {
        super(ctx, R.layout.recyclerview_twoanortize_item, data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, MoneyBagDetails.ItemGives mylist) {
        TextView tv_money1 = (TextView) holder.getView(R.id.tv_money1);
        TextView tv_return = (TextView) holder.getView(R.id.tv_return);
        TextView tv_money2 = (TextView) holder.getView(R.id.tv_money2);
        TextView tv_periods = (TextView) holder.getView(R.id.tv_periods);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        tv_periods.setText("第"+mylist.installmentNum+"期");
        // Status 0 is the only not-returned value; every other code is labeled as returned.
        if (mylist.status==0){
            tv_return.setText("未返");
        }else {
            tv_return.setText("已返");
        }
        tv_money1.setText("¥"+mylist.benjinMoney);
        tv_money2.setText("¥"+mylist.fanxinMoney);

        String time=mylist.giveUpdateTime;
        Log.e("dkljfkd",time);

        // The update time is split on single spaces. Two or more parts fill date and time from the
        // first two. A value with no space leaves one part, so both views are cleared.
        String[] dateTime = time.split(" ");

        if (dateTime.length >= 2) {
            tv_date.setText(dateTime[0]);
            tv_time.setText(dateTime[1]);
        } else {
            // 处理数据格式不正确的情况
            tv_date.setText("");
            tv_time.setText("");
        }




    }
}
