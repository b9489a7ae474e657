/*
 * Looks up the six views TimeSellFragment needs in its inflated layout by resource id, casts each
 * one to the declared field type and stores it on the fragment. unbind clears the same six fields
 * back to null.
 */
package qiso.czc.fragment.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

import dalvevex.cn.R;

public class TimeSellFragment$$ViewBinder<T extends TimeSellFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error that names the field when the id is absent, so a layout
    // without any one of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.line_imv, "field 'lineImv'");
    target.lineImv = finder.castView(view, R.id.line_imv, "field 'lineImv'");
    view = finder.findRequiredView(source, R.id.none_text, "field 'noneText'");
    target.noneText = finder.castView(view, R.id.none_text, "field 'noneText'");
  }

  @Override public void unbind(T target) {
    // The cleared references are what TimeSellFragment's delayed and network callbacks test for
    // null to detect a view that has already been torn down.
    target.topTitle = null;
    target.recyclerView = null;
    target.ptrClassicFrameLayout = null;
    target.emptyView = null;
    target.lineImv = null;
    target.noneText = null;
  }
}
