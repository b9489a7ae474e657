/*
 * Connects the filter fragment's fields to views in its inflated layout and sends clicks from five
 * views to the fragment's single onClick, which tells them apart by view id. bind must run after
 * the layout exists. unbind clears the nine view fields so the fragment no longer holds views once
 * its view is destroyed.
 */
package qiso.czc.fragment.czc_version10;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.customview.czc_version10.Custom_gridView;

import dalvevex.cn.R;

public class PreselListRightFragment$$ViewBinder<T extends PreselListRightFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the given description if the id is absent, so
    // every view listed here must exist in the layout. The same view is then cast to the field's
    // type and given a click listener.
    view = finder.findRequiredView(source, R.id.areaTv, "field 'areaTv' and method 'onClick'");
    target.areaTv = finder.castView(view, R.id.areaTv, "field 'areaTv'");
    // The debouncing listener drops repeat clicks that arrive in quick succession. Every listener
    // in this method forwards to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classTv, "field 'classTv' and method 'onClick'");
    target.classTv = finder.castView(view, R.id.classTv, "field 'classTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.classGradView = finder.castView((View) finder.findRequiredView(source, R.id.classGradView, "field 'classGradView'"), R.id.classGradView, "field 'classGradView'");
    view = finder.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onClick'");
    target.typeTv = finder.castView(view, R.id.typeTv, "field 'typeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeGradView = finder.castView((View) finder.findRequiredView(source, R.id.typeGradView, "field 'typeGradView'"), R.id.typeGradView, "field 'typeGradView'");
    target.minNumEt = finder.castView((View) finder.findRequiredView(source, R.id.minNumEt, "field 'minNumEt'"), R.id.minNumEt, "field 'minNumEt'");
    target.minPriceEt = finder.castView((View) finder.findRequiredView(source, R.id.minPriceEt, "field 'minPriceEt'"), R.id.minPriceEt, "field 'minPriceEt'");
    target.maxPriceEt = finder.castView((View) finder.findRequiredView(source, R.id.maxPriceEt, "field 'maxPriceEt'"), R.id.maxPriceEt, "field 'maxPriceEt'");
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // The reset and commit buttons are bound only for clicks and are not stored on the fragment,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.reSetBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commitBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the nine fields are nulled. The listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.areaTv = null;
    target.classTv = null;
    target.classGradView = null;
    target.typeTv = null;
    target.typeGradView = null;
    target.minNumEt = null;
    target.minPriceEt = null;
    target.maxPriceEt = null;
    target.scrollView = null;
  }
}
