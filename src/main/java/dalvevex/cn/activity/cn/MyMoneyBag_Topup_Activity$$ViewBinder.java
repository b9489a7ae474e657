/*
 * Wires MyMoneyBag_Topup_Activity's view fields to the views of its layout and sends clicks on
 * four of those views to the activity's onClick. bind looks up each id through the ButterKnife
 * Finder, casts the view to the field's type and stores it on the target. unbind sets the same
 * eighteen fields back to null. bind has to run after the activity's layout is set, because every
 * lookup is required.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoneyBag_Topup_Activity$$ViewBinder<T extends dalvevex.cn.activity.cn.MyMoneyBag_Topup_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for the four views that need both a field and a click listener; the other
    // views are found and cast in a single expression.
    View view;
    // findRequiredView fails with this description, which names the field and the method, when the
    // id is missing from source. If a layout change drops one of these ids, binding fails instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // DebouncingOnClickListener drops a click that comes right after another debounced click, so a
    // rapid double tap on back or commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The grid is only cast here and gets no listener; the activity sets its item-click handling
    // itself in onCreate.
    target.topupGridview = finder.castView((View) finder.findRequiredView(source, R.id.topup_gridview, "field 'topupGridview'"), R.id.topup_gridview, "field 'topupGridview'");
    view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.moneyTv1 = finder.castView((View) finder.findRequiredView(source, R.id.money_tv1, "field 'moneyTv1'"), R.id.money_tv1, "field 'moneyTv1'");
    target.moneyTv2 = finder.castView((View) finder.findRequiredView(source, R.id.money_tv2, "field 'moneyTv2'"), R.id.money_tv2, "field 'moneyTv2'");
    target.moneyTv3 = finder.castView((View) finder.findRequiredView(source, R.id.money_tv3, "field 'moneyTv3'"), R.id.money_tv3, "field 'moneyTv3'");
    target.moneyTv4 = finder.castView((View) finder.findRequiredView(source, R.id.money_tv4, "field 'moneyTv4'"), R.id.money_tv4, "field 'moneyTv4'");
    view = finder.findRequiredView(source, R.id.money_text1, "field 'moneyText1' and method 'onClick'");
    target.moneyText1 = finder.castView(view, R.id.money_text1, "field 'moneyText1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.money_text2, "field 'moneyText2' and method 'onClick'");
    target.moneyText2 = finder.castView(view, R.id.money_text2, "field 'moneyText2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These plain lookups bind layout containers and text views that the activity only shows,
    // hides or fills with text.
    target.top_reLay = finder.castView((View) finder.findRequiredView(source, R.id.top_relay, "field 'top_reLay'"), R.id.top_relay, "field 'top_reLay'");
    target.topup_Layout2 = finder.castView((View) finder.findRequiredView(source, R.id.topup_layout2, "field 'topup_Layout2'"), R.id.topup_layout2, "field 'topup_Layout2'");
    target.topIcon = finder.castView((View) finder.findRequiredView(source, R.id.top_icon, "field 'topIcon'"), R.id.top_icon, "field 'topIcon'");
    target.topupEt1 = finder.castView((View) finder.findRequiredView(source, R.id.topup_et1, "field 'topupEt1'"), R.id.topup_et1, "field 'topupEt1'");
    target.topupMoneytv1 = finder.castView((View) finder.findRequiredView(source, R.id.topup_moneytv1, "field 'topupMoneytv1'"), R.id.topup_moneytv1, "field 'topupMoneytv1'");
    target.topupMoneytv2 = finder.castView((View) finder.findRequiredView(source, R.id.topup_moneytv2, "field 'topupMoneytv2'"), R.id.topup_moneytv2, "field 'topupMoneytv2'");
    target.topupMoneytv3 = finder.castView((View) finder.findRequiredView(source, R.id.topup_moneytv3, "field 'topupMoneytv3'"), R.id.topup_moneytv3, "field 'topupMoneytv3'");
    target.topup_Left = finder.castView((View) finder.findRequiredView(source, R.id.topup_left, "field 'topup_Left'"), R.id.topup_left, "field 'topup_Left'");
    target.topup_Right = finder.castView((View) finder.findRequiredView(source, R.id.topup_right, "field 'topup_Right'"), R.id.topup_right, "field 'topup_Right'");
  }

  /**
   * unbind must clear exactly the fields that bind sets. A view field added to bind but not
   * cleared here keeps the whole view tree reachable from the activity after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.topupGridview = null;
    target.commitBtn = null;
    target.moneyTv1 = null;
    target.moneyTv2 = null;
    target.moneyTv3 = null;
    target.moneyTv4 = null;
    target.moneyText1 = null;
    target.moneyText2 = null;
    target.top_reLay = null;
    target.topup_Layout2 = null;
    target.topIcon = null;
    target.topupEt1 = null;
    target.topupMoneytv1 = null;
    target.topupMoneytv2 = null;
    target.topupMoneytv3 = null;
    target.topup_Left = null;
    target.topup_Right = null;
  }
}
