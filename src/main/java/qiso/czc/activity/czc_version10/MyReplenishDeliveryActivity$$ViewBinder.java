/*
 * Binds the replenish delivery screen's spinner, tracking number and remark inputs, three image
 * views and submit button into activity fields. Only the submit button gets a listener here, and
 * that listener calls the no-argument onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyReplenishDeliveryActivity$$ViewBinder<T extends MyReplenishDeliveryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.emsNumEt, "field 'emsNumEt'");
    target.emsNumEt = finder.castView(view, R.id.emsNumEt, "field 'emsNumEt'");
    view = finder.findRequiredView(source, R.id.remarkEt, "field 'remarkEt'");
    target.remarkEt = finder.castView(view, R.id.remarkEt, "field 'remarkEt'");
    // Unlike in the refund service binder, these image views are bound as plain fields with no
    // click listener.
    view = finder.findRequiredView(source, R.id.uploadImage1, "field 'uploadImage1'");
    target.uploadImage1 = finder.castView(view, R.id.uploadImage1, "field 'uploadImage1'");
    view = finder.findRequiredView(source, R.id.uploadImage2, "field 'uploadImage2'");
    target.uploadImage2 = finder.castView(view, R.id.uploadImage2, "field 'uploadImage2'");
    view = finder.findRequiredView(source, R.id.uploadImage3, "field 'uploadImage3'");
    target.uploadImage3 = finder.castView(view, R.id.uploadImage3, "field 'uploadImage3'");
    view = finder.findRequiredView(source, R.id.sumbitBtn, "field 'sumbitBtn' and method 'onClick'");
    target.sumbitBtn = finder.castView(view, R.id.sumbitBtn, "field 'sumbitBtn'");
    // Debounced, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Clears all seven fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.spinner = null;
    target.emsNumEt = null;
    target.remarkEt = null;
    target.uploadImage1 = null;
    target.uploadImage2 = null;
    target.uploadImage3 = null;
    target.sumbitBtn = null;
  }
}
