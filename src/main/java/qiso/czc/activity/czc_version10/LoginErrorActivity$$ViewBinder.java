/*
 * ButterKnife view binder for LoginErrorActivity. bind finds each view by id in the source, casts
 * it into the matching target field and attaches debounced click listeners where a method is
 * named. unbind nulls every field that bind set. bind must run before the activity uses these
 * fields, and after unbind they are null.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginErrorActivity$$ViewBinder<T extends LoginErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws on a type
    // mismatch. The quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // The back button, right text button and icon all route to the same target.onClick, so that
    // method must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing wrapper ignores further clicks until the current one has been handled, so a
      // double tap runs onClick once.
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight' and method 'onClick'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon' and method 'onClick'");
    target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.error_title, "field 'errorTitle'");
    target.errorTitle = finder.castView(view, R.id.error_title, "field 'errorTitle'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.helpText, "field 'helpText'");
    target.helpText = finder.castView(view, R.id.helpText, "field 'helpText'");
    view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.toEdit, "field 'toEdit'");
    target.toEdit = finder.castView(view, R.id.toEdit, "field 'toEdit'");
  }

  /**
   * Clears the same eleven fields that bind set, dropping the activity's references to the
   * layout's views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.btnRight = null;
    target.btnTxRight = null;
    target.imageIcon = null;
    target.errorTitle = null;
    target.contentTv = null;
    target.helpText = null;
    target.reason = null;
    target.remark = null;
    target.toEdit = null;
  }
}
