/*
 * Shows a full-screen coupon list for one company user and lets the user claim a coupon. onCreate
 * posts the list request with the companyUserId extra, fills the ListView when the list arrives,
 * and registers a broadcast receiver. A broadcast carrying DrawMoney and a position claims the
 * coupon at that position through receiveTicket, which updates that coupon's status in the shared
 * tickets list and refreshes the adapter. Touches outside the content close the screen, and the
 * receiver is unregistered in onDestroy.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.adapter.czc_version10.CouponAdapter4;
import qiso.czc.model.czc_version10.Campaign_Act_lb;
import dalvevex.cn.model.cn.Information_Date_Top;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

//优惠券dialog
public class Product_details_CouponActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Kept as the activity itself so the network callbacks can pass it to the adapter and to
     * toasts.
     */
    private Context activityContext = this;
    /**
     * Shown by the receiver before a claim request and dismissed by both the success and the error
     * callback of receiveTicket.
     */
    private LoadingHelper loadingHelper = new LoadingHelper();
    private String companyUserId;
    private ListView listView;

    private CouponAdapter4 ticketAdapter;

    /**
     * Null until the list request succeeds; positions sent to the receiver index into this list,
     * and the claim callbacks change its items in place.
     */
    private List<Campaign_Act_lb> tickets;

    /**
     * Held so onDestroy can unregister the same instance.
     */
    private BroadcastReceiver ticketReceiver;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_coupon);
        // With MATCH_PARENT for both sides the window covers the whole screen and touches
        // around the content reach onTouchEvent below.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout= (LinearLayout) this.findViewById(R.id.Layout);
        listView = (ListView) findViewById(R.id.orders_management_popw_listview);
        // Passed unchanged to the list request, so a missing extra sends a null id.
        companyUserId=this.getIntent().getStringExtra("companyUserId");
        loadTickets(companyUserId);

        // Broadcasts that arrive before the list has loaded are dropped by the receiver's null
        // checks.
        registerTicketReceiver();
        // Consumes clicks on the content so they do not reach onTouchEvent and close the screen
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch not consumed by a child view closes the screen; returning true marks the event
        // handled.
        this.finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close://取消
                this.finish();
                break;
        }
    }

    public void loadTickets(String companyUserId) {
        // Posts companyUserId with fixed ticketType 4 and ticketSource 2; the result replaces
        // tickets and gets a new adapter on each call.
        String url = ApiConfig.baseUrl + "ticket/getTicketList";
        Map<String, String> params = new HashMap<>();
        params.put("companyUserId", companyUserId);
        params.put("ticketType", "4");
        params.put("ticketSource", "2");
        OkHttpUtils.post(url)
                .params(params)
                .execute(new ListCallback2<Campaign_Act_lb>(context, Campaign_Act_lb.class) {

                    @Override
                    public void onSuccess(List<Campaign_Act_lb> ss, Call call, Response response) {
                        // Any non-null list, even an empty one, gets an adapter; only a null list
                        // shows the toast and leaves any earlier adapter in place.
                        tickets = ss;
                        if (tickets != null) {
                            ticketAdapter = new CouponAdapter4(activityContext, tickets);
                            listView.setAdapter(ticketAdapter);
                        } else {
                            ToastUtils.show(activityContext, "没有相关的优惠券！");
                        }
                    }

                });
    }

    /**
     * Expects tickets and ticketAdapter to be set and position to be in range, which the receiver
     * checks before calling; the callback reads position again to update that same item.
     */
    public void receiveTicket(final int position) {
        String url = ApiConfig.baseUrl + "ticket/addUserTicket";
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", tickets.get(position).getTicketId());
        OkHttpUtils.post(url)
                .params(params)
                .execute(new StringCallback(context) {

                    @Override
                    public void onSuccess(String ss, Call call, Response response) {
                        Gson gson = new Gson();
                        Information_Date_Top information_date_top = gson.fromJson(ss, Information_Date_Top.class);
                        // Dismissed before the branching so the spinner closes for every parsed
                        // response, whatever its code.
                        loadingHelper.dismiss();
                        // SUCCESS and EXCEED_GET_NUM set the status to "2", TICKET_NO_NUM and
                        // NO_TICKET set it to "3", and the adapter is refreshed so the row shows
                        // the new state; any other code only shows a failure toast.
                        if (information_date_top.getReturn_code().equals("SUCCESS")) {
                            ToastUtils.show(activityContext, "领取成功");
                            tickets.get(position).setTicketUserGetStatus("2");
                            ticketAdapter.notifyDataSetChanged();
                        } else if (information_date_top.getReturn_code().equals("TICKET_NO_NUM")) {
                            tickets.get(position).setTicketUserGetStatus("3");
                            ticketAdapter.notifyDataSetChanged();
                            ToastUtils.show(activityContext, "券已领完");

                        } else if (information_date_top.getReturn_code().equals("EXCEED_GET_NUM")) {
                            tickets.get(position).setTicketUserGetStatus("2");
                            ticketAdapter.notifyDataSetChanged();
                            ToastUtils.show(activityContext, "超过领取数量");
                        } else if (information_date_top.getReturn_code().equals("NO_TICKET")) {
                            tickets.get(position).setTicketUserGetStatus("3");
                            ticketAdapter.notifyDataSetChanged();
                            ToastUtils.show(activityContext, "优惠券已下架结束");
                        } else {
                            ToastUtils.show(activityContext, "领取失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The spinner shown by the receiver is closed here too, since onSuccess
                        // does not run for a failed request.
                        loadingHelper.dismiss();
                    }
                });
    }

    private void registerTicketReceiver() {
        ticketReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Example: an intent with action Product_details_CouponActivity, DrawMoney true
                // and pos 2 while five tickets are loaded shows the spinner and claims
                // tickets.get(2); pos 5 or an unloaded list is ignored, and a missing pos means 0.
                if (intent.getBooleanExtra("DrawMoney", false)) {
                    int pos = intent.getIntExtra("pos", 0);
                    if (tickets == null || ticketAdapter == null || pos < 0 || pos >= tickets.size()) {
                        return;
                    }
                    loadingHelper.show(context);
                    receiveTicket(pos);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Product_details_CouponActivity");
        // From API 33 the receiver is registered as not exported, so only broadcasts sent from
        // within the app reach it; older versions lack this flag and use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(ticketReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(ticketReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops broadcasts from reaching a finished activity.
        if (ticketReceiver != null) {
            unregisterReceiver(ticketReceiver);
        }
    }

}
