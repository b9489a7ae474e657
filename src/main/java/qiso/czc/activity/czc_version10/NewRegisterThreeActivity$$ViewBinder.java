/*
 * Binds the third registration step's title bar (back button, title, right image and text
 * buttons), a perfecting view, a list view and the register button into activity fields. Only the
 * register button gets a listener, and it calls uploadBtn(View) rather than onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewRegisterThreeActivity$$ViewBinder<T extends NewRegisterThreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is stored without a listener from this binder, whereas
    // NewRegisterThreeActivity$1 is a listener that finishes this activity.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.activity_three_registered_perfecting, "field 'activityThreeRegisteredPerfecting'");
    target.activityThreeRegisteredPerfecting = finder.castView(view, R.id.activity_three_registered_perfecting, "field 'activityThreeRegisteredPerfecting'");
    view = finder.findRequiredView(source, R.id.activity_three_registered_listView, "field 'activityThreeRegisteredListView'");
    target.activityThreeRegisteredListView = finder.castView(view, R.id.activity_three_registered_listView, "field 'activityThreeRegisteredListView'");
    // The debouncing listener forwards the tapped view to uploadBtn, so a quick double tap
    // triggers one registration upload.
    view = finder.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'uploadBtn'");
    target.registerButton = finder.castView(view, R.id.registerButton, "field 'registerButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.uploadBtn(p0);
      }
    });
  }

  /**
   * Nulls all seven fields in the order bind set them.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.btnRight = null;
    target.btnTxRight = null;
    target.activityThreeRegisteredPerfecting = null;
    target.activityThreeRegisteredListView = null;
    target.registerButton = null;
  }
}
