/*
 * Shows a paged, pull-to-refresh list of flash-sale items in one of two modes, chosen by the
 * fragment_type argument that newInstance stores. onViewCreated reads that mode, picks the adapter
 * and title, wires the pull handler, and starts an automatic refresh after a short delay. A
 * pull-down or a pull-up leads to loadData, which posts the status and page to the server. On
 * success, the reply replaces or extends the shared sells list, which the adapter displays, and
 * the empty view is toggled. The page and hasMore fields are shared between the pull handler and
 * the network callbacks.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;


import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import qiso.czc.api.callback.ListRequest;
import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.adapter.czc_version10.BaseTimeSellAdapter;
import qiso.czc.adapter.czc_version10.TimeSellBeginAdapter;
import qiso.czc.adapter.czc_version10.TimeSellReadyAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.TimeSell;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

public class TimeSellFragment extends BaseFragment {
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.emptyView)
    ViewGroup emptyView;
    @Bind(R.id.line_imv)
    ImageView lineImv;
    @Bind(R.id.none_text)
    TextView noneText;

    /**
     * The same number is also sent to the server as the status parameter in loadData.
     */
    int fragmentType; // 2开始，其他准备
    BaseTimeSellAdapter adapter;
    /**
     * The page number is 1-based. A load-more raises it before the request, and onError lowers it
     * again, so a failed page is asked for again on the next pull-up.
     */
    int page = 1;
    /**
     * The adapter receives this same list instance, so it is only changed in place (clear and
     * addAll), never reassigned; replacing it would leave the adapter showing the old list.
     */
    List<TimeSell> sells = new ArrayList<>();
    /**
     * This flag turns false once a later page comes back empty, and a pull-down resets it.
     */
    private boolean hasMore = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_sell, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments come from newInstance; if the key is absent, getInt yields 0, which
        // selects the "ready" mode.
        fragmentType = getArguments().getInt("fragment_type");
        AppLog.logError("gfgfddgdfgsd", fragmentType);
        PullToRefreshHeader header = new PullToRefreshHeader(context);
        ptrClassicFrameLayout.setHeaderView(header);
        // The header is registered both as the header view and as a UI handler, so it receives
        // pull-progress callbacks.
        ptrClassicFrameLayout.addPtrUIHandler(header);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (fragmentType == 2) {
            adapter = new TimeSellBeginAdapter(context, sells);
            topTitle.setText("限时限量 疯狂秒杀");
        } else {
            adapter = new TimeSellReadyAdapter(context, sells);
            topTitle.setText("提前准备 不要错过");
        }

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes sells directly, which holds because the adapter shows
                // this same list.
                TimeSell timeSell = sells.get(position);
                Intent i = new Intent(context, ProductActivity.class);
                i.putExtra("Good_Id", timeSell.secondsGoodId);
                i.putExtra("SecondsId", timeSell.secondsId);
                i.putExtra("SecondsNum", timeSell.secondsNumber);
                i.putExtra("SecondsStock", timeSell.secondsStock);
                i.putExtra("Type", 4);
                context.startActivity(i);
            }
        });
        recyclerView.setAdapter(adapter);
        ptrClassicFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // With no more pages there is no request whose onAfter would end the gesture, so
                // refreshComplete is called here instead.
                if (hasMore) {
                    ++page;
                    loadData();
                } else {
                    ToastHelper.showShortToast("到底了");
                    frame.refreshComplete();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to page 1 makes onSuccess clear the list before adding the reply.
                page = 1;
                hasMore = true;
                loadData();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                // The check uses recyclerView, not the content argument, so pull-up is allowed
                // only when the list is scrolled to its end.
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, recyclerView, header);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
        // The refresh is started after 200 ms. autoRefresh leads to onRefreshBegin and then
        // loadData. The null check covers a view that is destroyed and unbound before the delay
        // runs out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.autoRefresh();
                }

            }
        }, 200);
    }

    private void loadData() {
        String urlAppend = ApiConfig.baseUrl + "seckill/seckillListV2";
        Map<String, String> map = new HashMap<>();
        map.put("status", fragmentType + "");
        map.put("pageCount", page + "");
        Log.i("timeSells", "timeSells=" + urlAppend + "?channelId=channelId&status=" + fragmentType);
        // ListRequest turns the reply into a list of TimeSell, which is handed to onSuccess.
        com.lzy.okhttputils.OkHttpUtils.post(urlAppend).params(map).execute(new ListRequest<TimeSell>(TimeSell.class) {
            @Override
            public void onAfter(List<TimeSell> response, Exception e) {
                // onAfter runs on both success and error, so the refresh or load-more indicator is
                // always dismissed here.
                super.onAfter(response, e);
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Page 1 is never lowered. For example, a failed request for page 3 leaves page at
                // 2, so the next pull-up asks for 3 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(List<TimeSell> sell, okhttp3.Call call, Response response) {
                // If the view was destroyed while the request was in flight, the reply is dropped.
                if (ptrClassicFrameLayout == null) {
                    return;
                }
                // For example, a reply for page 1 replaces the list. An empty reply for page 3
                // keeps the existing rows and stops further load-more.
                if (page == 1) {
                    sells.clear();
                } else if (sell == null || sell.isEmpty()) {
                    hasMore = false;
                    ToastHelper.showShortToast("到底了");
                }
                if (sell != null) {
                    sells.addAll(sell);
                }
                adapter.notifyDataSetChanged();
                // An empty list after the reply shows emptyView instead of the list. lineImv is
                // only ever made visible here.
                if (sells != null && !sells.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    lineImv.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The mode is kept in the arguments Bundle so that it survives when the system recreates the
     * fragment.
     */
    public static TimeSellFragment newInstance(int fragmentType) {
        TimeSellFragment f = new TimeSellFragment();

        Bundle args = new Bundle();
        args.putInt("fragment_type", fragmentType);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields that the pending callbacks test before they touch the
        // UI.
        ButterKnife.unbind(this);
    }
}
