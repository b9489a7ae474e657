/*
 * Connects the goods-selection screen to its layout. bind finds each required view by id and casts
 * it into the target's field, and it attaches debouncing click listeners to three buttons. The
 * commit button calls the activity's no-argument onClick. The add and subtract buttons both call
 * onClick(View) with the clicked view, so that method can tell them apart by id. unbind nulls all
 * seven fields afterwards.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyRefundSelectGoodsActivity$$ViewBinder<T extends dalvevex.cn.activity.cn.MyRefundSelectGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // Because the description names both the field and the method, an error for a missing commit
    // view reports both uses.
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = finder.castView(view, R.id.commit_btn, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The commit button goes to the no-argument overload, which builds the result rather than
        // changing quantities.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.totalTv, "field 'totalTv'");
    target.totalTv = finder.castView(view, R.id.totalTv, "field 'totalTv'");
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = finder.castView(view, R.id.addBtn, "field 'addBtn'");
    // p0 is the clicked button. onClick(View) checks its getId to decide whether to add or
    // subtract.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView_orders_new_price3, "field 'listViewOrdersNewPrice3'");
    target.listViewOrdersNewPrice3 = finder.castView(view, R.id.listView_orders_new_price3, "field 'listViewOrdersNewPrice3'");
    view = finder.findRequiredView(source, R.id.subtractBtn, "field 'subtractBtn' and method 'onClick'");
    target.subtractBtn = finder.castView(view, R.id.subtractBtn, "field 'subtractBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnTxRight = null;
    target.listView = null;
    target.commitBtn = null;
    target.totalTv = null;
    target.addBtn = null;
    target.listViewOrdersNewPrice3 = null;
    target.subtractBtn = null;
  }
}
