/*
 * Wraps a pull-to-refresh frame around a RecyclerView and routes pull and paging events to caller
 * listeners. initView builds the frame, attaches a PullToRefreshHeader as both header view and UI
 * handler, and turns each pull into onPullRefresh and onRefresh calls. Callers then set an
 * adapter, which every data method uses, and may register the combined listener to enable
 * load-more paging. Results come back through refreshData or appendData, which end the refresh and
 * add an end footer once no more pages exist. setRefreshing starts a refresh from code after a
 * short delay through a shared handler and runnable.
 */
package qiso.czc.customview.czc_version10.pulltorefresh_view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

/**
 * <p/>
 * 包含下拉刷新 其他功能  RecyclerView自定义控件
 */
public class PullToRefreshRecyclerView extends LinearLayout
{
    public static final String TAG = PullToRefreshRecyclerView.class
            .getName();

    public Context context;
    /**
     * Column span for ordinary items in a grid; full-width view types get the manager's whole span
     * count instead.
     */
    final int spanCount = 1;  //普通条目所占列数

    PtrClassicFrameLayout ptrFrame;   //下拉刷新 加载更多
    RecyclerView recyclerView;
    LinearLayout contentView;

    OnRefreshListener refreshListener; //刷新数据事件
    OnPullListener loadMoreListener;  //加载更多2种事件

    BaseRecyclerAdapter adapter;

    LinearLayout footerView;

    /**
     * One handler and one runnable instance are kept so that setRefreshing(false) can remove the
     * exact callback that setRefreshing(true) posted.
     */
    private final Handler refreshHandler = new Handler();

