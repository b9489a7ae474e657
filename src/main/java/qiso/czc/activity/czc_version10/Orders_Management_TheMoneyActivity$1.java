package qiso.czc.activity.czc_version10;

import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.adapter.czc_version10.PullToRefreshBase;

@NBSInstrumented
class Orders_Management_TheMoneyActivity$1 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final Orders_Management_TheMoneyActivity activity;

    Orders_Management_TheMoneyActivity$1(Orders_Management_TheMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this.activity.pageContext, System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        Orders_Management_TheMoneyActivity.RefreshTask task = this.activity.new RefreshTask();
        Void[] voidArr = new Void[0];
        // An AsyncTask goes through the tracing wrapper; otherwise execute is called directly.
        if (task instanceof AsyncTask) {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, voidArr);
        } else {
            task.execute(voidArr);
        }
    }
}
