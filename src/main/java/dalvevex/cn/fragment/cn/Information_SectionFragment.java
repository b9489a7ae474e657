/*
 * Loads the news of one category page by page into items, the list the grid adapter shows.
 * pageIndex is the last page asked for. A pull-down resets it to 1 and clears the list, a pull-up
 * raises it only when the list holds full pages, and loadItems lowers it again after a failed
 * pull-up. Both pulls read the Net_Work flag from the shareData preferences and only show a toast
 * when it is false.
 */
package dalvevex.cn.fragment.cn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.R;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import dalvevex.cn.customview.cn.PullToRefreshGridView;
import dalvevex.cn.http.callback.ListCallback2;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.czc_version10.InformationListAdapter;
import qiso.czc.api.ApiConfig;
import qiso.czc.model.czc_version10.Information_List;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.ToastHelper;

/**
 * One information section: the news of the category at this page's position, 20 a page, pulled
 * down to start again and up for the next page while the network is on; the top button scrolls back
 * to the first.
 */
@NBSInstrumented
public class Information_SectionFragment extends Fragment {

    /**
     * A missing Net_Work flag counts as offline.
     */
    SharedPreferences preferences;
    int pageIndex = 1;
    /**
     * Shared with the adapter: loadItems appends to it and a pull-down clears it, each followed by
     * notifyDataSetChanged.
     */
    ArrayList<Information_List> items = new ArrayList<>();
    PullToRefreshGridView refreshView;
    private InformationListAdapter adapter;
    private String categoryId;

    /**
     * position indexes uuids, so it must be below uuids.size().
     */
    public static Information_SectionFragment newInstance(int position, List<String> uuids) {
        Information_SectionFragment fragment = new Information_SectionFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", uuids.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information_section, container, false);
        preferences = getActivity().getSharedPreferences("shareData", Context.MODE_PRIVATE);
        categoryId = getArguments().getString("categoryId");
        refreshView = (PullToRefreshGridView) view.findViewById(R.id.information_section_grid);
        // BOTH turns on both the pull-down and the pull-up handlers below.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new InformationListAdapter(getActivity(), R.layout.listview_information_list, items);
        refreshView.getRefreshableView().setAdapter(adapter);
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                if (preferences.getBoolean("Net_Work", false)) {
                    pageIndex = 1;
                    // The list is emptied before the request, so the grid stays empty until page 1
                    // arrives.
                    items.clear();
                    adapter.notifyDataSetChanged();
                    loadItems(inflater, "None");
                } else {
                    ToastHelper.showShortToast(getActivity(), "网络已断开");
                    Information_SectionFragment.this.refreshView.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                if (preferences.getBoolean("Net_Work", false)) {
                    // With 20 items a page, at pageIndex 2 a list of 35 means the last page was
                    // short and nothing more is asked for, while 40 items lead to a request for
                    // page 3.
                    int size = items.size();
                    AppLog.logError("qq", size + "upupup");
                    // 每页 20 条，已加载的条数不足时说明没有更多数据
                    if (pageIndex * 20 > size) {
                        Information_SectionFragment.this.refreshView.onRefreshComplete();
                        ToastHelper.showShortToast(getActivity(), "到底了");
                    } else {
                        // Raised before the request; loadItems lowers it again if the request
                        // fails.
                        pageIndex++;
                        loadItems(inflater, "Up");
                    }
                } else {
                    Information_SectionFragment.this.refreshView.onRefreshComplete();
                    ToastHelper.showShortToast(getActivity(), "网络已断开");
                }
            }
        });
        view.findViewById(R.id.information_section_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                scrollToPosition(0);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The first load runs without checking the Net_Work flag.
        loadItems(inflater, "None");
        return view;
    }

    private void scrollToPosition(int position) {
        refreshView.getRefreshableView().setSelection(position);
    }

    /** Asks for page pageIndex of this section; "None" and "Up" both append what comes back. */
    void loadItems(LayoutInflater inflater, String type) {
        // pageIndex is read here, when the request is built, so callers must set it first.
        String url = ApiConfig.baseUrl + "found/showInfoList?categoryId=" + categoryId + "&pageNumber=" + pageIndex;
        OkHttpUtils.get(url).execute(new ListCallback2<Information_List>(getActivity(), Information_List.class) {
            @Override
            public void onSuccess(List<Information_List> list, Call call, Response response) {
                // Results are appended without clearing; starting over relies on the pull-down
                // having cleared items.
                items.addAll(list);
                adapter.notifyDataSetChanged();
                refreshView.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Undoing the pull-up's increment makes the next pull-up ask for the same page
                // again; the first load and pull-downs leave pageIndex as it is.
                if (type.equals("Up")) {
                    pageIndex--;
                }
                // Stops the pull indicator on failure, as on success.
                refreshView.onRefreshComplete();
            }
        });
    }
}
