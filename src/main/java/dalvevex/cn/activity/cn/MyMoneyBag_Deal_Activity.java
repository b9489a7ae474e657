/*
 * Shows the wallet's transaction history as a paged list filtered by all, income or expense.
 * onCreate builds the list, selects the first filter and calls applyStatusBarStyle, which wires
 * pull-to-refresh and schedules an automatic refresh. A refresh resets pageIndex to 1 and sets
 * refreshing, so loadData's reply replaces items; a pull-up load appends the next page instead. A
 * filter tap repeats the same refresh cycle with the new incomeType.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.api.ApiConfig;
import qiso.czc.adapter.czc_version10.MoneyDetailAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import dalvevex.cn.model.cn.Moneybag;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 钱包-余额-交易明细
 */
@NBSInstrumented
public class MyMoneyBag_Deal_Activity extends ActivityBase {
    @Bind(R.id.money_text1)
    TextView moneyText1;
    @Bind(R.id.money_text2)
    TextView moneyText2;
    @Bind(R.id.money_text3)
    TextView moneyText3;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.recyclerViewEmtryView)
    ViewGroup emtryView;
    @Bind(R.id.balance_ClassicFrameLayout)
    PtrClassicFrameLayout balanceClassicFrameLayout;

    MoneyDetailAdapter adapter;
    /**
     * Filled in setupRecyclerView and scanned by changeCheckBtns. The three filter buttons are its
     * only entries.
     */
    List<TextView> moneyTextViews = new ArrayList<>();
    int incomeType = 2; // 0收入 1支出 2 全部
    List<Moneybag.Item> items = new ArrayList<>();
    /**
     * The next page to request, sent as pageCount. It is reset to 1 on refresh and advanced after
     * each reply, except a pull-up reply with no rows.
     */
    int pageIndex = 1;
    /**
     * true after a pull-down refresh and false after a pull-up load. onSuccess reads it to choose
     * between clearing and appending.
     */
    boolean refreshing;
    private PullToRefreshHeader refreshHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymoney_balance);
        ButterKnife.bind(this);
        setTitleAndBack("交易明细");
        // Must run before changeCheckBtns, which loops over moneyTextViews and would select
        // nothing while that list is empty.
        setupRecyclerView();
        changeCheckBtns(moneyText1);
        applyStatusBarStyle();
    }

    /**
     * This runs from onCreate and again on every filter tap. Each time it installs a new handler,
     * installs the header once, and posts balanceClassicFrameLayout.autoRefresh() to the main thread 200 ms later.
     */
    private void applyStatusBarStyle() {
        // 刷新
        balanceClassicFrameLayout.setPtrHandler(
                new PtrHandler2() {
                    @Override
                    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                        return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, recyclerView, header);
                    }

                    @Override
                    public void onLoadMoreBegin(PtrFrameLayout frame) {
                        loadData(incomeType);
                        // Assigned right after the request is sent. The reply handler reads it
                        // later.
                        refreshing = false;
                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        // Restarts at page 1, and with refreshing set the reply replaces the list.
                        pageIndex = 1;
                        loadData(incomeType);
                        refreshing = true;
                    }

                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
                    }
                });
        // A new PtrHandler is installed on every call, but the header is added only once so it is
        // not registered as a UI handler repeatedly.
        if (refreshHeader == null) {
            refreshHeader = new PullToRefreshHeader(context);
            balanceClassicFrameLayout.setHeaderView(refreshHeader);
            balanceClassicFrameLayout.addPtrUIHandler(refreshHeader);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                balanceClassicFrameLayout.autoRefresh();
            }
        }, 200);
    }

    private void setupRecyclerView() {
        moneyTextViews.add(moneyText1);
        moneyTextViews.add(moneyText2);
        moneyTextViews.add(moneyText3);
        recyclerView.setHasFixedSize(true);
        adapter = new MoneyDetailAdapter(context, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(context, MyMoneyBag_Income2_Activity.class);
                intent.putExtra("walletItemId", items.get(position).walletItemId);
                startActivity(intent);
            }
        });
    }

    private void loadData(int incomeType) {
        com.lzy.okhttputils.request.PostRequest request = com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "wallet/getWalletItemList")
                .params("userId", ImageLoaderApplication.getUserId())
                .params("incexpType", "" + incomeType)
                .params("pageCount", "" + pageIndex);
        request.execute(new JsonCallback2<Moneybag>(context, Moneybag.class) {
            @Override
            public void onSuccess(Moneybag result, Call call, Response response) {
                // The refresh animation ends on every successful reply, including the early return
                // below.
                balanceClassicFrameLayout.refreshComplete();
                // A refresh clears the list and continues even when the page is empty, so an empty
                // reply ends with the empty view showing. A pull-up with no rows shows 到底了 and
                // returns without advancing pageIndex, so the next pull-up asks for the same page
                // again.
                if (refreshing) {
                    items.clear();
                } else {
                    if (result.itemsVo == null || result.itemsVo.isEmpty()) {
                        ToastUtils.show("到底了");
                        return;
                    }
                }
                if (result.itemsVo != null) {
                    items.addAll(result.itemsVo);
                    adapter.notifyDataSetChanged();
                    LogUtils.log("affas", items.size());
                }
                if (items.isEmpty()) {
                    emtryView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emtryView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                }
                // For example, a refresh requests page 1 and leaves pageIndex at 2. The next
                // pull-up requests page 2 and leaves it at 3.
                pageIndex++;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Ends the animation on failure too. items and pageIndex stay unchanged.
                balanceClassicFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * Selects only the tapped view and sets incomeType from its trimmed text: 全部 gives 2, 收入 gives
     * 0 and any other text gives 1. Changing a label in the layout therefore changes the filter
     * that is sent.
     */
    public void changeCheckBtns(View view) {
        for (TextView v : moneyTextViews) {
            v.setSelected(view == v);
            if (view == v) {
                String text = v.getText().toString().trim();
                if (text.equals("全部")) {
                    incomeType = 2;
                } else if (text.equals("收入")) {
                    incomeType = 0;
                } else {
                    incomeType = 1;
                }
            }
        }
    }

    @OnClick({R.id.money_text1, R.id.money_text2, R.id.money_text3})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.money_text1:
                changeCheckBtns(view);
                applyStatusBarStyle();
                break;
            case R.id.money_text2:
                changeCheckBtns(view);
                applyStatusBarStyle();
                break;
            case R.id.money_text3:
                changeCheckBtns(view);
                applyStatusBarStyle();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
