/*
 * Binds the IdentityCompileActivity layout. Seven views (return, affirm, two upload images, upload
 * button, start and end date texts) get a field and a debounced click listener that calls the
 * activity's single onClick. agreeCheck, textView8, userNameEt and idEt get fields only. bind must
 * run after the layout exists, and unbind clears all eleven fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class IdentityCompileActivity$$ViewBinder<T extends IdentityCompileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every click listener here calls the same target.onClick with the tapped view, so onClick
    // must tell the seven sources apart by that view. Debouncing drops a second tap that arrives
    // before clicks are re-enabled on the main thread, so a double tap does not run the handler
    // twice.
    view = finder.findRequiredView(source, R.id.return_layout, "field 'returnLayout' and method 'onClick'");
    target.returnLayout = finder.castView(view, R.id.return_layout, "field 'returnLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.affirmTv, "field 'affirmTv' and method 'onClick'");
    target.affirmTv = finder.castView(view, R.id.affirmTv, "field 'affirmTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.uploadImage1, "field 'uploadImage1' and method 'onClick'");
    target.uploadImage1 = finder.castView(view, R.id.uploadImage1, "field 'uploadImage1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.uploadImage2, "field 'uploadImage2' and method 'onClick'");
    target.uploadImage2 = finder.castView(view, R.id.uploadImage2, "field 'uploadImage2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onClick'");
    target.uploadBtn = finder.castView(view, R.id.uploadBtn, "field 'uploadBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.idStartTimeTv, "field 'idStartTimeTv' and method 'onClick'");
    target.idStartTimeTv = finder.castView(view, R.id.idStartTimeTv, "field 'idStartTimeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.idEndTimeTv, "field 'idEndTimeTv' and method 'onClick'");
    target.idEndTimeTv = finder.castView(view, R.id.idEndTimeTv, "field 'idEndTimeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The last four views are only stored, with no listener. A missing id or wrong type still
    // throws here, naming the quoted field.
    view = finder.findRequiredView(source, R.id.agreeCheck, "field 'agreeCheck'");
    target.agreeCheck = finder.castView(view, R.id.agreeCheck, "field 'agreeCheck'");
    view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
    target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'");
    view = finder.findRequiredView(source, R.id.userNameEt, "field 'userNameEt'");
    target.userNameEt = finder.castView(view, R.id.userNameEt, "field 'userNameEt'");
    view = finder.findRequiredView(source, R.id.idEt, "field 'idEt'");
    target.idEt = finder.castView(view, R.id.idEt, "field 'idEt'");
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay on the views and still reference
   * the target.
   */
  @Override public void unbind(T target) {
    target.returnLayout = null;
    target.affirmTv = null;
    target.uploadImage1 = null;
    target.uploadImage2 = null;
    target.uploadBtn = null;
    target.idStartTimeTv = null;
    target.idEndTimeTv = null;
    target.agreeCheck = null;
    target.textView8 = null;
    target.userNameEt = null;
    target.idEt = null;
  }
}
