/*
 * Backs the first-level product classification list. Each row shows the entry's name and an icon
 * taken from AppConfigs.productImages by row position, and at most one row is marked as selected.
 * The row at selectedPosition is marked by showing the bg_icon image and the red marker, but only
 * while mode is 0; all other rows hide both. Rows are recycled through a holder in the view tag.
 * The setters only store values, so the list must be redrawn after calling them.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import qiso.czc.model.czc_version10.Classification;
import qiso.czc.utils.czc_version10.AppConfigs;

import dalvevex.cn.R;

/**
 * 商品分类的一级列表的适配器
 */
public class ClassificationAdapter extends BaseAdapter {
    /**
     * -1 matches no position, so nothing is marked until a selection is set.
     */
    private int selectedPosition = -1;// 选中的位置
    /**
     * A non-zero mode hides the mark on every row while the stored selection is kept.
     */
    private int mode = 0;// 为0时显示选中状态

    Context context;
    ArrayList<Classification> classifications;

    public ClassificationAdapter(Context context, ArrayList<Classification> classifications) {
        this.context = context;
        this.classifications = classifications;
    }

    public int getCount() {
        return classifications == null ? 0 : classifications.size();
    }

    public Object getItem(int position) {
        return classifications.get(position);
    }

    public long getItemId(int position) {
        return position;
    }
    public View getView(final int position, View convertView, ViewGroup parent) {
        ClassificationViewHolder classificationViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_classification_one, null);
            classificationViewHolder = new ClassificationViewHolder();
            classificationViewHolder.nameView = (TextView) convertView.findViewById(R.id.textview);
            classificationViewHolder.iconView = (ImageView) convertView.findViewById(R.id.imageview);
            classificationViewHolder.colorLayout = (RelativeLayout) convertView.findViewById(R.id.colorlayout);
            classificationViewHolder.redIconView = (TextView) convertView.findViewById(R.id.red_icon);
            classificationViewHolder.bgIconView = (ImageView) convertView.findViewById(R.id.bg_icon);
            convertView.setTag(classificationViewHolder);
        } else {
            classificationViewHolder = (ClassificationViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches so a recycled row does not keep the mark from its
        // previous position.
        if (selectedPosition == position && mode == 0) {
            classificationViewHolder.bgIconView.setVisibility(View.VISIBLE);
            classificationViewHolder.redIconView.setVisibility(View.VISIBLE);
        } else {
            classificationViewHolder.bgIconView.setVisibility(View.GONE);
            classificationViewHolder.redIconView.setVisibility(View.GONE);
        }
        classificationViewHolder.nameView.setText(classifications.get(position).getCategoryName());
        // The icon array is indexed by row position, so it needs at least as many entries as there
        // are classifications. Position 5 needs six entries, or ArrayIndexOutOfBoundsException is
        // thrown. Icons follow row order, not the classification, so reordering the list changes
        // which icon each entry shows.
        classificationViewHolder.iconView.setImageResource(AppConfigs.productImages[position]);
        return convertView;
    }

    /**
     * Stores the row to mark without notifying the list, so the caller must trigger a redraw for
     * the change to show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Caches the five row views so a recycled row skips the findViewById lookups.
     */
    public static class ClassificationViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public RelativeLayout colorLayout;
        public TextView redIconView;
        public ImageView bgIconView;
    }
}
