/*
 * Shows the user's wallet screen. On create it registers for EventBus events, binds the views, and
 * sends two independent requests. One posts the saved phone number to fill in the balance and
 * coupon counts. The other asks the server whether a pay password is set. Clicks open other
 * screens; the balance and bystages buttons first check hasPayPassword. A RefreshEvent of type 3
 * reloads the summary, and type 2 marks the password as set.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.event.RefreshEvent;
import dalvevex.cn.customview.cn.ConfirmDialog;
import qiso.czc.model.czc_version10.UserTop;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class MyWalletProperty_Activity extends ActivityBase {
    /**
     * These four TextViews are filled in by the ViewBinder and are null after unbind.
     */
    @Bind(R.id.property_money)
    TextView propertyMoney;
    @Bind(R.id.property_cashcoupon)
    TextView propertyCashcoupon;
    @Bind(R.id.property_voucher)
    TextView propertyVoucher;
    @Bind(R.id.property_tick)
    TextView propertyTick;
    /**
     * Holds the summary list, but it is only assigned when isEnabled is true.
     */
    List<UserTop> userTops;
    /**
     * A static flag shared by every instance. It decides whether the summary URL is set and
     * whether the result is kept in userTops.
     */
    public static Boolean isEnabled = true;
    /**
     * Null means the pay-password state is unknown, and the balance and bystages buttons then only
     * show a busy toast. The wallet/isHavePass answer sets it on create; RefreshEvent type 2 sets
     * it to true once a password is set.
     */
    Boolean hasPayPassword = null;
    /**
     * Copied from the first summary entry and passed to the recharge screen. It is null until that
     * request succeeds.
     */
    String walletBalance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_mywalletproperty);
        // Registering here means a RefreshEvent posted while this screen is open can reach
        // onEvent. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The views must be bound before any network callback writes to them.
        ButterKnife.bind(this);
        setTitleAndBack("我的资产");
        applyStatusBarStyle();
        // The two requests run in parallel, and either may finish first. Until this one answers,
        // tapping balance or bystages only shows a toast.
        checkPayPassword();
    }

    /** Asks wallet/isHavePass; only the exact string "true" counts as set. */
    private void checkPayPassword() {
        // The body is parsed as a String. A null answer leaves hasPayPassword as null. An answer
        // of "false" or "TRUE" sets it to false, which shows the dialog.
        OkHttpUtils.post(ApiConfig.baseUrl + "wallet/isHavePass").execute(new JsonCallback2<String>(context, String.class) {
            @Override
            public void onSuccess(String answer, Call call, Response response) {
                if (answer != null) {
                    hasPayPassword = answer.equals("true");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Despite its name, this method loads the user's order and wallet summary for the phone number
     * saved on the device.
     */
    public void applyStatusBarStyle(){
        String mToken  = null;
        if (isEnabled) {
            mToken = ApiConfig.baseUrl + "order/v41/getuserordermess";
        }
        Map<String,String> params = new HashMap<>();
        SharedPreferences preferences = context.getSharedPreferences("shareData",MODE_PRIVATE);
        // If userAccount was never saved, the request goes out with an empty loginphone.
        String phone = preferences.getString("userAccount","");
        params.put("loginphone", phone);
        // The response is parsed into a list of UserTop.
        OkHttpUtils.post(mToken).params(params).execute(new ListCallback2<UserTop>(context, UserTop.class) {
            @Override
            public void onSuccess(List<UserTop> list, Call call, Response response) {
                // Only the first entry is read. Each count is shown with a unit suffix.
                propertyVoucher.setText(list.get(0).getDiscountCoumponNum()+"张");
                propertyCashcoupon.setText(list.get(0).getDiscountCashNum()+"张");
                propertyTick.setText(list.get(0).getTicketFullNum()+"张");
                propertyMoney.setText(list.get(0).walletBalance);
                // Kept for the recharge button, which passes it on as the "Money" extra.
                walletBalance = list.get(0).walletBalance;
                LogUtils.log("123456987",list.get(0).walletBalance);
                List<Object> resultlist = new ArrayList<Object>();
                resultlist.add(list.get(0).getNotPay()); //待付款
                resultlist.add(list.get(0).getNotDelivery()); //待发货
                resultlist.add(list.get(0).getNotReceive()); //待收货
                // userTops is assigned only on this branch.
                if (isEnabled) {
                    resultlist.add(list.get(0).getNotComment()); //待评价
                    userTops = list;
                } else {
                    resultlist.add(list.get(0).getFinishOrder()); //完成订单
                }

            }
        });
    }

    /**
     * A single handler serves all eight ids wired by the ViewBinder.
     */
    @OnClick({ R.id.moneybutton_recharge, R.id.mymoney_bystages, R.id.property_money,R.id.mymoney_balance,
            R.id.user_cash_coupon, R.id.user_cash_discount_coupon, R.id.user_subtract_coupon,R.id.momey_imagebutton_state})
    public void onClick(View v) {
        // The trace enter here is matched by the exit at the end. Every case ends in break so the
        // exit is always reached.
        NBSEventTraceEngine.onClickEventEnter(v,this);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.property_money:
                intent = new Intent(context, MyMoneyStatistics_Activity.class);
                startActivity(intent);
                break;
            case R.id.momey_imagebutton_state:
                intent = new Intent(context, MoneyBagActivity.class);
                // The MoneyBag extra is set to "1" for this screen.
                intent.putExtra("MoneyBag","1");
                startActivity(intent);
                break;
            case R.id.moneybutton_recharge:
                intent = new Intent(context, MyMoneyBag_NewTopup_Activity.class);
                // This value may be null if the summary has not loaded yet.
                intent.putExtra("Money",walletBalance);
                startActivity(intent);
                break;
            case R.id.mymoney_balance:
                // This is a three-way check. Null shows the busy toast, true opens the next
                // screen, and false asks the user to set a password.
                if (hasPayPassword == null) {
                    ToastUtils.show("系统繁忙,请稍后再试");
                } else if (hasPayPassword) {
                    intent = new Intent(context, MyMoneyBag_Bystages_Activity.class);
                    startActivity(intent);
                } else {
                    //显示对话框

                    final ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.showConfirm(context, "为了您的资金安全，请先设置支付密码。",
                            "以后", "设置",
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v,this);
                                    // Only the positive button opens password setup. Either button
                                    // closes the dialog.
                                    if (v.getId() == R.id.positive_btn) {
                                        //跳转到我的钱包设置支付密码
                                        startActivity(new Intent(context, MyMoney_Ps_Activity.class));
                                    }
                                    dialog.close();
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                }
                break;
            case R.id.mymoney_bystages:
                // Uses the same three-way check as the balance case, but true opens
                // MyMoneyBag_Deal_Activity.
                if (hasPayPassword == null) {
                    ToastUtils.show("系统繁忙,请稍后再试");
                } else if (hasPayPassword) {
                startActivity(new Intent(context, MyMoneyBag_Deal_Activity.class));
            } else {
                //显示对话框
                final ConfirmDialog dialog = new ConfirmDialog(context);
                dialog.showConfirm(context, "为了您的资金安全，请先设置支付密码。",
                        "以后", "设置",
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v,this);
                                // Only the positive button opens password setup. Either button
                                // closes the dialog.
                                if (v.getId() == R.id.positive_btn) {
                                    //跳转到我的钱包设置支付密码
                                    startActivity(new Intent(context, MyMoney_Ps_Activity.class));
                                }
                                dialog.close();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });

                    }
                break;
            case R.id.user_cash_coupon:
                // The three coupon views open the same coupon screen with types 1, 2 and 3.
                MyCouponActivity.start(context, 1);
                break;
            case R.id.user_cash_discount_coupon:
                MyCouponActivity.start(context, 2);
                break;
            case R.id.user_subtract_coupon:
                MyCouponActivity.start(context, 3);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    /**
     * EventBus calls this by its name onEvent for every posted RefreshEvent. Types other than 2
     * and 3 do nothing.
     */
    public void onEvent(RefreshEvent evt) {
        if (evt != null) {
            switch (evt.getType()) {
                case 2:
                    hasPayPassword = true;
                    break;
                case 3:
                    // Reruns the summary request, which rewrites the counts and walletBalance.
                    applyStatusBarStyle();
                    break;

            }
            if (2 == evt.getType()) {
                hasPayPassword = true;
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistered before super so no event arrives while the activity is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