    private final Runnable autoRefreshRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            ptrFrame.autoRefresh();
        }
    };
    View endFooterView;

    public PullToRefreshRecyclerView(Context context)
    {
        super(context);
        initView();
    }

    public PullToRefreshRecyclerView(Context context,
                                     AttributeSet attrs)
    {
        super(context, attrs);
        initView();

    }

    private void initView()
    {
        context = getContext();
        // Inflated with attachToRoot false so the layout's own params are kept, then added
        // explicitly as this view's child.
        contentView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.pull_to_refresh_recycler_view, this,
                        false);
        addView(contentView);

        ptrFrame = (PtrClassicFrameLayout) contentView
                .findViewById(R.id.pullRefreshLayout);
        recyclerView = (RecyclerView) contentView
                .findViewById(R.id.recyclerView);

        //下拉刷新初始化
        ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        ptrFrame.setPtrHandler(new PtrHandler()
        {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                                View header)
            {
                // Tests the RecyclerView rather than the content argument, so a pull starts only
                // when the list cannot scroll further up.
                return in.srain.cube.views.ptr.PtrDefaultHandler
                        .checkContentCanBePulledDown(frame, recyclerView, header);
            }

            // Both listeners fire if both are set, so a combined listener receives onRefresh
            // alongside the plain onPullRefresh.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {

                AppLog
                        .logError("onRefreshListener", "onRefreshListener");
                //刷新数据事件
                if (refreshListener != null)
                    refreshListener.onPullRefresh();

                //加载更多事件
                if (loadMoreListener != null)
                    loadMoreListener.onRefresh();
            }
        });

        PullToRefreshHeader header = new PullToRefreshHeader(context);

        // The same header instance is also added as a UI handler so it receives the reset, begin
        // and complete callbacks from the frame.
        ptrFrame.setHeaderView(header);

        ptrFrame.addPtrUIHandler(header);

    }

    /**
     * Stores the adapter that every later data and footer method dereferences, so it must be
     * called before them.
     */
    public void setAdapter(BaseRecyclerAdapter recyclerAdapter,
                           RecyclerView.LayoutManager layoutManager)
    {
        if (recyclerAdapter == null)
            throw new IllegalArgumentException(
                    "你设置的adapter 为null");

        adapter = recyclerAdapter;

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);

        // The load-more row is inflated a second later; the params it gets from the RecyclerView's
        // parent are overridden with full width and wrapped height.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                //设置加载更多view
                View loadMoreView = LayoutInflater
                        .from(context).inflate(R.layout.foot_load_more,
                                (ViewGroup) recyclerView.getParent(),
                                false);
                loadMoreView
                        .setLayoutParams(new LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT));
                adapter.setLoadMoreView(loadMoreView);

            }
        }, 1000);

    }

    /**
     * Example: with a span count of 3, a header position maps to 3 and fills the row, while a
     * normal item maps to spanCount 1, so three fit per row.
     */
    public void setAdapterAndSpanSize(final BaseRecyclerAdapter baseAdapter,
                                      final GridLayoutManager layoutManager)
    {
        //GridLayout 或者GridLayoutManager 的占比位置
        layoutManager
                .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
                {
                    @Override
                    public int getSpanSize(int position)
                    {
                        int viewType = baseAdapter
                                .getItemViewType(position);

                        return isFullSpan(viewType)
                                ? layoutManager
                                .getSpanCount()
                                : spanCount;
                    }
                });

        setAdapter(baseAdapter, layoutManager);

    }

    /**
     * True for the adapter's empty, header, footer and loading view types, the rows that must span
     * the full grid width.
     */
    public boolean isFullSpan(int viewType)
    {
        return viewType == BaseRecyclerAdapter.EMPTY_VIEW
                || viewType == BaseRecyclerAdapter.HEADER_VIEW
                || viewType == BaseRecyclerAdapter.FOOTER_VIEW
                || viewType == BaseRecyclerAdapter.LOADING_VIEW;
    }

    /**
     * Delegates to the adapter, so setAdapter must have run first.
     */
    public void addFooterView(View view)
    {
        adapter.addFooterView(view);
    }

    public void setFooterView()
    {
        if (endFooterView != null)
            return;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // A null root drops the XML layout params, so explicit ones are set. The footer is
        // inflated and added once; later calls keep it.
        View ftview = LayoutInflater.from(context).inflate(
                R.layout.view_pull_foot, null);
        ftview.setLayoutParams(lp);
        addFooterView(ftview);
        endFooterView = ftview;
    }

    /**
     * Called from setOnRefreshAndLoadMoreListener, so the adapter must already be set; the
     * callback reads loadMoreListener only when fired, so assigning the listener after this call
     * still works.
     */
    private void setupLoadMore()
    {
        footerView = (LinearLayout) LayoutInflater
                .from(context).inflate(R.layout.foot_load_more, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        footerView.setLayoutParams(lp);

        adapter.setLoadMoreView(footerView);
        adapter.openLoadMore(1, true);
        adapter.setLoadMoreCallback(new BaseRecyclerAdapter.LoadMoreCallback()
        {
            @Override
            public void onLoadMore()
            {
                if (loadMoreListener != null)
                    loadMoreListener.onLoadMore();
            }
        });
    }

    /**
     * True posts frame.autoRefresh, which goes through the same onRefreshBegin path as a manual
     * pull; false cancels any pending post and tells the frame to finish.
     */
    public void setRefreshing(boolean isRefreshing)
    {
        if (isRefreshing)
        {
            // The d() call waits 300 ms; a stop made inside that window cancels the pending d().
            refreshHandler.postDelayed(autoRefreshRunnable, 300);

        }
        else
        {
            refreshHandler.removeCallbacks(autoRefreshRunnable);
            ptrFrame.refreshComplete();
        }

    }

    public void stopRefreshing()
    {
        setRefreshing(false);
    }

    /**
     * Ends the pull, empties the adapter and then appends the new first page, so a refresh
     * replaces the list rather than extending it.
     */
    public void refreshData(List data, boolean hasMore)
    {
        stopRefreshing();
        adapter.clearData();
        appendData(data, hasMore);
    }

    public void appendData(List data, boolean hasMore)
    {
        // The first call with hasMore false adds the end footer.
        if (!hasMore)
            setFooterView();

        adapter.appendData(data, hasMore);
    }

    public void finishLoadMore()
    {
        adapter.finishLoadMore();
    }

    public void setRefreshData(List data, boolean hasMore)
    {
        refreshData(data, hasMore);
    }

    public void addLoadMoreData(List data, boolean hasMore)
    {
        appendData(data, hasMore);
    }

    /** A failed page stops the pull and the load-more row alike. */
    public void loadFailed()
    {
        stopRefreshing();
        finishLoadMore();
    }

    public void notifyDataChanged()
    {
        adapter.notifyDataSetChanged();
    }

    public RecyclerView getRecyclerView()
    {
        return recyclerView;
    }

    public void setOnRefreshListener(
            OnRefreshListener refreshListener)
    {
        this.refreshListener = refreshListener;
    }

    //设置包含加载更多和刷新的监听
    public void setOnRefreshAndLoadMoreListener(
            OnPullListener loadMoreListener)
    {
        setupLoadMore();
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Receives only the pull-to-refresh event.
     */
    public interface OnRefreshListener
    {
        public void onPullRefresh();
    }

    /**
     * Receives both pull refresh (onRefresh) and paging (onLoadMore) events; registering it
     * through setOnRefreshAndLoadMoreListener also enables load-more on the adapter.
     */
    public interface OnPullListener
    {
        public void onRefresh();

        public void onLoadMore();
    }

}
