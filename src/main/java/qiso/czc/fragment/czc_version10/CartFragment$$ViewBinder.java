/*
 * Binds CartFragment's view fields to views found by ID in the fragment's layout, and clears them
 * again on unbind. bind looks up each ID with findRequiredView, which throws when the view is
 * missing, and castView assigns the result to the field's declared type. unbind nulls the same
 * seven fields so the fragment keeps no views after its hierarchy is gone. ButterKnife.bind and
 * ButterKnife.unbind in CartFragment drive both methods.
 */
package qiso.czc.fragment.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import dalvevex.cn.R;

public class CartFragment$$ViewBinder<T extends CartFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for every lookup, and each field is set before the next lookup,
        // so the order of the lookups has no effect.
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");

        view = finder.findRequiredView(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
        target.ptrClassicFrameLayout = finder.castView(view, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");

        view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.carts_go_stroll, "field 'cartsStroll'");
        target.cartsStroll = finder.castView(view, R.id.carts_go_stroll, "field 'cartsStroll'");
        view = finder.findRequiredView(source,R.id.ptrChileLayout,"field 'ptrChileLayout'");
        target.ptrChileLayout= finder.castView(view,R.id.ptrChileLayout,"field 'ptrChileLayout'");

        view = finder.findRequiredView(source, R.id.emtryViewRoot, "field 'emtryViewRoot'");
        target.emtryViewRoot = finder.castView(view, R.id.emtryViewRoot, "field 'emtryViewRoot'");

        view = finder.findRequiredView(source,R.id.none_text,"field 'noneText'");
        target.noneText= finder.castView(view,R.id.none_text,"field 'noneText'");
    }

    /**
     * Must list every field that bind sets, or that field keeps pointing at a destroyed view after
     * onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.ptrClassicFrameLayout = null;
        target.emptyView = null;
        target.cartsStroll = null;
        target.ptrChileLayout = null;
        target.emtryViewRoot = null;
        target.noneText=null;
    }
}
