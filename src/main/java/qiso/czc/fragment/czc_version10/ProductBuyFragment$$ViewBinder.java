/*
 * Connects ProductBuyFragment's annotated view fields and its click handler to the inflated
 * layout. bind looks up each id in the source view, casts it to the field's type and stores it on
 * the target. Clickable views also get a listener that forwards to the target's single onClick,
 * which tells them apart by view id. unbind nulls every field that bind set; it runs when the
 * fragment's view is torn down, and after that those fields must not be used.
 */
package qiso.czc.fragment.czc_version10;

import android.view.View;

import dalvevex.cn.R;

/**
 * Generic over the fragment type, so the same binder can fill ProductBuyFragment or a subclass of
 * it. ButterKnife.bind(this, view) in the fragment's onCreateView reaches this class through the
 * ViewBinder interface.
 */
public class ProductBuyFragment$$ViewBinder<T extends qiso.czc.fragment.czc_version10.ProductBuyFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views are searched; here source is the View that the fragment passed to
   * ButterKnife.bind. findRequiredView throws when the id is missing from that layout, and
   * castView throws when the view's class does not match the field. The quoted description names
   * the field in that error, so a layout change that drops or retypes a view fails here at bind
   * time rather than later.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payOutLayout, "field 'payOutLayout'");
    target.payOutLayout = finder.castView(view, R.id.payOutLayout, "field 'payOutLayout'");
    // A view that has both a field and a click method is looked up once, and the same reference is
    // then reused to attach the listener.
    view = finder.findRequiredView(source, R.id.serviceBtn, "field 'serviceBtn' and method 'onClick'");
    target.serviceBtn = finder.castView(view, R.id.serviceBtn, "field 'serviceBtn'");
    // DebouncingOnClickListener ignores further clicks on these views until the main thread runs
    // the re-enable posted after the first click. A double tap therefore triggers one action, not
    // two.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // Every listener calls the same target.onClick, and the fragment's switch on
          // view.getId() picks the action. A new clickable id needs both a listener here and a
          // case in that switch.
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.collectBtn, "field 'collectBtn' and method 'onClick'");
    target.collectBtn = finder.castView(view, R.id.collectBtn, "field 'collectBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.cartBtn, "field 'cartBtn' and method 'onClick'");
    target.cartBtn = finder.castView(view, R.id.cartBtn, "field 'cartBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = finder.castView(view, R.id.buyBtn, "field 'buyBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.payLayout, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.payLayout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.storeBtn, "field 'storeBtn' and method 'onClick'");
    target.storeBtn = finder.castView(view, R.id.storeBtn, "field 'storeBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.peyEarnestLabel, "field 'peyEarnestLabel'");
    target.peyEarnestLabel = finder.castView(view, R.id.peyEarnestLabel, "field 'peyEarnestLabel'");
    view = finder.findRequiredView(source, R.id.peyEarnestEndTimeLabel, "field 'peyEarnestEndTimeLabel'");
    target.peyEarnestEndTimeLabel = finder.castView(view, R.id.peyEarnestEndTimeLabel, "field 'peyEarnestEndTimeLabel'");
    view = finder.findRequiredView(source, R.id.peyEarnestEndTimeView, "field 'peyEarnestEndTimeView'");
    target.peyEarnestEndTimeView = finder.castView(view, R.id.peyEarnestEndTimeView, "field 'peyEarnestEndTimeView'");
    // presellBuyLayout and the three spell-group layouts are container layouts, but they take
    // clicks the same way the buttons do.
    view = finder.findRequiredView(source, R.id.presellBuyLayout, "field 'presellBuyLayout' and method 'onClick'");
    target.presellBuyLayout = finder.castView(view, R.id.presellBuyLayout, "field 'presellBuyLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.peyEarnestEndTimeLayout, "field 'peyEarnestEndTimeLayout'");
    target.peyEarnestEndTimeLayout = finder.castView(view, R.id.peyEarnestEndTimeLayout, "field 'peyEarnestEndTimeLayout'");
    view = finder.findRequiredView(source, R.id.spellSinglePurchaseLayout, "field 'spellSinglePurchaseLayout' and method 'onClick'");
    target.spellSinglePurchaseLayout = finder.castView(view, R.id.spellSinglePurchaseLayout, "field 'spellSinglePurchaseLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.spellGroupLayout, "field 'spellGroupLayout' and method 'onClick'");
    target.spellGroupLayout = finder.castView(view, R.id.spellGroupLayout, "field 'spellGroupLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.spellGroupRemindLayout, "field 'spellGroupRemindLayout' and method 'onClick'");
    target.spellGroupRemindLayout = finder.castView(view, R.id.spellGroupRemindLayout, "field 'spellGroupRemindLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.spellGroupRemindLabel, "field 'spellGroupRemindLabel'");
    target.spellGroupRemindLabel = finder.castView(view, R.id.spellGroupRemindLabel, "field 'spellGroupRemindLabel'");
    view = finder.findRequiredView(source, R.id.spellGroupRemindGroup, "field 'spellGroupRemindGroup'");
    target.spellGroupRemindGroup = finder.castView(view, R.id.spellGroupRemindGroup, "field 'spellGroupRemindGroup'");
    view = finder.findRequiredView(source, R.id.spellGroupLabel, "field 'spellGroupLabel'");
    target.spellGroupLabel = finder.castView(view, R.id.spellGroupLabel, "field 'spellGroupLabel'");
    view = finder.findRequiredView(source, R.id.spellSinglePurchaseLabel, "field 'spellSinglePurchaseLabel'");
    target.spellSinglePurchaseLabel = finder.castView(view, R.id.spellSinglePurchaseLabel, "field 'spellSinglePurchaseLabel'");
    view = finder.findRequiredView(source, R.id.spellOpenGroup, "field 'spellOpenGroup'");
    target.spellOpenGroup = finder.castView(view, R.id.spellOpenGroup, "field 'spellOpenGroup'");
    // storeline1 is bound last and gets no listener; the fragment only changes its visibility.
    view = finder.findRequiredView(source, R.id.storeline1, "field 'storeline1'");
    target.storeline1 = finder.castView(view, R.id.storeline1, "field 'storeline1'");
  }

  /**
   * Clearing the fields stops the fragment from holding the destroyed view hierarchy. The
   * fragment's collect callback checks collectBtn for null to detect this state and skip its UI
   * work.
   */
  @Override public void unbind(T target) {
    target.payOutLayout = null;
    target.serviceBtn = null;
    target.line1 = null;
    target.collectBtn = null;
    target.line2 = null;
    target.cartBtn = null;
    target.buyBtn = null;
    target.payLayout = null;
    target.storeBtn = null;
    target.peyEarnestLabel = null;
    target.peyEarnestEndTimeLabel = null;
    target.peyEarnestEndTimeView = null;
    target.presellBuyLayout = null;
    target.peyEarnestEndTimeLayout = null;
    target.spellSinglePurchaseLayout = null;
    target.spellGroupLayout = null;
    target.spellGroupRemindLayout = null;
    target.spellGroupRemindLabel = null;
    target.spellGroupRemindGroup = null;
    target.spellGroupLabel = null;
    target.spellSinglePurchaseLabel = null;
    target.spellOpenGroup = null;
    target.storeline1 = null;
  }
}
