/*
 * Shows the goods of one supplier in a pull-to-refresh grid. onCreate reads the supplier id from
 * the launching intent, sets up the grid, shows a loading dialog and starts the first load with
 * loadGoods("None"). A pull-down clears the shared goodsList and calls loadGoods("Down").
 * loadGoods fetches the supplier's goods and appends them to that same list. On the first load it
 * builds the adapter around the list; on a refresh it notifies the existing adapter and ends the
 * refresh indicator. A pull-up only ends the indicator.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.adapter.czc_version10.GoodsAdapter4;
import qiso.czc.adapter.czc_version10.PullToRefreshBase;
import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.customview.czc_version10.PullToRefreshGridView;
import qiso.czc.model.czc_version10.Goods;
import qiso.czc.utils.czc_version10.AppConfigs;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;

/**
 * 商品详情--商家页面（商家商品）
 */
@NBSInstrumented
public class Product_details_Shop_GoodsActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Holds the activity itself; used for the loading dialog and as the adapter's context.
     */
    private Context context7 = this;// 使用关键字this，相当于 Context context7=Product_details_Shop_GoodsActivity.this;

    private PullToRefreshGridView pullToRefreshView;
    private GridView gridView;
    private GoodsAdapter4 goodsAdapter;// 商品展示GridView适配器
    /**
     * Created once in onCreate and wrapped by the adapter, so refreshes must change this list in
     * place rather than replace it.
     */
    private ArrayList<Goods> goodsList;// 商品数据集合

    /**
     * Read once from the intent extras and put into the query string of every load.
     */
    private String supplierId;//商家ID
    private LoadingDialogHelper helper = new LoadingDialogHelper();


    /**
     * 活动的初始化方法
     *
     * @param savedInstanceState Bundle
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_shop_goods);
        // 获取跳转intent传过来的值
        Intent intent = getIntent();
        // The caller must pass extras holding "supplierId"; with no extras the bundle is null and
        // the next line throws.
        Bundle bundle = intent.getExtras();
        supplierId = bundle.getString("supplierId");
        // 商品列表GridView
        pullToRefreshView = (PullToRefreshGridView) this.findViewById(R.id.shop_goods_gridview);
        // Lets the user keep scrolling the grid while the refresh indicator is showing.
        pullToRefreshView.setScrollingWhileRefreshingEnabled(true);
        pullToRefreshView.setEnabled(true);
        // The inner GridView is the one that gets the adapter and the styling below.
        gridView = pullToRefreshView.getRefreshableView();
        // 删除GridView上部的渐变阴影
        gridView.setVerticalFadingEdgeEnabled(false);
        // 禁止GridView 上下滚动时出现的阴影
        gridView.setOverScrollMode(AbsListView.OVER_SCROLL_NEVER);
        // 加载商家商品
        helper.show(context7);
        // The list must exist before the load, because the success callback appends to it.
        goodsList = new ArrayList<Goods>();
        // "None" makes the callback create the adapter; goodsAdapter stays null until that
        // response arrives.
        loadGoods("None");
        // 添加下拉刷新监听器
        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Before the first response there is no adapter, so a pull only ends the
                // indicator; a "Down" load at that point would call notifyDataSetChanged on null.
                if (goodsAdapter != null) {
                    // Clearing first makes the reload replace the rows instead of adding
                    // duplicates; notifying right away keeps the grid from showing stale rows.
                    goodsList.clear();
                    goodsAdapter.notifyDataSetChanged();
                    loadGoods("Down");
                } else {
                    pullToRefreshView.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-up loads nothing more; it only resets the indicator.
                pullToRefreshView.onRefreshComplete();
            }
        });
    }

    /**
     * 根据商家ID 加载商家商品
     *
     * @param type "None"为首次加载，"Down"为下拉刷新
     */
    public void loadGoods(final String type) {
        // GET request for this supplier's goods; the callback is typed to Goods, so it is handed
        // the parsed list.
        OkHttpUtils.get(AppConfigs.baseUrl + "goods/getGoodsBySupplierId?supplierId=" + supplierId).execute(new LoadingListRequest<Goods>(context, Goods.class) {
            @Override
            public void onSuccess(List<Goods> data, Call call, Response response) {
                // Appends in response order; on "Down" the list was already emptied by the pull
                // handler.
                for (int i = 0; i < data.size(); i++) {
                    goodsList.add(data.get(i));
                }
                // Any type other than "None" or "Down" only appends the data and leaves the view
                // untouched.
                if (type.equals("None")) {// 在第一次加载数据时加载商品信息
                    goodsAdapter = new GoodsAdapter4(context7, R.layout.gridview_item_homerecommend, goodsList);
                    gridView.setAdapter(goodsAdapter);
                } else if (type.equals("Down")) {
                    // Only a refresh ends the indicator, because the first load never starts one.
                    goodsAdapter.notifyDataSetChanged();
                    pullToRefreshView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * View.OnClick事件回调方法
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        // The tracing enter and exit calls bracket the whole handler, so exit has to stay after
        // the switch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The back button closes the page and the search text opens SearchActivity; other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.shop_goods_back:// 返回
                finish();
                break;
            case R.id.shop_goods_seachtext:// 跳转搜索页面
                startActivity(new Intent(Product_details_Shop_GoodsActivity.this, SearchActivity.class));
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
