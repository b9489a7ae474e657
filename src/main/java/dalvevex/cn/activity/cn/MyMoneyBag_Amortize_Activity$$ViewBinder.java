/*
 * Connects MyMoneyBag_Amortize_Activity's view fields to its layout. bind looks up ten views by
 * resource id and casts each one to its field's type. unbind clears the same ten fields. The
 * string passed with each lookup names the field and appears in the error raised when that view is
 * missing or has the wrong type.
 */
package dalvevex.cn.activity.cn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyMoneyBag_Amortize_Activity$$ViewBinder<T extends MyMoneyBag_Amortize_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when the activity calls ButterKnife.bind. findRequiredView fails if an id is absent from
   * source, so the layout must hold every one of these ids, and each field receives the cast view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top, "field 'Top'");
    target.Top = finder.castView(view, R.id.top, "field 'Top'");
    view = finder.findRequiredView(source, R.id.payment, "field 'payMent'");
    target.payMent = finder.castView(view, R.id.payment, "field 'payMent'");
    view = finder.findRequiredView(source, R.id.by_stages, "field 'byStages'");
    target.byStages = finder.castView(view, R.id.by_stages, "field 'byStages'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.amortize_tv1, "field 'amortizeTv1'");
    target.amortizeTv1 = finder.castView(view, R.id.amortize_tv1, "field 'amortizeTv1'");
    view = finder.findRequiredView(source, R.id.amortize_tv2, "field 'amortizeTv2'");
    target.amortizeTv2 = finder.castView(view, R.id.amortize_tv2, "field 'amortizeTv2'");
    view = finder.findRequiredView(source, R.id.amortize_tv3, "field 'amortizeTv3'");
    target.amortizeTv3 = finder.castView(view, R.id.amortize_tv3, "field 'amortizeTv3'");
    view = finder.findRequiredView(source, R.id.amortize_tv4, "field 'amortizeTv4'");
    target.amortizeTv4 = finder.castView(view, R.id.amortize_tv4, "field 'amortizeTv4'");
    view = finder.findRequiredView(source, R.id.amortize_tv6, "field 'amortizeTv6'");
    target.amortizeTv6 = finder.castView(view, R.id.amortize_tv6, "field 'amortizeTv6'");
    view = finder.findRequiredView(source, R.id.amortize_tv7, "field 'amortizeTv7'");
    target.amortizeTv7 = finder.castView(view, R.id.amortize_tv7, "field 'amortizeTv7'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity must not touch them until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.Top = null;
    target.payMent = null;
    target.byStages = null;
    target.recyclerView = null;
    target.amortizeTv1 = null;
    target.amortizeTv2 = null;
    target.amortizeTv3 = null;
    target.amortizeTv4 = null;
    target.amortizeTv6 = null;
    target.amortizeTv7 = null;
  }
}
