/*
 * View binder for BrandUnderwear_Activity: bind finds five views in source by id, an image, a
 * series text, a grid, a pull-to-refresh frame and a scroll view, casts each to its field's type
 * and assigns it to the target; unbind clears all five. No click listeners are attached here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import qiso.czc.customview.czc_version10.MyImageView;

public class BrandUnderwear_Activity$$ViewBinder<T extends BrandUnderwear_Activity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws when the id is missing from the layout; castView throws when the
    // view found is not a MyImageView.
    target.underwearImv = ((MyImageView)finder.castView((View)finder.findRequiredView(source, R.id.underwear_imv, "field 'underwearImv'"), R.id.underwear_imv, "field 'underwearImv'"));
    target.underwear_Series = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.underwear_series, "field 'underwear_Series'"), R.id.underwear_series, "field 'underwear_Series'"));
    target.underwearGridview = ((GridView)finder.castView((View)finder.findRequiredView(source, R.id.underwear_gridview, "field 'underwearGridview'"), R.id.underwear_gridview, "field 'underwearGridview'"));
    target.underwearClassicFrameLayou = ((PtrClassicFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.underwear_ClassicFrameLayou, "field 'underwearClassicFrameLayou'"), R.id.underwear_ClassicFrameLayou, "field 'underwearClassicFrameLayou'"));
    target.underwearScrollview = ((ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.underwear_scrollview, "field 'underwearScrollview'"), R.id.underwear_scrollview, "field 'underwearScrollview'"));
  }

  @Override
  public void unbind(T target)
  {
    // Clearing the fields lets the views be released once the target no longer needs them.
    target.underwearImv = null;
    target.underwear_Series = null;
    target.underwearGridview = null;
    target.underwearClassicFrameLayou = null;
    target.underwearScrollview = null;
  }
}
