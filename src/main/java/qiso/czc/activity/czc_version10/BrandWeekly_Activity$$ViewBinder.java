/*
 * View binder for BrandWeekly_Activity: bind assigns seven view fields found by id in source (a
 * web view, a more link, a grid and its container, a pull-to-refresh frame, a scroll view and an
 * empty-state group) and forwards debounced clicks on the more link to the target's no-argument
 * onClick; unbind clears the seven fields. The first missing id or mismatched view type stops
 * binding with an exception.
 */
package qiso.czc.activity.czc_version10;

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

public class BrandWeekly_Activity$$ViewBinder<T extends BrandWeekly_Activity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.weeklybrandWebview = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.weeklybrand_webview, "field 'weeklybrandWebview'"), R.id.weeklybrand_webview, "field 'weeklybrandWebview'"));
    // The lookup message names both the field and the method, since this one view feeds brandMore
    // and the click handler.
    View localView = (View)finder.findRequiredView(source, R.id.brand_more, "field 'brandMore' and method 'onClick'");
    target.brandMore = ((TextView)finder.castView(localView, R.id.brand_more, "field 'brandMore'"));
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        // Unlike the BrandShowActivity binder, the clicked view is not passed on; the target's
        // onClick takes no arguments.
        target.onClick();
      }
    });
    target.weeklybrandGridview = ((GridView)finder.castView((View)finder.findRequiredView(source, R.id.weeklybrand_gridview, "field 'weeklybrandGridview'"), R.id.weeklybrand_gridview, "field 'weeklybrandGridview'"));
    target.weeklybrandClassicFrameLayout = ((PtrClassicFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.weeklybrand_ClassicFrameLayout, "field 'weeklybrandClassicFrameLayout'"), R.id.weeklybrand_ClassicFrameLayout, "field 'weeklybrandClassicFrameLayout'"));
    target.weeklybrand_Scrollview = ((ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.weeklybrand_scrollview, "field 'weeklybrand_Scrollview'"), R.id.weeklybrand_scrollview, "field 'weeklybrand_Scrollview'"));
    target.emptyView = ((ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'"));
    // The weeklybrand_gridview_rl id must be a LinearLayout for this cast to pass.
    target.weeklyRl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.weeklybrand_gridview_rl, "field 'weeklyRl'"), R.id.weeklybrand_gridview_rl, "field 'weeklyRl'"));
  }

  @Override
  public void unbind(T target)
  {
    target.weeklybrandWebview = null;
    target.brandMore = null;
    target.weeklybrandGridview = null;
    target.weeklybrandClassicFrameLayout = null;
    target.weeklybrand_Scrollview = null;
    target.emptyView = null;
    target.weeklyRl = null;
  }
}
