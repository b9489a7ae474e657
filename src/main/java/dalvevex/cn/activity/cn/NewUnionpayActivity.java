/*
 * Hosts a UnionPay payment page in a WebView. onCreate reads the page URL, a type string and a
 * source id from the launching intent, enables JavaScript, exposes the inherited context object to
 * page scripts and loads the URL. PageStateClient shows the progress bar while a page loads and
 * hides it when loading ends. Page script can call cancelPayment to open the order-management
 * screen and close this one, while a click on custom_back hands sourceId to ActionHelper.
 */
package dalvevex.cn.activity.cn;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.utils.cn.ActionHelper;
import dalvevex.cn.utils.cn.LogUtils;

/**
 * 功能：新的银联支付页面
 *
 */
@NBSInstrumented
public class NewUnionpayActivity extends ActivityBase implements View.OnClickListener {
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Source id from the UNIONPAYSOURCEID extra, later passed to ActionHelper; it is null when the
     * launching intent lacks that extra.
     */
    public String sourceId;
    public String unionpayType;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_servicexml);
        String unionpayUrl = getIntent().getStringExtra("Unionpay");// 银联
        unionpayType = getIntent().getStringExtra("UnionpayType");
        sourceId = getIntent().getStringExtra("UNIONPAYSOURCEID");
        LogUtils.log("NewUnionpayActivity", unionpayUrl);
        progressBar = (ProgressBar) this.findViewById(R.id.progressbar);
        TextView view = (TextView) findViewById(R.id.custom_title);
        view.setText("银联支付");
        webView = (WebView) this.findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        // Page scripts see the inherited context object as window.NewUnionpayActivity; from API 17
        // on, only its methods annotated @JavascriptInterface can be called from JavaScript.
        webView.addJavascriptInterface(context, "NewUnionpayActivity");
        webView.loadUrl(unionpayUrl);// 加载指定的支付的地址
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, HTTP subresources inside an HTTPS page are blocked instead of
            // loaded.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        LogUtils.log("ffsfdfssafsf", unionpayUrl);
        WebChromeClient chromeClient = new ProgressChromeClient();
        webView.setWebChromeClient(chromeClient);
        // 添加页面状态监听
        WebViewClient viewClient = new PageStateClient();
        webView.setWebViewClient(viewClient);

    }


    /**
     * WebViewClient主要帮助WebView处理各种通知、请求事件，比如加载开始等。
     */
    private class PageStateClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar works only as a busy indicator: its visibility changes but its numeric
            // progress is not set. INVISIBLE rather than GONE keeps its space, so the page does
            // not shift when loading ends.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * WebChromeClient主要辅助WebView处理Javascript的对话框、网站图标、网站标题等等。
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only delegates to the default handler; newProgress is not passed on to progressBar.
            super.onProgressChanged(view, newProgress);
        }
    }

    @JavascriptInterface
    public void cancelPayment(String payment) {
        // Called from page JavaScript on a WebView background thread, not the UI thread. payment
        // must be non-null: "0" opens Orders_Management_NewActivity with sign 2 and any other
        // value with sign 1, and kind is always Franchisee. This activity then finishes, so back
        // does not return to the payment page.
        Intent newOrdersIntent = new Intent(context, Orders_Management_NewActivity.class);
        newOrdersIntent.putExtra("kind", "Franchisee");
        if (payment.equals("0")) {
            newOrdersIntent.putExtra("sign", 2);
        } else {
            newOrdersIntent.putExtra("sign", 1);
        }
        context.startActivity(newOrdersIntent);
        this.finish();

    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_back:
                // The back tap delegates to ActionHelper with sourceId and action "2"; this branch
                // does not call finish itself.
                new ActionHelper(context).perform(sourceId, "2");
                break;
            default:
                break;
        }
    }
}
