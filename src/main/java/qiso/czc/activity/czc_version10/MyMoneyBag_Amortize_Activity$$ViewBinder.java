/*
 * Binds ten views of the installment screen to activity fields and handles no clicks. Every lookup
 * is required, so bind throws if the layout lacks any of these ids or holds a view of an
 * incompatible type. unbind returns every field to null.
 */
package qiso.czc.activity.czc_version10;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyMoneyBag_Amortize_Activity$$ViewBinder<T extends MyMoneyBag_Amortize_Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // ButterKnife assigns fields such as Top directly from this class, so they cannot be private
    // in the activity.
    target.Top = finder.castView(finder.findRequiredView(source, R.id.top, "field 'Top'"), R.id.top, "field 'Top'");
    target.payMent = finder.castView(finder.findRequiredView(source, R.id.payment, "field 'payMent'"), R.id.payment, "field 'payMent'");
    target.byStages = finder.castView(finder.findRequiredView(source, R.id.by_stages, "field 'byStages'"), R.id.by_stages, "field 'byStages'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.amortizeTv1 = finder.castView(finder.findRequiredView(source, R.id.amortize_tv1, "field 'amortizeTv1'"), R.id.amortize_tv1, "field 'amortizeTv1'");
    target.amortizeTv2 = finder.castView(finder.findRequiredView(source, R.id.amortize_tv2, "field 'amortizeTv2'"), R.id.amortize_tv2, "field 'amortizeTv2'");
    target.amortizeTv3 = finder.castView(finder.findRequiredView(source, R.id.amortize_tv3, "field 'amortizeTv3'"), R.id.amortize_tv3, "field 'amortizeTv3'");
    target.amortizeTv4 = finder.castView(finder.findRequiredView(source, R.id.amortize_tv4, "field 'amortizeTv4'"), R.id.amortize_tv4, "field 'amortizeTv4'");
    // The text views jump from amortizeTv4 to amortizeTv6, so this binder sets no field for any
    // other amortize_tv view in the layout.
    target.amortizeTv6 = finder.castView(finder.findRequiredView(source, R.id.amortize_tv6, "field 'amortizeTv6'"), R.id.amortize_tv6, "field 'amortizeTv6'");
    target.amortizeTv7 = finder.castView(finder.findRequiredView(source, R.id.amortize_tv7, "field 'amortizeTv7'"), R.id.amortize_tv7, "field 'amortizeTv7'");
  }

  /**
   * Clearing every field drops this screen's references to the views once the activity is torn
   * down.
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
