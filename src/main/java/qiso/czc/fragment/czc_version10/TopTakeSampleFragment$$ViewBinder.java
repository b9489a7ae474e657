/*
 * Looks up the sample-offer views of TopTakeSampleFragment in its layout by resource id and stores
 * each one on the fragment, cast to the field type. Taps on applyBtn are forwarded to the
 * fragment's onClick(). unbind nulls all six fields.
 */
package qiso.czc.fragment.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.R;

public class TopTakeSampleFragment$$ViewBinder<T extends TopTakeSampleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.priceLabelTv, "field 'priceLabelTv'");
    target.priceLabelTv = finder.castView(view, R.id.priceLabelTv, "field 'priceLabelTv'");
    view = finder.findRequiredView(source, R.id.priceTv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.priceTv, "field 'priceTv'");
    // The lookup names both the field and the method, because the click binding depends on this
    // view too.
    view = finder.findRequiredView(source, R.id.applyBtn, "field 'applyBtn' and method 'onClick'");
    target.applyBtn = finder.castView(view, R.id.applyBtn, "field 'applyBtn'");
    // DebouncingOnClickListener filters quick repeat taps before they reach target.onClick().
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.numTv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.numTv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.typeTv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.typeTv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.freightTv, "field 'freightTv'");
    target.freightTv = finder.castView(view, R.id.freightTv, "field 'freightTv'");
  }

  @Override public void unbind(T target) {
    // The listener stays attached to the view; only the field references are dropped.
    target.priceLabelTv = null;
    target.priceTv = null;
    target.applyBtn = null;
    target.numTv = null;
    target.typeTv = null;
    target.freightTv = null;
  }
}
