/*
 * Backs a ListView or GridView with one row layout. getView asks CommonViewHolder for a holder,
 * which inflates a new row or reuses the holder tagged on a recycled row, then convert fills that
 * row from the item at the position. Subclasses write only convert, and because rows are reused,
 * convert must set every view it touches on each call.
 */
package qiso.czc.adapter.czc_version10.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List/grid adapter over one item layout: rows are inflated once and recycled through a
 * CommonViewHolder, and subclasses fill a row in convert.
 */
public abstract class BaseGridAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mData;
    private int layoutId;

    public BaseGridAdapter(Context context, int layoutId, List<T> data) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract void convert(CommonViewHolder holder, T item, int position);
}
