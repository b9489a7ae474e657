/*
 * Handles paging for the event shop's pull-to-refresh scroll view. Pulling down resets to page 1,
 * empties goodsList and reloads with the current queryParams. Pulling up either requests the next
 * page or, when the last page came back short, runs a LoadTask. page, goodsList, adapter and
 * scrollView belong to the activity and are shared with its loading code.
 */
package qiso.czc.activity.czc_version10;

import android.os.AsyncTask;
import android.widget.ScrollView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;

@NBSInstrumented
class Home_EventShopActivity$2 implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final Home_EventShopActivity activity;

    Home_EventShopActivity$2(Home_EventShopActivity activity) {
        this.activity = activity;
    }

    @Override
     public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clearing the list and notifying the adapter before loadData keeps old rows off screen
        // while page 1 loads. With no adapter yet, the refresh indicator is simply dismissed.
        if (this.activity.adapter != null) {
            this.activity.page = 1;
            this.activity.goodsList.clear();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.loadData("Down",this.activity.queryParams);
        } else {
            this.activity.scrollView.onRefreshComplete();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pages hold 20 items, so fewer than 20 × page items means the last load was short. Page 2
        // with 35 items gives 40 > 35. Page 2 with 40 items falls to the else branch and asks for
        // page 3.
        if (20 * this.activity.page > this.activity.goodsList.size()) {
            Home_EventShopActivity.LoadTask loadTask = this.activity.new LoadTask();
            Void[] params = new Void[0];
            // AsyncTask runs go through the tracing agent
            if (!(loadTask instanceof AsyncTask)) {
                loadTask.execute(params);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) loadTask, params);
            }
        } else {
            this.activity.page = (1 + this.activity.page);
            this.activity.loadData("Up",this.activity.queryParams);
        }
    }
}
