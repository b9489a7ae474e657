/*
 * Shows a full-screen chooser of three pay kinds. It either starts a payment or hands the chosen
 * kind back to the caller with result code 1011 under "chose_value". The first kind starts out
 * selected. Tapping 银联 starts a payment at once for ordersKind 1, 2 or 22; any other kind only
 * sets the result. The confirm control branches on the "MANAGEMENTPAYKIND" extra: "2" pays by pay
 * id, and any other value repeats the list rules for order ids. onActivityResult toasts the
 * returned "pay_result" and closes. The static weChatPayStarted flag is raised when
 * WeChatPayHandler starts and cleared in onDestroy.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.czc_version10.PopupDayAdapter;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.StatusBarHelper;
import dalvevex.cn.utils.cn.WeChatPayHandler;
import dalvevex.cn.utils.cn.BankCardPayHandler;
import dalvevex.cn.utils.cn.UnionPayHandler;

/**
 * 自定义PopupWindow弹出支付方式
 */
@NBSInstrumented
public class Orders_management_PayKindActivity extends BaseActivity implements View.OnClickListener {
    private Context activityContext = this;
    private PopupDayAdapter payKindAdapter;
    /**
     * Each entry is a map with a single "text" key holding the label; PopupDayAdapter shows these,
     * and selectedPayKind is read from them by position.
     */
    private List<Map<String, Object>> payKinds;
    /**
     * Comma-free handling is left to the pay handlers; this class only passes along the raw
     * "ordersIds" extra.
     */
    private String orderIds;
    /**
     * Public key names for the extras that callers put on the intent that starts this screen.
     */
    public static String ordersKindExtra = "ordersKind";
    public static String ordersIdsExtra = "ordersIds";
    public static String ordersManagementExtra = "ordersManagement";
    /**
     * Static, so its value is visible outside this instance; it is true from a 微信 payment start in
     * onClick until this activity is destroyed.
     */
    public static boolean weChatPayStarted = false;
    /**
     * Starts as the first label, so confirm works even if no row is tapped.
     */
    private String selectedPayKind;
    private LoadingHelper paymentHelper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status-bar flags are applied before the layout is inflated.
        setupStatusBar();
        setContentView(R.layout.activity_orders_management_popw);
        // Stretches the window to the full screen, so the area around the panel can take the
        // touches that close it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        LinearLayout popwLayout = (LinearLayout) findViewById(R.id.orders_management_popw_layout);
        ListView listView = (ListView) findViewById(R.id.orders_management_popw_listview);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.layout);

        orderIds = getIntent().getStringExtra(ordersIdsExtra);
        LogUtils.log("qiso",orderIds+"fdfdfffsdfdsf");
        // This empty listener consumes taps on the panel, so they never reach onTouchEvent, which
        // would close the screen.
        popwLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // payKinds must already be a list here, because buildPayKinds appends to this field and
        // returns the same list.
        payKinds = new ArrayList<Map<String, Object>>();
        String managementPayKind = getIntent().getStringExtra(ordersManagementExtra);
        payKinds = buildPayKinds();

        payKindAdapter = new PopupDayAdapter(activityContext, payKinds);
        // Position 0 is highlighted to match the initial selectedPayKind, which is the first
        // label.
        payKindAdapter.setSelectedPosition(0);
        listView.setAdapter(payKindAdapter);
        selectedPayKind = payKinds.get(0).get("text").toString();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                payKindAdapter.setSelectedPosition(position);
                // Invalidating the data makes the list redraw, so the highlight moves to the
                // tapped row.
                payKindAdapter.notifyDataSetInvalidated();
                selectedPayKind = payKinds.get(position).get("text").toString();
                // Picking 银联 pays at once. ordersKind 1 uses UnionPayHandler with the order ids; 2
                // and 22 use BankCardPayHandler and pass the kind along. Any other value,
                // including the default 0, starts nothing.
                if (selectedPayKind.equals("银联")) {
                    int ordersKind = getIntent().getIntExtra(ordersKindExtra, 0);
                    if (ordersKind == 1) {
                        new UnionPayHandler(activityContext).payByOrderIds(orderIds);
                    } else if (ordersKind == 2) {
                        new BankCardPayHandler(activityContext, ordersKind).pay(orderIds);
                    }else if(ordersKind == 22){
                        new BankCardPayHandler(activityContext, ordersKind).pay(orderIds);
                    }
                } else {
                    // Other kinds only stage the result; the screen stays open until confirm or a
                    // touch outside the panel.
                    Intent it = new Intent();
                    it.putExtra("chose_value", selectedPayKind);
                    setResult(1011, it);
                }
                NBSEventTraceEngine.onItemClickExit();

            }
        });
    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上版本沉浸式状态栏
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            // FLAG_TRANSLUCENT_STATUS lets the window draw beneath the status bar.
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
        }
        // StatusBarHelper applies a transparent tint on every version, not only above the check.
        StatusBarHelper m = new StatusBarHelper(this);
        m.setTintEnabled(true);
        m.setTintColor(Color.TRANSPARENT);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no view consumed closes the screen; a result set earlier by a list tap
        // still stands.
        finish();
        return true;
    }

    /**
     * 创建支付方式数据列表
     */

    public List<Map<String, Object>> buildPayKinds() {
        // Adds one map per label in the order 支付宝, 银联, 微信, so index 0 is 支付宝. The field is
        // appended to and not cleared, so each call adds three more entries.
        Map<String, Object> item;
        String[] kinds = new String[]{"支付宝", "银联", "微信"};
        for (int i = 0; i < kinds.length; i++) {
            item = new HashMap<String, Object>();
            item.put("text", kinds[i]);
            payKinds.add(item);
        }
        return payKinds;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        StringBuilder sb = new StringBuilder();
        LogUtils.log("bfgdfdf", "ngfgbfgfgf");
        // A null result leaves the screen open; so does a result whose extras hold no
        // "pay_result".
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if (null != str) {
            // Only "success" returns result 1011 with the chosen kind; "fail" and "cancel" just
            // toast. Any other value shows an empty toast, and every branch then closes the
            // screen.
            if (str.equalsIgnoreCase("success")) {
                sb.append("支付成功");
                Intent it = new Intent();
                it.putExtra("chose_value", selectedPayKind);
                setResult(1011, it);
                LogUtils.log("rfasfs", "asfdsa");
            } else if (str.equalsIgnoreCase("fail")) {
                sb.append("支付失败");
                LogUtils.log("asfasfafs", "fff");
            } else if (str.equalsIgnoreCase("cancel")) {
                sb.append("你已取消支付");
                LogUtils.log("adwdass", "asf");
            }
            Toast.makeText(activityContext, sb.toString(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.orders_management_popw_complete: //确定付款
                // When "MANAGEMENTPAYKIND" is "2", payment goes by the "PAYPAYID" extra. 微信 passes
                // the two amount extras to WeChatPayHandler and raises weChatPayStarted, 银联 calls
                // UnionPayHandler.payByPayId, and 支付宝 starts nothing. Each case closes the screen
                // without setting a result.
                if (this.getIntent().getStringExtra("MANAGEMENTPAYKIND").equals("2")) {

                    String PAYPAYIDMONEYA = this.getIntent().getStringExtra("PAYPAYIDMONEYA");
                    String PAXPAYIDMONEY = this.getIntent().getStringExtra("PAYPAYIDMONEY");
                    if (!selectedPayKind.equals("支付宝")) {
                        if (selectedPayKind.equals("微信")) {
                            new WeChatPayHandler(activityContext, PAYPAYIDMONEYA,
                                    PAXPAYIDMONEY, paymentHelper).pay(getIntent().getStringExtra("PAYPAYID"));
                            weChatPayStarted = true;
                        } else if (selectedPayKind.equals("银联")) {
                            new UnionPayHandler(activityContext, paymentHelper).payByPayId(getIntent().getStringExtra("PAYPAYID"));
                        }
                    }
                    finish();
                } else {
                    // Otherwise the list-tap rules apply, but non-银联 kinds also close the screen.
                    // A 银联 payment leaves the screen open so that onActivityResult can receive its
                    // outcome.
                    if (selectedPayKind.equals("银联")) {
                        int ordersKind = getIntent().getIntExtra(ordersKindExtra, 0);
                        if (ordersKind == 1) {
                            new UnionPayHandler(activityContext).payByOrderIds(orderIds);
                        } else if (ordersKind == 2) {
                            new BankCardPayHandler(activityContext, ordersKind).pay(orderIds);
                        }else if (ordersKind == 22){
                            new BankCardPayHandler(activityContext, ordersKind).pay(orderIds);
                        }
                    } else {
                        Intent it = new Intent();
                        it.putExtra("chose_value", selectedPayKind);
                        setResult(1011, it);
                        finish();
                    }

                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static flag here means it reads true only while this screen exists.
        weChatPayStarted = false;
    }

}
