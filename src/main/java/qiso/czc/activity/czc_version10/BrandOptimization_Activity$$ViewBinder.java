/*
 * View binder for BrandOptimization_Activity: bind looks up the recycler view and the
 * pull-to-refresh frame in source by id and stores them on the target, and unbind clears both
 * fields.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BrandOptimization_Activity$$ViewBinder<T extends BrandOptimization_Activity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // RecyclerView; each message names the field.
    target.recyclerview_Brand_optimization = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerview_brand_optimization, "field 'recyclerview_Brand_optimization'"), R.id.recyclerview_brand_optimization, "field 'recyclerview_Brand_optimization'"));
    target.brandoptimizationClassicFrameLayout = ((PtrClassicFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.brandoptimization_ClassicFrameLayout, "field 'brandoptimizationClassicFrameLayout'"), R.id.brandoptimization_ClassicFrameLayout, "field 'brandoptimizationClassicFrameLayout'"));
  }

  @Override
  public void unbind(T target)
  {
    target.recyclerview_Brand_optimization = null;
    target.brandoptimizationClassicFrameLayout = null;
  }
}
