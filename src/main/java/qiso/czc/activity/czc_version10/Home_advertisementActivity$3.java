/*
 * Opens ProductActivity for the tapped row, passing the goodsId of the NewSeek.GoodsListBean at
 * that position in dataList.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.model.czc_version10.NewSeek;

@NBSInstrumented
class Home_advertisementActivity$3 implements AdapterView.OnItemClickListener {
    final Home_advertisementActivity activity;

    Home_advertisementActivity$3(Home_advertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent = new Intent();
        intent.setClass(this.activity.context, ProductActivity.class);
        // position indexes dataList directly, so the list must match the adapter's rows one to
        // one. A position past the end of the list throws IndexOutOfBoundsException.
        intent.putExtra("Good_Id", ((NewSeek.GoodsListBean) this.activity.dataList.get(position)).goodsId);
        this.activity.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
}
