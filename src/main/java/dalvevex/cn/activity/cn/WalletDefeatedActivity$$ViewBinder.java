/*
 * Connects WalletDefeatedActivity's backBtn and commitBtn fields to the views with ids back_btn
 * and commitBtn. bind requires both views to exist in the source, and unbind sets both fields back
 * to null.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.ButterKnife;

/**
 * {@link WalletDefeatedActivity} 的绑定和解绑定部分代码
 */
public class WalletDefeatedActivity$$ViewBinder<T extends WalletDefeatedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.backBtn = finder.castView((View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'"), R.id.back_btn, "field 'backBtn'");
    target.commitBtn = finder.castView((View) finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn'"), R.id.commitBtn, "field 'commitBtn'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.commitBtn = null;
  }
}
