/*
 * Shows a list of strings through a shared grid-adapter base with the dialog_bottom_item_check
 * layout, marking at most one entry with a check image. setSelectedIndex stores the chosen index
 * and asks the base to redraw, and convert compares each position against it.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.View;

import java.util.List;

import qiso.czc.adapter.czc_version10.base.BaseGridAdapter;
import qiso.czc.adapter.czc_version10.base.CommonViewHolder;

import dalvevex.cn.R;

public class DialogCheckAdapter extends BaseGridAdapter<String> {

    int selectedIndex = -1;

    public DialogCheckAdapter(Context context, List<String> mData) {
        super(context, R.layout.dialog_bottom_item_check, mData);
    }

    @Override
    protected void convert(CommonViewHolder holder, String s,int position) {
        holder.setText(R.id.textview,s);
        // INVISIBLE rather than GONE keeps the check image's space, so the text stays aligned
        // whether checked or not.
        holder.setVisibility(R.id.check_image,position==selectedIndex?View.VISIBLE:View.INVISIBLE);
    }

    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex=selectedIndex;
        super.notifyDataSetChanged();
    }

    public int getSelectedIndex(){
        return selectedIndex;
    }
}
