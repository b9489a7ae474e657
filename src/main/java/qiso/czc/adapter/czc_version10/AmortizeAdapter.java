/*
 * Binds installment records from MoneyBagIncome to recycler rows, showing the period number, a
 * returned or not-returned label, principal and cash-back amounts with a yen sign, and the update
 * time split into separate date and time views.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.model.czc_version10.MoneyBagIncome;

import dalvevex.cn.R;

public class AmortizeAdapter extends BaseRecyclerAdapter<MoneyBagIncome.ItemGives> {


    public AmortizeAdapter(Context ctx, List<MoneyBagIncome.ItemGives> data) {
        super(ctx, R.layout.recyclerview_anortize_item, data);

    }

    @Override
    protected void convert(RecyclerViewHolder holder, MoneyBagIncome.ItemGives mylist) {
        TextView tv_money1 = (TextView) holder.getView(R.id.tv_money1);
        TextView tv_return = (TextView) holder.getView(R.id.tv_return);
        TextView tv_money2 = (TextView) holder.getView(R.id.tv_money2);
        TextView tv_periods = (TextView) holder.getView(R.id.tv_periods);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        tv_periods.setText("第"+mylist.installmentNum+"期");
        // A status of 0 is the only value shown as not returned; any other value, including
        // unexpected codes, is labeled as returned.
        if (mylist.status==0){
            tv_return.setText("未返");
        }else {
            tv_return.setText("已返");
        }
        tv_money1.setText("¥"+mylist.benjinMoney);
        tv_money2.setText("¥"+mylist.fanxinMoney);

        String time=mylist.giveUpdateTime;
        Log.e("dkljfkd",time);

        // Splitting on a single space turns a value shaped "D T" into date "D" and time "T".
        // Anything after a second space is dropped. A value with no space yields one part, so both
        // views are cleared below.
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
