package qiso.czc.fragment.czc_version10;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import dalvevex.cn.R;

public class MyWebViewFragment$$ViewBinder<T extends MyWebViewFragment>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject)
  {
    // Both views are required; binding throws if either id is missing from the layout.
    paramT.progressBar = ((ProgressBar)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'"));
    paramT.webView = ((WebView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'"));
  }

  public void unbind(T paramT)
  {
    // Nulling progressBar here is why ProgressChromeClient checks it before use.
    paramT.progressBar = null;
    paramT.webView = null;
  }
}
