/*
 * Opens the product screen for a tapped item. On a click it builds an Intent for ProductActivity
 * that carries the goodsId and actId of the goodsList entry at that position, plus the activity's
 * acType, and then starts it. The tracing engine's enter call is matched by an exit call on both
 * return paths.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.model.czc_version10.FactoryGoods;
import qiso.czc.utils.czc_version10.AppLog;

@NBSInstrumented
class Home_EventShopActivity$1 implements AdapterView.OnItemClickListener {
  final Home_EventShopActivity activity;

  Home_EventShopActivity$1(Home_EventShopActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    // With no goods adapter the click is ignored, but the exit call still runs so the trace is
    // closed.
    if (this.activity.goodsAdapter == null) {
      NBSEventTraceEngine.onItemClickExit();
      return;
    }
    Intent intent = new Intent();
    intent.setClass(this.activity.context, ProductActivity.class);
    intent.putExtra("Good_Id", ((FactoryGoods)this.activity.goodsList.get(position)).goodsId);
    intent.putExtra("ActivitysId", ((FactoryGoods)this.activity.goodsList.get(position)).actId);
    AppLog.logError("dsadssadddd", ((FactoryGoods)this.activity.goodsList.get(position)).actId);
    intent.putExtra("AcType", this.activity.acType);
    this.activity.startActivity(intent);
    NBSEventTraceEngine.onItemClickExit();
  }
}
