/*
 * Shows a weekly big-brand page: a pull-to-refresh frame wraps a scroll view that holds a web view
 * and a product grid. Both the refresh and the load-more gesture go through loadData. loadData
 * posts the page number, appends the returned products to the shared items list behind the grid
 * adapter, and reloads the web view with the page path from the response. pageIndex is the state
 * shared between gestures: a refresh resets it to 1 and each accepted response advances it. The
 * "more" button reads companyId, which is set only after a successful load.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.ListCallback;
import qiso.czc.adapter.czc_version10.BrandWeekly_Adapter;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.BrandWeekly;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;
import com.lzy.okhttputils.OkHttpUtils;

/**
 * 每周大牌
 */
public class BrandWeekly_Activity extends ActivityBase {

    @Bind(R.id.weeklybrand_webview)
    WebView weeklybrandWebview;
    @Bind(R.id.brand_more)
    TextView brandMore;
    @Bind(R.id.weeklybrand_gridview)
    GridView weeklybrandGridview;
    @Bind(R.id.weeklybrand_ClassicFrameLayout)
    PtrClassicFrameLayout weeklybrandClassicFrameLayout;
    @Bind(R.id.weeklybrand_scrollview)
    ScrollView weeklybrand_Scrollview;
    @Bind(R.id.emptyView)
    ViewGroup emptyView;
    @Bind(R.id.weeklybrand_gridview_rl)
    LinearLayout weeklyRl;

    /**
     * Rebuilt on every successful response, always over the same items list, so it shows whatever
     * has accumulated there.
     */
    BrandWeekly_Adapter adapter;
    /**
     * 分页
     */
    int pageIndex = 1;
    /**
     * Taken from the first element of the latest successful response; null until then, and passed
     * as is to the list screen by onClick.
     */
    String companyId;
    private LayoutInflater inflater;

