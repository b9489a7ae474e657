/*
 * Supplies the cells of a virtual keypad grid from a list of maps, using each map's "name" entry
 * as the key label. Position 9 gets a flat gray background. Position 11 hides its text and shows
 * the delete layout with a delete image. All other positions restore the text view's original
 * background.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import dalvevex.cn.R;

/**
 * 自定义键盘 Adapter
 */
public class KeyboardAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each map's "name" value is the label shown on its key.
     */
    private ArrayList<Map<String, String>> items;

    public KeyboardAdapter(Context context, ArrayList<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        KeyboardViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_item_virtual_keyboard, null);
            viewHolder = new KeyboardViewHolder();
            viewHolder.keyText = (TextView) convertView.findViewById(R.id.btn_keys);
            viewHolder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.imgDelete);
            // The original background is saved once at inflation so ordinary keys can restore it
            // on a recycled view that last held the gray or delete background.
            viewHolder.keyBackground = viewHolder.keyText.getBackground();

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (KeyboardViewHolder) convertView.getTag();
        }


        // Both views' visibility is reset on every branch, since any recycled cell may have been
        // the delete cell.
        if (position == 9) {
            viewHolder.deleteLayout.setVisibility(View.INVISIBLE);
            viewHolder.keyText.setVisibility(View.VISIBLE);
            viewHolder.keyText.setText(items.get(position).get("name"));
            viewHolder.keyText.setBackgroundColor(Color.parseColor("#e0e0e0"));
        } else if (position == 11) {
            // The delete image is set as the hidden text view's background, and the delete layout
            // is made visible over it.
            viewHolder.keyText.setBackgroundResource(R.mipmap.delete);
            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
            viewHolder.keyText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.deleteLayout.setVisibility(View.INVISIBLE);
            viewHolder.keyText.setVisibility(View.VISIBLE);
            viewHolder.keyText.setText(items.get(position).get("name"));
            viewHolder.keyText.setBackgroundDrawable(viewHolder.keyBackground);
        }

        return convertView;
    }

    public final class KeyboardViewHolder {
        public TextView keyText;
        public RelativeLayout deleteLayout;
        public Drawable keyBackground;
    }
}
