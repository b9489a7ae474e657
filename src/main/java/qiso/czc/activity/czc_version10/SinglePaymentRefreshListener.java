/*
 * Runs the same pull-down and pull-up paging for the single payment screen's scroll view, 20 items
 * per page. Each load also passes the activity's current condition.
 */
package qiso.czc.activity.czc_version10;

import android.os.AsyncTask;
import android.widget.ScrollView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;

@NBSInstrumented
class SinglePaymentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final SinglePaymentSuccessfulActivity activity;

    SinglePaymentRefreshListener(SinglePaymentSuccessfulActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (activity.adapter != null) {
            activity.page = 1;
            // Unlike the seckill list, the items are cleared here without an adapter notification
            // before page 1 reloads.
            activity.items.clear();
            activity.loadData("Down", activity.condition);
        } else {
            activity.refreshScrollView.onRefreshComplete();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // For example, page 1 with 12 items gives 20 > 12, so the no-more-data task runs instead
        // of a load.
        if ((activity.page) * 20 > activity.items.size()) {
            SinglePaymentSuccessfulActivity.NoMoreDataTask task = activity.new NoMoreDataTask();
            Void[] params = new Void[0];
            if (!(task instanceof AsyncTask)) {
                task.execute(params);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
            }
        } else {
            // The page is advanced before loadData so that the request asks for the next page.
            activity.page++;
            activity.loadData("Up", activity.condition);
        }
    }
}
