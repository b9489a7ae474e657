/*
 * ListView adapter for a supplier sub-list that shows each item's qualtyName and a check mark on
 * at most one selected row. Rows are recycled through a ViewHolder stored in the view's tag. The
 * selection lives in selectedPosition, which starts at the first row and is changed by
 * setSelectedPosition.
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

import qiso.czc.model.czc_version10.NewGoodsData;

import dalvevex.cn.R;

/**
 * 用于供应商子列表适配器
 */
public class SupplierListAdapter extends BaseAdapter {
    private Context context;
    private int layoutId;
    private List<NewGoodsData> data;
    /**
     * Starts at 0, so the first row is checked; a value outside the list, such as -1, checks no
     * row.
     */
    private int selectedPosition = 0;// 选中的位置
    public SupplierListAdapter(Context context, int layoutId, List<NewGoodsData> data) {
        super();
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        TextView textView;
        ImageView imageView;
        // New views look up their children once and keep them in a ViewHolder tag; recycled views
        // reuse those references instead of searching again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            textView = (TextView) convertView.findViewById(R.id.supplier_list_business_textView);
            imageView = (ImageView) convertView.findViewById(R.id.check_gou);
            holder = new ViewHolder(textView, imageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            textView = holder.textView;
            imageView = holder.checkIcon;
        }
        // Both branches set visibility, so a recycled row does not keep a check mark from its
        // previous position.
        if (selectedPosition == position) {
            imageView.setVisibility(View.VISIBLE);// 设置钩钩显示
        } else {
            imageView.setVisibility(View.GONE);// 设置钩钩隐藏
        }
        textView.setText(data.get(position).qualtyName);
        return convertView;
    }

    private final class ViewHolder {
        public TextView textView;
        public ImageView checkIcon;

        public ViewHolder(TextView textView, ImageView checkIcon) {
            this.textView = textView;
            this.checkIcon = checkIcon;
        }
    }

    /**
     * Only stores the index; the list shows the new check mark after notifyDataSetChanged or a
     * later rebind.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
