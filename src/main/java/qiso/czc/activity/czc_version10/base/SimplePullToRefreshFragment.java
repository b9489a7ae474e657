/*
 * Fragment form of the pull-to-refresh list: it shows items of type T with an optional header and
 * a back-to-top button, and it leaves refresh and load-more to subclasses through the pull
 * listener. onCreateView inflates the list layout and hides its title bar. onViewCreated then
 * builds the list inside the stored root view from the adapter, header and layout manager that the
 * three abstract methods supply.
 */
package qiso.czc.activity.czc_version10.base;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.fragment.czc_version10.BaseFragment;
import qiso.czc.utils.czc_version10.AppLog;

public abstract class SimplePullToRefreshFragment<T> extends BaseFragment implements PullToRefreshRecyclerView.OnPullListener {
    protected BaseRecyclerAdapter<T> adapter;
    protected List<T> dataList;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Fixed at 20 and left for subclasses; this class never reads it.
     */
    protected final int pageSize = 20;
    protected PullToRefreshRecyclerView refreshView;
    /**
     * Kept from onCreateView so that onViewCreated can find the views in it.
     */
    private View rootView;

    protected abstract BaseRecyclerAdapter<T> createAdapter();

    protected abstract View createHeaderView();

    /**
     * Returning null gives a vertical LinearLayoutManager; any other result must extend
     * LinearLayoutManager, because onScrolled casts to that type.
     */
    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(R.layout.pulltorefresh_recycler_view, container, false);
        ((ViewGroup) this.rootView.findViewById(R.id.titleView)).setVisibility(View.GONE);
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.refreshView = (PullToRefreshRecyclerView) this.rootView.findViewById(R.id.pull_refresh_view);
        final MyImageView topImage = (MyImageView) this.rootView.findViewById(R.id.top_img);
        this.dataList = new ArrayList<>();
        // Both createLayoutManager calls must agree: the first only tests for null, and the second
        // supplies the manager that the scroll listener reads.
        if (createLayoutManager() != null) {
            this.layoutManager = createLayoutManager();
            // A GridLayoutManager is passed to setAdapterAndSpanSize; any other manager, and the
            // default linear one, goes to setAdapter.
            if (this.layoutManager instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) this.layoutManager;
                this.adapter = createAdapter();
                this.refreshView.setAdapterAndSpanSize(this.adapter, manager);
            } else {
                this.adapter = createAdapter();
                this.refreshView.setAdapter(this.adapter, this.layoutManager);
            }
        } else {
            this.layoutManager = new LinearLayoutManager(context);
            this.adapter = createAdapter();
            this.refreshView.setAdapter(this.adapter, this.layoutManager);
        }
        this.refreshView.setOnRefreshAndLoadMoreListener(this);
        // Set after the listener is registered, so the fragment opens in the refreshing state with
        // its listener already attached.
        this.refreshView.setRefreshing(true);
        View headerView = createHeaderView();
        if (headerView != null) {
            this.adapter.addHeaderView(headerView);
        }
        topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Starts a smooth scroll to the first position and hides the button at once;
                // onScrolled keeps it hidden once the last visible position drops to 8 or below.
                SimplePullToRefreshFragment.this.refreshView.getRecyclerView().smoothScrollToPosition(0);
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
                if (SimplePullToRefreshFragment.this.layoutManager instanceof GridLayoutManager) {
                    lastVisibleItemPosition = ((GridLayoutManager) SimplePullToRefreshFragment.this.layoutManager).findLastVisibleItemPosition();
                } else {
                    lastVisibleItemPosition = ((LinearLayoutManager) SimplePullToRefreshFragment.this.layoutManager).findLastVisibleItemPosition();
                }
                AppLog.logError("opeee", Integer.valueOf(lastVisibleItemPosition));
                // With positions 0 to 9 on screen the last visible position is 9, so the button
                // shows; scrolling back until 8 is last hides it again.
                if (lastVisibleItemPosition > 8) {
                    topImage.setVisibility(View.VISIBLE);
                } else {
                    topImage.setVisibility(View.GONE);
                }
            }
        });
    }

    public void showEmptyView() {
        // No text is set here, unlike the activity version, so none_text keeps whatever the layout
        // gives it.
        View emtryView = LayoutInflater.from(context).inflate(R.layout.emtry_view, null);
        // Both sizes are MATCH_PARENT, because the view was inflated without a
        // parent.
        emtryView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The boolean tells the adapter whether a header exists, found by calling createHeaderView
        // again.
        this.adapter.setEmptyView(createHeaderView() != null, emtryView);
    }
}
