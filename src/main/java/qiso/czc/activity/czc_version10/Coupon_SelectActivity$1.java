/*
 * Item click handler for the coupon list of Coupon_SelectActivity, whose behaviour depends on the
 * activity's selectMode. In MODE_MULTI it flips the isSelect flag of the tapped Cash and refreshes
 * cashAdapter. In MODE_SINGLE it moves couponAdapter's selection to the tapped row and copies that
 * coupon's money, id and price limit into the activity. Any other mode changes nothing.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.model.czc_version10.Cash;

@NBSInstrumented
class Coupon_SelectActivity$1 implements AdapterView.OnItemClickListener {
   Coupon_SelectActivity$1(Coupon_SelectActivity activity) {
      this.this$0 = activity;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      NBSEventTraceEngine.onItemClickEnter(view, position, this);
      String mode = this.this$0.selectMode;
      // selectMode must not be null, since equals is called on it.
      boolean multiSelect = mode.equals(Coupon_SelectActivity.MODE_MULTI);
      if(multiSelect) {
         // 多选：切换当前项的选中状态
         Cash cash = (Cash)this.this$0.cashList.get(position);
         boolean selected = cash.isSelect();
         // A flip, so tapping the same item twice leaves it as it was.
         if(selected) {
            ((Cash)this.this$0.cashList.get(position)).setSelect(false);
         } else {
            ((Cash)this.this$0.cashList.get(position)).setSelect(true);
         }

         this.this$0.cashAdapter.notifyDataSetChanged();
      } else {
         boolean singleSelect = this.this$0.selectMode.equals(Coupon_SelectActivity.MODE_SINGLE);
         if(singleSelect) {
            // 单选：记录选中券的金额、编号和使用门槛
            this.this$0.couponAdapter.setSelectedPosition(position);
            // Overwritten on each single-mode tap, so these three values describe the last tapped
            // coupon.
            this.this$0.couponMoney = ((Cash)this.this$0.cashList.get(position)).getCouponMoney();
            this.this$0.couponId = ((Cash)this.this$0.cashList.get(position)).getCouponId();
            this.this$0.priceLimit = ((Cash)this.this$0.cashList.get(position)).getPriceLimit();
            this.this$0.couponAdapter.notifyDataSetChanged();
         }
      }

      NBSEventTraceEngine.onItemClickExit();
   }

   final Coupon_SelectActivity this$0;
}
