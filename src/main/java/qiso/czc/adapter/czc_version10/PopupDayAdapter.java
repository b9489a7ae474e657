/*
 * Lists text options in a popup, marking one selected row with a visible image. Each row comes
 * from a map whose "text" entry is shown. getView inflates the row once, caches its TextView and
 * ImageView in a PopupDayHolder, and then shows the image only on the row whose position equals
 * selectedPosition.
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
import java.util.Map;

import dalvevex.cn.R;

public class PopupDayAdapter extends BaseAdapter {

    private List<Map<String, Object>> data;
    Context context;

    public PopupDayAdapter(Context context, List<Map<String, Object>> data) {
        super();
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A value of -1 matches no row, so no marker shows until setSelectedPosition is called.
     */
    private int selectedPosition = -1;// 选中的位置

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PopupDayHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_orders_management_popw, null);
            holder = new PopupDayHolder();
            holder.daysText = (TextView) convertView.findViewById(R.id.orders_management_popw_days);
            holder.image = (ImageView) convertView.findViewById(R.id.orders_management_popw_image);
            convertView.setTag(holder);
        } else {
            holder = (PopupDayHolder) convertView.getTag();
        }
        // The marker is set on every bind, because recycled rows may carry the previous row's
        // visibility.
        if (selectedPosition == position) {
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        // Every map must have a non-null "text" entry; otherwise toString throws
        // NullPointerException.
        holder.daysText.setText(data.get(position).get("text").toString());
        return convertView;
    }

    /**
     * This only records the index; rows change only after the caller refreshes the adapter.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public static class PopupDayHolder {
        public TextView daysText;
        private ImageView image;
    }

}
