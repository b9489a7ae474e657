/*
 * Lays out a RecyclerView with up to four kinds of extra row around the data. All header views
 * share one row and all footer views share another, while the empty view or the load-more row
 * appear as the data and settings allow. getItemCount and getItemViewType work out the row order
 * from the same state on every call. onCreateViewHolder builds a row by type, and onBindViewHolder
 * fills data rows through convert and fires the load-more callback. loadingMore stays set from
 * that callback until appendData or finishLoadMore, so the callback runs once per page.
 */
package qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * RecyclerView adapter over a list of T, one layout per row, bound by convert (or bindItem). Rows
 * run: header views, the items (or the empty view while there are none), the load-more row, footer
 * views. The four extra row types are the values PullToRefreshRecyclerView lets span a grid.
 */
@NBSInstrumented
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * These values are checked before any item type, so getItemType must never return one of them.
     */
    public static final int HEADER_VIEW = 273;
    public static final int LOADING_VIEW = 546;
    public static final int FOOTER_VIEW = 819;
    public static final int EMPTY_VIEW = 1365;

    protected Context mContext;
    /**
     * Both context fields hold the same Context passed in.
     */
    protected Context context;
    protected List<T> data;
    protected int layoutResId;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private View emptyView;
    private boolean headerWithEmpty;
    private View loadMoreView;
    private boolean loadMoreEnabled;
    private boolean loadingMore;
    private int pageSize;
    private LoadMoreCallback loadMoreCallback;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.mContext = context;
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so the size and isEmpty checks below need no null
        // test.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected void convert(RecyclerViewHolder holder, T item) {
        // Subclasses override either convert or bindItem; by default convert forwards to bindItem,
        // which does nothing.
        bindItem(holder, item);
    }

    protected void bindItem(RecyclerViewHolder holder, T item) {
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            // All headers go into one vertical layout, so together they take a single adapter row.
            headerLayout = verticalLayout();
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = verticalLayout();
        }
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    /**
     * Shown in place of the items while there are none; with headerWithEmpty the headers stay
     * above it.
     */
    public void setEmptyView(boolean headerWithEmpty, View emptyView) {
        this.headerWithEmpty = headerWithEmpty;
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        notifyDataSetChanged();
    }

    /**
     * The load-more row shows once at least pageSize items are in, while enabled.
     */
    public void openLoadMore(int pageSize, boolean enabled) {
        this.pageSize = pageSize;
        this.loadMoreEnabled = enabled;
    }

    public void setLoadMoreCallback(LoadMoreCallback callback) {
        loadMoreCallback = callback;
    }

    /**
     * Adds a page of items; hasMore says whether the load-more row asks for another.
     */
    public void appendData(List<T> items, boolean hasMore) {
        // The list grows in place, and the new items follow the rows already shown.
        data.addAll(items);
        loadMoreEnabled = hasMore;
        // Clearing the flag lets the next bind of the load-more row ask for another page.
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void finishLoadMore() {
        // Call this when a page request ends without appendData, so the load-more row can ask
        // again when next bound.
        loadingMore = false;
    }

    /**
     * Shows these items in place of the ones before.
     */
    public void setNewData(List<T> items) {
        // The list is kept as given, not copied, so later changes the caller makes to it show
        // after the next notify.
        data = items;
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    private LinearLayout verticalLayout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView layout params are needed because this layout becomes a row's item view
        // directly.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private boolean showsEmpty() {
        return data.isEmpty() && emptyView != null;
    }

    /**
     * 1 while the header views show above the items, else 0.
     */
    public int getHeaderCount() {
        // Headers show unless the empty view is up and headerWithEmpty is false.
        return headerLayout != null && (!showsEmpty() || headerWithEmpty) ? 1 : 0;
    }

    private boolean showsLoadMore() {
        // All three parts must be set. pageSize starts at 0, so until openLoadMore sets it any
        // non-empty list qualifies; with pageSize 10 and 9 items, no load-more row shows.
        return loadMoreEnabled && loadMoreView != null && loadMoreCallback != null && !data.isEmpty() && data.size() >= pageSize;
    }

    @Override
    public int getItemCount() {
        int body = showsEmpty() ? 1 : data.size();
        // Example: headers, 5 items, a showing load-more row and a footer give 1 + 5 + 1 + 1 = 8
        // rows. With no items, an empty view and headerWithEmpty false, the count is 0 + 1 + 0 + 1
        // = 2.
        return getHeaderCount() + body + (showsLoadMore() ? 1 : 0) + (footerLayout != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // index is the position within the data; a negative value can only be the header row.
        int index = position - getHeaderCount();
        if (index < 0) {
            return HEADER_VIEW;
        }
        if (showsEmpty()) {
            // While the empty view is up there are no items and no load-more row, so any row after
            // it is the footer.
            return index == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        }
        if (index < data.size()) {
            return getItemType(index);
        }
        // With 1 header and 5 items, position 6 gives index 5. That row is the load-more row if it
        // shows, else the footer; position 7 is then the footer.
        return index == data.size() && showsLoadMore() ? LOADING_VIEW : FOOTER_VIEW;
    }

    /**
     * The row type of the item at this data index.
     */
    protected int getItemType(int index) {
        // By default every item has type 0 and so uses the single layout.
        return 0;
    }

    /**
     * The row layout of the items of this type.
     */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
                // Header, footer, empty and load-more rows wrap the one view held for each instead
                // of inflating.
                return new RecyclerViewHolder(detached(headerLayout));
            case FOOTER_VIEW:
                return new RecyclerViewHolder(detached(footerLayout));
            case EMPTY_VIEW:
                return new RecyclerViewHolder(detached(emptyView));
            case LOADING_VIEW:
                return new RecyclerViewHolder(detached(loadMoreView));
            default:
                final RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // NO_POSITION means the row is leaving or not yet laid out, so the tap is
                        // dropped. Otherwise the header count is taken away to give the data
                        // index.
                        if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            onItemClickListener.onItemClick(v, holder.getAdapterPosition() - getHeaderCount());
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                return holder;
        }
    }

    /**
     * A view can have only one parent, and a new holder for the same row type may be made while an
     * old one still holds the view, so the view is removed from its old parent first.
     */
    private static View detached(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            // Binding the load-more row starts the next page; the flag keeps rebinds during the
            // load from asking again.
            if (!loadingMore) {
                loadingMore = true;
                loadMoreCallback.onLoadMore();
            }
        } else if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW && viewType != EMPTY_VIEW) {
            // The data index is stored on the holder so convert code can read it through
            // getItemPosition.
            holder.itemPosition = position - getHeaderCount();
            convert(holder, data.get(holder.itemPosition));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface LoadMoreCallback {
        void onLoadMore();
    }
}
