/*
 * Loads a campaign's goods page by page from activity/getActivityGoods into a grid inside a
 * pull-to-refresh scroll view. queryParams holds the campaign id and sort type for every request,
 * and page counts the pages loaded. onCreate, the pull listener and the sort tabs all call
 * loadData, which copies the query, adds the page, and either replaces goodsList or, on a pull-up,
 * appends to it. Each request ends the pull in onAfter. goodsAdapter is built on the first
 * successful load, and later loads only notify it.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.adapter.cn.PullToRefreshBase;
import dalvevex.cn.customview.cn.PullToRefreshScrollView;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.adapter.czc_version10.FactoryGoodsAdapter;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.model.czc_version10.FactoryGoods;

/**
 * A campaign's goods (extra "activityId"), 20 a page: pull down reloads, pull up loads the next
 * page; the tabs sort by overall, sales or price (tapping price again turns the order), the switch
 * button toggles one or two columns. A tapped goods opens its product page with the campaign.
 */
@NBSInstrumented
public class Home_EventShopActivity extends ActivityBase {
    ImageButton backBtn;
    TextView title;
    ImageButton btnRight;
    Button btnTxRight;
    WebView webView;
    TextView dayTime;
    TextView hourTime;
    TextView minuteTime;
    TextView secondTime;
    TextView timeText;
    LinearLayout timeLyout;
    LinearLayout LayoutLl;
    TextView multipleTv;
    TextView sellTv;
    TextView picTv;
    RelativeLayout picClickLayout;
    TextView qualityTv;
    RelativeLayout qualityLayout;
    TextView changeBtnTv;
    RelativeLayout changeBtnLayout;
    LinearLayout gridViewTabLayout;
    Custom_gridView gridView;
    Home_todaylistview qualityListView;
    LinearLayout contentLayout;
    PullToRefreshScrollView scrollView;

    /** Sort types sent as "sortType": 0 overall, 1 sales, 2 price rising, 3 price falling. */
    static final String SORT_OVERALL = "0", SORT_SALES = "1", SORT_PRICE_UP = "2", SORT_PRICE_DOWN = "3";
    /**
     * Only the pull-up end check uses this; the request itself sends no page size.
     */
    static final int PAGE_SIZE = 20;

