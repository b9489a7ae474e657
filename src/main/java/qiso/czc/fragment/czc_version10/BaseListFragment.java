package qiso.czc.fragment.czc_version10;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.api.callback.ListRequest;
import qiso.czc.customview.czc_version10.PullToRefreshListView;

import dalvevex.cn.R;

/**
 * A pull-to-refresh list of one kind of item. A subclass gives the adapter over dataList and sends
 * the request with a ListCallback, which puts the answer in the list; a pull down asks again.
 */
public abstract class BaseListFragment extends BaseFragment {
    PullToRefreshListView pullToRefreshListView;
    protected ListView listView;
    protected List dataList = new ArrayList();
    protected List collections = dataList;
    private boolean refreshing;

    abstract BaseAdapter createAdapter();

    public abstract void requestData();

    protected PullToRefreshBase.Mode getMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        ButterKnife.bind(this, view);
        listView = pullToRefreshListView.getRefreshableView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullToRefreshListView.setMode(getMode());
        if (getMode() == PullToRefreshBase.Mode.BOTH) {
            // Listener invoked when the list is pulled down or up.
            // Two-way listener: pulling down calls refreshData and pulling up calls loadMoreData.
            pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    refreshData();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    loadMoreData();
                }
            });
        } else {
            // Set a listener to be invoked when the list should be refreshed.
            // One-way listener: only pull-down is handled, so loadMoreData is never called from here.
            pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    refreshData();
                }
            });
        }
        pullToRefreshListView.setAdapter(createAdapter());
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Asks again; the answer replaces the list.
     */
    public void refreshData() {
        refreshing = true;
        requestData();
    }

    /**
     * Asks again; the answer is added to the list.
     */
    public void loadMoreData() {
        refreshing = false;
        requestData();
    }

    public class ListCallback<T> extends ListRequest<T> {

        public ListCallback(Class<T> itemClass) {
            super(itemClass);
        }

        @Override
        public void onSuccess(List<T> items, Call call, Response response) {
            if (refreshing) {
                dataList.clear();
            }
            dataList.addAll(items);
            createAdapter().notifyDataSetChanged();
        }

        @Override
        public void onAfter(List<T> items, Exception e) {
            super.onAfter(items, e);
            if (pullToRefreshListView != null) {
                pullToRefreshListView.onRefreshComplete();
            }
        }
    }
}
