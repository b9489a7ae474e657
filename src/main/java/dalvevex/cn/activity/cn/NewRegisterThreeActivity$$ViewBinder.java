/*
 * Connects seven view fields of NewRegisterThreeActivity to views found by id in the given source.
 * Taps on registerButton are routed through ButterKnife's DebouncingOnClickListener to uploadBtn.
 * unbind clears the same seven fields so the target no longer holds the views.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.customview.czc_version10.Home_todaylistview;

public class NewRegisterThreeActivity$$ViewBinder<T extends NewRegisterThreeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing, so every id
   * here must exist in the bound layout. castView converts each found view to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'uploadBtn'");
    target.registerButton = finder.castView(view, R.id.registerButton, "field 'registerButton'");
    // The debouncing listener drops extra taps that arrive in quick succession, keeping uploadBtn
    // from firing repeatedly on one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.uploadBtn(p0);
      }
    });
  }

  /**
   * Only nulls the field references; the click listener set on the button view in bind stays in
   * place.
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
