/*
 * Connects MyMoneyBag_Deal_Activity's views to its layout and wires its three filter text views to
 * the activity's onClick. bind looks up six views by id and fails if one is missing or of another
 * type. unbind clears the same six fields.
 */
package dalvevex.cn.activity.cn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyMoneyBag_Deal_Activity$$ViewBinder<T extends MyMoneyBag_Deal_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money_text1, "field 'moneyText1' and method 'onClick'");
    target.moneyText1 = finder.castView(view, R.id.money_text1, "field 'moneyText1'");
    // The debouncing listener drops taps that arrive before it re-enables itself after a click. It
    // forwards the view to target.onClick, which tells the three filters apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.money_text2, "field 'moneyText2' and method 'onClick'");
    target.moneyText2 = finder.castView(view, R.id.money_text2, "field 'moneyText2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.money_text3, "field 'moneyText3' and method 'onClick'");
    target.moneyText3 = finder.castView(view, R.id.money_text3, "field 'moneyText3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The list, the empty-state view and the pull-to-refresh layout get no listener here; the
    // activity sets those up itself.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerViewEmtryView, "field 'emtryView'");
    target.emtryView = finder.castView(view, R.id.recyclerViewEmtryView, "field 'emtryView'");
    view = finder.findRequiredView(source, R.id.balance_ClassicFrameLayout, "field 'balanceClassicFrameLayout'");
    target.balanceClassicFrameLayout = finder.castView(view, R.id.balance_ClassicFrameLayout, "field 'balanceClassicFrameLayout'");
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.moneyText1 = null;
    target.moneyText2 = null;
    target.moneyText3 = null;
    target.recyclerView = null;
    target.emtryView = null;
    target.balanceClassicFrameLayout = null;
  }
}
