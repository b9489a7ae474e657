/*
 * Connects the weekly-brand activity's fields to its views. bind looks up each required view in
 * the source by id, casts it to the field's type and stores it on the target. It also attaches a
 * click listener to the "more" view that calls the target's onClick. unbind clears the same seven
 * fields, so it only makes sense after bind, once the views are no longer needed.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * activity_weeklybrand
 */
/**
 * DESC: 每周大牌
 *
 */
public class BrandWeekly_Activity$$ViewBinder<T extends dalvevex.cn.activity.cn.BrandWeekly_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id bound here must exist in the inflated layout.
    target.weeklybrandWebview = finder.castView((View) finder.findRequiredView(source, R.id.weeklybrand_webview, "field 'weeklybrandWebview'"), R.id.weeklybrand_webview, "field 'weeklybrandWebview'");
    View brandMoreView;
    brandMoreView = finder.findRequiredView(source, R.id.brand_more, "field 'brandMore' and method 'onClick'");
    target.brandMore = finder.castView(brandMoreView, R.id.brand_more, "field 'brandMore'");
    // The debouncing listener drops rapid repeat taps, so a double tap starts the list screen once
    // rather than twice.
    brandMoreView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick();
        }
      });
    target.weeklybrandGridview = finder.castView((View) finder.findRequiredView(source, R.id.weeklybrand_gridview, "field 'weeklybrandGridview'"), R.id.weeklybrand_gridview, "field 'weeklybrandGridview'");
    target.weeklybrandClassicFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.weeklybrand_ClassicFrameLayout, "field 'weeklybrandClassicFrameLayout'"), R.id.weeklybrand_ClassicFrameLayout, "field 'weeklybrandClassicFrameLayout'");
    target.weeklybrand_Scrollview = finder.castView((View) finder.findRequiredView(source, R.id.weeklybrand_scrollview, "field 'weeklybrand_Scrollview'"), R.id.weeklybrand_scrollview, "field 'weeklybrand_Scrollview'");
    target.emptyView = finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
    target.weeklyRl = finder.castView((View) finder.findRequiredView(source, R.id.weeklybrand_gridview_rl, "field 'weeklyRl'"), R.id.weeklybrand_gridview_rl, "field 'weeklyRl'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the view references lets the detached views be collected while the target object
    // itself lives on.
    target.weeklybrandWebview = null;
    target.brandMore = null;
    target.weeklybrandGridview = null;
    target.weeklybrandClassicFrameLayout = null;
    target.weeklybrand_Scrollview = null;
    target.emptyView = null;
    target.weeklyRl = null;
  }
}
