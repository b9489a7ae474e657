/*
 * Shows a product summary taken from intent extras and, below it, a grid of associated goods
 * fetched page by page. loadGoods posts the goods id and the current page. The first call, "Down",
 * builds the adapter if any items came back. Later "Up" calls, made by pulling at the end, append
 * to the shared items list and refresh it. A pull fetches only when the adapter exists and the
 * stored "Net_Work" flag is true, and a failed pull rolls the page number back.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.adapter.czc_version10.ProductRecommendAdapter;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.customview.cn.PullToRefreshScrollView;
import qiso.czc.model.czc_version10.ProductDetailsSeeMore;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class ProductDetailsRecommendActivity extends ActivityBase implements View.OnClickListener {
    private MyImageView goodsImage;
    private TextView describeView;
    private TextView priceView;
    private TextView numView;
    private PullToRefreshScrollView refreshView;
    private Custom_gridView gridView;
    private ArrayList<ProductDetailsSeeMore> items;
    private ProductRecommendAdapter adapter;
    private SharedPreferences prefs;
    /**
     * Page number sent as pageCount. It is incremented before each pull-up fetch and decremented
     * if that fetch fails. For example, a failed request for page 2 leaves it at 1, and the next
     * pull asks for page 2 again.
     */
    private int pageIndex = 1;
    private int loadCount = 0;// 加载次数计数
    private LoadingHelper pager = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_recommend);
        // Read only for the "Net_Work" flag checked before a pull-up fetch.
        prefs = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        goodsImage = (MyImageView) findViewById(R.id.product_details_recommend_top_imv);
        describeView = (TextView) findViewById(R.id.product_details_recommend_top_describe);
        priceView = (TextView) findViewById(R.id.product_details_recommend_top_price);
        numView = (TextView) findViewById(R.id.product_details_recommend_top_num);

        refreshView = (PullToRefreshScrollView) findViewById(R.id.product_details_recommend_top_pullToRefreshScrollView);
        // 刷新时允许滚动
        refreshView.setScrollingWhileRefreshingEnabled(true);
        refreshView.setEnabled(true);
        // Only pulling from the end is enabled, so only onPullUpToRefresh below does any work.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ScrollView mScrollView = refreshView.getRefreshableView();
        mScrollView.smoothScrollBy(0, 0);

        gridView = (Custom_gridView) findViewById(R.id.product_details_recommend_middle_gridView);

        // 商品图片
        String goodsImgUrl = getIntent().getStringExtra("ProductGoodsImg");
        ImageLoaderApplication.getImageLoader().displayImage(goodsImage, goodsImgUrl);
        // 商品描述
        describeView.setText(getIntent().getStringExtra("ProductDescribe"));
        // 商品价格
        priceView.setText("¥ " + getIntent().getStringExtra("ProductPrice"));

        // Missing quantity or unit extras appear as the text "null" through string concatenation.
        numView.setText(getIntent().getStringExtra("ProductNum") + getIntent().getStringExtra("ProductMeasurementUnit") + "起订");

        // items is assigned on the lines just after this call. The response callback adds to it,
        // so it must be non-null by the time a result is delivered.
        loadGoods("Down");

        items = new ArrayList<>();
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshBase) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshBase) {
                // No adapter means the first load returned nothing or has not yet succeeded, so
                // the pull just ends.
                if (adapter == null) {
                    refreshView.onRefreshComplete();
                } else {
                    // The flag defaults to false, so if it was never stored the app is treated as
                    // offline.
                    boolean net = prefs.getBoolean("Net_Work", false);
                    if (net) {
                        ++pageIndex;
                        loadGoods("Up");
                    } else {
                        refreshView.onRefreshComplete();
                        ToastUtils.show(getApplication(), "网络已断开");
                    }
                }
            }
        });
    }

    // 加载商品
    public void loadGoods(final String direction) {
        String goodId = getIntent().getStringExtra("ProductGoodsId");
        Map<String, String> params = new HashMap<>();
        String url = ApiConfig.baseUrl + "goods/v41/getGoodsAssociatedlist";
        params.put("flag", "all");
        params.put("goodsId", goodId);
        params.put("pageCount", pageIndex + "");
        OkHttpUtils.post(url).params(params)
                .execute(new ListCallback2<ProductDetailsSeeMore>(this.context, ProductDetailsSeeMore.class) {

                    @Override
                    public void onSuccess(List<ProductDetailsSeeMore> list, Call call, Response response) {
                        // Every result is appended to the same items list the adapter reads, in
                        // both directions.
                        for (int i = 0; i < list.size(); i++) {
                            items.add(list.get(i));
                        }
                        if (direction.equals("Up")) {
                            // An empty page tells the user there are no more recommendations;
                            // pageIndex keeps the incremented value.
                            if (list.size() <= 0) {
                                ToastUtils.show(getApplication(), "暂无更多推荐商品");
                            }
                            // adapter is non-null here because a pull calls loadGoods("Up") only
                            // once the adapter exists.
                            adapter.notifyDataSetChanged();
                            refreshView.onRefreshComplete();// 刷新完毕取消刷新状态
                        } else {
                            // If the first page is empty no adapter is set, and later pulls just
                            // complete without fetching.
                            if (items.size() > 0) {
                                adapter = new ProductRecommendAdapter(getApplication(), R.layout.activity_product_details_recommend_item,
                                        items);
                                gridView.setAdapter(adapter);
                            }
                        }
                        loadCount++;
                        LogUtils.log("gfdbbvvgbbg", list);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a pull-up failure is undone; a failed first load leaves the adapter
                        // null for the rest of the screen's life.
                        if (direction.equals("Up")) {
                            --pageIndex;
                            refreshView.onRefreshComplete();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.product_details_recommend_imb:
                finish();
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
