/*
 * Shows a list of image-only rows, each built from a map whose "image" entry holds a drawable
 * resource id. getView reuses rows through a one-field holder stored in the view tag. A null data
 * list shows no rows.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

import dalvevex.cn.R;

public class ExhibitionDetailsAdapter extends BaseAdapter {
    private List<Map<String, Object>> data;
    Context context;

    public ExhibitionDetailsAdapter(Context context,
                                    List<Map<String, Object>> data) {
        this.context = context;
        this.data = data;
    }

    public int getCount() {
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ExhibitionDetailsViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listview_finder_exhibition_details, null);
            holder = new ExhibitionDetailsViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.finder_exhibition_details_image);

            convertView.setTag(holder);
        } else {
            holder = (ExhibitionDetailsViewHolder) convertView.getTag();
        }
        // The value goes through toString and parseInt, so it may be stored either as an Integer
        // or as a digit string; a missing "image" key throws NullPointerException and non-numeric
        // text throws NumberFormatException.
        holder.imageView.setImageResource(
                Integer.parseInt(data.get(position).get("image").toString()));
        return convertView;
    }

    public static class ExhibitionDetailsViewHolder {
        public ImageView imageView;

    }
}
