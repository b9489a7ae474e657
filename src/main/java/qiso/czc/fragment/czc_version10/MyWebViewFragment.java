/*
 * Fragment that shows one web page in an embedded WebView, with a progress bar that fills as the
 * page loads. The url comes from the arguments in onCreate and is loaded in onCreateView once the
 * views are bound. The fragment forwards pause and resume to the WebView and exposes reload and
 * back-navigation hooks for its host.
 */
package qiso.czc.fragment.czc_version10;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import dalvevex.cn.R;

public class MyWebViewFragment extends BaseFragment
{

    @Bind({R.id.progressBar})
    ProgressBar progressBar;
    private String url;
    @Bind({R.id.webView})
    WebView webView;

    /**
     * The url must be read here, because onCreateView runs after onCreate and initWebView loads it
     * straight away.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            this.url = arguments.getString("url");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, view);
        // This must run after bind, because initWebView uses both bound views.
        initWebView();
        return view;
    }

    protected void initWebView()
    {
        this.progressBar.setProgress(0);
        WebSettings settings = this.webView.getSettings();
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebChromeClient(new ProgressChromeClient());
        // On Android 5.0 and later, http content is never loaded inside an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        this.webView.setWebViewClient(new WebViewClient()
        {
            // Every link is loaded in this same WebView, and returning true stops the system from
            // handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                view.loadUrl(url);
                return true;
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // Defers to the default handling, which cancels loads that have certificate
                // errors.
                super.onReceivedSslError(view, handler, error);
            }
        });
        // Clearing the cache before the first load makes the page come from the network rather
        // than a stored copy.
        this.webView.clearCache(true);
        // With no url in the arguments, the view stays blank.
        if (!TextUtils.isEmpty(this.url))
        {
            this.webView.loadUrl(this.url);
        }
    }

    public void reloadPage() {
        webView.reload();
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public boolean handleBackKey(int keyCode, KeyEvent event)
    {
        // Returns true only when WebView history consumed the press, so
        // callers fall back otherwise.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.webView.canGoBack())
        {
            return false;
        }
        Log.d(MyWebViewFragment.class.getSimpleName(), "162 canGoBack true;");
        this.webView.goBack();
        return true;
    }

    /**
     * Pausing and resuming the WebView with the fragment keeps its timers and media in step with
     * the fragment's lifecycle.
     */
    public void onPause()
    {
        super.onPause();
        this.webView.onPause();
    }

    public void onResume()
    {
        this.webView.onResume();
        super.onResume();
    }

    /**
     * Passes load progress to the progress bar, and hands the title event on unchanged.
     */
    final class ProgressChromeClient extends WebChromeClient
    {
        ProgressChromeClient()
        {
        }

        public void onProgressChanged(WebView view, int newProgress)
        {
            // The bar is nulled by unbind in onDestroyView, and the WebView can still report
            // progress after that.
            if (MyWebViewFragment.this.progressBar != null)
            {
                MyWebViewFragment.this.progressBar.setProgress(newProgress);
                // Nothing in this class makes the bar visible again, so it stays hidden during
                // later page loads in this view.
                if (newProgress == 100)
                {
                    // The bar hides once loading reaches 100.
                    MyWebViewFragment.this.progressBar.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }


        public void onReceivedTitle(WebView view, String title)
        {
            super.onReceivedTitle(view, title);
        }
    }
}
