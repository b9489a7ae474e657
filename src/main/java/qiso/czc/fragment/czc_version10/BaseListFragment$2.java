package qiso.czc.fragment.czc_version10;

import android.widget.ListView;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;

//Set a listener to be invoked when the list should be refreshed.
class BaseListFragment$2 implements PullToRefreshBase.OnRefreshListener<ListView> {

  final BaseListFragment fragment;

  /**
   * One-way listener: only pull-down is handled, so loadMoreData is never called from here.
   */
  BaseListFragment$2(BaseListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    fragment.refreshData();
  }

}
