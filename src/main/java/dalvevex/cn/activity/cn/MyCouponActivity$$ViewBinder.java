/*
 * Wires MyCouponActivity's layout views into its fields and connects its click handling, then
 * clears those fields again in unbind. bind looks up each id in source, casts the view to the
 * field's type and assigns it. The two tab layouts and the text button also get a listener that
 * forwards the tap to target.onClick(View), which tells them apart by view id.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the quoted field when the id is not in the
    // layout, so every id here must exist in the content view that was set before binding.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight' and method 'onClick'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1'");
    target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
    view = finder.findRequiredView(source, R.id.tabImage1, "field 'tabImage1'");
    target.tabImage1 = finder.castView(view, R.id.tabImage1, "field 'tabImage1'");
    // tabLayout1 and tabLayout2 share this same onClick, and the handler tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.tab_layout1, "field 'tabLayout1' and method 'onClick'");
    target.tabLayout1 = finder.castView(view, R.id.tab_layout1, "field 'tabLayout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view = finder.findRequiredView(source, R.id.tabImage2, "field 'tabImage2'");
    target.tabImage2 = finder.castView(view, R.id.tabImage2, "field 'tabImage2'");
    view = finder.findRequiredView(source, R.id.tab_layout2, "field 'tabLayout2' and method 'onClick'");
    target.tabLayout2 = finder.castView(view, R.id.tab_layout2, "field 'tabLayout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab3, "field 'tab3'");
    target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'");
    view = finder.findRequiredView(source, R.id.tabImage3, "field 'tabImage3'");
    target.tabImage3 = finder.castView(view, R.id.tabImage3, "field 'tabImage3'");
    // tabLayout3 is only bound as a field and gets no listener, so taps on it reach no onClick.
    view = finder.findRequiredView(source, R.id.tab_layout3, "field 'tabLayout3'");
    target.tabLayout3 = finder.castView(view, R.id.tab_layout3, "field 'tabLayout3'");
  }

  /**
   * Nulls each field that bind assigned, so the target keeps no view references afterwards and
   * must not use these fields until it is bound again.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.btnTxRight = null;
    target.backBtn = null;
    target.title = null;
    target.btnRight = null;
    target.tab1 = null;
    target.tabImage1 = null;
    target.tabLayout1 = null;
    target.tab2 = null;
    target.tabImage2 = null;
    target.tabLayout2 = null;
    target.tab3 = null;
    target.tabImage3 = null;
    target.tabLayout3 = null;
  }
}
