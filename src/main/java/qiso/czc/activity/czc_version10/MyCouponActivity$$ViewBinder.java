/*
 * ButterKnife view binder for MyCouponActivity. bind fills the pager, title bar views and three
 * tab groups (text, marker image, layout), and attaches debounced click listeners to some of them.
 * unbind nulls every bound field. A missing id or a wrong view type throws and leaves the
 * remaining fields unset.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the exception that findRequiredView or castView
    // throws on failure.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // btnTxRight, tabLayout1 and tabLayout2 each forward clicks to target.onClick, which must tell
    // them apart by the view's id. backBtn gets no listener from this binder.
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight' and method 'onClick'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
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
    view = finder.findRequiredView(source, R.id.tab_layout1, "field 'tabLayout1' and method 'onClick'");
    target.tabLayout1 = finder.castView(view, R.id.tab_layout1, "field 'tabLayout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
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
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab3, "field 'tab3'");
    target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'");
    view = finder.findRequiredView(source, R.id.tabImage3, "field 'tabImage3'");
    target.tabImage3 = finder.castView(view, R.id.tabImage3, "field 'tabImage3'");
    // tabLayout3 is bound as a field only. No click listener is attached to it here.
    view = finder.findRequiredView(source, R.id.tab_layout3, "field 'tabLayout3'");
    target.tabLayout3 = finder.castView(view, R.id.tab_layout3, "field 'tabLayout3'");
  }

  /**
   * Clears all fourteen fields that bind filled.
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
