/*
 * Shows a web page in a WebView under a title bar, with a progress bar visible while each page
 * loads. onCreate reads the address, a sign flag and an optional title from the intent, loads the
 * page, then attaches a chrome client and a page client. PageClient drives the progress bar
 * through page-start and page-finish callbacks, and the lifecycle overrides forward pause and
 * resume to the WebView.
 */
package dalvevex.cn.activity.cn;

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

import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class Home_webActivity extends ActivityBase implements View.OnClickListener{
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_servicexml);
        // html is either a full URL or a path relative to the API base URL, depending on sign.
        String html = getIntent().getStringExtra("html");
        String sign = getIntent().getStringExtra("sign");
        LogUtils.log("Home_webActivity",html);
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        TextView title = (TextView)findViewById(R.id.custom_title);
        // A supplied title is shown at 16sp; otherwise a fixed default label is shown at the
        // layout's text size.
        if(getIntent().getStringExtra("title")!=null){
            title.setText(getIntent().getStringExtra("title"));
            title.setTextSize(16);
        }else {
            title.setText("广告栏");
        }
        webView = (WebView)findViewById(R.id.webview);
        // sign equal to "1" means html is already a full URL; any other value prefixes it with
        // ApiConfig.baseUrl, so "page/a" becomes baseUrl + "page/a".
        if (sign.equals("1")){
            webView.loadUrl(html);
        }else{
            webView.loadUrl(ApiConfig.baseUrl+html);
        }
        webView.getSettings().setJavaScriptEnabled(true);

        // Android 5.0 起禁止加载混合内容
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        LogUtils.log("ffsfdfssafsf",html);
        // ChromeClient only forwards progress updates to the base class; the visible progress
        // indication comes from PageClient.
        ChromeClient chromeClient = new ChromeClient();
        webView.setWebChromeClient(chromeClient);
        PageClient pageClient = new PageClient();
        webView.setWebViewClient(pageClient);

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch(v.getId()){
            case R.id.custom_back:
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
        }
    }

    /**
     * Shows the progress bar when a page starts loading and hides it when loading finishes,
     * including pages reached by links inside the WebView.
     */
    private class PageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so content does not
            // shift when loading ends.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Forwarding pause lets the WebView suspend its own processing, such as animations and timers,
     * while the activity is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
