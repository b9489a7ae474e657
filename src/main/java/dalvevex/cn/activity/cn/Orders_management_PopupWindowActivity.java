/*
 * Shows a full-screen popup list of choices picked by the "kind" intent extra and reports the
 * chosen row back to the caller. onCreate reads the extras, loadData fills dataList with maps
 * keyed "text" (plus "id" for categories), and showList or loadCategories binds it to a
 * PopupDayAdapter that highlights one row. selectedText and selectedId follow the highlighted row
 * until Complete is pressed. For most kinds onClick returns the choice through setResult with a
 * per-kind code; for "OrderManagement_Days" and "ORDERMANAGEMENTORDER" it instead posts a
 * delay-delivery or cancel-order request and closes.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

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

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.adapter.czc_version10.Orders_management_suppliers_listviewAdapter;
import qiso.czc.adapter.czc_version10.OrderListAdapter;
import qiso.czc.adapter.czc_version10.PopupDayAdapter;
import dalvevex.cn.event.OrderRefreshEvent;
import qiso.czc.model.czc_version10.Category;
import dalvevex.cn.model.cn.Express;
import dalvevex.cn.utils.cn.ActivityCollector;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.StatusBarHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppConfigs;

@NBSInstrumented
public class Orders_management_PopupWindowActivity extends BaseActivity implements View.OnClickListener{
    private ListView listView;
    private PopupDayAdapter adapter;
    /**
     * Each row is a map whose "text" entry is shown and returned; only rows built by
     * loadCategories also carry an "id" entry.
     */
    private List<Map<String, Object>> dataList;
    private Context context = this;

    private String kind = "";
    /**
     * Set to the first row's text when the list is bound and updated on each row tap; it stays
     * null if the list ends up empty.
     */
    private String selectedText;
    /**
     * Only loadCategories assigns this, so it is returned as null for every kind except
     * "List_Goods_Screening".
     */
    private String selectedId = null;
    private SharedPreferences sharedPreferences;
    /**
     * Row position from the "pos" extra (-1 when absent); it is only sent back inside the
     * OrderRefreshEvent after a cancel.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the translucent status flag and tint are applied to the
        // window before its content is inflated.
        setupPopupWindow();
        setContentView(R.layout.activity_orders_management_popw);
        // With MATCH_PARENT in both directions the window covers the screen and touches
        // outside the panel reach onTouchEvent.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);

        LinearLayout orders_management_popw_layout = (LinearLayout) findViewById(R.id.orders_management_popw_layout);
        listView = (ListView) findViewById(R.id.orders_management_popw_listview);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout);

        // Preferences read later by cancelOrder for the "versions" and "userId" values.
        sharedPreferences = getSharedPreferences("shareData",MODE_APPEND);
        if(getIntent()!=null){
            position = getIntent().getIntExtra("pos", -1);
        }

        kind = getIntent().getStringExtra("kind");

        // Switching on a null String throws NullPointerException, so a missing "kind" extra
        // becomes "" and falls through every case of loadData.
        if (kind == null){
            kind = "";
        }

        orders_management_popw_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes taps on the panel so they do not reach onTouchEvent and close the popup
            }
        });

        dataList = new ArrayList<>();
        // For fixed kinds this fills dataList at once; for the category and logistics kinds it
        // only starts a request whose callback fills and binds the list later.
        loadData();
        LogUtils.log("datasize11",kind);
        if (kind.equals("List_Goods_Screening") || kind.equals("Orders_Management_Deliver_Goods_Logistics_Company")) {
            // these kinds fill the list once their request returns
        } else {
            showList();
        }

    }

    /**
     * Binds dataList and preselects row 0, so Complete returns the first row even with no tap;
     * with an empty list no adapter is set and selectedText stays null.
     */
    private void showList() {
        if (dataList != null && dataList.size() != 0) {
            selectedText = dataList.get(0).get("text").toString();
            adapter = new PopupDayAdapter(context, dataList);
            adapter.setSelectedPosition(0);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Guards against a tap index outside dataList before reading the row's text.
                    if (adapter != null && dataList != null && dataList.size() > position) {
                        adapter.setSelectedPosition(position);
                        // Makes the list redraw its rows so the highlight moves to the tapped row.
                        adapter.notifyDataSetInvalidated();
                        selectedText = dataList.get(position).get("text").toString();
                    }
                }
            });
        }
    }

    private void setupPopupWindow() {

        // FLAG_TRANSLUCENT_STATUS only exists from API 19 (KitKat), so older devices skip straight
        // to the tint helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
        }
        StatusBarHelper helper = new StatusBarHelper(this);
        helper.setStatusBarTintEnabled(true);
        helper.setStatusBarTint(0);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch not consumed by a child view closes the popup without calling setResult, so
        // the caller receives the default cancelled result and no "chose_value".
        finish();
        return true;
    }

    /**
     * Appends rows for the current kind to dataList and returns that same list; a kind matching no
     * case leaves it empty.
     */
    public List<Map<String, Object>> loadData() {
        switch (kind) {
            case "OrderManagement_Days":
                // Four fixed day choices; e.g. picking the second row makes selectedText "7天",
                // which delayDelivery later trims and sends.
                String days[] = new String[]{"3天", "7天", "10天", "15天"};
                for (String SHOPSNAME_LOAD : days) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("text", SHOPSNAME_LOAD);
                    dataList.add(map);
                }
                break;
            case "ORDERMANAGEMENTORDER":
                String[] orders = new String[]{"我不想买了", "厂家无法提供该商品", "产品描述不符", "商品缺货", "其他原因"};
                for (String SHOPSNAME_LOAD : orders) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("text", SHOPSNAME_LOAD);
                    dataList.add(map);
                }
                break;
            case "List_Goods_Screening":
                // Rows are appended asynchronously to dataList by the request callback, which also
                // binds the adapter.
                loadCategories(dataList);
                break;
            case "Application_Refund_SERVICE":
                // The refund, status and reason kinds each copy one AppConfigs string array, one
                // row per element in array order.
                for (int i = 0; i < AppConfigs.refundTypes.length; i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("text", AppConfigs.refundTypes[i]);
                    dataList.add(map);
                }
                break;
            case "Application_Refund_STATUS":
                for (int i = 0; i < AppConfigs.receiptStatuses.length; i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("text", AppConfigs.receiptStatuses[i]);
                    dataList.add(map);
                }
                break;
            case "Application_Refund_REASON_Not":
                for (int i = 0; i < AppConfigs.complaintReasons.length; i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("text", AppConfigs.complaintReasons[i]);
                    dataList.add(map);
                }
                break;
            case "Application_Refund_REASON":
                for (int i = 0; i < AppConfigs.returnReasons.length; i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("text", AppConfigs.returnReasons[i]);
                    dataList.add(map);
                }
                break;
            case "Orders_Management_Deliver_Goods_Logistics_Company":
                // On success each Express becomes a row holding only its company name, then
                // showList binds the list and preselects the first company.
                OkHttpUtils.get(ApiConfig.baseUrl +"order/getLogisticsMess")
                        .execute(new ListCallback2<Express>(activity, Express.class) {
                    @Override
                    public void onSuccess(List<Express> expressList, Call call, Response response) {
                        for (int i = 0; i < expressList.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("text", expressList.get(i).getExpressCompany());
                            dataList.add(map);
                        }
                        showList();
                        Log.e("datasize", "" + dataList.size());
                    }
                });

                break;
            case "Application_paystyle":
                String days1[] = new String[]{"支付宝","银联", "微信"};
                for (String SHOPSNAME_LOAD : days1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("text", SHOPSNAME_LOAD);
                    dataList.add(map);
                }
                break;
            case "province":
                // Builds one row per entry of the inherited provinces list, using its province
                // name as the text.
                for (int i = 0;i<provinces.size();i++){
                    String provinceName = provinces.get(i).getProvincename();
                    Map<String,Object> map = new HashMap<>();
                    map.put("text",provinceName);
                    dataList.add(map);
                }
                break;
            case "city":
                // The "province" extra selects the city list from areaMap; its cities become the
                // rows in stored order.
                String province = getIntent().getStringExtra("province");
                ArrayList<String > list = areaMap.get(province);
                Log.i("prdersPopcitie","prdersPopcitie="+list);
                for (String str:list){
                    Map<String,Object> map = new HashMap<>();
                    Log.i("citydata","citydata="+str);
                    map.put("text",str);
                    dataList.add(map);
                }
                break;

        }
        return dataList;


    }

    @Override
    public void onClick(View v) {
        // Only the Complete button is handled; every path through it ends in finish.
        switch (v.getId()) {
            case R.id.orders_management_popw_complete:
                // These two kinds start a server request instead of returning a result, so the
                // caller gets no "chose_value" back from them.
                if (kind.equals("OrderManagement_Days")) {
                    delayDelivery();
                }else if (kind.equals("ORDERMANAGEMENTORDER")) {
                    cancelOrder();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("chose_value", selectedText);
                    // Result codes tell the caller which kind answered; e.g. kind
                    // "Application_Refund_STATUS" with row "X" selected returns code 2 and
                    // chose_value "X". Both refund reason kinds share code 3.
                    switch (kind) {
                        case "Application_Refund_SERVICE":
                            setResult(1, intent);
                            break;
                        case "Application_Refund_STATUS":
                            setResult(2, intent);
                            break;
                        case "Application_Refund_REASON_Not":
                        case "Application_Refund_REASON":
                            setResult(3, intent);
                            break;
                        case "List_Goods_Screening":
                            // Category choices also return the category id alongside its name.
                            intent.putExtra("id",selectedId);
                            setResult(0, intent);
                            break;
                        case "Orders_Management_Deliver_Goods_Logistics_Company":
                            setResult(4, intent);
                            break;
                        case "Application_paystyle":
                            setResult(5, intent);
                            break;
                        case "province":
                            setResult(6,intent);
                            break;
                        case "city":
                            setResult(7,intent);
                            break;
                        default:
                            break;
                    }
                }

                // finish runs right after a request is started, so the success callbacks fire
                // while this activity is already finishing.
                finish();
                break;


        }
    }


    /**
     * Sends the user id, client version, order source id and selectedText as the cancel cause. On
     * success, an "orderlite" extra of "2" closes activities through ActivityCollector and opens
     * Orders_Management_NewActivity; any other value posts an OrderRefreshEvent carrying the
     * stored list position.
     */
    public void cancelOrder() {
        final String versions = sharedPreferences.getString("versions", "");
        final String userId = sharedPreferences.getString("userId", "");
        final String orderSourceId = getIntent().getStringExtra("orderSourceId");
        String orderlite = getIntent().getStringExtra("orderlite");
        final String orderLite = orderlite;
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("clientVersion", versions);
        map.put("sourceId", orderSourceId);
        map.put("cancelCause", this.selectedText);
        OkHttpUtils.post(ApiConfig.baseUrl+"order/v41/cancelorder")
                .params(map).execute(new StringCallback(activity) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (orderLite.equals("2")) {
                    ActivityCollector.finishActivities(2);
                    Intent intent = new Intent(context, Orders_Management_NewActivity.class);
                    startActivity(intent);
                } else {
                    EventBus.getDefault().post(new OrderRefreshEvent(1,position,null));
                }

            }
        });


        // These logs run as soon as the request is queued, before any response arrives.
        LogUtils.log("vhdsjdkmiodgfew", sharedPreferences.getString("versions", ""));
        LogUtils.log("qbhjkas", selectedText);
    }

    /**
     * Sends the order id and the selected day count; on success it reports with a toast and
     * records the order id in one adapter's static delayedOrderIds set so that list can show it as
     * delayed.
     */
    private void delayDelivery() {
        Map<String, String> map = new HashMap<>();
        final String orderId = getIntent().getStringExtra("orderId");
        map.put("orderId", orderId);
        String defer = null;

        // Keeps two characters when the text has two, otherwise the first three; e.g. "3天" (length
        // 2) is sent as-is and "10天" (length 3) is sent as "10天".
        defer = (this.selectedText.length() == 2) ? this.selectedText.substring(0, 2) : this.selectedText.substring(0, 3);
        map.put("delayDelivery", defer);
        OkHttpUtils.post(ApiConfig.baseUrl+"order/delaydelivery")
                .params(map).execute(new StringCallback(activity) {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                ToastUtils.show(context,"延时收货成功");
                int pos_num = getIntent().getIntExtra("pos_num", 0);
                int mark = getIntent().getIntExtra("mark", 0);
                // A "mark" extra of 2 records the delay in OrderListAdapter's set; any other
                // value, including the default 0, uses the suppliers adapter's set.
                if (mark == 2) {
                    if (OrderListAdapter.delayedOrderIds != null) {
                        OrderListAdapter.delayedOrderIds.add(orderId);
                    }
                } else {
                    if (Orders_management_suppliers_listviewAdapter.delayedOrderIds != null) {
                        Orders_management_suppliers_listviewAdapter.delayedOrderIds.add(orderId);
                    }
                }
            }
        });
    }

    /**
     * Binds its own adapter instead of using showList because each category row also carries an id
     * that must track the highlighted row.
     */
    public void loadCategories(final List<Map<String, Object>> items) {
        OkHttpUtils.get(ApiConfig.baseUrl+"goods/getoneCatagory")
                .execute(new ListCallback2<Category>(activity, Category.class) {
            @Override
            public void onSuccess(List<Category> result, Call call, Response response) {
                LogUtils.log("123",result.toString());
                for (int i = 0; i < result.size(); i++) {
                    Map<String, Object> m = new HashMap<String, Object>();
                    m.put("text", result.get(i).getCategoryName());
                    m.put("id", result.get(i).getCategoryId());
                    items.add(m);
                }
                // The adapter is built only after all categories are appended, so it sees the
                // complete list.
                adapter = new PopupDayAdapter(context, items);
                listView.setAdapter(adapter);
                // Preselects the first category so Complete returns a name and id even without a
                // tap; with no categories both stay null.
                if (items.size() > 0) {
                    adapter.setSelectedPosition(0);
                    selectedText = items.get(0).get("text").toString();
                    selectedId = items.get(0).get("id").toString();
                }
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Bounds check before reading the tapped row; unlike showList, items is
                        // never null here because it is the list passed in.
                        if (adapter != null && items.size() > position) {
                            adapter.setSelectedPosition(position);

                            adapter.notifyDataSetInvalidated();
                            selectedText = items.get(position).get("text").toString();
                            selectedId = items.get(position).get("id").toString();
                        }


                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears kind once the activity is destroyed.
        if (kind != null){
            kind = null;
        }
    }
}
