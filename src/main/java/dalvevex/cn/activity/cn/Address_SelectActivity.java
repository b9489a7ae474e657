/*
 * Lets the user pick one of their saved delivery addresses and hands it back to the calling
 * screen. applyStatusBarStyle fetches the list using the userAccount value from the shareData
 * preferences, turns each Address into a map of four display keys, and fills the ListView, or
 * shows an empty-state view when there are none. The addressId extra passed in at launch marks the
 * matching row as selected. Tapping a row returns its id, name, phone and full address with result
 * code 1001 and closes the screen. A broadcast with action Address_SelectActivity_Update and a
 * true Update extra reloads the list while the screen is open.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.AddressSelectAdapter;
import dalvevex.cn.model.cn.Address;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;

@NBSInstrumented
public class Address_SelectActivity extends ActivityBase implements View.OnClickListener {

    private final String logTag = "activity.Address_SelectActivity";
    private AddressSelectAdapter adapter;
    private ListView addressListView;
    private Context selectContext = this;
    /**
     * One map per address, keyed address_Id, text, phonetext and addresstext; row positions in the
     * ListView match indexes here, which the click handler relies on.
     */
    private List<Map<String, Object>> addresses;
    private BroadcastReceiver updateReceiver;
    private LoadingHelper helper = new LoadingHelper();
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);
        // Must be set before applyStatusBarStyle below, which reads userAccount from it to build
        // the request URL.
        preferences = getSharedPreferences("shareData", MODE_APPEND);
        addressListView = (ListView) findViewById(R.id.address_select_listView);
        applyStatusBarStyle();
        registerUpdateReceiver();
        addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                NBSEventTraceEngine.onItemClickEnter(arg1, position, this);
                // Marks the tapped row before closing; the adapter exists by then because rows
                // only appear once it has been set.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putString("addressId", addresses.get(position).get("address_Id").toString());
                mBundle.putString("name", addresses.get(position).get("text").toString());
                mBundle.putString("phone", addresses.get(position).get("phonetext").toString());
                mBundle.putString("address", addresses.get(position).get("addresstext").toString());
                intent.putExtras(mBundle);
                // Result code 1001 with these four extras is what the caller receives; the back
                // and manage paths in onClick finish without setting a result.
                Address_SelectActivity.this.setResult(1001, intent);

                finish();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    public void applyStatusBarStyle() {
        // Read on each call, so a reload triggered by the broadcast still preselects the address
        // passed at launch.
        final String addrId = getIntent().getStringExtra("addressId");
        com.lzy.okhttputils.OkHttpUtils.get(ApiConfig.baseUrl + "address/findaddress?loginphone="
                + preferences.getString("userAccount", "")).execute(new ListCallback2<Address>(context, Address.class) {
            @Override
            public void onSuccess(List<Address> list, Call arg1, Response arg2) {
                // A null list leaves the screen as it was, while an empty list goes on to show the
                // empty view.
                if (list != null) {
                    addresses = new ArrayList<Map<String, Object>>();
                    for (int index = 0; index < list.size(); index++) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("address_Id", list.get(index).getId());
                        map.put("text", list.get(index).getConsignee());
                        map.put("phonetext", list.get(index).getMobile());
                        // Parts are joined with no separator, so province A, city B, area C and
                        // detail D give ABCD.
                        map.put("addresstext", list.get(index).getProvince() + list.get(index).getCity() + list
                                .get(index).getArea() + list.get(index).getAddressdetail());
                        addresses.add(map);
                    }
                    // Removes an empty view left by an earlier load so that a reload does not
                    // stack a second one.
                    View emptyView = findViewById(R.id.none_layout);
                    if (emptyView != null) {
                        ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                    }
                    if (addresses.size() == 0) {
                        showEmptyView();
                    } else {
                        // Needed when an earlier load hid the list in showEmptyView.
                        addressListView.setVisibility(View.VISIBLE);
                    }
                    adapter = new AddressSelectAdapter(selectContext, addresses);
                    // Selects the row whose id equals the launch addressId; with id 7 at index 2,
                    // row 2 is selected, and if ids repeated the last match would win.
                    for (int i = 0; i < addresses.size(); i++) {
                        if (addrId != null && !addrId.equals(""))
                            if (addresses.get(i).get("address_Id").toString().equals(addrId))
                                adapter.setSelectedPosition(i);
                    }
                    addressListView.setAdapter(adapter);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.address_select_back:
                finish();
                break;
            case R.id.address_select_administration_text:
                Intent intent = new Intent();
                // Opens address management and closes this screen, so the caller gets no address
                // back on this path.
                intent.setClass(selectContext, Address_ManageActivity.class);
                startActivity(intent);
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Hides the list and adds the none_layout view from none_thing into layout_select, filling the
     * parent and centred; each call adds another view, which is why the loader removes an old one
     * first.
     */
    public void showEmptyView() {
        LayoutInflater inflater = LayoutInflater.from(Address_SelectActivity.this);
        addressListView.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_select);
        LinearLayout v_emptylayout_back = (LinearLayout) inflater
                .inflate(R.layout.none_thing, null)
                .findViewById(R.id.none_layout);

        LogUtils.log(logTag, "加载无布局");
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        layoutParam.gravity = Gravity.CENTER;
        layout.addView(v_emptylayout_back, layoutParam);

        // Looked up through the activity, so it is found only after the inflated view has been
        // added above.
        TextView none_text = (TextView) findViewById(R.id.none_text);
        none_text.setText("暂无地址，请点击右上角管理去添加收货地址！");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate so that the receiver is released along with the
        // activity.
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
    }

    private void registerUpdateReceiver() {
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts without the Update extra, or with it set to false, are ignored.
                if (intent.getBooleanExtra("Update", false))
                    applyStatusBarStyle();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Address_SelectActivity_Update");
        registerReceiver(updateReceiver, intentFilter);
    }

}
