/*
 * Pull-to-refresh listener for the fragment's grid: pull-down reloads from page 1 and pull-up
 * requests the next page. Both first check the Net_Work preference, which defaults to false; when
 * it is unset, they show a short toast and close the indicator.
 */
package qiso.czc.fragment.czc_version10;

import android.view.LayoutInflater;
import android.widget.GridView;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.ToastHelper;

class Information_SectionFragment$2 implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final Information_SectionFragment this$0;
    final LayoutInflater val$inflater;

    Information_SectionFragment$2(Information_SectionFragment fragment, LayoutInflater inflater) {
        this$0 = fragment;
        val$inflater = inflater;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        if (this$0.preferences.getBoolean("Net_Work", false)) {
            // The page index returns to 1 and items are cleared before loadItems runs with mode
            // None, so the reload does not append to old data.
            this$0.pageIndex = 1;
            this$0.items.clear();
            this$0.loadItems(val$inflater, "None");
        } else {
            ToastHelper.showShortToast(this$0.getActivity(), "\u7f51\u7edc\u5df2\u65ad\u5f00");
            this$0.refreshView.onRefreshComplete();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        if (this$0.preferences.getBoolean("Net_Work", false)) {
            int size = this$0.items.size();
            AppLog.logError("qq", size + "upupup");
            // 每页 20 条，已加载的条数不足时说明没有更多数据
            if (this$0.pageIndex * 20 > size) {
                this$0.refreshView.onRefreshComplete();
                ToastHelper.showShortToast(this$0.getActivity(), "\u5230\u5e95\u4e86");
            } else {
                this$0.pageIndex++;
                this$0.loadItems(val$inflater, "Up");
            }
        } else {
            this$0.refreshView.onRefreshComplete();
            ToastHelper.showShortToast(this$0.getActivity(), "\u7f51\u7edc\u5df2\u65ad\u5f00");
        }
    }
}
