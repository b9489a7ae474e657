/*
 * Binds Category names into recycler rows where a single stored position is highlighted. The
 * matching row shows its underline view and dark grey text, while every other row hides the line
 * and uses light grey text. Callers move the highlight with setSelectedPosition, which redraws all
 * rows.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.model.czc_version10.Category;

import dalvevex.cn.R;

public class CategoryAdapter4 extends BaseRecyclerAdapter<Category> {

    /**
     * -1 matches no layout position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public CategoryAdapter4(Context context, List<Category> datas) {
        super(context, R.layout.fragment_hlb_home_listview, datas);
    }

    @Override
    protected void convert(RecyclerViewHolder viewHolder, Category item) {
        TextView txt = (TextView) viewHolder.getView(R.id.sideSlip_tv_item);
        View line = viewHolder.getView(R.id.sideSlip_line);
        txt.setText(item.getCategoryName());
        // The test uses the holder's layout position, not an item field, so the highlight follows
        // the row index rather than a particular category.
        if (selectedPosition == viewHolder.getLayoutPosition()) {
            //选中
            line.setVisibility(View.VISIBLE);
            txt.setTextColor(context.getResources().getColor(R.color.color_grey_333333));
        } else {
            //未选中
            line.setVisibility(View.GONE);
            txt.setTextColor(context.getResources().getColor(R.color.color_grey_999999));
        }
    }

    //设置选中项
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // All rows are rebound, so the previously highlighted row also loses its line and dark
        // text.
        notifyDataSetChanged();
    }
}
