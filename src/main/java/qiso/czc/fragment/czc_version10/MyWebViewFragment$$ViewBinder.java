/*
 * Binds MyWebViewFragment's progress bar and web view from the inflated layout, and clears both
 * fields on unbind.
 */
package qiso.czc.fragment.czc_version10;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import dalvevex.cn.R;

public class MyWebViewFragment$$ViewBinder<T extends MyWebViewFragment>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each required lookup fails with the quoted field name if the id is missing from the layout.
    target.progressBar = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'"));
    target.webView = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'"));
  }

  public void unbind(T target)
  {
    target.progressBar = null;
    target.webView = null;
  }
}
