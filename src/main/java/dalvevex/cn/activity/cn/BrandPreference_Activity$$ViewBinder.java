/*
 * Connects the view fields of BrandPreference_Activity to the views of its inflated layout, and
 * disconnects them again. bind looks up each id in source, casts the found view to the field's
 * type and stores it in target. unbind clears the same nine fields. bind has to run after the
 * layout is set, because every lookup is required.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BrandPreference_Activity$$ViewBinder<T extends BrandPreference_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls fetches a view by id and then casts it. Every lookup is required, so a
     * missing id or a view of another type stops binding with an error that names the field from
     * its description string. The ids must therefore match both the layout and the field types.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
        target.backBtn = (ImageButton) finder.castView(view, R.id.back_btn, "field 'backBtn'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
        target.btnRight = (ImageButton) finder.castView(view, R.id.btn_right, "field 'btnRight'");
        view = (View) finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
        target.btnTxRight = (Button) finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
        view = (View) finder.findRequiredView(source, R.id.brand_preference_recyclerView, "field 'brandPreferenceRecyclerView'");
        target.brandPreferenceRecyclerView = (ListView) finder.castView(view, R.id.brand_preference_recyclerView, "field 'brandPreferenceRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.none_image, "field 'noneImage'");
        target.noneImage = (ImageView) finder.castView(view, R.id.none_image, "field 'noneImage'");
        view = (View) finder.findRequiredView(source, R.id.none_text, "field 'noneText'");
        target.noneText = (TextView) finder.castView(view, R.id.none_text, "field 'noneText'");
        view = (View) finder.findRequiredView(source, R.id.brand_preference_ClassicFrameLayout, "field 'brandPreferenceClassicFrameLayout'");
        target.brandPreferenceClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.brand_preference_ClassicFrameLayout, "field 'brandPreferenceClassicFrameLayout'");
        view = (View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.emptyView = (ViewGroup) finder.castView(view, R.id.emptyView, "field 'emptyView'");
    }

    /**
     * Sets every field assigned in bind to null, so the activity stops holding its views once
     * unbound. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.title = null;
        target.btnRight = null;
        target.btnTxRight = null;
        target.brandPreferenceRecyclerView = null;
        target.noneImage = null;
        target.noneText = null;
        target.brandPreferenceClassicFrameLayout = null;
        target.emptyView = null;
    }
}
