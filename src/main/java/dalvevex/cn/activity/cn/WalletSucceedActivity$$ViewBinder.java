/*
 * Connects seven view fields of WalletSucceedActivity to their layout ids in bind and sets them
 * all back to null in unbind. Each lookup goes through findRequiredView, so a missing id in the
 * inflated layout fails at bind time, with the field named in the message. castView then converts
 * each view to its field's declared type, such as TextView for moneyWinText or Button for
 * commitBtn.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * {@link WalletSucceedActivity} 的绑定和解绑定部分代码
 */
public class WalletSucceedActivity$$ViewBinder<T extends WalletSucceedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.backBtn = finder.castView((View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'"), R.id.back_btn, "field 'backBtn'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.moneyWinText = finder.castView((View) finder.findRequiredView(source, R.id.money_win_text, "field 'moneyWinText'"), R.id.money_win_text, "field 'moneyWinText'");
    target.commitBtn = finder.castView((View) finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn'"), R.id.commitBtn, "field 'commitBtn'");
    target.moneyWinSufficient = finder.castView((View) finder.findRequiredView(source, R.id.money_win_sufficient, "field 'moneyWinSufficient'"), R.id.money_win_sufficient, "field 'moneyWinSufficient'");
    target.moneyWinCash = finder.castView((View) finder.findRequiredView(source, R.id.money_win_cash, "field 'moneyWinCash'"), R.id.money_win_cash, "field 'moneyWinCash'");
    target.walletTv = finder.castView((View) finder.findRequiredView(source, R.id.wallet_tv, "field 'walletTv'"), R.id.wallet_tv, "field 'walletTv'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.moneyWinText = null;
    target.commitBtn = null;
    target.moneyWinSufficient = null;
    target.moneyWinCash = null;
    target.walletTv = null;
  }
}
