/*
 * Screen that lists claimable coupons in a grid and lets the user claim them. onCreate registers a
 * broadcast receiver and then calls applyStatusBarStyle. That method posts fixed ticketType and
 * ticketSource values to fetch the coupons, adds the results to couponList and sets a new
 * CouponAdapter on the grid. A broadcast whose "intext" extra is true triggers receiveCoupon for
 * the given position. receiveCoupon posts the claim and updates that coupon's ticketUserGetStatus
 * from the reply code. The receiver is registered in onCreate and removed in onDestroy.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.adapter.czc_version10.CouponAdapter;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.model.czc_version10.Home_CouponData;
import dalvevex.cn.model.cn.Information_Date_Top;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class HomeFragment_Discount_CouponActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Kept so the anonymous callbacks can reach the activity as a Context, since inside them a
     * plain this refers to the callback.
     */
    private Context activityContext = this;
    private Custom_gridView gridView;
    private CouponAdapter couponAdapter;
    /**
     * Created in onCreate before any request and filled only by the list request. Claims index it
     * by position, and couponAdapter displays this same list.
     */
    private List<Home_CouponData.ReturnContextBean> couponList;
    private LoadingHelper holder = new LoadingHelper();
    /**
     * Created in registerCouponReceiver and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_discount_coupon);
        gridView = (Custom_gridView) findViewById(R.id.home_discount_coupon_);
        couponList = new ArrayList<>();
        // The receiver is registered before the list request, so a broadcast can arrive while
        // couponList is still empty; onReceive's bounds check then ignores it.
        registerCouponReceiver();

        applyStatusBarStyle();

    }

    public void applyStatusBarStyle(){
        String url =  ApiConfig.baseUrl + "ticket/getTicketList";
        Map<String, String> params = new HashMap<>();
        params.put("ticketType", "4");
        params.put("ticketSource", "1");
        com.lzy.okhttputils.OkHttpUtils.post(url)
                .params(params)
                .execute(new ListCallback2<Home_CouponData.ReturnContextBean>(context,Home_CouponData.ReturnContextBean.class) {
                    @Override
                    public void onSuccess(List<Home_CouponData.ReturnContextBean> data, Call call, Response response) {
                        // couponList gains rows only here, right before couponAdapter is created.
                        // So when the receiver's bounds check passes, the adapter already exists
                        // for receiveCoupon to notify.
                        for (int i = 0; i < data.size(); i++) {
                            couponList.add(data.get(i));
                        }
                        couponAdapter = new CouponAdapter(activityContext, R.layout.home_discount_coupon_list, couponList);
                        gridView.setAdapter(couponAdapter);
                    }

                });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only the id home_discount_coupon_imb is handled, and it closes the screen; any other id
        // falls straight through to the exit trace.
        switch (v.getId()) {
            case R.id.home_discount_coupon_imb:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /*
    领取优惠券
     */
    public void receiveCoupon(final int position) {
        String url = ApiConfig.baseUrl + "ticket/addUserTicket";
        Map<String, String> params = new HashMap<>();
        // position must be a valid index into couponList, which the receiver checks before
        // calling.
        params.put("userTicketId", couponList.get(position).getTicketId());
        params.put("ticketId", couponList.get(position).getTicketId());
        com.lzy.okhttputils.OkHttpUtils.post(url)
                .params(params)
                .execute(new StringCallback(context) {

                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (data != null) {
                            Gson gson = new Gson();
                            Information_Date_Top top = NBSGsonInstrumentation.fromJson(gson, data, Information_Date_Top.class);
                            // The reply code decides the row's ticketUserGetStatus. SUCCESS and
                            // EXCEED_GET_NUM set "2", TICKET_NO_NUM and NO_TICKET set "3", and any
                            // other code only shows a failure toast and leaves the row unchanged.
                            switch (top.getReturn_code()) {
                                case "SUCCESS":
                                    ToastUtils.show(activityContext, "领取成功");
                                    couponList.get(position).setTicketUserGetStatus("2");
                                    couponAdapter.notifyDataSetChanged();
                                    break;
                                case "TICKET_NO_NUM":
                                    couponList.get(position).setTicketUserGetStatus("3");
                                    couponAdapter.notifyDataSetChanged();
                                    ToastUtils.show(activityContext, "券已领完");
                                    break;
                                case "NO_TICKET":
                                    couponList.get(position).setTicketUserGetStatus("3");
                                    couponAdapter.notifyDataSetChanged();
                                    ToastUtils.show(activityContext, "优惠券已下架结束");
                                    break;
                                case "EXCEED_GET_NUM":
                                    couponList.get(position).setTicketUserGetStatus("2");
                                    couponAdapter.notifyDataSetChanged();
                                    ToastUtils.show(activityContext, "超过领取数量");
                                    break;
                                default:
                                    ToastUtils.show(activityContext, "领取失败");
                                    break;
                            }

                        }


                    }

                });

    }

    /*
    注册领取优惠券广播
     */
    private void registerCouponReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a broadcast with this extra set to true starts a claim; without the extra
                // it defaults to false.
                boolean isReceipt = intent.getBooleanExtra("intext", false);
                if (isReceipt) {
                    // Position defaults to 0 when the extra is absent. Positions outside
                    // couponList are ignored, including every position while the list has not
                    // loaded yet.
                    int position = intent.getIntExtra("position", 0);
                    if (position < 0 || position >= couponList.size()) {
                        return;
                    }
                    receiveCoupon(position);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("HomeFragment_Discount_CouponActivity");
        // The RECEIVER_NOT_EXPORTED flag exists from API level 33 (TIRAMISU). With it, broadcasts
        // from other apps are not delivered to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration in onCreate, so no claim broadcasts reach the
        // receiver after the activity is destroyed.
        unregisterReceiver(receiver);
    }
}
