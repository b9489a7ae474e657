/*
 * Feeds a list of Cash entries into a ListView, one row per entry, showing the amount with a 元
 * suffix and a check image only on entries flagged as selected. Rows are recycled through a
 * CashHolder kept in each row's tag, so every bind has to set the image visibility both ways.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.czc_version10.Cash;

import dalvevex.cn.R;

public class CashAdapter extends BaseAdapter {
    Context context;
    private List<Cash> cashes;

    public CashAdapter(Context context, List<Cash> cashes) {
        this.context = context;
        this.cashes = cashes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView never asks this adapter for a row or item
        // from it.
        return (cashes == null ? 0 : cashes.size());
    }

    @Override
    public Object getItem(int position) {
        return cashes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CashHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listview_orders_management_popw, null);
            holder = new CashHolder();
            holder.amountText = (TextView) convertView.findViewById(R.id.orders_management_popw_days);
            holder.selectedImage = (ImageView) convertView.findViewById(R.id.orders_management_popw_image);
            convertView.setTag(holder);
        } else {
            holder = (CashHolder) convertView.getTag();
        }

        // Visibility is set in both branches because a recycled row may still show the previous
        // entry's selection.
        if (cashes.get(position).isSelect()) {
            holder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectedImage.setVisibility(View.GONE);
        }
        // For example a disMoney of 50 renders as "50元".
        holder.amountText.setText(cashes.get(position).getDisMoney() + "元");
        return convertView;
    }

    public static class CashHolder {
        public TextView amountText;
        private ImageView selectedImage;
    }
}
