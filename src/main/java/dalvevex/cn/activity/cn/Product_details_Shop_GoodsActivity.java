/*
 * Shows all goods of one supplier in a pull-to-refresh grid. onCreate reads the supplierId extra,
 * shows a spinner and starts loadGoods in "None" mode, which creates the adapter over the shared
 * goodsList. Pulling down clears that list and reloads in "Down" mode, which only notifies the
 * adapter and ends the refresh. Pulling up only ends the refresh, and each request's onAfter
 * closes the spinner.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.adapter.czc_version10.GoodsAdapter4;
import dalvevex.cn.customview.cn.PullToRefreshGridView;
import qiso.czc.model.czc_version10.Goods;
import dalvevex.cn.utils.cn.LoadingHelper;
import qiso.czc.api.ApiConfig;

public class Product_details_Shop_GoodsActivity extends ActivityBase implements View.OnClickListener {


	private String supplierId ;

	private PullToRefreshGridView goodsRefreshView;

	/**
	 * Shared with the adapter; loadGoods only appends to it, so a reload has to clear it first.
	 */
	private ArrayList<Goods> goodsList;
	private GridView goodsGridView;
	private GoodsAdapter4 goodsAdapter;

	private Context activityContext = this;
	private LoadingHelper loadingHelper = new LoadingHelper();

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_details_shop_goods);
		supplierId = getIntent().getExtras().getString("supplierId");
		goodsRefreshView = (PullToRefreshGridView) findViewById(R.id.shop_goods_gridview);
		goodsRefreshView.setScrollingWhileRefreshingEnabled(true);
		goodsRefreshView.setEnabled(true);
		goodsGridView = goodsRefreshView.getRefreshableView();
		goodsGridView.setVerticalFadingEdgeEnabled(false);
		goodsGridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Closed by onAfter of the first request, whether it succeeded or failed.
		loadingHelper.show(activityContext);
		goodsList = new ArrayList<>();
		loadGoods("None");
		goodsRefreshView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

					@Override
					public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
						// Without an adapter the first load has not succeeded, and the "Down"
						// branch calls notifyDataSetChanged on the adapter, so the refresh is only
						// ended here.
						if (goodsAdapter != null) {
							// Clearing before the request keeps the appended result from
							// duplicating the old items.
							goodsList.clear();
							goodsAdapter.notifyDataSetChanged();
							loadGoods("Down");
						} else {
							goodsRefreshView.onRefreshComplete();
						}
					}

					/**
					 * 上啦不工作
					 */
					@Override
					public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
						goodsRefreshView.onRefreshComplete();
					}
				});
	}


	/**
	 * 商家商品信息
	 */
	public void loadGoods(final String loadMode) {
		// Fetches the supplier's whole list in one request with no paging; loadMode picks what
		// follows the append: "None" creates and sets the adapter, "Down" refreshes it and ends
		// the pull.
		OkHttpUtils.get(ApiConfig.baseUrl+ "goods/getGoodsBySupplierId?supplierId=" + supplierId)

				.execute(new ListCallback2<Goods>(context, Goods.class) {

					@Override
					public void onSuccess(List<Goods> ss, Call call, Response
							response) {
						for (int i = 0; i < ss.size(); i++) {
							goodsList.add(ss.get(i));
						}
						if (loadMode.equals("None")) {
							goodsAdapter = new GoodsAdapter4(activityContext,
									R.layout.gridview_item_homerecommend, goodsList);
							goodsGridView.setAdapter(goodsAdapter);
						}else if (loadMode.equals("Down")) {
							goodsAdapter.notifyDataSetChanged();
							goodsRefreshView.onRefreshComplete();
						}
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						// Ends the pull animation on failure so the grid does not stay in the
						// refreshing state; after a failed pull-down the cleared list stays empty.
						goodsRefreshView.onRefreshComplete();
					}

					@Override
					public void onAfter(List<Goods> list, Exception e) {
						super.onAfter(list, e);
						// onAfter runs after both success and error, so the spinner from onCreate
						// closes either way.
						loadingHelper.dismiss();
					}
				});
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// The back view closes the screen and the search field opens SearchActivity.
			case R.id.shop_goods_back:
				this.finish();
				break;
			case R.id.shop_goods_seachtext://搜索框
				this.startActivity(new Intent(this, SearchActivity.class));
				break;
		}
	}
}
