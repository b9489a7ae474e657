/*
 * Lists company trust records in a pull-to-refresh RecyclerView, filtered by a verification status
 * chosen through the page type argument. newInstance stores pageType and onCreate reads it.
 * onCreateView binds the views, reads the user type and id from shared preferences, builds the
 * adapter over retailerList and installs a pull handler before scheduling an automatic refresh.
 * Both pull directions call loadData, which sends pageCount and the filter and appends the
 * returned rows to retailerList. A DialogEvent on the EventBus triggers another refresh half a
 * second later.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.adapter.czc_version10.RetailerManagementAdapter;
import qiso.czc.event.DialogEvent;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.RetailerManagement;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

public class RetailerManagementFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.none_image)
    ImageView noneImage;
    @Bind(R.id.none_text)
    TextView noneText;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    @Bind(R.id.emptyView)
    ViewGroup emptyView;
    /**
     * 1-based page number sent to the server. A refresh sets it to 1, a load more advances it, and
     * a failed request steps it back.
     */
    public int pageCount;
    public SharedPreferences prefs;
    /**
     * Read once in onCreateView. The value 1 makes loadData send userId, and any other value makes
     * it send companyUserId; it is also passed to the adapter.
     */
    public String userType;
    public String userId;
    /**
     * The same list instance the adapter is built on; it is cleared and appended in place, so the
     * adapter sees each change after notifyDataSetChanged.
     */
    List<RetailerManagement> retailerList;
    RetailerManagementAdapter adapter;

    private int pageType;

    public static RetailerManagementFragment newInstance(int pageType) {

        Bundle args = new Bundle();
        args.putInt("args_page", pageType);

        RetailerManagementFragment fragment = new RetailerManagementFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Requires the arguments written by newInstance under the same key.
        pageType = bundle.getInt("args_page");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_retailer_management, container, false);
        ButterKnife.bind(this, view);
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroyView
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        noneText.setText("无相关记录");

        AppLog.logError("cvdsfffdfgf", pageType);
        // Missing preferences yield empty strings, so userType is not null when loadData calls
        // equals on it.
        prefs = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        userType = prefs.getString("userType", "");
        userId = prefs.getString("userId", "");
        AppLog.logError("dfdfdsfddfsfds", userType + "---------" + userId);

        retailerList = new ArrayList<>();

        PullToRefreshHeader header = new PullToRefreshHeader(context);
        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Built over the still empty list before any data arrives; later loads fill that list in
        // place.
        adapter = new RetailerManagementAdapter(getActivity(), R.layout.fragment_retailer_management_rv, retailerList, userType);
        recyclerView.setAdapter(adapter);


        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Advanced before the request is sent; onError steps it back, so a retry asks for
                // the same page.
                pageCount++;
                loadData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh clears the rows at once, before the request, so a failed refresh
                // leaves the list empty.
                pageCount = 1;
                retailerList.clear();
                adapter.notifyDataSetChanged();
                loadData();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, recyclerView, header);

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);

            }
        });


        // The first page loads through autoRefresh and onRefreshBegin 200 ms later, like a manual
        // pull. The null check covers a view unbound before the delay ends.
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                if (null != ptrClassicFrameLayout) {
                    ptrClassicFrameLayout.autoRefresh();
                }
            }
        };

        handler.postDelayed(r, 200);
        return view;
    }


    /**
     * EventBus calls this for each DialogEvent. The refresh is posted on the main looper 500 ms
     * later, so it runs on the UI thread even if the event was posted elsewhere.
     */
    public void onEvent(DialogEvent event) {
        if (event != null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != ptrClassicFrameLayout) {
                        ptrClassicFrameLayout.autoRefresh();
                    }
                }
            }, 500);
        }
    }

    private void loadData() {

        String url = ApiConfig.baseUrl + "userCompanyTrusted/getList";

        Map<String, String> params = new HashMap<>();


        // pageType values 1, 2 and 3 map to isVerify 0, 1 and 2; any other pageType sends no
        // isVerify filter.
        if (pageType == 1) {
            params.put("isVerify", "0");
        } else if (pageType == 2) {
            params.put("isVerify", "1");
        } else if (pageType == 3) {
            params.put("isVerify", "2");
        }
        params.put("pageCount", "" + pageCount);
        // userType 1 sends the id as userId, and any other value sends it as companyUserId.
        if (userType.equals("1")) {
            params.put("userId", userId);
        } else {
            params.put("companyUserId", userId);
        }
        AppLog.logError("FDfdgfff", params);

        com.lzy.okhttputils.OkHttpUtils.get(url).params(params).execute(new LoadingListRequest<RetailerManagement>(context, RetailerManagement.class) {
            @Override
            public void onAfter(List<RetailerManagement> ts, Exception e) {
                super.onAfter(ts, e);
                // refreshComplete ends the pull whether the request succeeded or failed; it is
                // skipped once the view is unbound.
                if (null != ptrClassicFrameLayout) {
                    ptrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Rolls back a failed load more. For example, pageCount 4 returns to 3, so the
                // next pull up requests page 4 again; page 1 is never lowered.
                if (pageCount > 1) {
                    pageCount--;
                }
            }

            @Override
            public void onSuccess(List<RetailerManagement> list, okhttp3.Call call, Response response) {
                // Drops the response if the views were unbound while the request was in flight.
                if (null == emptyView || null == recyclerView) {
                    return;
                }

                // An empty first page shows the empty view in place of the list. An empty later
                // page only shows a toast and keeps the current rows.
                if (list == null || list.isEmpty()) {
                    if (pageCount > 1) {
                        ToastHelper.showShortToast("到底了");
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (list != null) {
                    retailerList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

}
