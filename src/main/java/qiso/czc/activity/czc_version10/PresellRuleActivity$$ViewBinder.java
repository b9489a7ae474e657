/*
 * Looks up four required views in the given source and casts each into the matching field of the
 * rule activity: back control, title, web view and progress bar. unbind clears the same four
 * fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class PresellRuleActivity$$ViewBinder<T extends PresellRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife puts in its error when the id is missing, so a
    // layout without any of these four ids fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.custom_back, "field 'customBack'");
    target.customBack = finder.castView(view, R.id.custom_back, "field 'customBack'");
    view = finder.findRequiredView(source, R.id.custom_title, "field 'customTitle'");
    target.customTitle = finder.castView(view, R.id.custom_title, "field 'customTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the target's references to the view hierarchy, so any later use of
    // them gives a null rather than a stale view.
    target.customBack = null;
    target.customTitle = null;
    target.webview = null;
    target.progressbar = null;
  }
}
