/*
 * Connects the payment-choice screen's layout views to the fields and click handler of
 * MyMoneyBag_Orderpay_Activity. bind looks up each view by resource id in source through finder
 * and casts it into the matching target field. For the eight views that take clicks, it also
 * installs a listener that forwards to target.onClick, so a single switch in the activity handles
 * all of them. unbind clears the same fourteen fields so the activity no longer holds the views.
 * bind has to run before any of these fields are read; the activity does this right after
 * setContentView.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoneyBag_Orderpay_Activity$$ViewBinder<T extends MyMoneyBag_Orderpay_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. findRequiredView fails with the quoted description when the id is
   * absent from source, and castView fails the same way when the view is not of the field's type.
   * A layout change that drops or retypes one of these ids therefore breaks binding when the
   * screen starts, not later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that also gets a listener, so one lookup serves both the field
    // assignment and setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onClick once. p0 is the clicked view, which
    // onClick switches on by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // title, like the five views bound at the end, gets no listener, so taps on it never reach
    // onClick.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.orderpay_tv1, "field 'orderpayTv1' and method 'onClick'");
    target.orderpayTv1 = finder.castView(view, R.id.orderpay_tv1, "field 'orderpayTv1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.orderpay_tv2, "field 'orderpayTv2' and method 'onClick'");
    target.orderpayTv2 = finder.castView(view, R.id.orderpay_tv2, "field 'orderpayTv2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_moneybag, "field 'ib_Moneybag' and method 'onClick'");
    target.ib_Moneybag = finder.castView(view, R.id.ib_moneybag, "field 'ib_Moneybag'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_alipay, "field 'ib_Alipay' and method 'onClick'");
    target.ib_Alipay = finder.castView(view, R.id.ib_alipay, "field 'ib_Alipay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_weixin, "field 'ib_Weixin' and method 'onClick'");
    target.ib_Weixin = finder.castView(view, R.id.ib_weixin, "field 'ib_Weixin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_unionpay, "field 'ib_Unionpay' and method 'onClick'");
    target.ib_Unionpay = finder.castView(view, R.id.ib_unionpay, "field 'ib_Unionpay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.Order_Btn, "field 'OrderBtn' and method 'onClick'");
    target.OrderBtn = finder.castView(view, R.id.Order_Btn, "field 'OrderBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.orderRelay = finder.castView(finder.findRequiredView(source, R.id.order_relay, "field 'orderRelay'"), R.id.order_relay, "field 'orderRelay'");
    target.walletIcon = finder.castView(finder.findRequiredView(source, R.id.wallet_icon, "field 'walletIcon'"), R.id.wallet_icon, "field 'walletIcon'");
    target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    target.orderpayTips = finder.castView(finder.findRequiredView(source, R.id.orderpay_tips, "field 'orderpayTips'"), R.id.orderpay_tips, "field 'orderpayTips'");
    target.orderpayMoney = finder.castView(finder.findRequiredView(source, R.id.orderpay_money, "field 'orderpayMoney'"), R.id.orderpay_money, "field 'orderpayMoney'");
  }

  /**
   * Nulls every field that bind set, including those without listeners; the listeners themselves
   * stay attached to the views.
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
