/*
 * Refresh handler for the transaction records list. A pull empties the activity's groupList and
 * childList, then calls loadData.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ExpandableListView;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;

class Income_Expenditure_Query_Transaction_RecordsActivity$1 implements PullToRefreshBase.OnRefreshListener<ExpandableListView> {
    final Income_Expenditure_Query_Transaction_RecordsActivity activity;

    Income_Expenditure_Query_Transaction_RecordsActivity$1(Income_Expenditure_Query_Transaction_RecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        // Both lists are emptied first, so whatever loadData adds starts from no groups and no
        // children.
        this.activity.groupList.clear();
        this.activity.childList.clear();
        this.activity.loadData();
    }
}
