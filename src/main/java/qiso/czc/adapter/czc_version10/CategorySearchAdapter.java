/*
 * Binds each Category to a row showing its name, and styles one selected row differently from the
 * rest. The caller picks that row with setSelectedPosition, which redraws the whole list so the
 * old and new rows both change.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.model.czc_version10.Category;

import dalvevex.cn.R;

public class CategorySearchAdapter extends BaseRecyclerAdapter<Category> {
    /**
     * -1 matches no row position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public CategorySearchAdapter(Context context, List<Category> data) {
        super(context, R.layout.item_category_search_picture, data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, Category item) {
        // 选中项与未选中项的颜色和背景不同
        holder.setText(R.id.text_name, (CharSequence) item.getCategoryName());
        // The holder's position from getItemPosition is compared with the stored index; a match
        // gets the highlight colour and rounded background.
        if(selectedPosition==holder.getItemPosition()){
            holder.setTextColor(R.id.text_name, mContext.getResources().getColor(R.color.hlb_home_top_listview));
            holder.setBackgroundRes(R.id.text_name, R.drawable.fff0ee_round_bg);
        }else{
            holder.setTextColor(R.id.text_name,mContext.getResources().getColor(R.color.color_grey_999999));
            holder.setBackgroundRes(R.id.text_name, R.drawable.round_bg_999999 );
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row, not just the two that changed, so the previous highlight is cleared
        // at the same time.
        notifyDataSetChanged();
    }
}
