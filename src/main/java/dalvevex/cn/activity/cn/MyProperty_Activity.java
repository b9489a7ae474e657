/*
 * Shows the user's wallet balance and three coupon counts fetched from the server, with rows that
 * open the wallet and the coupon lists. onCreate binds the views, registers with EventBus and
 * calls applyStatusBarStyle. That method posts the stored login phone and fills the four text
 * views from the first element of the reply. A RefreshEvent of type 3 repeats the request, and
 * onDestroy unregisters.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.event.RefreshEvent;
import qiso.czc.model.czc_version10.UserTop;
import qiso.czc.api.ApiConfig;

/*
* 我的资产界面
* */
@NBSInstrumented
public class MyProperty_Activity extends ActivityBase {
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.property_money)
    TextView propertyMoney;
    @Bind(R.id.property_cashcoupon)
    TextView propertyCashcoupon;
    @Bind(R.id.property_voucher)
    TextView propertyVoucher;
    @Bind(R.id.property_tick)
    TextView propertyTick;
    @Bind(R.id.user_subtract_coupon)
    RelativeLayout userSubtractCoupon;
    @Bind(R.id.user_cash_discount_coupon)
    RelativeLayout userCashDiscountCoupon;
    @Bind(R.id.user_cash_coupon)
    RelativeLayout userCashCoupon;
    @Bind(R.id.user_mymoney)
    RelativeLayout userMymoney;
    /**
     * Static, so one value is shared by every instance. It sets the URL and decides whether the
     * fourth order count taken is getNotComment or getFinishOrder.
     */
    public static Boolean showCommentTab = true;
    /**
     * Holds the reply list, assigned only when showCommentTab is true.
     */
    List<UserTop> userOrderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_myproperty);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setTitleAndBack("我的资产");
        applyStatusBarStyle();

    }

    /**
     * POSTs loginphone, read from the shareData preferences under userAccount with an empty string
     * when absent, and fills the text views in the callback.
     */
    public void applyStatusBarStyle() {
        String finalUrl = null;
        if (showCommentTab) {
            finalUrl = ApiConfig.baseUrl + "order/v3/getuserordermess"; // 获取订单信息
        }
        Map<String, String> params = new HashMap<String, String>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("shareData", MODE_PRIVATE);

        params.put("loginphone", sharedPreferences.getString("userAccount", ""));
        PostRequest req = OkHttpUtils.post(finalUrl).params(params);
        req.execute(new ListCallback2<qiso.czc.model.czc_version10.UserTop>(context, qiso.czc.model.czc_version10.UserTop.class) {
            @Override
            public void onSuccess(List<UserTop> s, Call call, Response response) {
                // Expects at least one element and reads only the first. propertyVoucher gets
                // getDiscountCoumponNum, propertyCashcoupon gets getDiscountCashNum, propertyTick
                // gets getTicketFullNum and propertyMoney gets walletBalance, each turned into
                // text by appending an empty string.
                propertyVoucher.setText(s.get(0).getDiscountCoumponNum() + "");
                propertyCashcoupon.setText(s.get(0).getDiscountCashNum() + "");
                propertyTick.setText(s.get(0).getTicketFullNum() + "");
                propertyMoney.setText(s.get(0).walletBalance + "");
                // Counts are collected in the order getNotPay, getNotDelivery, getNotReceive, then
                // a fourth chosen by showCommentTab.
                List<String> notCommentOrderNum = new ArrayList<>();
                notCommentOrderNum.add(s.get(0).getNotPay());
                notCommentOrderNum.add(s.get(0).getNotDelivery());
                notCommentOrderNum.add(s.get(0).getNotReceive());
                if (showCommentTab) {
                    notCommentOrderNum.add(s.get(0).getNotComment());
                    userOrderList = s;
                } else {
                    notCommentOrderNum.add(s.get(0).getFinishOrder());
                }

            }
        });

    }

    /**
     * Only a type 3 event triggers a reload; other types and null events are ignored.
     */
    public void onEvent(RefreshEvent e) {
        if (e != null) {
            switch (e.getType()) {
                case 3:
                    applyStatusBarStyle();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.back_btn, R.id.user_mymoney, R.id.user_cash_coupon, R.id.user_cash_discount_coupon, R.id.user_subtract_coupon})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_btn://返回
                finish();
                break;
            case R.id.user_mymoney://跳转我的钱包
                Intent intent = new Intent(this, MyMoneyBag2_Activity.class);
                startActivity(intent);
                break;
            case R.id.user_cash_coupon://现金券
                MyCouponActivity.start(this, 1);
                break;
            case R.id.user_cash_discount_coupon://折扣券
                MyCouponActivity.start(this, 2);
                break;
            case R.id.user_subtract_coupon://满减券
                MyCouponActivity.start(this, 3);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no RefreshEvent reaches the screen while it
        // is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
