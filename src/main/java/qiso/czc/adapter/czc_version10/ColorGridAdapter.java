/*
 * Renders a grid of string options, such as colours, and highlights one chosen option. getView
 * inflates each cell once and caches its TextView in a ColorGridHolder. Every bind paints the cell
 * red with white text if its position equals selectedPosition, and gray otherwise.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import dalvevex.cn.R;

public class ColorGridAdapter extends BaseAdapter {
    List<String> items;
    Context context;

    public ColorGridAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * This only stores the index; cells are repainted only when the caller triggers a refresh,
     * such as notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * A value of -1 matches no position, so nothing is highlighted until a selection is made.
     */
    private int selectedPosition = -1;// 选中的位置

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ColorGridHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.gridview_item_pop_product_details, null);
            holder = new ColorGridHolder();
            holder.text = (TextView) convertView.findViewById(R.id.gridview_text);
            convertView.setTag(holder);
        } else {
            holder = (ColorGridHolder) convertView.getTag();
        }
        // Both branches set the text colour and the background, because a recycled cell may still
        // carry the other state.
        if (selectedPosition == position) {
            holder.text.setTextColor(context.getResources().getColor(R.color.white));
            holder.text.setBackgroundResource(R.mipmap.product_color_red);
        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.gray));
            holder.text.setBackgroundResource(R.mipmap.product_color_gray);
        }
        holder.text.setText(items.get(position));
        return convertView;
    }

    public static class ColorGridHolder {
        public TextView text;

    }

}
