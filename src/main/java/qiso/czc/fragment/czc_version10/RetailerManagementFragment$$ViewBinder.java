/*
 * Binds the five view fields of RetailerManagementFragment to the views with matching ids in an
 * inflated layout, and later releases them. bind finds each required view through the finder,
 * which reports the quoted field name if an id is missing. It then casts each view to the field's
 * declared type. unbind nulls the same fields.
 */
package qiso.czc.fragment.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import dalvevex.cn.R;

public class RetailerManagementFragment$$ViewBinder<T extends RetailerManagementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.none_image, "field 'noneImage'");
    target.noneImage = finder.castView(view, R.id.none_image, "field 'noneImage'");
    view = finder.findRequiredView(source, R.id.none_text, "field 'noneText'");
    target.noneText = finder.castView(view, R.id.none_text, "field 'noneText'");
    view = finder.findRequiredView(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
  }

  /**
   * Runs through ButterKnife.unbind in onDestroyView. The fragment's delayed and network callbacks
   * null-check these fields because they can fire after this.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.noneImage = null;
    target.noneText = null;
    target.ptrClassicFrameLayout = null;
    target.emptyView = null;
  }
}
