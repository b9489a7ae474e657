/*
 * Holds one inflated row and its child views by id. get creates a holder only for a new row, and
 * the constructor tags the row with it, so a recycled row hands back the same holder. getView
 * looks a child up on first use and keeps it, and the setters return the holder so calls can be
 * chained.
 */
package qiso.czc.adapter.czc_version10.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The row holder of BaseGridAdapter: keeps the row's views by id, so each is looked up once.
 */
public class CommonViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private CommonViewHolder(View convertView) {
        this.convertView = convertView;
        // get relies on this tag: every recycled row passed back to it must carry its holder here.
        convertView.setTag(this);
    }

    static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            // attachToRoot is false, so the row takes the parent's layout params but the adapter
            // view attaches it itself.
            return new CommonViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return (CommonViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // A child missing from the row is stored as null and is looked up again on the next call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public CommonViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
