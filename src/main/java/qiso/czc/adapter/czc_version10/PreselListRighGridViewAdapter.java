/*
 * Shows grid cells labelled with each model's base name and tracks at most one selected cell.
 * toggleSelection changes only the stored position, so the caller must refresh the adapter before
 * getView marks the new cell. getSelectedId reads the base id of the selected cell, or returns an
 * empty string when nothing is selected.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import qiso.czc.model.czc_version10.PreselListRighGridViewModel;

import dalvevex.cn.R;

public class PreselListRighGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<? extends PreselListRighGridViewModel> items;
    /**
     * -1 means no cell is selected.
     */
    private int selectedPosition = -1;

    public PreselListRighGridViewAdapter(Context context, List<? extends PreselListRighGridViewModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must not be null, since its size is read directly.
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
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_presel_list_righgrid_view_adapter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String nameBase = items.get(position).getNameBase();
        holder.nameTv.setText(nameBase);
        // Recycled cells reuse views, so selection is set on every bind, which also clears it on
        // cells that are no longer selected.
        holder.nameTv.setSelected(position == selectedPosition);
        return convertView;
    }

    public String getSelectedId() {
        return selectedPosition >= 0 ? items.get(selectedPosition).getIdBase() : "";
    }

    public void toggleSelection(int position) {
        // Toggling the selected position again clears the selection. For example, with 2 selected,
        // toggling 2 gives -1, and toggling 4 then gives 4.
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
    }

    static class ViewHolder {
        @Bind(R.id.nameTv)
        TextView nameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
