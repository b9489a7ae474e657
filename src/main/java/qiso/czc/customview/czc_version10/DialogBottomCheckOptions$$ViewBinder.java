/*
 * Connects the three views of DialogBottomCheckOptions to its fields. bind looks up each view by
 * id in source, casts it and assigns it to the matching package-visible field. unbind clears those
 * fields.
 */
package qiso.czc.customview.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import dalvevex.cn.R;

public class DialogBottomCheckOptions$$ViewBinder<T extends DialogBottomCheckOptions> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife reports when the view is
    // absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.dialog_buttom_check_cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = (Button) finder.castView(view, R.id.dialog_buttom_check_cancel_btn, "field 'cancelBtn'");
    view = finder.findRequiredView(source, R.id.dialog_buttom_check_sure_btn, "field 'sureBtn'");
    target.sureBtn = (Button) finder.castView(view, R.id.dialog_buttom_check_sure_btn, "field 'sureBtn'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    // Clearing the references stops the target from holding on to its views after unbinding.
    target.cancelBtn = null;
    target.sureBtn = null;
    target.listView = null;
  }
}
