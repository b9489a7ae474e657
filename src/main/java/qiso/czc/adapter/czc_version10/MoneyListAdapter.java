/*
 * Binds wallet transactions to a compact recycler row with a title, a signed amount, the time and
 * the balance after the transaction, with no icon.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import dalvevex.cn.model.cn.Moneybag;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class MoneyListAdapter extends BaseRecyclerAdapter<Moneybag.Item> {


    public MoneyListAdapter(Context ctx, List<Moneybag.Item> data) {
        super(ctx, R.layout.recyclerview_mymoney_item, data);

    }

    @Override
    protected void convert(RecyclerViewHolder holder, Moneybag.Item mylist) {
        String intro;
        StringBuffer sb = new StringBuffer();
        // incexpType 0 is income, titled with incomeTypeStr and signed "+". Any other value is
        // expense, titled with expTypeStr and signed "-".
        if (mylist.incexpType == 0) {
            intro = mylist.incomeTypeStr;
            sb.append("+");
        } else {
            intro = mylist.expTypeStr;
            sb.append("-");
        }
        sb.append(NumberFormatUtils.formatNumber(mylist.money)).append("元");
        holder.setText(R.id.my_money_title, (CharSequence) intro);
        holder.setText(R.id.my_money_waste, (CharSequence) sb.toString());
        holder.setText(R.id.my_money_data, (CharSequence) mylist.createTime);
        // Both money and currentMoney pass through formatNumber, and the balance text gets its
        // label in front and the yuan unit after it.
        holder.setText(R.id.my_money_balance, (CharSequence) ("余额: " + NumberFormatUtils.formatNumber(mylist.currentMoney) + "元"));
    }


}
