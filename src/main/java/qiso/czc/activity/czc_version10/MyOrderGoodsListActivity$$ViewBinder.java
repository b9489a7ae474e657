/*
 * Binds the one recyclerView field of the goods-list activity from source, failing if the id is
 * missing, and unbind nulls it again.
 */
package qiso.czc.activity.czc_version10;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyOrderGoodsListActivity$$ViewBinder<T extends MyOrderGoodsListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
