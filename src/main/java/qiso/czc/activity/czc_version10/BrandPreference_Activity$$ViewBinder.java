/*
 * View binder for BrandPreference_Activity: bind assigns nine target fields from views found by id
 * in source, covering the title bar, a list, an empty-state image, text and container, and a
 * pull-to-refresh frame; unbind sets each back to null. Binding fails at the first missing id or
 * wrong view type.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BrandPreference_Activity$$ViewBinder<T extends BrandPreference_Activity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The title-bar ids back_btn, title, btn_right and btn_tx_right are the same ones
    // ActivityBase's title helpers look up.
    target.backBtn = ((ImageButton)finder.castView((View)finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'"), R.id.back_btn, "field 'backBtn'"));
    target.title = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'"));
    target.btnRight = ((ImageButton)finder.castView((View)finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'"));
    target.btnTxRight = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'"), R.id.btn_tx_right, "field 'btnTxRight'"));
    // Despite the field name, this id is cast to ListView, so the layout must hold a ListView
    // there.
    target.brandPreferenceRecyclerView = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.brand_preference_recyclerView, "field 'brandPreferenceRecyclerView'"), R.id.brand_preference_recyclerView, "field 'brandPreferenceRecyclerView'"));
    target.noneImage = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.none_image, "field 'noneImage'"), R.id.none_image, "field 'noneImage'"));
    target.noneText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.none_text, "field 'noneText'"), R.id.none_text, "field 'noneText'"));
    target.brandPreferenceClassicFrameLayout = ((PtrClassicFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.brand_preference_ClassicFrameLayout, "field 'brandPreferenceClassicFrameLayout'"), R.id.brand_preference_ClassicFrameLayout, "field 'brandPreferenceClassicFrameLayout'"));
    // Any ViewGroup subclass passes this cast.
    target.emptyView = ((ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'"));
  }

  @Override
  public void unbind(T target)
  {
    // Nulling the fields drops the target's references to the views, so the view tree is no longer
    // held through these fields after unbind.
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
