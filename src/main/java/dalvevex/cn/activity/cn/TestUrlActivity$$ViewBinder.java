/*
 * ButterKnife binder for TestUrlActivity. bind looks up seven required views in source, casts each
 * one to the type of its target field and assigns it; a missing id fails with an error that names
 * the field. Three of them, the back button, the custom URL button and the confirm button, also
 * get click listeners that call the activity's single onClick method, which tells them apart by
 * view id. unbind sets all seven fields back to null so the target no longer holds the views.
 */
package dalvevex.cn.activity.cn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TestUrlActivity$$ViewBinder<T extends TestUrlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another click
    // it has just handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.my_url_btn, "field 'myUrlBtn' and method 'onClick'");
    target.myUrlBtn = finder.castView(view, R.id.my_url_btn, "field 'myUrlBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.my_url_et, "field 'myUrlEt'");
    target.myUrlEt = finder.castView(view, R.id.my_url_et, "field 'myUrlEt'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The confirm button's layout id is dialog_buttom_check_sure_btn, but it is stored in the
    // field sureBtn.
    view = finder.findRequiredView(source, R.id.dialog_buttom_check_sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = finder.castView(view, R.id.dialog_buttom_check_sure_btn, "field 'sureBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.btnRight = null;
    target.btnTxRight = null;
    target.myUrlBtn = null;
    target.myUrlEt = null;
    target.recyclerView = null;
    target.sureBtn = null;
  }
}
