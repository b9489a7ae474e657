/*
 * Shows the account's saved addresses in a swipeable list and keeps it in step with the add and
 * edit screens. loadAddresses fetches the list for the stored account and moves entries whose sign
 * is "1" to the front. It then either binds a fresh adapter or swaps in an empty-state layout. A
 * one-item swipe delete menu and a local broadcast receiver for Address_ManageActivity_Update
 * drive deleteAddress, setDefaultAddress and reloads, each of which posts to the server and
 * rebuilds the list on success. loadAddresses only appends, so every reload path clears
 * addressList next to its call.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.http.callback.ResponseCallback;
import qiso.czc.adapter.czc_version10.AddressAdapter;
import dalvevex.cn.event.TabSwitchEvent;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenu;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenuCreator;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenuItem;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenuListView;
import dalvevex.cn.model.cn.Address;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import qiso.czc.api.ApiConfig;

/**
 * 地址管理
 */
@NBSInstrumented
public class Address_ManageActivity extends ActivityBase implements View.OnClickListener {
    private Context activityContext = this;
    /**
     * Read from the launching intent's "Address_ManageActivity" extra; a non-empty value makes the
     * back button open MainActivity instead of just finishing.
     */
    public String fromActivity;
    private AddressAdapter addressAdapter;
    private SwipeMenuListView menuListView;
    /**
     * The same list instance is filled by loadAddresses, handed to each new adapter and indexed by
     * swipe positions, so all three always see one order.
     */
    private List<Address> addressList;
    private SharedPreferences preferences;
    /**
     * Kept in a field so onDestroy can unregister the same receiver instance.
     */
    private BroadcastReceiver updateReceiver;
    private LoadingHelper helper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        preferences = getSharedPreferences("shareData", MODE_APPEND);
        initListView();
        registerUpdateReceiver();
        fromActivity = getIntent().getStringExtra("Address_ManageActivity");
    }

    public void initListView() {
        menuListView = (SwipeMenuListView) findViewById(R.id.manage_listview);
        // The list is created before loadAddresses starts, so the callback always has a list to
        // append to.
        addressList = new ArrayList<Address>();
        loadAddresses();
        // Each row's swipe menu gets exactly one delete item, which is why the click listener
        // handles only index 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                // set item background
                deleteItem.setBackground(R.color.hlb_home_top_listview);
                // set item title
                deleteItem.setTitle("\u5220\u9664");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(0xffffffff);
                // set item width
                deleteItem.setWidth(dipToPixels(90));
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        menuListView.setMenuCreator(creator);
        menuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The position indexes addressList directly, which matches the rows
                        // because the adapter is built on that same list.
                        String id = addressList.get(position).getId();
                        deleteAddress(id);
                        break;
                }
            }
        });
        // set SwipeListener
        menuListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });
    }

    /**
     * Posts only the address id in the JSON "addre" field; unlike the other requests, no
     * loginphone is sent.
     */
    public void deleteAddress(final String id) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiConfig.baseUrl + "address/deleteaddress";
        Map<String, String> map = new HashMap<>();
        map.put("addre", NBSJSONObjectInstrumentation.toString(json));
        com.lzy.okhttputils.OkHttpUtils.post(url).params(map)
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The reload is started first and the list is cleared right after. The
                        // reload's callback appends into addressList, so the clear keeps old
                        // entries from showing up twice, and notifyDataSetChanged empties the rows
                        // meanwhile.
                        loadAddresses();
                        addressList.clear();
                        if (addressAdapter != null) {
                            addressAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void setDefaultAddress(final String id) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiConfig.baseUrl + "address/setdefaultaddress";
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginphone", preferences.getString("userAccount", ""));
        map.put("addre", NBSJSONObjectInstrumentation.toString(json));
        com.lzy.okhttputils.OkHttpUtils.post(url).params(map)
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The list is made visible again in case an earlier empty load had hidden
                        // it behind the placeholder.
                        menuListView.setVisibility(View.VISIBLE);
                        addressList.clear();
                        if (addressAdapter != null) {
                            addressAdapter.notifyDataSetChanged();
                        }
                        loadAddresses();
                    }
                });
    }

    /**
     * Appends the fetched addresses to addressList without clearing it, so callers must clear the
     * list around this call or rows get duplicated.
     */
    public void loadAddresses() {
        com.lzy.okhttputils.OkHttpUtils
                .get(ApiConfig.baseUrl + "address/findaddress?loginphone=" + preferences.getString("userAccount", ""))
                .execute(new ListCallback2<Address>(context, Address.class) {
                    @Override
                    public void onSuccess(List<Address> o, Call call, Response response) {
                        // Entries with sign "1" are inserted at the front, the rest appended.
                        // Server order [A:0, B:1, C:0, D:1] gives [A], [B,A], [B,A,C], then
                        // [D,B,A,C], so the last sign-"1" entry ends up first.
                        for (int i = 0; i < o.size(); i++) {
                            if (o.get(i).getSign().equals("1")) {
                                addressList.add(0, o.get(i));
                            } else {
                                addressList.add(o.get(i));
                            }
                        }
                        // Because callers clear the list first, the size reflects only this
                        // response; zero switches to the empty placeholder.
                        if (addressList.size() == 0) {
                            showEmptyView();
                        } else {
                            menuListView.setVisibility(View.VISIBLE);
                            // A placeholder left by an earlier empty load is removed so it does
                            // not sit next to the now visible list.
                            LinearLayout layout = (LinearLayout) findViewById(R.id.list_layout_address);
                            View none = layout.findViewById(R.id.none_layout);
                            if (none != null) {
                                layout.removeView(none);
                            }
                        }
                        // A new adapter is bound on every load, replacing the one whose
                        // notifyDataSetChanged was called during the clear.
                        addressAdapter = new AddressAdapter(activityContext, addressList);
                        menuListView.setAdapter(addressAdapter);
                    }
                });
    }

    public void showEmptyView() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The list is hidden and a placeholder from none_thing is added to list_layout_address in
        // its place.
        menuListView.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) findViewById(R.id.list_layout_address);
        LinearLayout no_thing = (LinearLayout) (layoutInflater.inflate(R.layout.none_thing, null)
                .findViewById(R.id.none_layout));
        LogUtils.log("activity.Address_ManageActivity", "\u52a0\u8f7d\u65e0\u5e03\u5c40");
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ll.gravity = Gravity.CENTER;
        // The guard stops repeated empty loads from stacking a second placeholder into the layout.
        if (layout.findViewById(R.id.none_layout) == null) {
            layout.addView(no_thing, ll);
        }
        // The text view is found through the activity only after the placeholder is in the layout,
        // so it resolves to the placeholder's text.
        TextView none_text = (TextView) findViewById(R.id.none_text);
        none_text.setText("\u4f60\u8fd8\u6ca1\u6dfb\u52a0\u5730\u5740\uff01");
    }

    /**
     * Converts dp to pixels with the display density and truncates; for example, 90 dp at density
     * 1.5 gives 135 px.
     */
    private int dipToPixels(int dipValue) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.address_manage_back:
                // When started with the extra, back launches MainActivity and posts a tab-switch
                // event, and this screen is not finished in that branch; otherwise it simply
                // finishes.
                if (fromActivity != null && !fromActivity.isEmpty()) {
                    Intent intent = new Intent(activityContext, MainActivity.class);
                    activityContext.startActivity(intent);
                    EventBus.getDefault().post(new TabSwitchEvent(4, 0));
                } else {
                    this.finish();
                }
                break;
            case R.id.address_manage_add:
                // The add screen broadcasts Update on success, which this screen's receiver turns
                // into a clear and reload.
                startActivity(new Intent(activityContext, Address_IncreasedActivity.class));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered from the same LocalBroadcastManager it was registered with,
        // so it does not outlive the activity.
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        }
    }

    private void registerUpdateReceiver() {
        /** 注册更新的广播接收者 */
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The flags are checked in the order Update, Delete, MoSign, and only the first
                // one that is true is acted on.
                boolean is_update = intent.getBooleanExtra("Update", false);
                boolean delete_update = intent.getBooleanExtra("Delete", false);
                boolean mosign_update = intent.getBooleanExtra("MoSign", false);
                if (is_update) {
                    menuListView.setVisibility(View.VISIBLE);
                    // The list is cleared before reloading because loadAddresses only appends.
                    addressList.clear();
                    if (addressAdapter != null) {
                        addressAdapter.notifyDataSetChanged();
                    }
                    loadAddresses();
                } else if (delete_update) {
                    String s = intent.getStringExtra("DeleteID");
                    // The id sent by the edit screen as DeleteID goes to deleteAddress, which
                    // posts a delete for that id and reloads the list on success.
                    deleteAddress(s);
                } else if (mosign_update) {
                    String s = intent.getStringExtra("MoSignId");
                    // The MoSignId extra goes to setDefaultAddress, whose success clears the list
                    // and reloads it, bringing the sign-"1" entry to the top.
                    setDefaultAddress(s);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        // Only this one action is accepted, and registration goes through LocalBroadcastManager,
        // so only broadcasts sent the same way inside the app reach the receiver.
        filter.addAction("Address_ManageActivity_Update");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, filter);
    }
}
