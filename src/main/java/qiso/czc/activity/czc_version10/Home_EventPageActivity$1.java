/*
 * Pull handler for Home_EventPageActivity's list. Pulling down reloads with "Down" and clears the
 * data list. Pulling up either loads the next page with "Up" or, when the last page came back
 * short, shows an end-of-list toast and runs the activity's LoadMoreTask.
 */
package qiso.czc.activity.czc_version10;

import android.os.AsyncTask;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;
import qiso.czc.utils.czc_version10.ToastHelper;

@NBSInstrumented
class Home_EventPageActivity$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final Home_EventPageActivity activity;

    Home_EventPageActivity$1(Home_EventPageActivity home_EventPageActivity) {
        this.activity = home_EventPageActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.loadData("Down");
        this.activity.dataList.clear();
        if (this.activity.adapter != null) {
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A page holds 20 items. On page 2 a list of 35 gives 40 > 35, so the last page was short
        // and no further page is asked for. With 40 items the test fails, page becomes 3 and
        // loadData("Up") runs.
        if (this.activity.page * 20 > this.activity.dataList.size()) {
            ToastHelper.showShortToast(this.activity.context, "到底了");
            Home_EventPageActivity.LoadMoreTask loadMoreTask = this.activity.new LoadMoreTask();
            Void[] voidArr = new Void[0];
            // The NBS branch runs the task through the agent's instrumentation wrapper, and the
            // other branch calls the task's own execute. Both return at once, so page is not
            // advanced.
            if (loadMoreTask instanceof AsyncTask) {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) loadMoreTask, (Object[]) voidArr);
                return;
            } else {
                loadMoreTask.execute(voidArr);
                return;
            }
        }
        this.activity.page++;
        this.activity.loadData("Up");
        if (this.activity.adapter != null) {
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
