/*
 * Wires CouponDetailsActivity's views to its fields through ButterKnife. bind looks up each
 * required view in the source by id, casts it to the field's type and stores it on the target. It
 * also attaches a click handler to the button layout. unbind later clears the same thirteen fields
 * so the target no longer holds the views. bind must run after the layout is inflated, because
 * every lookup here is required.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CouponDetailsActivity$$ViewBinder<T extends dalvevex.cn.activity.cn.CouponDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // source. A layout change that drops any of these ids therefore breaks binding instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.platform_name_tv, "field 'platformNameTv'");
    target.platformNameTv = finder.castView(view, R.id.platform_name_tv, "field 'platformNameTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.data_tv, "field 'dataTv'");
    target.dataTv = finder.castView(view, R.id.data_tv, "field 'dataTv'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.request_tv, "field 'requestTv'");
    target.requestTv = finder.castView(view, R.id.request_tv, "field 'requestTv'");
    view = finder.findRequiredView(source, R.id.note_tv, "field 'noteTv'");
    target.noteTv = finder.castView(view, R.id.note_tv, "field 'noteTv'");
    // The description also names the method because this view carries the click binding below as
    // well as the field.
    view = finder.findRequiredView(source, R.id.btn_layout, "field 'btnLayout' and method 'onClick'");
    target.btnLayout = finder.castView(view, R.id.btn_layout, "field 'btnLayout'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls target.onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.app_icon, "field 'appIcon'");
    target.appIcon = finder.castView(view, R.id.app_icon, "field 'appIcon'");
    view = finder.findRequiredView(source, R.id.detailsLayout, "field 'detailsLayout'");
    target.detailsLayout = finder.castView(view, R.id.detailsLayout, "field 'detailsLayout'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the set of fields that bind filled; a field added to bind needs a matching
    // line here.
    target.title = null;
    target.btnRight = null;
    target.btnTxRight = null;
    target.platformNameTv = null;
    target.moneyTv = null;
    target.dataTv = null;
    target.layout1 = null;
    target.requestTv = null;
    target.noteTv = null;
    target.btnLayout = null;
    target.layout2 = null;
    target.appIcon = null;
    target.detailsLayout = null;
  }
}
