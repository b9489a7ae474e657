/*
 * Manages one tab of the user's goods, chosen by the position argument: tab 0 loads status 6 into
 * shelvedGoods, tab 1 loads status 5 into offShelfGoods, and tab 2 loads status 2 into
 * reviewGoods. loadData starts the first load once the view exists and the fragment is visible.
 * loadGoods appends server results and binds CommodityAdapter2, and pull-down refresh clears the
 * tab's list before reloading. A per-tab broadcast receiver turns delete, sold-out and shelve
 * events into operateGoods calls, which drop the item locally only after the server replies
 * SUCCESS. Static counters on Commodity_ManagementActivity keep registration to one per tab kind
 * until onDestroy resets them.
 */
package qiso.czc.fragment.czc_version10;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.callback.ListRequest;
import qiso.czc.api.callback.LoadingStringRequest;
import dalvevex.cn.activity.cn.Commodity_ManagementActivity;
import qiso.czc.adapter.czc_version10.CommodityAdapter2;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import qiso.czc.model.czc_version10.Goods;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

@SuppressLint("ValidFragment")
public class Commodity_ManagementFragment extends MyBaesFragment{
    /**
     * Shown when loadData starts a load and dismissed by either loadGoods callback.
     */
    private LoadingDialogHelper loadingHelper = new LoadingDialogHelper();

    /**
     * Cached across onCreateView calls so the list and its data survive the view being requested
     * again.
     */
    private View rootView;
    /**
     * Set only by the one-argument constructor; loadGoods reads the login account from it.
     */
    private SharedPreferences preferences;
    private PullToRefreshListView refreshListView;
    private ListView listView;
    private CommodityAdapter2 goodsAdapter;
    /**
     * Tab index from the arguments bundle. The values 0, 1 and 2 select the list, the request
     * status and the broadcast action used throughout.
     */
    private int position;
    /**
     * Only the list matching position is created, in loadData; the other two stay null in this
     * instance.
     */
    private List<Goods> shelvedGoods;//已上架货源列表
    private List<Goods> offShelfGoods;//已下架货源列表
    private List<Goods> reviewGoods;//待审核货源列表
    private LayoutInflater inflater;
    /**
     * Set when the view is first built; loadData does nothing before then.
     */
    private boolean viewCreated;
    /**
     * The receiver most recently created by registerReceiver2; onDestroy unregisters it when
     * non-null.
     */
    private BroadcastReceiver receiver;

    public Commodity_ManagementFragment() {
    }

