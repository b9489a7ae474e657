/*
 * Screen that shows a paged list of recommended brands, with pull-to-refresh and pull-up
 * load-more. onCreate binds the views and attaches an adapter over brandList. applyStatusBarStyle
 * then wires the refresh handler and starts an automatic refresh 200 ms later. Each refresh or
 * load-more calls loadBrands, which posts the current pageIndex to the server. Its callback
 * changes brandList in place and notifies the adapter, so the adapter and the list must stay the
 * same object.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback;
import qiso.czc.adapter.czc_version10.BrandFingerpostAdapter;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.BrandFingerpost;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

public class HighQualityBrandActivity extends ActivityBase {
    @Bind(R.id.refundAfter_Sale_recyclerView)
    ListView refundAfterSaleRecyclerView;
    @Bind(R.id.none_image)
    ImageView noneImage;
    @Bind(R.id.none_text)
    TextView noneText;
    @Bind(R.id.refundAfter_Sale_ClassicFrameLayout)
    PtrClassicFrameLayout refundAfterSaleClassicFrameLayout;
    @Bind(R.id.emptyView)
    ViewGroup emptyView;
    @Bind(R.id.quality_brand_back)
    ImageButton qualityBrandBack;

    BrandFingerpostAdapter brandAdapter;

    /**
     * Page number sent as pageCount. It is reset to 1 on refresh and goes up by one after each
     * page is added, so after a refresh that returns data it is 2 and the next load-more asks for
     * page 2.
     */
    int pageIndex = 1;

    /**
     * Backing list shared with brandAdapter. It is only cleared and appended to, never replaced,
     * so the adapter always sees the current rows.
     */
    private ArrayList<BrandFingerpost> brandList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_quality_brand);
        // Binding has to follow setContentView so the annotated views exist before the adapter and
        // the refresh handler use them.
        ButterKnife.bind(this);
        brandAdapter = new BrandFingerpostAdapter(context, brandList);

        refundAfterSaleRecyclerView.setAdapter(brandAdapter);
        // The ListView shows this view whenever the adapter has no rows, for example before the
        // first load finishes.
        refundAfterSaleRecyclerView.setEmptyView(emptyView);
        applyStatusBarStyle();

        qualityBrandBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    public void applyStatusBarStyle(){
        refundAfterSaleClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                // Both checks test the list itself rather than the content argument, so a pull
                // starts only when the list is scrolled fully to its bottom or top.
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, refundAfterSaleRecyclerView, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more keeps pageIndex as it is, which fetches the page after those already
                // shown.
                loadBrands(false);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Going back to page 1 before loading makes the refresh replace the list from its
                // first page.
                pageIndex = 1;
                loadBrands(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, refundAfterSaleRecyclerView, header);
            }


        });
        PullToRefreshHeader headerView = new PullToRefreshHeader(this);

        refundAfterSaleClassicFrameLayout.setHeaderView(headerView);
        refundAfterSaleClassicFrameLayout.addPtrUIHandler(headerView);

        // autoRefresh starts a refresh through onRefreshBegin, which performs the first load at
        // page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refundAfterSaleClassicFrameLayout.autoRefresh();
            }

        }, 200);
    }

    public void loadBrands(final boolean refresh) {
        String url = ApiConfig.baseUrl + "brandZone/getHighBrandRecDetials";
        Map<String, String> params = new HashMap<>();
        params.put("pageCount", "" + pageIndex);
        com.lzy.okhttputils.OkHttpUtils.post(url)
                .params(params)
                .execute(new ListCallback<BrandFingerpost>(BrandFingerpost.class) {

                    @Override
                    public void onSuccess(List<BrandFingerpost> data, okhttp3.Call call, Response response) {
                        // The header is stopped first so that it ends on every success path,
                        // including the early returns below.
                        refundAfterSaleClassicFrameLayout.refreshComplete();

                        // On refresh the old rows are dropped even if the server returns nothing,
                        // which leaves an empty list and the empty view. On load-more, a null or
                        // empty page only shows an end-of-list toast and leaves pageIndex
                        // unchanged.
                        if(refresh){
                            brandList.clear();
                            if(data == null) {
                                brandAdapter.notifyDataSetChanged();
                                return;
                            }
                        }else {
                            if(data == null || data.isEmpty()) {
                                ToastUtils.show("到底了");
                                return;
                            }
                        }
                        // Reached only with a non-null page. For example, a refresh at page 1 that
                        // returns 10 brands leaves 10 rows and sets pageIndex to 2.
                        pageIndex++;
                        brandList.addAll(data);

                        brandAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(okhttp3.Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Without this, a failed request would leave the header stuck in its
                        // refreshing state.
                        refundAfterSaleClassicFrameLayout.refreshComplete();
                    }

                });
    }
}
