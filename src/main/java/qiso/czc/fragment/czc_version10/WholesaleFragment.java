/*
 * Lists group-buy items in a pull-to-refresh RecyclerView, fetching them twenty at a time from the
 * groupbuy/groupBuyList endpoint. onRefresh and onLoadMore set the page counter and call loadData,
 * whose callback replaces the list on page 1 and appends otherwise, telling the view whether more
 * pages exist. Clicking an item opens ProductActivity. The adapter's reminder click stores the
 * item in selectedBean and toggles its calendar reminder, which reload can repeat later.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.activity.czc_version10.base.SimplePullToRefreshFragment;
import qiso.czc.adapter.czc_version10.WholesaleAdapter2;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.api.ApiRequest;
import qiso.czc.api.callback.JsonRequest;
import qiso.czc.model.czc_version10.WholesaleBean;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.ReminderUtils;

public class WholesaleFragment extends SimplePullToRefreshFragment<WholesaleBean.WholesaleListBean>
        implements WholesaleAdapter2.OnWholesaleClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Read from the "fragment_type" argument in createAdapter and sent as the "current" request
     * parameter.
     */
    private int fragmentType; // 当前分类
    /**
     * The 1-based page of the last request. It is moved before each request and moved back on a
     * failed load-more.
     */
    private int page = 1;
    private String categoryId = "";

    /**
     * Shown only by setCategoryId and dismissed in the request's onAfter.
     */
    private LoadingDialogHelper listHelper = new LoadingDialogHelper();
    private WholesaleBean.WholesaleListBean selectedBean;  // 记录选中 item 为了响应订阅事件

    @Override
    protected BaseRecyclerAdapter<WholesaleBean.WholesaleListBean> createAdapter() {
        // Needs the arguments set by newInstance, so the fragment must be built through it or
        // given the same Bundle.
        fragmentType = getArguments().getInt("fragment_type");
        WholesaleAdapter2 adapter = new WholesaleAdapter2(context, dataList, fragmentType, this);
        adapter.setOnWholesaleClickListener(this);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    public static WholesaleFragment newInstance(int type) {
        WholesaleFragment f = new WholesaleFragment();

        Bundle args = new Bundle();
        args.putInt("fragment_type", type); // 团购类型，即所选页面
        f.setArguments(args);
        return f;
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        // A category change starts again from page 1 behind a loading dialog.
        listHelper.show(context);
        onRefresh();
    }

    /** Pulls page 1 again, as after the goods page closed with changes. */
    public void refresh() {
        onRefresh();
    }

    /** Once the calendar may be written, the reminder that asked for it is set or cancelled. */
    public void reload() {
        toggleReminder();
    }

    private void loadData() {
        AppLog.logError("wholesale", categoryId + "------");
        Map<String, String> params = new HashMap<>();
        params.put("current", fragmentType + "");
        params.put("page", page + "");
        // Page size is 20, and a response of exactly 20 items is taken as a sign that more may
        // follow.
        params.put("limit", 20 + "");
        params.put("categoryId", categoryId);
        ApiRequest.post("groupbuy/groupBuyList", params, new JsonRequest<WholesaleBean>(WholesaleBean.class) {
            @Override
            public void onAfter(WholesaleBean wholesaleBean, Exception e) {
                super.onAfter(wholesaleBean, e);
                listHelper.dismiss();
            }

            @Override
            public void onSuccess(WholesaleBean data, Call call, Response response) {

                // A null body or list ends here without updating the refresh view.
                if (data == null || data.list == null) {
                    return;
                }
                if (page == 1) {
                    // An empty first page shows the empty view and still replaces the list with
                    // nothing.
                    if (data.list.size() == 0)
                        showEmptyView();

                    AppLog.logError("opeee", "ttttttt");
                    // hasMore is size >= 20, so 20 items allow another load-more and 13 items end
                    // paging.
                    refreshView.setRefreshData(data.list, data.list.size() < 20 ? false : true);
                } else {
                    refreshView.addLoadMoreData(data.list, data.list.size() < 20 ? false : true);

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Rolls back the increment from onLoadMore. If page 3 fails it returns to 2, so
                // the next load-more asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshView.loadFailed();
            }
        }, null);
    }

    @Override
    public void onWholesaleClick(WholesaleBean.WholesaleListBean wholesaleListBean) {
        selectedBean = wholesaleListBean;
        toggleReminder();
    }

    //这里注意在下拉刷新的同时进行操作，需要在操作结束后刷新一次
    public void toggleReminder() {
        if (selectedBean != null) {
            // Adds or cancels the reminder keyed by product title and start time, chosen by what
            // isReminderSet reports.
            if (ReminderUtils.isReminderSet(context, selectedBean.getProductTitle(), selectedBean.getStartTime())) {
                ReminderUtils.addReminder(context, selectedBean.getProductTitle(), selectedBean.getStartTime());
            } else {
                ReminderUtils.cancelReminder(context, selectedBean.getProductTitle(), selectedBean.getStartTime());
            }
            // After 300 ms the list is redrawn so the items can show the new reminder state. The
            // Handler posts to the looper of the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView.notifyDataChanged();
                }
            }, 300);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes dataList directly. The product id and the group-buy id go to
        // ProductActivity as "Good_Id" and "groupBuyId".
        WholesaleBean.WholesaleListBean data = dataList.get(position);
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("Good_Id", data.getProductId());
        intent.putExtra("groupBuyId", data.getGroupBuyId());
        context.startActivity(intent);
    }
}