    /**
     * Used by newInstance to hand in the preferences that hold the login account.
     */
    public Commodity_ManagementFragment(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Return a new instance of this fragment for the given section
     * number.
     */
    public static Commodity_ManagementFragment newInstance(int sectionNumber, SharedPreferences preferences) {
        // The tab index travels in the arguments bundle and is read back in onCreate.
        Commodity_ManagementFragment fragment = new Commodity_ManagementFragment(preferences);
        Bundle args = new Bundle();
        args.putInt("position", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Expects the arguments set by newInstance; getInt returns 0 when the key is absent, which
        // selects tab 0.
        position = bundle.getInt("position");
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and wires the view and triggers loading; later calls reuse
        // rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_orders_management_suppliers, container, false);
            this.inflater = inflater;
            refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.suppliers_pull_refresh_list);
            // The pull-to-refresh wrapper hosts the inner ListView, which is the one that receives
            // the adapter.
            listView = refreshListView.getRefreshableView();

            //去除ListView底部的阴影
            listView.setVerticalFadingEdgeEnabled(false);
            //去除过度滚动
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            // Lets a long press on a row open the context menu.
            registerForContextMenu(listView);

            //下拉刷新
            refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Update the LastUpdatedLabel
                    String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE |
                                    DateUtils.FORMAT_ABBREV_ALL);
                    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                    // Without an adapter there is no list to clear, so the else branch closes the
                    // refresh indicator at once.
                    if (goodsAdapter != null) {
                        // Each branch empties its tab's list and redraws before reloading with
                        // mode Down. loadGoods then appends into an empty list instead of
                        // duplicating rows.
                        if (Commodity_ManagementFragment.this.position == 0) {
                            //将数据清空
                            shelvedGoods.clear();
                            goodsAdapter.notifyDataSetChanged();
                            loadGoods("Down", "6");
                        } else if (Commodity_ManagementFragment.this.position == 1) {
                            offShelfGoods.clear();
                            goodsAdapter.notifyDataSetChanged();
                            loadGoods("Down", "5");
                        } else if (Commodity_ManagementFragment.this.position == 2) {
                            reviewGoods.clear();
                            goodsAdapter.notifyDataSetChanged();
                            loadGoods("Down", "2");
                        }
                    } else {
                        refreshListView.onRefreshComplete();
                    }
                }
            });

            refreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

                @Override
                public void onLastItemVisible() {

                }
            });

            // The flag must be set before loadData, which checks it together with userVisible.
            viewCreated = true;
            loadData();
        }

        // A view can have only one parent, so the cached rootView is detached from its old
        // container before being returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }
    @Override
    protected void loadData(){
        // Runs only when the view exists and the inherited userVisible flag is set; either
        // condition alone does nothing.
        if (viewCreated && userVisible) {
            loadingHelper.show(getActivity());
            refreshListView.setVisibility(View.VISIBLE);
            // Clears an empty-state view left by an earlier load so it does not stay in place of
            // the fresh list.
            removeEmptyView();
            if (position == 0) {
                // The counter is static and shared by every fragment of this tab kind, so only the
                // first one registers a receiver. For example, shelvedReceiverCount goes from 0 to
                // 1, and later tab-0 loads skip registration.
                if (Commodity_ManagementActivity.shelvedReceiverCount < 1) {
                    ++Commodity_ManagementActivity.shelvedReceiverCount;
                    registerReceiver2();
                }
                // A fresh list replaces the old one on each load, and mode None makes loadGoods
                // wrap it in a new adapter.
                shelvedGoods = new ArrayList<>();
                loadGoods("None", "6");
            } else if (position == 1) {
                if (Commodity_ManagementActivity.offShelfReceiverCount < 1) {
                    ++Commodity_ManagementActivity.offShelfReceiverCount;
                    registerReceiver2();
                }
                offShelfGoods = new ArrayList<>();
                loadGoods("None", "5");
            } else if (position == 2) {
                if (Commodity_ManagementActivity.reviewReceiverCount < 1) {
                    ++Commodity_ManagementActivity.reviewReceiverCount;
                    registerReceiver2();
                }
                reviewGoods = new ArrayList<>();
                loadGoods("None", "2");
            }
        }
    }

    /**
     * 根据状态查询货源
     * @param mode None 为首次加载，Down 为下拉刷新
     * @param status 货源状态
     */
    public void loadGoods(final String mode, String status) {
        // The account comes from the preferences key userAccount, defaulting to empty. The status
        // value selects which goods the server returns.
        String url = ApiConfig.baseUrl + "goods/v2/getGoodsByLoginphoneAndStatus?" +
                "loginphone=" + preferences.getString("userAccount", "") + "&status=" + status;
        OkHttpUtils.get(url).execute(new ListRequest<Goods>(Goods.class) {
            @Override
            public void onSuccess(List<Goods> list, Call call, Response response) {
                loadingHelper.dismiss();
                // Results are appended to the list for this tab. For example, on tab 1 a reply of
                // three goods adds three entries to offShelfGoods.
                for (int i = 0; i < list.size(); i++) {
                    if (Commodity_ManagementFragment.this.position == 0) {
                        shelvedGoods.add(list.get(i));
                    }else if (Commodity_ManagementFragment.this.position == 1) {
                        offShelfGoods.add(list.get(i));
                    }else if (Commodity_ManagementFragment.this.position == 2) {
                        reviewGoods.add(list.get(i));
                    }
                }
                // mode must be exactly None or Down; any other value appends the data without
                // touching the adapter or the refresh indicator.
                if (mode.equals("None")) {
                    if (Commodity_ManagementFragment.this.position == 0) {
                        if (goodsAdapter != null)
                            goodsAdapter.notifyDataSetChanged();
                        // An empty result hides the list and shows the empty-state view. The
                        // adapter is still created below, so a later pull-down refresh has one.
                        if (shelvedGoods.size() == 0) {
                            showEmptyView();
                        }
                        // The adapter wraps the same list object, so later additions and removals
                        // appear after notifyDataSetChanged.
                        goodsAdapter = new CommodityAdapter2(getActivity(), shelvedGoods);
                        listView.setAdapter(goodsAdapter);

                    }else if (Commodity_ManagementFragment.this.position == 1) {
                        if (goodsAdapter != null)
                            goodsAdapter.notifyDataSetChanged();
                        if (offShelfGoods.size() == 0) {
                            showEmptyView();
                        }
                        goodsAdapter = new CommodityAdapter2(getActivity(), offShelfGoods);
                        listView.setAdapter(goodsAdapter);
                    }else if (Commodity_ManagementFragment.this.position == 2) {
                        if (goodsAdapter != null)
                            goodsAdapter.notifyDataSetChanged();
                        if (reviewGoods.size() == 0) {
                            showEmptyView();
                        }
                        goodsAdapter = new CommodityAdapter2(getActivity(), reviewGoods);
                        listView.setAdapter(goodsAdapter);
                    }
                } else if(mode.equals("Down")) {
                    //注意：从网络获取数据成功之前必须集合清空。
                    goodsAdapter.notifyDataSetChanged();
                    // On success only mode Down closes the pull indicator; the first load relies
                    // on the loading dialog instead.
                    refreshListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Both the dialog and the pull indicator are closed so neither stays on screen
                // after a failed request.
                super.onError(call, response, e);
                loadingHelper.dismiss();
                refreshListView.onRefreshComplete();
            }
        });
    }


    /**
     * 操作货源
     * @param goodsId 操作货源的id
     * @param position 操作货源的position
     * @param action 做何操作
     */
    public void operateGoods(String goodsId, final int position, final String action) {
        // Each action maps to a status update (Shelves to 6, SoldOut to 4, ShenHe to 1) or to the
        // delete endpoint, with goodsId appended to the query.
        String url = "";
        switch (action) {
            case "Shelves"://上架货源
                url = ApiConfig.baseUrl + "goods/v13/updateGoodsStatus" + "?"
                        + "&goodStatus=" + "6" + "&goodsId=" + goodsId;
                break;
            case "SoldOut"://下架货源
                url = ApiConfig.baseUrl + "goods/v13/updateGoodsStatus" + "?"
                        + "&goodStatus=" + "4" + "&goodsId=" + goodsId;
                break;
            case "ShenHe":
                url = ApiConfig.baseUrl + "goods/v13/updateGoodsStatus" + "?"
                        + "&goodStatus=" + "1" + "&goodsId=" + goodsId;
                break;
            case "Delete":
                url = ApiConfig.baseUrl + "goods/v13/deleteGoodsStatus?goodsId=" + goodsId;
                break;
        }

        // The position parameter hides the field. Inside the callback, the tab index is reached as
        // Commodity_ManagementFragment.this.position, while plain position is the row index.
        OkHttpUtils.get(url).execute(new LoadingStringRequest(getActivity()) {
            @Override
            public void onSuccess(String msg, Call call, Response response) {
                Gson gson = new Gson();
                // The reply is parsed into Information_Date_Top. Only return code SUCCESS changes
                // the local list; any other code shows return_msg in a toast.
                Information_Date_Top information_date_top = gson.fromJson(msg, Information_Date_Top.class);
                switch (action) {
                    case "Delete":
                        if (information_date_top.getReturn_code().equals("SUCCESS")) {
                            // A successful delete removes the row only from the tab 0 or tab 1
                            // list, because deletes on tab 2 are sent as ShenHe.
                            if (Commodity_ManagementFragment.this.position == 0) {
                                shelvedGoods.remove(position);
                            } else if (Commodity_ManagementFragment.this.position == 1) {
                                offShelfGoods.remove(position);
                            }
                        } else {
                            ToastHelper.showToast(information_date_top.getReturn_msg());
                        }
                        break;
                    case "Shelves":
                        if (information_date_top.getReturn_code().equals("SUCCESS")) {
                            // Shelving removes the item from the off-shelf list only; it is not
                            // added to shelvedGoods here.
                            offShelfGoods.remove(position);
                        } else {
                            ToastHelper.showToast(information_date_top.getReturn_msg());
                        }
                        break;
                    case "SoldOut":
                        if (information_date_top.getReturn_code().equals("SUCCESS")) {
                            shelvedGoods.remove(position);
                        } else {
                            ToastHelper.showToast(information_date_top.getReturn_msg());
                        }
                        break;
                    case "ShenHe":
                        if (information_date_top.getReturn_code().equals("SUCCESS")) {
                            reviewGoods.remove(position);
                        } else {
                            ToastHelper.showToast(information_date_top.getReturn_msg());
                        }
                        break;
                }
                // The adapter is redrawn after every reply, whether or not a row was removed.
                goodsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All three counters are reset, not just this tab's, so the next loadData of any tab
        // registers a receiver again.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            Commodity_ManagementActivity.shelvedReceiverCount = 0;
            Commodity_ManagementActivity.offShelfReceiverCount = 0;
            Commodity_ManagementActivity.reviewReceiverCount = 0;
        }
        AppLog.logError("qiso", "\u70e7\u6bc1");
    }

    //注册广播
    private void registerReceiver2() {
        // Extras are checked in the order Delete, SoldOut, Shelves, and only the first true flag
        // is acted on. The position extra indexes the current tab's list.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getBooleanExtra("Delete", false)) {
                    //接收点击删除事件的position
                    Bundle bundle = intent.getExtras();
                    int position = bundle.getInt("position");
                    if (Commodity_ManagementFragment.this.position == 0) {
                        if (shelvedGoods != null) {
                            String goodsId = shelvedGoods.get(position).getGoodsId();
                            operateGoods(goodsId, position, "Delete");
                        }
                    } else if (Commodity_ManagementFragment.this.position == 1) {
                        if (offShelfGoods != null) {
                            String goodsId = offShelfGoods.get(position).getGoodsId();
                            operateGoods(goodsId, position, "Delete");
                        }
                    } else if (Commodity_ManagementFragment.this.position == 2) {
                        if (reviewGoods != null) {
                            String goodsId = reviewGoods.get(position).getGoodsId();
                            // On the review tab, a delete event sends the ShenHe action rather
                            // than Delete.
                            operateGoods(goodsId, position, "ShenHe");
                        }
                    }
                    goodsAdapter.notifyDataSetChanged();
                } else if (intent.getBooleanExtra("SoldOut", false)) {
                    Bundle bundle = intent.getExtras();
                    final int position = bundle.getInt("position");
                    // Sold-out events act only on tab 0 and shelve events only on tab 1; other
                    // tabs ignore them.
                    if (Commodity_ManagementFragment.this.position == 0) {
                        if (shelvedGoods != null) {
                            String goodsId = shelvedGoods.get(position).getGoodsId();
                            operateGoods(goodsId, position, "SoldOut");
                        }
                    }
                } else if (intent.getBooleanExtra("Shelves", false)) {
                    Bundle bundle = intent.getExtras();
                    final int position = bundle.getInt("position");
                    if (Commodity_ManagementFragment.this.position == 1) {
                        if (offShelfGoods != null) {
                            String goodsId = offShelfGoods.get(position).getGoodsId();
                            operateGoods(goodsId, position, "Shelves");
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // Each tab listens to its own action name, so a broadcast reaches only fragments of the
        // matching tab.
        if (position == 0) {
            intentFilter.addAction("update_commodity_management_fragment_status6");
        } else if (position == 1) {
            intentFilter.addAction("update_commodity_management_fragment_status5");
        } else if (position == 2) {
            intentFilter.addAction("update_commodity_management_fragment_status2");
        }
        // The receiver is registered on the activity, and onDestroy unregisters it from the same
        // activity.
        getActivity().registerReceiver(receiver, intentFilter);
    }

    private void removeEmptyView() {
        // Looks for a none_layout added by showEmptyView and removes it if found; when none is
        // present this does nothing.
        LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.fragment_orders_management);
        View none_layout = ll.findViewById(R.id.none_layout);
        if (none_layout != null) {
            ll.removeView(none_layout);
        }
    }

    public void showEmptyView() {
        refreshListView.setVisibility(View.GONE);
        LinearLayout ll = (LinearLayout) rootView.findViewById
                (R.id.fragment_orders_management);
        // Each call inflates a new empty-state layout and adds it to the container at full size,
        // centred.
        View none_thing = inflater.inflate(R.layout.none_thing, null);
        LinearLayout none_layout = (LinearLayout) none_thing.findViewById(R.id.none_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ll.addView(none_layout, params);
        TextView none_text = (TextView) rootView.findViewById(R.id.none_text);
        // none_text is looked up through rootView after the layout was added, so it is found
        // inside the newly added view.
        none_text.setText("\u6682\u65e0\u76f8\u5173\u7684\u5546\u54c1\uff01");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are paired in onResume and onPause under the same page name for
        // analytics timing.
        MobclickAgent.onPageStart("Commodity_ManagementFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Commodity_ManagementFragment");
    }
}
