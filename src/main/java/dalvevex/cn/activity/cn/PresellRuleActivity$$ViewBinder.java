/*
 * Binds the four views of PresellRuleActivity and later releases them. bind looks up each required
 * view in the source by resource id, casts it to the field's type and stores it on the target.
 * unbind sets the same four fields back to null.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PresellRuleActivity$$ViewBinder<T extends PresellRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custom_back, "field 'customBack'");
    target.customBack = finder.castView(view, R.id.custom_back, "field 'customBack'");
    view = finder.findRequiredView(source, R.id.custom_title, "field 'customTitle'");
    target.customTitle = finder.castView(view, R.id.custom_title, "field 'customTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
  }

  /**
   * Only field references are cleared here, because bind attached no listeners.
   */
  @Override public void unbind(T target) {
    target.customBack = null;
    target.customTitle = null;
    target.webview = null;
    target.progressbar = null;
  }
}
