/*
 * Base screen that lists items of type T in a pull-to-refresh RecyclerView, with an optional
 * header and a back-to-top button. Subclasses provide the adapter through applyStatusBar, an
 * optional header and an optional layout manager, and they implement the pull listener's
 * callbacks. onCreate connects the adapter and manager to the refresh view and registers this
 * screen as the listener. It then starts in the refreshing state and adds the header and the
 * back-to-top logic.
 */
package qiso.czc.activity.czc_version10.base;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.activity.cn.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.utils.czc_version10.AppLog;

public abstract class SimplePullToRefreshActivity<T> extends ActivityBase implements PullToRefreshRecyclerView.OnPullListener {
    protected BaseRecyclerAdapter<T> adapter;
    protected List<T> dataList;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * A page size of 20 kept for subclasses; nothing in this class reads it.
     */
    protected final int pageSize = 20;
    protected PullToRefreshRecyclerView refreshView;

    protected abstract BaseRecyclerAdapter<T> applyStatusBar();

    protected abstract View createHeaderView();

    /**
     * Returning null selects a vertical LinearLayoutManager; any other result must be a
     * LinearLayoutManager or a subclass of it, because onScrolled casts to that type.
     */
    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pulltorefresh_recycler_view);
        this.refreshView = (PullToRefreshRecyclerView) findViewById(R.id.pull_refresh_view);
        final MyImageView topImage = (MyImageView) findViewById(R.id.top_img);
        this.dataList = new ArrayList<>();
        // createLayoutManager is called once to test for null and again to keep the result, so
        // both calls should agree.
        if (createLayoutManager() != null) {
            this.layoutManager = createLayoutManager();
            // Grid managers go through setAdapterAndSpanSize; every other manager, including the
            // default linear one, goes through setAdapter.
            if (this.layoutManager instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) this.layoutManager;
                this.adapter = applyStatusBar();
                this.refreshView.setAdapterAndSpanSize(this.adapter, manager);
            } else {
                this.adapter = applyStatusBar();
                this.refreshView.setAdapter(this.adapter, this.layoutManager);
            }
        } else {
            this.layoutManager = new LinearLayoutManager(this.context);
            this.adapter = applyStatusBar();
            this.refreshView.setAdapter(this.adapter, this.layoutManager);
        }
        // The listener is registered before setRefreshing(true), so it is already in place when
        // the view enters its refreshing state.
        this.refreshView.setOnRefreshAndLoadMoreListener(this);
        this.refreshView.setRefreshing(true);
        View headerView = createHeaderView();
        if (headerView != null) {
            this.adapter.addHeaderView(headerView);
        }
        topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Starts a smooth scroll to position 0 and hides the button right away instead of
                // waiting for onScrolled.
                SimplePullToRefreshActivity.this.refreshView.getRecyclerView().smoothScrollToPosition(0);
                topImage.setVisibility(View.GONE);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        this.refreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Shows the back-to-top button once the list has scrolled past the first items.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = 0;
                if (SimplePullToRefreshActivity.this.layoutManager instanceof GridLayoutManager) {
                    lastVisibleItemPosition = ((GridLayoutManager) SimplePullToRefreshActivity.this.layoutManager).findLastVisibleItemPosition();
                } else {
                    lastVisibleItemPosition = ((LinearLayoutManager) SimplePullToRefreshActivity.this.layoutManager).findLastVisibleItemPosition();
                }
                AppLog.logError("opeee", Integer.valueOf(lastVisibleItemPosition));
                // If the last visible position is 9 the button shows, and if it is 8 the button
                // hides, so the button appears once position 9 is on screen.
                if (lastVisibleItemPosition > 8) {
                    topImage.setVisibility(View.VISIBLE);
                } else {
                    topImage.setVisibility(View.GONE);
                }
            }
        });
    }

    public void showEmptyView(String string) {
        View emtryView = LayoutInflater.from(this.context).inflate(R.layout.emtry_view, null);
        // The view is inflated without a parent, so its size is set here: MATCH_PARENT in
        // both directions.
        emtryView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ((TextView) emtryView.findViewById(R.id.none_text)).setText(string);
        // The flag passed is whether createHeaderView returns a header; it is found by calling
        // that method again rather than by keeping the view made in onCreate.
        this.adapter.setEmptyView(createHeaderView() != null, emtryView);
    }
}
