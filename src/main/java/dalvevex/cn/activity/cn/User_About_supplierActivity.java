/*
 * Displays a service agreement page from a fixed https address in a WebView with JavaScript
 * enabled. LoadingWebViewClient shows the progress bar on each page start and hides it when the
 * page finishes. ProgressChromeClient adds nothing beyond the default progress handling. onClick
 * finishes the activity for the back id.
 */
package dalvevex.cn.activity.cn;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class User_About_supplierActivity extends ActivityBase {
    private ProgressBar progressBar; // 进度条
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userabout_supplier);

        progressBar = (ProgressBar) findViewById(R.id.user_about_supplier_progressbar);
        WebView webView=(WebView)this.findViewById(R.id.user_about_supplier_webview);
        // The load is issued before the settings and clients are applied; all of this happens in
        // the one onCreate pass.
        webView.loadUrl("https://www.shop-site.example/jsp/web/serviceAgreement.jsp");
        //设置支持javaScript脚本
        WebSettings wSet=webView.getSettings();
        wSet.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new LoadingWebViewClient());

    }
    /**
     * Wraps the id switch in trace enter and exit calls; only user_set_message_back closes the
     * screen.
     */
    public void onClick(View v){
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.user_set_message_back:// 返回上一个界面
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }
    private class LoadingWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // INVISIBLE rather than GONE keeps the bar's space in the layout once loading ends.
            progressBar.setVisibility(View.INVISIBLE);
        }

    }
}
