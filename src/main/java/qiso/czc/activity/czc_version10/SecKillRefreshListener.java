/*
 * Handles both refresh gestures for the seckill list, paging through the activity's shared page
 * counter, goods list and adapter in steps of 20.
 */
package qiso.czc.activity.czc_version10;

import android.os.AsyncTask;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;

//上拉下拉刷新
@NBSInstrumented
class SecKillRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final SecKillActivity activity;

    SecKillRefreshListener(SecKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // With no adapter there is nothing to refresh, so only the spinner is stopped.
        if (activity.adapter != null) {
            activity.page = 1;
            activity.goodsList.clear();
            // Notifies right after clearing, so the emptied list shows before page 1 reloads.
            activity.adapter.notifyDataSetChanged();
            activity.loadGoods("Down");
        } else {
            activity.refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // A last page shorter than 20 means there is no more data: page 2 with 35 items gives 40 >
        // 35, while 40 items lets page 3 load.
        if ((activity.page) * 20 > activity.goodsList.size()) {
            SecKillActivity.NoMoreDataTask task = activity.new NoMoreDataTask();
            Void[] params = new Void[0];
            // An AsyncTask is run through NBS instrumentation so that its execution is traced.
            if (!(task instanceof AsyncTask)) {
                task.execute(params);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
            }
        } else {
            activity.page++;
            activity.loadGoods("Up");
        }
    }
}
