/*
 * Binds HighQualityBrandActivity's six view fields to views found by id in the bind source, and
 * clears them on unbind. Each lookup goes through ButterKnife's finder, which stops with an error
 * naming the quoted field if the id is missing or the view has another type. The layout must
 * therefore hold all six ids with matching types. The fields are a ListView held in
 * refundAfterSaleRecyclerView, a pull-to-refresh frame, the none image and text, an empty-view
 * group and a back button.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HighQualityBrandActivity$$ViewBinder<T extends HighQualityBrandActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refundAfter_Sale_recyclerView, "field 'refundAfterSaleRecyclerView'");
        target.refundAfterSaleRecyclerView = (ListView) finder.castView(view, R.id.refundAfter_Sale_recyclerView, "field 'refundAfterSaleRecyclerView'");
        view = finder.findRequiredView(source, R.id.none_image, "field 'noneImage'");
        target.noneImage = (ImageView) finder.castView(view, R.id.none_image, "field 'noneImage'");
        view = finder.findRequiredView(source, R.id.none_text, "field 'noneText'");
        target.noneText = (TextView) finder.castView(view, R.id.none_text, "field 'noneText'");
        view = finder.findRequiredView(source, R.id.refundAfter_Sale_ClassicFrameLayout, "field 'refundAfterSaleClassicFrameLayout'");
        target.refundAfterSaleClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.refundAfter_Sale_ClassicFrameLayout, "field 'refundAfterSaleClassicFrameLayout'");
        view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.emptyView = (ViewGroup) finder.castView(view, R.id.emptyView, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.quality_brand_back, "field 'qualityBrandBack'");
        target.qualityBrandBack = (ImageButton) finder.castView(view, R.id.quality_brand_back, "field 'qualityBrandBack'");
    }

    /**
     * Clears every field that bind set, so the activity no longer holds these views and any later
     * access to them sees null.
     */
    @Override public void unbind(T target) {
        target.refundAfterSaleRecyclerView = null;
        target.noneImage = null;
        target.noneText = null;
        target.refundAfterSaleClassicFrameLayout = null;
        target.emptyView = null;
        target.qualityBrandBack = null;
    }
}
