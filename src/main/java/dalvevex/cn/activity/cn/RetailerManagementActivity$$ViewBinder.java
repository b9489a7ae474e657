/*
 * Wires RetailerManagementActivity's fields to its layout. bind looks up each required view by id
 * and casts it to the field's type; a missing view makes the lookup fail. It also attaches a
 * debounced click listener to the back button that forwards to the activity's onClick. unbind
 * clears the same six fields, so the activity holds no views after unbinding.
 */
package dalvevex.cn.activity.cn;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RetailerManagementActivity$$ViewBinder<T extends RetailerManagementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call gets a description string, which names the field in the failure
   * message when the view is not found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_retaler_management_tab, "field 'activityRetalerManagementTab'");
    target.activityRetalerManagementTab = finder.castView(view, R.id.activity_retaler_management_tab, "field 'activityRetalerManagementTab'");
    view = finder.findRequiredView(source, R.id.activity_retaler_management_vp, "field 'activityRetalerManagementVp'");
    target.activityRetalerManagementVp = finder.castView(view, R.id.activity_retaler_management_vp, "field 'activityRetalerManagementVp'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on back calls onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.activityRetalerManagementTab = null;
    target.activityRetalerManagementVp = null;
    target.backBtn = null;
    target.title = null;
    target.btnRight = null;
    target.btnTxRight = null;
  }
}
