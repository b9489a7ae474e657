/*
 * ListView adapter that shows each MoneyGo refund record as one row of three texts: the refund
 * method, the refund time in parentheses and the fee with a currency sign. getView inflates the
 * row layout only for new views and caches the three TextViews in a MoneyViewHolder tag. It
 * rewrites all three texts on every bind, so recycled rows never show a previous record.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.czc_version10.MoneyGo;

import dalvevex.cn.R;

public class RefundAdapter extends BaseAdapter {
    Context context;
    private List<MoneyGo> moneyList;

    public RefundAdapter(Context context, List<MoneyGo> moneyList) {
        this.context = context;
        this.moneyList = moneyList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView still assume a non-null list.
        return moneyList == null ? 0 : moneyList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return moneyList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoneyViewHolder holder = null;
        if (convertView == null) {
            // Children are looked up once per new view; later binds read them from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_the_money, null);
            holder = new MoneyViewHolder();
            holder.moneyView = (TextView) convertView.findViewById(R.id.the_money_money);
            holder.accountTypeView = (TextView) convertView.findViewById(R.id.the_money_account_type);
            holder.timeView = (TextView) convertView.findViewById(R.id.the_money_time);

            convertView.setTag(holder);
        } else {
            holder = (MoneyViewHolder) convertView.getTag();
        }

        // Getter values are concatenated as-is, with no rounding or padding. For example, a fee of
        // 12.5 shows as ￥12.5, and a null shows as the text "null".
        holder.accountTypeView.setText("返回" + moneyList.get(position).getRefundMethod() + "账户");
        holder.timeView.setText("(" + moneyList.get(position).getRefundTime() + ")");
        holder.moneyView.setText("￥" + moneyList.get(position).getRefundFee());


        return convertView;
    }

    public static class MoneyViewHolder {
        public TextView moneyView;
        public TextView accountTypeView;
        public TextView timeView;
    }
}
