/*
 * Shows a pull-to-refresh list of commodities fetched from the server's ad-release list endpoint.
 * onCreate wires the list view, starts an initial load and installs a refresh listener that
 * empties the shared list and reloads it. loadList is the single network path: its success
 * callback appends results to the same commodities list the adapter wraps, then either creates the
 * adapter or notifies it. Because the adapter and the activity share one list object, any clear or
 * add becomes visible only once notifyDataSetChanged runs or the adapter is first set.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.adapter.czc_version10.CommodityAdapter;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import qiso.czc.model.czc_version10.Commodity;
import dalvevex.cn.utils.cn.LoadingHelper;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class Home_CommodityActivity extends ActivityBase implements View.OnClickListener {

    private PullToRefreshListView refreshListView;
    private ListView listView;
    private CommodityAdapter adapter;
    /**
     * Field initializers run after the superclass constructor, so this is the activity instance
     * itself and is usable as a Context from onCreate on.
     */
    private Context activityContext = this;
    /**
     * The adapter is built over this exact list, so it must be mutated in place (clear/add), never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<Commodity> commodities = new ArrayList<>();
    private LoadingHelper prefsHelper = new LoadingHelper();

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_page);

        refreshListView = (PullToRefreshListView) findViewById(R.id.event_commodity_listView);
        refreshListView.setScrollingWhileRefreshingEnabled(true);
        refreshListView.setEnabled(true);
        // The pull-to-refresh widget wraps a real ListView; adapters and scroll settings go on
        // that inner view, not on the wrapper.
        listView = refreshListView.getRefreshableView();
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);// 关闭越界滚动效果
        // Lets a long press on a row open a context menu through the activity's context-menu
        // callbacks.
        registerForContextMenu(listView);
        prefsHelper.init(activityContext);
        // The "None" tag marks the first load: on success it creates and sets the adapter instead
        // of completing a refresh gesture.
        loadList("None");

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Builds an abbreviated date-and-time string for the moment of the pull, shown in
                // the header as the last-updated label.
                String label = DateUtils.formatDateTime(activityContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // The request below is asynchronous, so the list is empty from here until
                // onSuccess appends the fresh page; clearing first keeps a reload from duplicating
                // old rows.
                commodities.clear();
                loadList("Down");
                // 刷新列表
                if (adapter != null) {
                    // Makes the empty list visible right away; the reloaded items appear when
                    // loadList's callback notifies again.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        refreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
            }
        });
    }

    /**
     * type selects the success path: "None" for the initial load, any other value (the refresh
     * listener passes "Down") for a pull-to-refresh.
     */
    private void loadList(final String type){

        OkHttpUtils.get(ApiConfig.baseUrl+ "adRelease/adReleaseList")
                .execute(new ListCallback2<Commodity>(context, Commodity.class) {
                    @Override
                    public void onSuccess(List<Commodity> commodities1, Call call, Response response) {
                        // Results are appended, not replaced; callers that want a fresh list must
                        // clear commodities before calling.
                        for (int i=0;i < commodities1.size();i++){
                            commodities.add(commodities1.get(i));
                        }
                        if (type.equals("None")){
                            adapter = new CommodityAdapter(activityContext, commodities);
                            // The initial path never calls onRefreshComplete because no refresh
                            // gesture is in progress.
                            listView.setAdapter(adapter);                        }else{
                            refreshListView.onRefreshComplete();
                            // The adapter is still null here if the initial load failed, so a
                            // refresh can be the first request to create it.
                            if (adapter == null) {
                                adapter = new CommodityAdapter(activityContext, commodities);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Ends the refresh header for any type, including the initial load, so a
                        // failed pull does not leave the spinner running.
                        super.onError(call, response, e);
                        refreshListView.onRefreshComplete();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Enter and exit trace hooks bracket the click handling; the exit call must run after the
        // switch so every click is closed out.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.event_commodity_back:
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
