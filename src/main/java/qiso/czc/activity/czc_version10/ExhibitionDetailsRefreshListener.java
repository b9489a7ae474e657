/*
 * Turns pull gestures on the exhibition details ScrollView into background refreshes. Each
 * direction stores its mode in the activity's pullMode and starts a new RefreshTask through the
 * instrumentation wrapper. A fresh task is built every time because an AsyncTask instance can be
 * executed only once.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ScrollView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;

@NBSInstrumented
class ExhibitionDetailsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final Finder_Exhibition_DetailsActivity activity;

    ExhibitionDetailsRefreshListener(Finder_Exhibition_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // pullMode is set before the task starts, so it is already in place when the task runs.
        activity.pullMode = "down";
        Finder_Exhibition_DetailsActivity.RefreshTask task = activity.new RefreshTask();
        NBSAsyncTaskInstrumentation.execute(task, new Void[0]);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.pullMode = "up";
        Finder_Exhibition_DetailsActivity.RefreshTask task = activity.new RefreshTask();
        NBSAsyncTaskInstrumentation.execute(task, new Void[0]);
    }
}
