/*
 * Connects PhotoActivity's three view fields and its two button clicks to the inflated layout.
 * bind looks up each id in the source and stores the cast view on the target, and unbind clears
 * those fields again.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.customview.cn.HackyViewPager;

public class PhotoActivity$$ViewBinder<T extends PhotoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so an id absent from the layout stops binding with an exception
   * instead of leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (HackyViewPager)finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.num1_tx, "field 'num1Tx'");
    target.num1Tx = (TextView)finder.castView(view, R.id.num1_tx, "field 'num1Tx'");
    view = finder.findRequiredView(source, R.id.num2_tx, "field 'num2Tx'");
    target.num2Tx = (TextView)finder.castView(view, R.id.num2_tx, "field 'num2Tx'");
    view = finder.findRequiredView(source, R.id.btn_save, "method 'click'");
    // Both buttons go to the same click method, which tells them apart by view id; the debouncing
    // listener drops a repeat tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.num1Tx = null;
    target.num2Tx = null;
  }
}
