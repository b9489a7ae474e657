/*
 * Binds the single nameTv text view of a grid cell holder from the cell view, failing if the id is
 * missing, and unbind sets the field back to null.
 */
package qiso.czc.adapter.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

import dalvevex.cn.R;

public class PreselListRighGridViewAdapter$ViewHolder$$ViewBinder<T extends qiso.czc.adapter.czc_version10.PreselListRighGridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
  }

  @Override
  public void unbind(T target) {
    target.nameTv = null;
  }
}
