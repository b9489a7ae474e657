/*
 * Backs the first-level category list, showing each category's name and highlighting at most one
 * row. A row is highlighted with the gray background, visible red marker and highlight text colour
 * only when its position equals selectedPosition and mode is 0. Every other row is reset to the
 * white, unmarked style. Rows are recycled through a holder in the view tag. The setters only
 * store values, so the list must be redrawn before a new selection shows.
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

import java.util.List;

import qiso.czc.model.czc_version10.Category;

import dalvevex.cn.R;

/**
 * 商品分类的一级列表的适配器
 */
public class CategoryAdapter5 extends BaseAdapter {
    /**
     * Starts at -1, which matches no position, so no row is highlighted until setSelectedPosition
     * is called with a valid index.
     */
    private int selectedPosition = -1;// 选中的位置
    /**
     * Any value other than 0 turns the highlight off for every row while keeping the stored
     * selection.
     */
    private int mode = 0;// 为0时显示选中状态

    Context context;
    List<Category> categories;

    public CategoryAdapter5(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    public Object getItem(int position) {
        return categories.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        CategoryViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_classification_one, null);
            viewHolder = new CategoryViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.textview);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.imageview);
            viewHolder.colorLayout = (RelativeLayout) convertView.findViewById(R.id.colorlayout);
            viewHolder.redIconView = (TextView) convertView.findViewById(R.id.red_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }
        // Both branches set the background, the marker and the text colour. This is needed because
        // a recycled row may still carry the highlight of the position it showed before.
        if (selectedPosition == position && mode == 0) {//小于0时不选中
            viewHolder.colorLayout.setBackgroundResource(R.drawable.gray_back);
            viewHolder.redIconView.setVisibility(View.VISIBLE);
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
        } else {
            viewHolder.colorLayout.setBackgroundResource(R.drawable.white);
            viewHolder.redIconView.setVisibility(View.GONE);
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.top_title));
        }
        //弹出listview一级列表名称
        viewHolder.nameView.setText(categories.get(position).getCategoryName());
        return convertView;
    }
    /*
 *一级列表的点击选中
 */
    public void setSelectedPosition(int selectedPosition){
        // Does not notify the list. The caller must call notifyDataSetChanged or otherwise redraw
        // for the highlight to move.
        this.selectedPosition = selectedPosition;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public static class CategoryViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public RelativeLayout colorLayout;
        public TextView redIconView;
    }
}
