/*
 * Looks up the presell header views of TopPresellFragment in its layout by resource id, stores
 * each one on the fragment after casting it to the field type, and routes taps on ruleBtn to the
 * fragment's onClick(). unbind clears all nine fields.
 */
package qiso.czc.fragment.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.R;

public class TopPresellFragment$$ViewBinder<T extends TopPresellFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup description names both the field and the method, so a missing ruleBtn id reports
    // that both depend on it.
    view = finder.findRequiredView(source, R.id.ruleBtn, "field 'ruleBtn' and method 'onClick'");
    target.ruleBtn = finder.castView(view, R.id.ruleBtn, "field 'ruleBtn'");
    // The listener is attached to the raw view just found, and DebouncingOnClickListener filters
    // rapid repeat taps before target.onClick() is called.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    // Each remaining view follows the same pattern: a required lookup by id, then a cast to the
    // declared field type.
    view = finder.findRequiredView(source, R.id.labelTv, "field 'labelTv'");
    target.labelTv = finder.castView(view, R.id.labelTv, "field 'labelTv'");
    view = finder.findRequiredView(source, R.id.minBookPicLabel, "field 'minBookPicLabel'");
    target.minBookPicLabel = finder.castView(view, R.id.minBookPicLabel, "field 'minBookPicLabel'");
    view = finder.findRequiredView(source, R.id.minBookPicTv, "field 'minBookPicTv'");
    target.minBookPicTv = finder.castView(view, R.id.minBookPicTv, "field 'minBookPicTv'");
    view = finder.findRequiredView(source, R.id.minSellPicLable, "field 'minSellPicLable'");
    target.minSellPicLable = finder.castView(view, R.id.minSellPicLable, "field 'minSellPicLable'");
    view = finder.findRequiredView(source, R.id.minSellPicTv, "field 'minSellPicTv'");
    target.minSellPicTv = finder.castView(view, R.id.minSellPicTv, "field 'minSellPicTv'");
    view = finder.findRequiredView(source, R.id.payEndTv, "field 'payEndTv'");
    target.payEndTv = finder.castView(view, R.id.payEndTv, "field 'payEndTv'");
    view = finder.findRequiredView(source, R.id.deliverTimeTv, "field 'deliverTimeTv'");
    target.deliverTimeTv = finder.castView(view, R.id.deliverTimeTv, "field 'deliverTimeTv'");
    view = finder.findRequiredView(source, R.id.presell_dateLayout, "field 'presellDateLayout'");
    target.presellDateLayout = finder.castView(view, R.id.presell_dateLayout, "field 'presellDateLayout'");
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the click listener stays on the view itself.
    target.ruleBtn = null;
    target.labelTv = null;
    target.minBookPicLabel = null;
    target.minBookPicTv = null;
    target.minSellPicLable = null;
    target.minSellPicTv = null;
    target.payEndTv = null;
    target.deliverTimeTv = null;
    target.presellDateLayout = null;
  }
}
