/*
 * Shows a fixed web page in a WebView with JavaScript enabled. A progress bar is visible from page
 * start until page finish, and a click on the view with id user_set_message_back finishes the
 * screen.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class User_About_supplierActivity extends ActivityBase {
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userabout_supplier);
		progressBar = (ProgressBar) findViewById(R.id.user_about_supplier_progressbar);
		WebView webView = (WebView) findViewById(R.id.user_about_supplier_webview);
		// The address is a fixed HTTPS page. Nothing from the intent changes what is loaded.
		webView.loadUrl("https://www.shoestore.example/jsp/web/serviceAgreement.jsp");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ProgressWebChromeClient());
		// Only this client toggles progressBar. ProgressWebChromeClient leaves it alone.
		webView.setWebViewClient(new PageWebViewClient());
	}

	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view,this);
		// Only the back id finishes the screen. Any other id falls to default and does nothing,
		// though the trace exit still runs.
		switch (view.getId()) {
		case R.id.user_set_message_back:
			finish();
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	private class PageWebViewClient extends WebViewClient{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// INVISIBLE keeps the bar's space in the layout, unlike GONE, so the page does not
			// shift when loading ends.
			progressBar.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Forwards progress updates to the default handling only. The progress value is never shown on
	 * progressBar.
	 */
	private class ProgressWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
	}
}
