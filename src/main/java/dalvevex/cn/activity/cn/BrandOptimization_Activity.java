/*
 * Shows a paged list of recommended brands inside a pull-to-refresh frame. onCreate binds the
 * views, sets the title and calls applyStatusBarStyle, which installs the pull handlers and header
 * and starts an automatic refresh. Pulling down resets page to 1 and pulling up increments it;
 * both go through loadBrands, which posts the page number and then either replaces or extends
 * brands before rebuilding the adapter. The shared page field is the only record of which page was
 * asked for, so the success and error handlers read it when the response arrives.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.BrandOptimizationAdapter;
import dalvevex.cn.customview.cn.FullyLinearLayoutManager;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.BrandOptimization;

public class BrandOptimization_Activity extends ActivityBase {
    @Bind(R.id.recyclerview_brand_optimization)
    RecyclerView recyclerview_Brand_optimization;
    @Bind(R.id.brandoptimization_ClassicFrameLayout)
    PtrClassicFrameLayout brandoptimizationClassicFrameLayout;
    BrandOptimizationAdapter adapter;

    List<BrandOptimization> brands = new ArrayList<>();

    /**
     * 1-based page counter shared by the pull handlers and the callbacks in loadBrands.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_optimization);
        // Must run after setContentView so the bound ids exist, and before applyStatusBarStyle,
        // which uses both fields.
        ButterKnife.bind(this);

        setTitleAndBack("品牌优选");

        applyStatusBarStyle();
    }


    private void applyStatusBarStyle() {
        brandoptimizationClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                // Decides from the RecyclerView's own scroll position rather than from the content
                // view passed in.
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, recyclerview_Brand_optimization, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Advances before loading, so a pull-up while on page 2 requests page 3.
                page++;
                loadBrands();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;

                loadBrands();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerview_Brand_optimization, header);
            }
        });
        // The header both draws the pull state and must be told of pull progress, so it is set as
        // the header view and also added as a UI handler.
        PullToRefreshHeader header = new PullToRefreshHeader(context);
        brandoptimizationClassicFrameLayout.setHeaderView(header);
        brandoptimizationClassicFrameLayout.addPtrUIHandler(header);

        // Starts the first load without a gesture: autoRefresh leads to onRefreshBegin, which sets
        // page to 1 and calls loadBrands; it is posted 200 ms later rather than run at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                brandoptimizationClassicFrameLayout.autoRefresh();
            }
        }, 200);

    }

    private void loadBrands() {
        // pageCount carries the page number as a string, so page 3 is sent as "3".
        com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "brandZone/getBrandCateSelectRecMore").params("pageCount", "" + page).execute(new ListCallback2<BrandOptimization>(context, BrandOptimization.class) {
            @Override
            public void onSuccess(List<BrandOptimization> list, okhttp3.Call call, Response response) {
                // Page 1 replaces brands with the returned list; a later page is added to it.
                if (page == 1) {
                    brands = list;
                } else {
                    brands.addAll(list);
                }

                // The layout manager and adapter are rebuilt on every successful page; if each
                // response held 10 items, page 1 would show 10 and page 2 would then show 20.
                recyclerview_Brand_optimization.setHasFixedSize(true);
                recyclerview_Brand_optimization.setLayoutManager(new FullyLinearLayoutManager(context));

                adapter = new BrandOptimizationAdapter(context, brands);

                recyclerview_Brand_optimization.setAdapter(adapter);

                // Ends whichever indicator is running, refresh or load-more, so the frame accepts
                // the next pull.
                brandoptimizationClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed next page is asked again by the next pull-up.
                if (page > 1) {
                    page -= 1;
                }
                brandoptimizationClassicFrameLayout.refreshComplete();
            }

        });
    }
}
