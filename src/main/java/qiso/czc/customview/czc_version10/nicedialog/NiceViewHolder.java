/*
 * Looks up the views of one inflated layout by id and caches each result in a SparseArray, so
 * repeated requests skip findViewById.
 */
package qiso.czc.customview.czc_version10.nicedialog;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds (once) and keeps the views of a BaseNiceDialog's layout.
 */
public class NiceViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View root;

    private NiceViewHolder(View root) {
        this.root = root;
    }

    public static NiceViewHolder create(View root) {
        return new NiceViewHolder(root);
    }

    /**
     * A missing id stores null, so findViewById runs again on every later request for that id.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = root.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * If the id is not in the layout, getView returns null and this call throws.
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
