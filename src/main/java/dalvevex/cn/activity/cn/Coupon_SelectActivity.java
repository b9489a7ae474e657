/*
 * Lets the user pick cash vouchers or a single coupon for an order, and sends the choice back by
 * broadcast. The launch intent's "kind" extra chooses the mode. It sets the titles, the endpoint
 * and parameters in loadCoupons, which adapter renders cashList, how item taps change the
 * selection, and what the confirm button packs into the "update_MyOrder_activity" broadcast. Cash
 * mode allows many selected items whose amounts are summed. Coupon mode keeps one chosen item and
 * copies its money, id and limit into fields that onClick reads. An empty server result replaces
 * the list with an empty-state view.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.CashAdapter;
import dalvevex.cn.adapter.cn.CouponAdapter3;
import qiso.czc.model.czc_version10.Cash;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

/**
 * 现金券/优惠券选择界面
 */

@NBSInstrumented
public class Coupon_SelectActivity extends ActivityBase implements View.OnClickListener {
    private ListView listView;
    private String kind;
    private Context activityContext = this;
    private SharedPreferences prefs;
    /**
     * Filled only from the server response and shared by both adapters, the tap handler and the
     * confirm step. In cash mode each item's select flag is the selection state.
     */
    private List<Cash> cashList;
    private CouponAdapter3 couponAdapter;
    private final String logTag = "activity.Coupon_SelectActivity";
    /**
     * couponMoney, couponId and priceLimit hold the last tapped coupon. An empty couponMoney means
     * nothing has been chosen yet, and the confirm step checks exactly that.
     */
    private String couponMoney = "";
    private String couponId = "";
    private String priceLimit = "";
    private LoadingHelper selector = new LoadingHelper();
    /**
     * These two values are the only kinds handled, and they are compared against the intent's
     * "kind" extra throughout.
     */
    public static String CASH_KIND = "cash";
    public static String COUPON_KIND = "coupon";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_select);
        prefs = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        listView = (ListView) findViewById(R.id.list);
        kind = getIntent().getStringExtra("kind");
        // Only cash mode changes the titles; coupon mode keeps the text from the layout.
        if (kind.equals(CASH_KIND)) {
            TextView title = (TextView) findViewById(R.id.coupon_select_title);
            TextView title2 = (TextView) findViewById(R.id.coupon_select_list_title);
            title.setText("现金券");
            title2.setText("现金券");
        }

        // Created before loadCoupons because the response handler appends into it.
        cashList = new ArrayList<Cash>();
        loadCoupons();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Cash mode toggles the tapped item, so tapping it twice unselects it.
                if (kind.equals(CASH_KIND)) {
                    if (cashList.get(position).isSelect()) {
                        cashList.get(position).setSelect(false);
                    } else {
                        cashList.get(position).setSelect(true);
                    }
                    cashAdapter.notifyDataSetChanged();
                } else if (kind.equals(COUPON_KIND)) {
                    // Coupon mode replaces any previous choice. The adapter marks one position,
                    // and the three fields are overwritten from that item.
                    couponAdapter.setSelectedPosition(position);
                    couponMoney = cashList.get(position).getCouponMoney();
                    couponId = cashList.get(position).getCouponId();
                    priceLimit = cashList.get(position).getPriceLimit();
                    couponAdapter.notifyDataSetChanged();
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Assigned only when a cash-mode response has items; until then it is null.
     */
    private CashAdapter cashAdapter;

    private void loadCoupons() {
        /* 服务器读取优惠券数据 */
        String find_coupon_url = "";
        Map<String, String> params = new HashMap<>();
        if (kind.equals(CASH_KIND)) {
            find_coupon_url = ApiConfig.baseUrl + "userDiscount/findCanUseCash";
            // Both modes send the user id stored in the "shareData" preferences, or an empty
            // string if none is saved.
            params.put("userId", prefs.getString("userId", ""));
        } else if (kind.equals(COUPON_KIND)) {
            find_coupon_url = ApiConfig.baseUrl + "userDiscount/findCanUseCoupon";
            Bundle bundle = getIntent().getExtras();
            // total and Ids come from the launch extras and are passed through as
            // productsTotalPrice and purchaseProductlist.
            String total = bundle.getString("total");
            String Ids = bundle.getString("Ids");
            LogUtils.log(logTag, Ids + total);
            params.put("userId", prefs.getString("userId", ""));
            params.put("purchaseProductlist", Ids);
            params.put("productsTotalPrice", total);
        }

        OkHttpUtils.post(find_coupon_url)
                .params(params)
                .execute(new ListCallback2<Cash>(context, Cash.class) {
                    @Override
                    public void onSuccess(List<Cash> results, Call call, Response response) {
                        // Results are appended to cashList rather than replacing it, and the
                        // adapters below wrap that same list.
                        for (int i = 0; i < results.size(); i++) {
                            cashList.add(results.get(i));
                        }
                        // An adapter is created and set only when there is at least one item. An
                        // empty result shows the empty-state view instead, and the list gets no
                        // adapter.
                        if (cashList.size() > 0) {
                            if (kind.equals(CASH_KIND)) {
                                cashAdapter = new CashAdapter(activityContext, cashList);
                                listView.setAdapter(cashAdapter);
                            } else if (kind.equals(COUPON_KIND)) {
                                couponAdapter = new CouponAdapter3(activityContext, cashList);
                                listView.setAdapter(couponAdapter);
                            }
                        } else {
                            applyStatusBarStyle();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The NBSEventTraceEngine enter and exit calls bracket the handler for the instrumentation
        // agent, so the exit call must stay after the switch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.coupon_select_back:
                finish();
                break;

            case R.id.coupon_select_btn:
                if (kind.equals(CASH_KIND)) {
                    // Each selected voucher adds its discount amount and a subcashId entry. For
                    // amounts "5" and "2.5", money becomes 7.5 and df formats it as "7.50".
                    double money = 0;
                    DecimalFormat df = new DecimalFormat("######0.00");
                    JSONArray array = new JSONArray();
                    int count = 0;
                    for (int i = 0; i < cashList.size(); i++) {
                        if (cashList.get(i).isSelect()) {
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("subcashId", cashList.get(i).getCashId());
                                array.put(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // parseDouble throws if a discount amount is not a number, which ends
                            // the handler before any broadcast is sent.
                            money = money + Double.parseDouble(cashList.get(i).getDisMoney());
                            count++;
                        }
                    }
                    LogUtils.log(logTag, (!(array instanceof JSONArray) ? array.toString() : NBSJSONArrayInstrumentation.toString(array)) + count + "fdffdsfdf" + money);
                    // With no selection nothing is sent, and the screen stays open with a prompt.
                    if (count > 0) {
                        Intent intent1 = new Intent();
                        intent1.setAction("update_MyOrder_activity");
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("allCash", df.format(money));
                        bundle1.putString("Ids", (!(array instanceof JSONArray) ? array.toString() : NBSJSONArrayInstrumentation.toString(array)));
                        bundle1.putInt("Count", count);
                        // The boolean "Cash" extra marks this broadcast as a cash selection.
                        // Coupon selections set "Coupon" instead on the same action.
                        intent1.putExtra("Cash", true);
                        intent1.putExtras(bundle1);
                        sendBroadcast(intent1);
                        finish();
                    } else {
                        ToastUtils.show(activityContext, "你还没选择现金券！");
                    }

                } else if (kind.equals(COUPON_KIND)) {
                    // 通过广播回传所选优惠券
                    if (couponMoney.length() > 0) {
                        Bundle bundle2 = getIntent().getExtras();
                        // The position extra from the launch intent is echoed back unchanged in
                        // the result bundle.
                        int position = bundle2.getInt("position");
                        Intent intent2 = new Intent();
                        intent2.setAction("update_MyOrder_activity");
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("Money", couponMoney);
                        bundle3.putString("Id", couponId);
                        bundle3.putString("Money_max", priceLimit);
                        bundle3.putInt("position", position);
                        intent2.putExtra("Coupon", true);
                        intent2.putExtras(bundle3);
                        sendBroadcast(intent2);
                        finish();
                    } else {
                        ToastUtils.show(activityContext, " 你还没选择优惠券！");
                    }

                }

                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 暂无数据界面
     */
    public void applyStatusBarStyle() {
        // Hides the list, inflates none_thing, and adds its none_layout into coupon_Layout,
        // filling it and centered. none_text is then looked up from the activity after the add.
        // The message depends on kind: any kind other than cash gets the coupon text.
        listView.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) findViewById(R.id.coupon_Layout);
        LayoutInflater inflater = LayoutInflater.from(activityContext);
        View noneView = inflater.inflate(R.layout.none_thing, null);
        LinearLayout noneLayout = (LinearLayout) noneView.findViewById(R.id.none_layout);
        LogUtils.log(logTag, "加载无布局");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        layout.addView(noneLayout, params);
        TextView textView = (TextView) findViewById(R.id.none_text);
        if (kind.equals(CASH_KIND)) {
            textView.setText(" 暂无现金券！");
        } else {
            textView.setText("没有相关的优惠券！");
        }
    }

}
