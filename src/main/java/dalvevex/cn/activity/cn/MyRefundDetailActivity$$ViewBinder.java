/*
 * Wires MyRefundDetailActivity's layout views into its fields and sends clicks on the four action
 * buttons to the activity's onClick. bind looks up each view by id inside the source, casts it to
 * the field's type and assigns it, while unbind clears the same six fields.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyRefundDetailActivity$$ViewBinder<T extends MyRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout missing any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
    target.fragmentLayout = finder.castView(view, R.id.fragment_layout, "field 'fragmentLayout'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap on a button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onClick'");
    target.btn4 = finder.castView(view, R.id.btn4, "field 'btn4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLayout, "field 'btnLayout'");
    target.btnLayout = finder.castView(view, R.id.btnLayout, "field 'btnLayout'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.fragmentLayout = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btnLayout = null;
  }
}
