/*
 * Wires the pay-order screen's views into the target activity's fields and routes their clicks.
 * bind looks up each view by resource id in source through the Finder, casts it to the field's
 * declared type and stores it on target. Eight of the fourteen views also get a debouncing
 * listener that forwards to the single target.onClick, so that method has to tell them apart by
 * the view it receives. unbind nulls the same fourteen fields, and bind must run after the layout
 * is available in source and before any of these fields is read.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoneyBag_Orderpay_Activity$$ViewBinder<T extends qiso.czc.activity.czc_version10.MyMoneyBag_Orderpay_Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id here
    // must exist in the layout. The found view is kept in view so the same instance both fills the
    // field and receives the listener.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // DebouncingOnClickListener drops a repeated click that comes before it re-enables itself. A
    // fast double tap on backBtn therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title is field-only. It is found and cast in one expression because no listener needs the
    // view afterwards.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.orderpay_tv1, "field 'orderpayTv1' and method 'onClick'");
    target.orderpayTv1 = finder.castView(view, R.id.orderpay_tv1, "field 'orderpayTv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderpay_tv2, "field 'orderpayTv2' and method 'onClick'");
    target.orderpayTv2 = finder.castView(view, R.id.orderpay_tv2, "field 'orderpayTv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_moneybag, "field 'ib_Moneybag' and method 'onClick'");
    target.ib_Moneybag = finder.castView(view, R.id.ib_moneybag, "field 'ib_Moneybag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_alipay, "field 'ib_Alipay' and method 'onClick'");
    target.ib_Alipay = finder.castView(view, R.id.ib_alipay, "field 'ib_Alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_weixin, "field 'ib_Weixin' and method 'onClick'");
    target.ib_Weixin = finder.castView(view, R.id.ib_weixin, "field 'ib_Weixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_unionpay, "field 'ib_Unionpay' and method 'onClick'");
    target.ib_Unionpay = finder.castView(view, R.id.ib_unionpay, "field 'ib_Unionpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // OrderBtn is the last view given a listener. If an earlier id is missing, bind stops at that
    // lookup and this listener is never set.
    view = finder.findRequiredView(source, R.id.Order_Btn, "field 'OrderBtn' and method 'onClick'");
    target.OrderBtn = finder.castView(view, R.id.Order_Btn, "field 'OrderBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five views from here on get fields but no listener, so clicks on them never reach
    // onClick through this binder.
    target.orderRelay = finder.castView(finder.findRequiredView(source, R.id.order_relay, "field 'orderRelay'"), R.id.order_relay, "field 'orderRelay'");
    target.walletIcon = finder.castView(finder.findRequiredView(source, R.id.wallet_icon, "field 'walletIcon'"), R.id.wallet_icon, "field 'walletIcon'");
    target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    target.orderpayTips = finder.castView(finder.findRequiredView(source, R.id.orderpay_tips, "field 'orderpayTips'"), R.id.orderpay_tips, "field 'orderpayTips'");
    target.orderpayMoney = finder.castView(finder.findRequiredView(source, R.id.orderpay_money, "field 'orderpayMoney'"), R.id.orderpay_money, "field 'orderpayMoney'");
  }

  /**
   * Only fields are cleared. The listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.orderpayTv1 = null;
    target.orderpayTv2 = null;
    target.ib_Moneybag = null;
    target.ib_Alipay = null;
    target.ib_Weixin = null;
    target.ib_Unionpay = null;
    target.OrderBtn = null;
    target.orderRelay = null;
    target.walletIcon = null;
    target.rootView = null;
    target.orderpayTips = null;
    target.orderpayMoney = null;
  }
}
