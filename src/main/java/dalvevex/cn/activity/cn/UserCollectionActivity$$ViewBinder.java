/*
 * Binds UserCollectionActivity's tab strip and pager fields to their views in source; both lookups
 * are required and fail with the given description if a view is missing. unbind clears both fields
 * again.
 */
package dalvevex.cn.activity.cn;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import dalvevex.cn.customview.cn.PagerSlidingTabStrip;

public class UserCollectionActivity$$ViewBinder<T extends UserCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slidingTabStrip, "field 'tabStrip'");
    target.tabStrip = finder.castView(view, R.id.slidingTabStrip, "field 'tabStrip'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabStrip = null;
    target.viewPager = null;
  }
}
