/*
 * ButterKnife binder that finds the view with id listView in the source. It casts that view to
 * PullToRefreshListView and stores it in the target's pullToRefreshListView field. Unbinding sets
 * that field back to null.
 */
package qiso.czc.fragment.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.PullToRefreshListView;

import dalvevex.cn.R;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.listView, "field 'pullToRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshListView = null;
  }
}
