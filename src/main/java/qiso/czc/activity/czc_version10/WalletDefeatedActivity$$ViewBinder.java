/*
 * Binds WalletDefeatedActivity's back and commit buttons to its layout by id and clears them on
 * unbind. Unlike the other binders here that bind buttons, it attaches no click listeners.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.ButterKnife;

public class WalletDefeatedActivity$$ViewBinder<T extends WalletDefeatedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.backBtn = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'"), R.id.back_btn, "field 'backBtn'");
    // Both lookups are required, so a layout without commitBtn makes bind fail.
    target.commitBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn'"), R.id.commitBtn, "field 'commitBtn'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.commitBtn = null;
  }
}
