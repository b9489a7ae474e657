package qiso.czc.fragment.czc_version10;

import android.widget.ListView;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;

// Listener invoked when the list is pulled down or up.
class BaseListFragment$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {

  final BaseListFragment fragment;

  /**
   * Two-way listener: pulling down calls refreshData and pulling up calls loadMoreData.
   */
  BaseListFragment$1(BaseListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    fragment.refreshData();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    fragment.loadMoreData();
  }

}
