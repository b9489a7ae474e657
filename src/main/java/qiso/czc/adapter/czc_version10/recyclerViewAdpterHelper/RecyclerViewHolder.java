/*
 * Wraps one data row of BaseRecyclerAdapter. getView finds a child by id on first use and keeps it
 * in a SparseArray, and every setter goes through getView, so each child is searched for once per
 * row. itemPosition is written by the adapter on each bind.
 */
package qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A row of BaseRecyclerAdapter: finds its views by id once and sets them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Stays -1 until the adapter binds this row to a data item; header, footer, empty and
     * load-more rows keep -1.
     */
    int itemPosition = -1;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails where the caller assigns
        // the result.
        return (T) view;
    }

    /**
     * The index in the adapter's data of the item this row shows.
     */
    public int getItemPosition() {
        return itemPosition;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }

    public void setVisible(int viewId, boolean visible) {
        // GONE is used rather than INVISIBLE, so a hidden view takes no space in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
    }

    public void setImageResource(int viewId, int imageRes) {
        ((ImageView) getView(viewId)).setImageResource(imageRes);
    }

    public void setImageUrl(int viewId, String url) {
        // Glide ties the load to the row's context.
        Glide.with(itemView.getContext()).load(url).into((ImageView) getView(viewId));
    }

    public void displayImage(int viewId, String url) {
        setImageUrl(viewId, url);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
    }
}
