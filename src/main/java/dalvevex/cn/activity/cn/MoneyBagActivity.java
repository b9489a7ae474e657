/*
 * Displays one of several wallet, coupon and policy web pages in a WebView with a matching title,
 * chosen by the "MoneyBag" intent extra. onCreate picks the title and URL, then enables JavaScript
 * and attaches two clients. PageLoadClient shows the progress bar while a page loads and hides it
 * when loading finishes. ProgressChromeClient passes progress updates to the default handling.
 * onClick handles the back button.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.api.PathConfig;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class MoneyBagActivity extends ActivityBase implements View.OnClickListener{
    /**
     * Shown by PageLoadClient while a page loads and hidden again when loading finishes.
     */
    private ProgressBar progressBar;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_servicexml);

        progressBar = (ProgressBar) this.findViewById(R.id.progressbar);
        titleView = (TextView) this.findViewById(R.id.custom_title);
        WebView webView = (WebView) this.findViewById(R.id.webview);
        Intent intent = getIntent();
        // The extra selects the page. "1", "2", "4", "6" and "7" each map to their own title and
        // URL, and any other value, such as "3", falls through to the usage-rules page.
        String action = intent.getStringExtra("MoneyBag");

        if (action.equals("1")) {
            titleView.setText("钱包说明");
            webView.loadUrl(PathConfig.relativePath + "jsp/wallet/instruction_wallet.html");
        } else if (action.equals("2")) {
            titleView.setText("充值协议");
            webView.loadUrl(PathConfig.relativePath + "jsp/wallet/agreement.html");
        } else if (action.equals("6")) {
            // Page "6" gets an empty title.
            titleView.setText("");
            webView.loadUrl(ApiConfig.baseUrl+"goods/kj/introduce" );
            
        }else if(action.equals("4")){
            titleView.setText("跨境电商政策");
            webView.loadUrl(ApiConfig.baseUrl +"users/kj/policy");
        } else if (action.equals("7")){
            titleView.setText("满减规则");
            // This page is built on PathConfig.relativePath, while pages "4" and "6" use
            // ApiConfig.baseUrl.
            webView.loadUrl(PathConfig.relativePath+"jsp/coupon/fr-activityRules.html" );

        }
        else {
            titleView.setText("使用规则");
            webView.loadUrl(PathConfig.relativePath + "jsp/coupon/rule.html");
        }

        // The web pages need JavaScript, so it is switched on for this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new PageLoadClient());
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.custom_back:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Overrides onProgressChanged only to call the default, so progress is visible solely through
     * PageLoadClient's start and finish callbacks.
     */
    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class PageLoadClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Shown at the start of every page load, including links followed inside the WebView.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // INVISIBLE rather than GONE keeps the bar's space in the layout, so the page does not
            // shift when loading ends.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
