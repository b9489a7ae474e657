/*
 * Connects the two @Bind fields of BrandOptimization_Activity to views in its layout: bind looks
 * each one up by id through the ButterKnife finder and casts it to the field's type, and unbind
 * clears both fields.
 */
package dalvevex.cn.activity.cn;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BrandOptimization_Activity$$ViewBinder<T extends BrandOptimization_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so the
        // layout must contain both views.
        view = finder.findRequiredView(source, R.id.recyclerview_brand_optimization, "field 'recyclerview_Brand_optimization'");
        target.recyclerview_Brand_optimization = finder.castView(view, R.id.recyclerview_brand_optimization, "field 'recyclerview_Brand_optimization'");
        view = finder.findRequiredView(source, R.id.brandoptimization_ClassicFrameLayout, "field 'brandoptimizationClassicFrameLayout'");
        target.brandoptimizationClassicFrameLayout = finder.castView(view, R.id.brandoptimization_ClassicFrameLayout, "field 'brandoptimizationClassicFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerview_Brand_optimization = null;
        target.brandoptimizationClassicFrameLayout = null;
    }
}