    /**
     * 商品集合
     */
    List<BrandWeekly.Item> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weeklybrand);
        ButterKnife.bind(this);
        // Kept for applyStatusBarStyle, which inflates the placeholder layout when a response is
        // null.
        inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        setTitleAndBack("每周大牌");
        // The grid hides itself and shows emptyView while the adapter has no items, which also
        // covers the time before the first response arrives.
        this.weeklybrandGridview.setEmptyView(this.emptyView);
        setupPullToRefresh();
    }

    /**
     * 设置刷新
     */
    private void setupPullToRefresh() {
        weeklybrandClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                // Both pull checks test the scroll view rather than the content view passed in,
                // because the grid and web view scroll together inside it; pulling up starts a
                // load only once that scroll view can scroll no further down.
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, weeklybrand_Scrollview, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //加载更多
                loadData(false);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //重新刷新
                pageIndex = 1;
                loadData(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, weeklybrand_Scrollview,
                        header);
            }
        });
        PullToRefreshHeader header = new PullToRefreshHeader(context);
        weeklybrandClassicFrameLayout.setHeaderView(header);
        weeklybrandClassicFrameLayout.addPtrUIHandler(header);
        //首次加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // autoRefresh goes through onRefreshBegin, so the first request uses page 1 and
                // replaces the list just like any later pull-down.
                weeklybrandClassicFrameLayout.autoRefresh();
            }
        }, 200);

    }

    /**
     * 请求数据的方法
     *
     * @param reFresh 是否重新加载 true 是清除数据
     */
    private void loadData(final boolean reFresh) {

        Map<String, String> map = new HashMap<String, String>();
        // Sent as text. For example, the first refresh posts pageCount=1 and a success moves
        // pageIndex to 2; the next pull-up then posts pageCount=2.
        map.put("pageCount", pageIndex + "");
        LogUtils.log("fdfsdfsdfsfds", map);
        OkHttpUtils.post(ApiConfig.baseUrl + "brandZone/getBigBrandRecGoods")
                .params(map)
                .execute(new ListCallback<BrandWeekly>(BrandWeekly.class) {
                    @Override
                    public void onSuccess(List<BrandWeekly> brandWeeklies, Call call, Response response) {
                        LogUtils.log("dfdffdffdgfcsdsasdsda", brandWeeklies);
                        // Called before any branching, so the header or footer stops spinning even
                        // when the method returns early below.
                        weeklybrandClassicFrameLayout.refreshComplete();
                        if (brandWeeklies == null) {
                            ToastUtils.showMessage("数据为空");
                            applyStatusBarStyle();
                        } else {
                            companyId = brandWeeklies.get(0).brandCompanyId;
                            adapter = new BrandWeekly_Adapter(context, items);
                            weeklybrandGridview.setAdapter(adapter);
                            if (reFresh) {
                                // A refresh clears the list only after a non-null response
                                // arrives, so a failed refresh leaves the old products on screen.
                                items.clear();
                            } else {
                                if (brandWeeklies.get(0).products == null || brandWeeklies.get(0).products.isEmpty()) {
                                    ToastUtils.showToast("到底了");
                                    // Returning here skips the pageIndex increment, so the next
                                    // pull-up asks for the same page again.
                                    return;
                                }
                            }
                            pageIndex++;
                            // A refresh still advances the page when products is null; only a
                            // load-more stops at an empty page.
                            if (brandWeeklies.get(0).products != null) {
                                items.addAll(brandWeeklies.get(0).products);
                            }
                            adapter.notifyDataSetChanged();
                            loadWebView(brandWeeklies.get(0).bigBrandH5);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        weeklybrandClassicFrameLayout.refreshComplete();
                    }
                });
    }

    /**
     * 加载webView
     */
    public void loadWebView(String url) {
        String token = ImageLoaderApplication.getAppShare().getString("longToken", "");
        String userId = ImageLoaderApplication.getAppShare().getString("userId", "");
        // The token and user id are joined with '&', so they form a valid query only when the path
        // from the response already carries its own '?'. The log line below leaves the token out.
        weeklybrandWebview.loadUrl(ApiConfig.baseUrl + url + "&apiToken=" + token + "&uid=" + userId);
        LogUtils.log("DASdsadas", ApiConfig.baseUrl + url + "&uid=" + userId);
        WeeklyChromeClient chromeClient = new WeeklyChromeClient();//创建WebChromeClient对象
        weeklybrandWebview.setWebChromeClient(chromeClient);//设置Android Activity具备处理JavaScript 的对话框、启动Android窗口等功能
        WeeklyWebViewClient webViewClient = new WeeklyWebViewClient();
        weeklybrandWebview.setWebViewClient(webViewClient);
    }

    /**
     * 监听WebViewClient()类：处理渲染和请求
     */

    private class WeeklyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * 监听WebChromeClient()类：处理js等
     */
    private class WeeklyChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    }

    @OnClick(R.id.brand_more)
    public void onClick() {

        // String.valueOf prints "null" while no load has succeeded yet.
        Log.e("eeeee", String.valueOf(companyId));
        Intent intent = new Intent();
        intent.setClass(context, List_InformationGoodsActivity.class);
        // The list screen receives the literal key name "brandCompanyId" as the kind, and the id
        // itself under Kind_Id.
        intent.putExtra("Kind_IfBrand", "brandCompanyId");
        intent.putExtra("Kind_Id", companyId);
        startActivity(intent);
    }

    //无数据显示
    public void applyStatusBarStyle() {
        // Returns when the placeholder is already a child, so repeated empty responses add it only
        // once.
        if (weeklyRl.findViewById(R.id.none_layout) != null) {
            return;
        }
        // Inflated without a parent; the inner none_layout is then taken out and added to weeklyRl
        // with full-size, centred params.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.none_thing, null).findViewById(R.id.none_layout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT); //创建一个线性布局的LayoutParams
        lp.gravity = Gravity.CENTER; //解决位置问题
        weeklyRl.addView(view, lp);
        // Looked up through the activity after the placeholder is attached, so the text view
        // inside it can be reached.
        TextView textView = (TextView) findViewById(R.id.none_text);
        textView.setText("暂无相关的商品！");
    }
}
