/*
 * Shows brands in a two-column staggered grid with pull-to-refresh and page-by-page loading at the
 * bottom. loadBrands fetches the current page, appends it to brands, and uses its type argument to
 * decide what follows: "None" creates the adapter and click listener, "Down" refills after a
 * refresh, and "Up" notifies only the newly added range. The scroll listener records the last
 * visible position, and when scrolling stops on the last item it requests the next page, but only
 * while every loaded page held 20 brands. A failed "Up" load rolls the page number back so the
 * next scroll retries it.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.BrandRecyclerAdapter;
import qiso.czc.model.czc_version10.Brand;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;

@NBSInstrumented
public class Finder_BrandActivity extends ActivityBase implements View.OnClickListener {
    private Context context = Finder_BrandActivity.this;
    private LoadingHelper utils = new LoadingHelper();
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Shared list that the adapter displays and that the click listener indexes into.
     */
    private ArrayList<Brand> brands;
    private BrandRecyclerAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * The larger of the two columns' last visible positions, updated on every scroll.
     */
    private int lastVisiblePosition;
    /**
     * One-based page number sent to the server as pageCount.
     */
    private int page = 1;
    /**
     * Gates bottom-of-list loading; "None" and "Down" loads set it true and a refresh sets it
     * false until its reload succeeds.
     */
    private boolean hasMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_brand);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Two vertical columns, which matches the two entries read from
        // findLastVisibleItemPositions.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        brands = new ArrayList<>();
        utils.show(context);
        // The adapter is created only after the first non-empty response.
        loadBrands("None");
        // Adds 8 px, not dp, to each item's left, right and bottom.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(8);
        recyclerView.addItemDecoration(spacingItemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh before any adapter exists just stops the spinner.
                if (adapter != null) {
                    page = 1;
                    hasMore = false;
                    // Removal is notified before clearing, using the current count. For example,
                    // 40 items notify removal of range 0 to 40, then the list is emptied.
                    adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
                    brands.clear();
                    loadBrands("Down");
                    LogUtils.log("activity.Finder_BrandActivity", "Down" + page);
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (hasMore) {
                    // Loads more only when scrolling has stopped with the last adapter item
                    // visible.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                        LogUtils.log("activity.Finder_BrandActivity", adapter.getItemCount());
                        // Requests another page only if every loaded page was full. For example,
                        // at page 2 with 40 brands, 40 <= 40 loads page 3, but with 35 brands, 40
                        // > 35 stops.
                        if (page * 20 <= brands.size()) {
                            page += 1;
                            loadBrands("Up");
                            LogUtils.log("activity.Finder_BrandActivity", "up" + page);
                        }
                    }
                }
                LogUtils.log("activity.Finder_BrandActivity", "up" + hasMore);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Passing null lets the layout manager allocate one entry per span, so indexes 0
                // and 1 exist for two columns.
                int[] lastItems = layoutManager.findLastVisibleItemPositions((int[]) null);
                lastVisiblePosition = Math.max(lastItems[0], lastItems[1]);
                LogUtils.log("activity.Finder_BrandActivity", lastVisiblePosition);
            }
        });
    }

    /**
     * Attaches the item click listener, which opens PresellListGoodsActivity with "Kind_IfBrand"
     * set to "brandId" and the tapped brand's ID. It is called only once, right after the adapter
     * is created.
     */
    public void applyStatusBarStyle() {
        adapter.setOnItemClickListener(new BrandRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(context, PresellListGoodsActivity.class);
                intent.putExtra("Kind_IfBrand", "brandId");
                intent.putExtra("Kind_Id", brands.get(position).getBrandId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 加载品牌
     */
    public void loadBrands(final String type) {
        // The current page number goes in the query string.
        String url = ApiConfig.baseUrl + "brand/getBrandcontent?pageCount=" + page;
        OkHttpUtils.get(url).execute(new ListCallback2<Brand>(activity, Brand.class) {
            @Override
            public void onSuccess(List<Brand> list, Call call, Response response) {
                for (int i = 0; i < list.size(); i++) {
                    brands.add(list.get(i));
                }
                // The spinner stops on every success, even an empty one.
                refreshLayout.setRefreshing(false);
                // An empty total notifies nothing; for "None" this means no adapter is created, so
                // a later refresh only stops the spinner.
                if (brands.size() > 0) {
                    switch (type) {
                        case "None":
                            adapter = new BrandRecyclerAdapter(context, brands);
                            recyclerView.setAdapter(adapter);
                            applyStatusBarStyle();
                            hasMore = true;
                            break;
                        case "Down":
                            hasMore = true;
                            // "Down" inserts the whole list, since brands was cleared before the
                            // reload.
                            adapter.notifyItemRangeInserted(0, brands.size());
                            refreshLayout.setRefreshing(false);
                            break;
                        case "Up":
                            // Notifies only the new tail. For example, 40 old plus 20 new brands
                            // gives a size of 60, so 20 items are inserted starting at 40.
                            adapter.notifyItemRangeInserted(brands.size() - list.size(), list.size());
                            refreshLayout.setRefreshing(false);
                            break;
                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshLayout.setRefreshing(false);
                if (type.equals("Up")) {
                    // Undoes the increment made before the "Up" request, so the same page is
                    // requested next time.
                    page -= 1;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.finder_brand_back:
                finish();
                break;
            case R.id.finder_brand_letters:
                Intent intent = new Intent(Finder_BrandActivity.this, Finder_Brand_WordActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Spaces grid items by a fixed pixel amount.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // There is no top offset; each item's left and right offsets combine to 16 px between
            // columns, and the bottom offset separates rows.
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
        }
    }
}
