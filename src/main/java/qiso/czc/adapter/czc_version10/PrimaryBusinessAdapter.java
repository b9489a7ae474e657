/*
 * Lists business categories in a grid with a check image that marks one selected category. getView
 * inflates each cell once, caches the name TextView and check ImageView in a
 * PrimaryBusinessHolder, then sets the category name and the checked or unchecked image by
 * comparing the position with selectedPosition.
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

import qiso.czc.model.czc_version10.PrimaryBusiness;

import dalvevex.cn.R;

public class PrimaryBusinessAdapter extends BaseAdapter {
    /** 类目数据 */
    private List<PrimaryBusiness> categories;
    Context context;

    public PrimaryBusinessAdapter(Context context, List<PrimaryBusiness> categories) {
        super();
        this.context = context;
        // The list is held by reference; a null list counts as empty in getCount.
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A value of -1 matches no cell, so every cell starts unchecked.
     */
    private int selectedPosition = -1;// 选中的位置

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final PrimaryBusinessHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.gridview_item_primary_business, null);
            holder = new PrimaryBusinessHolder();
            holder.categoryText = (TextView) convertView.findViewById(R.id.chose_category);
            holder.checkbox = (ImageView) convertView.findViewById(R.id.chose_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (PrimaryBusinessHolder) convertView.getTag();
        }
        holder.categoryText.setText(categories.get(position).getCategoryName());
        // Both images are set explicitly, because a recycled cell may still show the other state.
        if (selectedPosition == position) {
            holder.checkbox.setImageResource(R.mipmap.check_btn_sel_business);
        } else {
            holder.checkbox.setImageResource(R.mipmap.check_btn_nor_business);
        }
        return convertView;
    }

    /**
     * This only stores the index; the caller must refresh the adapter for the check marks to move.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public static class PrimaryBusinessHolder {
        public TextView categoryText;
        /**复选框  */
        public ImageView checkbox;

    }

}
