/*
 * Shows a pull-to-refresh list of brand offers, with a web page as the list header. onCreate
 * builds the list and its WebView header, then applyStatusBarStyle installs the pull handler and
 * schedules the first refresh. Each pull calls loadBrands, which posts pageIndex to the server. On
 * success, loadBrands replaces or extends brandBeans, advances pageIndex and reloads the header
 * page from the response's headurl. pageIndex and brandBeans are the state shared by the pull
 * callbacks and the response handler.
 */
package dalvevex.cn.activity.cn;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.adapter.czc_version10.BrandPreferenceAdapter;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.BrandPreferenceNew;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

public class BrandPreference_Activity extends ActivityBase {
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.brand_preference_recyclerView)
    ListView brandPreferenceRecyclerView;
    @Bind(R.id.none_image)
    ImageView noneImage;
    @Bind(R.id.none_text)
    TextView noneText;
    @Bind(R.id.brand_preference_ClassicFrameLayout)
    PtrClassicFrameLayout brandPreferenceClassicFrameLayout;

    /**
     * Rows backing the adapter. A refresh clears them and a load-more appends to them, and each
     * change is followed by notifyDataSetChanged.
     */
    private ArrayList<BrandPreferenceNew.ListBean> brandBeans = new ArrayList<BrandPreferenceNew.ListBean>();
    BrandPreferenceAdapter adapter;
    WebView webView;
    @Bind(R.id.emptyView)
    ViewGroup emptyView;
    /**
     * Next page number to request. A refresh sets it to 1, and each successful response adds one,
     * so after a refresh fetches page 1 the first load-more asks for page 2.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_preference);
        ButterKnife.bind(this);
        setTitleAndBack("品牌特惠专区");
        // The WebView is built in code and added as a list header so the page scrolls with the
        // rows. Its width matches the list and its height wraps the page.
        webView = new WebView(this.context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(params);
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        brandPreferenceRecyclerView.addHeaderView(webView);
        adapter = new BrandPreferenceAdapter(this.context, R.layout.activity_brand_finger_item, this.brandBeans);
        brandPreferenceRecyclerView.setAdapter(adapter);
        brandPreferenceRecyclerView.setEmptyView(emptyView);
        applyStatusBarStyle();
    }


    /**
     * Wires the pull layout: pull-down refreshes and pull-up loads more. Both checks use the
     * list's own scroll position, and the custom header both draws the pull and receives its state
     * changes.
     */
    public void applyStatusBarStyle() {
        brandPreferenceClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout ptrFrameLayout, View checkView, View headerView) {
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(ptrFrameLayout, brandPreferenceRecyclerView, headerView);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout trFrameLayout) {
                loadBrands(false);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout trFrameLayout) {
                pageIndex = 1;
                loadBrands(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View headerView) {
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, brandPreferenceRecyclerView, headerView);
            }
        });
        PullToRefreshHeader pullToRefreshHeader = new PullToRefreshHeader(this);
        brandPreferenceClassicFrameLayout.setHeaderView(pullToRefreshHeader);
        brandPreferenceClassicFrameLayout.addPtrUIHandler(pullToRefreshHeader);
        // The first refresh is posted with a 200 ms delay, so it runs after onCreate has returned.
        // autoRefresh then calls onRefreshBegin, which makes the first request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                brandPreferenceClassicFrameLayout.autoRefresh();
            }
        }, 200);
    }

    /**
     * refresh is true for pull-down and false for load-more. It decides whether old rows are
     * dropped and whether an empty page ends loading.
     */
    public void loadBrands(final boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("pageCount", "" + pageIndex);
        params.put("flag", "brandActivities");
        com.lzy.okhttputils.request.PostRequest request = com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "activityToday/getActivityTodayList").params(params);
        request.execute(new JsonCallback2<BrandPreferenceNew>(context, BrandPreferenceNew.class) {
            @Override
            public void onSuccess(BrandPreferenceNew brandPreferenceNew, Call call, Response response) {
                // Ends the pull animation first, so the animation also stops when the empty
                // load-more branch returns early.
                brandPreferenceClassicFrameLayout.refreshComplete();
                if (refresh) {
                    brandBeans.clear();
                } else {
                    // On load-more, a null or empty list shows a toast and returns before
                    // pageIndex is advanced, so the next pull asks for the same page again.
                    if (brandPreferenceNew.list == null || brandPreferenceNew.list.isEmpty()) {
                        ToastUtils.show("到底了");
                        return;
                    }
                }
                pageIndex++;
                // On a refresh with a null list nothing is added, which leaves brandBeans empty
                // and lets the empty view show.
                if (brandPreferenceNew.list != null) {
                    brandBeans.addAll(brandPreferenceNew.list);
                }
                adapter.notifyDataSetChanged();
                // The header page is reloaded after every successful response, using this
                // response's path.
                loadHeader(brandPreferenceNew.headurl);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                brandPreferenceClassicFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * Loads baseUrl plus path with JavaScript enabled, and installs a new page client and a new
     * chrome client on every call.
     */
    public void loadHeader(String path) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(ApiConfig.baseUrl + path);
        LogUtils.log("gdgdfgfdffd", ApiConfig.baseUrl + path);
        ChromeClient client = new ChromeClient();
        webView.setWebChromeClient(client);
        PageClient client2 = new PageClient();
        webView.setWebViewClient(client2);
    }

    /**
     * Setting a WebViewClient makes links in the header open inside the WebView; both overrides
     * defer to the default behavior.
     */
    private class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }
}
