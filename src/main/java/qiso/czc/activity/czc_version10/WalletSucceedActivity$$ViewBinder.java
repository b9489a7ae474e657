/*
 * Looks up seven views of the wallet success screen by resource id and stores each in the matching
 * field of the activity. bind has to run after the layout exists on the source, and unbind later
 * nulls the same seven fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class WalletSucceedActivity$$ViewBinder<T extends WalletSucceedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is not of the field's type; both failure messages name the field from the quoted
    // description.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.money_win_text, "field 'moneyWinText'");
    target.moneyWinText = finder.castView(view, R.id.money_win_text, "field 'moneyWinText'");
    view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn'");
    target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
    view = finder.findRequiredView(source, R.id.money_win_sufficient, "field 'moneyWinSufficient'");
    target.moneyWinSufficient = finder.castView(view, R.id.money_win_sufficient, "field 'moneyWinSufficient'");
    view = finder.findRequiredView(source, R.id.money_win_cash, "field 'moneyWinCash'");
    target.moneyWinCash = finder.castView(view, R.id.money_win_cash, "field 'moneyWinCash'");
    view = finder.findRequiredView(source, R.id.wallet_tv, "field 'walletTv'");
    target.walletTv = finder.castView(view, R.id.wallet_tv, "field 'walletTv'");
  }

  @Override public void unbind(T target) {
    // Must mirror bind field for field; a field set in bind but left out here would keep its view
    // referenced after unbind.
    target.backBtn = null;
    target.title = null;
    target.moneyWinText = null;
    target.commitBtn = null;
    target.moneyWinSufficient = null;
    target.moneyWinCash = null;
    target.walletTv = null;
  }
}