    /**
     * Rows in grid order: item taps index into it by position, and the pull-up end check reads its
     * size.
     */
    ArrayList<FactoryGoods> goodsList = new ArrayList<>();
    FactoryGoodsAdapter goodsAdapter;
    /**
     * Set to goodsAdapter on the first successful load; the pull-down handler tests it to tell
     * whether a grid exists yet.
     */
    BaseAdapter adapter;
    /**
     * 1-based page sent as pageCount: reset to 1 by pull-down and sort changes, raised by pull-up
     * and lowered again when that pull-up fails.
     */
    int page = 1;
    /**
     * Campaign id and sortType only; loadData copies it before adding pageCount, so the page
     * number is never kept here.
     */
    Map<String, String> queryParams = new HashMap<>();
    /**
     * Campaign kind from the caller's AcType extra, only passed on to the product page.
     */
    String acType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_event_shop);
        ButterKnife.bind(this);
        setTitleAndBack("活动专区");
        acType = getIntent().getStringExtra("AcType");
        queryParams.put("activityId", "" + getIntent().getStringExtra("activityId"));
        queryParams.put("sortType", SORT_OVERALL);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Positions map onto goodsList; before the first load there is no adapter and the tap is
        // ignored, with the trace exit still paired to its enter.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                if (goodsAdapter == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                Intent intent = new Intent(context, ProductActivity.class);
                intent.putExtra("Good_Id", goodsList.get(position).goodsId);
                intent.putExtra("ActivitysId", goodsList.get(position).actId);
                intent.putExtra("AcType", acType);
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // With a grid already shown, the rows are cleared at once so the old page
                // disappears while the reload runs; either way the reload starts from page 1.
                if (adapter != null) {
                    page = 1;
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                    loadData("Down", queryParams);
                } else {
                    page = 1;
                    loadData("Down", queryParams);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A short page means the last one was reached.
                if (PAGE_SIZE * page > goodsList.size()) {
                    // Example: page 1 holding 15 rows gives 20 > 15, so no request is made; with
                    // 20 rows, 20 > 20 is false and page 2 is requested.
                    new LoadTask().execute();
                } else {
                    page++;
                    loadData("Up", queryParams);
                }
            }
        });
        // First load: page 1, overall order.
        loadData("None", queryParams);
    }

    /** Loads page {@link #page} of the goods with the given query; "None" is the first load. */
    void loadData(final String type, Map<String, String> params) {
        // Copied so the shared queryParams never receives a pageCount.
        Map<String, String> query = new HashMap<>(params);
        query.put("pageCount", page + "");
        OkHttpUtils.post(ApiConfig.baseUrl + "activity/getActivityGoods").params(query)
                .execute(new LoadingListRequest<FactoryGoods>(context, FactoryGoods.class) {
                    @Override
                    public void onSuccess(List<FactoryGoods> list, Call call, Response response) {
                        // Any load other than a pull-up replaces the rows, so a sort change or a
                        // refresh starts the grid over.
                        if (!type.equals("Up")) {
                            goodsList.clear();
                        }
                        goodsList.addAll(list);
                        // Built once, with two columns, on the first success; after that the same
                        // adapter is only notified.
                        if (goodsAdapter == null) {
                            goodsAdapter = new FactoryGoodsAdapter(R.layout.gridview_item_event_goods, 2, goodsList, "1");
                            adapter = goodsAdapter;
                            gridView.setAdapter(goodsAdapter);
                        } else {
                            goodsAdapter.notifyDataSetChanged();
                        }
                        // A pull-up that returns nothing tells the user the list has ended.
                        if (type.equals("Up") && list.isEmpty()) {
                            ToastUtils.show(context, "到底了");
                        }
                    }

                    @Override
                    public void onAfter(List<FactoryGoods> list, Exception e) {
                        super.onAfter(list, e);
                        // A failed pull-up steps page back, so the next pull-up asks for the same
                        // page again.
                        if (e != null && type.equals("Up")) {
                            page--;
                        }
                        // Ending the pull here covers both success and failure.
                        scrollView.onRefreshComplete();
                    }
                });
    }

    public void clickPageViewTabs(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Starts from the current sort so the price tab can reverse its direction.
        String sort = queryParams.get("sortType");
        switch (v.getId()) {
            case R.id.multiple_tv:
                sort = SORT_OVERALL;
                break;
            case R.id.sell_tv:
                sort = SORT_SALES;
                break;
            case R.id.pic_click_layout:
                // Example: from overall ("0") the first price tap gives "2" (rising, 价格↑), a
                // second gives "3" (falling, 价格↓), and a third gives "2" again.
                sort = SORT_PRICE_UP.equals(sort) ? SORT_PRICE_DOWN : SORT_PRICE_UP;
                picTv.setText(SORT_PRICE_UP.equals(sort) ? "价格↑" : "价格↓");
                break;
            case R.id.change_btn_layout:
                // The layout switch only flips between one and two columns and changes its label;
                // it returns before the reload, keeping the sort, page and rows.
                int columns = gridView.getNumColumns() == 1 ? 2 : 1;
                gridView.setNumColumns(columns);
                changeBtnTv.setText(columns == 1 ? "大图" : "列表");
                NBSEventTraceEngine.onClickEventExit();
                return;
            // Taps on any other view do nothing; each early return closes the trace entered above.
            default:
                NBSEventTraceEngine.onClickEventExit();
                return;
        }
        // Marks only the tapped tab; a layout-switch tap never reaches this point.
        multipleTv.setSelected(v.getId() == R.id.multiple_tv);
        sellTv.setSelected(v.getId() == R.id.sell_tv);
        picTv.setSelected(v.getId() == R.id.pic_click_layout);
        queryParams.put("sortType", sort);
        // A new sort starts over from page 1, and the "None" load replaces the rows.
        page = 1;
        loadData("None", queryParams);
        NBSEventTraceEngine.onClickEventExit();
    }

    /** Ends a pull-up when there is no further page. */
    class LoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the main thread after the pull callback has returned, so the
            // pull is ended outside the callback that started it.
            scrollView.onRefreshComplete();
            ToastUtils.show(context, "到底了");
        }
    }
}
