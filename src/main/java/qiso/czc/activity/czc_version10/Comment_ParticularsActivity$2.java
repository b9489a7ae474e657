/*
 * Pull-to-refresh listener for the comment grid that pages through the owner's pageIndex and
 * comments list. Pull-down resets to page 1, empties the list and reloads with "None". Pull-up
 * asks for the next page with "Up" only when the pages so far came back full. With "Net_Work"
 * false, both directions end the refresh and show a toast.
 */
package qiso.czc.activity.czc_version10;

import android.app.Application;
import android.widget.GridView;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;
import qiso.czc.utils.czc_version10.ToastHelper;

class Comment_ParticularsActivity$2 implements PullToRefreshBase.OnRefreshListener2<GridView> {
   Comment_ParticularsActivity$2(Comment_ParticularsActivity activity) {
      this.this$0 = activity;
   }

   public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
      boolean networkAvailable = this.this$0.preferences.getBoolean("Net_Work", false);
      if(networkAvailable) {
         this.this$0.pageIndex = 1;
         // Emptied before loading so page 1 starts from an empty list.
         this.this$0.comments.clear();
         this.this$0.loadComments("None");
      } else {
         Application application = this.this$0.getApplication();
         ToastHelper.showShortToast(application, "网络已断开");
         // Every path that does not load calls onRefreshComplete to end the refresh gesture
         // itself.
         this.this$0.refreshGridView.onRefreshComplete();
      }
   }

   public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
      boolean networkAvailable = this.this$0.preferences.getBoolean("Net_Work", false);
      if(networkAvailable) {
         int size = this.this$0.comments.size();
         int page = this.this$0.pageIndex;
         // 每页 20 条，不足说明已经加载完
         int expected = page * 20;
         if(expected > size) {
            this.this$0.refreshGridView.onRefreshComplete();
            Application application = this.this$0.getApplication();
            ToastHelper.showShortToast(application, "到底了");
         } else {
            this.this$0.pageIndex++;
            this.this$0.loadComments("Up");
         }
      } else {
         this.this$0.refreshGridView.onRefreshComplete();
         Application application = this.this$0.getApplication();
         ToastHelper.showShortToast(application, "网络已断开");
      }
   }

   final Comment_ParticularsActivity this$0;
}
