/*
 * Base screen that shows one web page in a WebView under a title bar and a progress bar;
 * subclasses supply the start URL through applyStatusBar. onCreate finds the views and creates an
 * empty title stack, then configures the WebView and loads the URL. While pages load, the chrome
 * client pushes each received title onto the stack, and the view client shows or hides the
 * progress bar. Both the back button and the system back key step the WebView back and pop the
 * stack, and they close the screen only when there is no history left.
 */
package qiso.czc.activity.czc_version10.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

import dalvevex.cn.activity.cn.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.czc_version10.AppLog;

@NBSInstrumented
public abstract class BaseWebActivity extends ActivityBase implements View.OnClickListener {
    protected WebView webView;
    private ProgressBar progressBar;
    private TextView titleText;
    /**
     * Titles in the order the chrome client reported them; the last entry is the one the title bar
     * shows, and back navigation removes entries from the end.
     */
    private ArrayList<String> titleHistory = null;

    /**
     * Returns the URL to open on start; a null result loads nothing.
     */
    protected abstract String applyStatusBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_servicexml);
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.titleText = (TextView) findViewById(R.id.custom_title);
        this.webView = (WebView) findViewById(R.id.webview);
        this.titleHistory = new ArrayList<>();
        this.titleHistory.clear();
        // initWebView must come after the four fields above are set, because it loads the page and
        // installs clients that use the progress bar, title text and title list.
        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings webSettings = this.webView.getSettings();
        // A wide viewport with overview mode fits the page to the screen width; pinch zoom works
        // while the on-screen zoom buttons stay hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, a page loaded over HTTPS may not load any resource over HTTP.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        this.webView.setWebChromeClient(new TitleChromeClient());
        this.webView.setWebViewClient(new ProgressWebViewClient());
        removeUnsafeJsInterfaces();
        // applyStatusBar is called once for the null check and again for the load, so it should
        // return the same value both times.
        if (applyStatusBar() != null) {
            this.webView.loadUrl(applyStatusBar());
        }
    }

    // Older WebView versions expose these built-in JavaScript bridges.
    private void removeUnsafeJsInterfaces() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
            this.webView.removeJavascriptInterface("accessibility");
            this.webView.removeJavascriptInterface("accessibilityTraversal");
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.custom_back:
                if (!this.webView.canGoBack()) {
                    finish();
                    break;
                }
                this.webView.goBack();
                AppLog.logError("TAG", this.titleHistory.size() + "----");
                // At least one title is always kept, so the get below never reads an empty list;
                // for example, [A, B, C] becomes [A, B] and the bar shows B.
                if (this.titleHistory.size() > 1) {
                    this.titleHistory.remove(this.titleHistory.size() - 1);
                    this.titleText.setText(this.titleHistory.get(this.titleHistory.size() - 1));
                    break;
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // Same steps as the back button, so both back paths keep the title stack in step with the
        // WebView's history.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            if (this.titleHistory.size() > 1) {
                this.titleHistory.remove(this.titleHistory.size() - 1);
                this.titleText.setText(this.titleHistory.get(this.titleHistory.size() - 1));
                return;
            }
            return;
        }
        finish();
        super.onBackPressed();
    }

    private class ProgressWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown at the start of each page load until onPageFinished hides it; INVISIBLE keeps
            // the bar's space in the layout.
            BaseWebActivity.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BaseWebActivity.this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private class TitleChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Every title received is both shown and pushed, so a page that reports its title
            // twice adds two entries.
            BaseWebActivity.this.titleText.setText(title);
            BaseWebActivity.this.titleHistory.add(title);
            AppLog.logError("TAG", BaseWebActivity.this.titleHistory.size() + "----" + title);
        }
    }
}
