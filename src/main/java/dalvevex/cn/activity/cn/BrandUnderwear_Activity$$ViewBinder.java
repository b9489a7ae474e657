/*
 * Connects the five view fields of BrandUnderwear_Activity to its layout and clears them again.
 * bind looks up each id in source and casts the view to the field's type, and unbind sets the same
 * fields to null. bind must follow setContentView, because each lookup is required.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import qiso.czc.customview.czc_version10.MyImageView;

public class BrandUnderwear_Activity$$ViewBinder<T extends BrandUnderwear_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.underwear_imv, "field 'underwearImv'");
        target.underwearImv = (MyImageView) finder.castView(view, R.id.underwear_imv, "field 'underwearImv'");
        view = (View) finder.findRequiredView(source, R.id.underwear_series, "field 'underwear_Series'");
        target.underwear_Series = (TextView) finder.castView(view, R.id.underwear_series, "field 'underwear_Series'");
        view = (View) finder.findRequiredView(source, R.id.underwear_gridview, "field 'underwearGridview'");
        target.underwearGridview = (GridView) finder.castView(view, R.id.underwear_gridview, "field 'underwearGridview'");
        view = (View) finder.findRequiredView(source, R.id.underwear_ClassicFrameLayou, "field 'underwearClassicFrameLayou'");
        target.underwearClassicFrameLayou = (PtrClassicFrameLayout) finder.castView(view, R.id.underwear_ClassicFrameLayou, "field 'underwearClassicFrameLayou'");
        view = (View) finder.findRequiredView(source, R.id.underwear_scrollview, "field 'underwearScrollview'");
        target.underwearScrollview = (ScrollView) finder.castView(view, R.id.underwear_scrollview, "field 'underwearScrollview'");
    }

    /**
     * Releases the views held by the activity. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.underwearImv = null;
        target.underwear_Series = null;
        target.underwearGridview = null;
        target.underwearClassicFrameLayou = null;
        target.underwearScrollview = null;
    }
}
