/*
 * Lists the refund's money entries as one plain text row each (method, time, then fee followed by
 * "元"). Rows come from the list field, which callers fill directly.
 */
package dalvevex.cn.adapter.cn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.model.czc_version10.MoneyGo;

/**
 * Rows of the refund money's way (method, time, amount) under the refund's summary.
 */
public class MyRefundMoneyGoAdapter extends BaseAdapter {

    List<MoneyGo> list = new ArrayList<>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MoneyGo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new one is made with
        // the parent's context.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        MoneyGo item = getItem(position);
        text.setText(item.getRefundMethod() + " " + item.getRefundTime() + " " + item.getRefundFee() + "元");
        return text;
    }
}
