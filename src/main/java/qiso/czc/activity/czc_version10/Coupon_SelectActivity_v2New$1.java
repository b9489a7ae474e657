/*
 * Item click handler for the ticket list of Coupon_SelectActivity_v2New that returns the choice by
 * broadcast. A ticket whose default status is "1" is ignored. Any other ticket sends an
 * "update_MyOrder_activity" broadcast with its user ticket id under "UTickId", plus either the
 * "CZC_CASH" flag or the "GYS_COUPON" flag with a position, and then closes the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.model.czc_version10.Campaign_Act_lb;

@NBSInstrumented
class Coupon_SelectActivity_v2New$1 implements AdapterView.OnItemClickListener {
   Coupon_SelectActivity_v2New$1(Coupon_SelectActivity_v2New activity, Bundle extras) {
      this.this$0 = activity;
      // The Bundle given at construction, read only for "pos" on the non-cash path.
      this.extras = extras;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      NBSEventTraceEngine.onItemClickEnter(view, position, this);
      Campaign_Act_lb ticket = (Campaign_Act_lb)this.this$0.tickets.get(position);
      String defaultStatus = ticket.getTicketDefaultStatus();
      // The default status must not be null, since equals is called on it.
      boolean unavailable = defaultStatus.equals("1");
      if(unavailable) {
         NBSEventTraceEngine.onItemClickExit();
      } else {
         Intent intent = new Intent();
         intent.setAction("update_MyOrder_activity");
         Bundle bundle = new Bundle();
         String userTicketId = ((Campaign_Act_lb)this.this$0.tickets.get(position)).getUserTicketId();
         bundle.putString("UTickId", userTicketId);
         boolean isCash = this.this$0.couponType.equals(Coupon_SelectActivity_v2New.TYPE_CASH);
         if(isCash) {
            intent.putExtra("CZC_CASH", true);
         } else {
            intent.putExtra("GYS_COUPON", true);
            // A missing "pos" defaults to 0 and is forwarded under "POS" inside the bundle.
            int pos = this.extras.getInt("pos", 0);
            bundle.putInt("POS", pos);
         }

         // Merges the bundle into the intent next to the boolean flag, so receivers read UTickId,
         // POS and the flag from the same extras.
         intent.putExtras(bundle);
         this.this$0.sendBroadcast(intent);
         // Closes the picker right after the broadcast, so one usable tap ends the selection.
         this.this$0.finish();
         NBSEventTraceEngine.onItemClickExit();
      }
   }

   final Coupon_SelectActivity_v2New this$0;
   final Bundle extras;
}
