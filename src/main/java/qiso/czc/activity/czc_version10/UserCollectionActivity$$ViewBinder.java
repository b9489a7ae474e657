/*
 * Binds UserCollectionActivity's tab strip and ViewPager fields to their layout views by id,
 * failing if either is missing, and clears both in unbind. No click listeners are attached.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.PagerSlidingTabStrip;

public class UserCollectionActivity$$ViewBinder<T extends UserCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view with id slidingTabStrip must be a PagerSlidingTabStrip, or the cast fails during
    // bind.
    target.tabStrip = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(source, R.id.slidingTabStrip, "field 'tabStrip'"), R.id.slidingTabStrip, "field 'tabStrip'");
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabStrip = null;
    target.viewPager = null;
  }
}
