/*
 * Screen that shows one saved shipping address, chosen by the addreid intent extra, and lets the
 * user modify it, delete it or make it the default. On create it posts the id to the
 * address-detail endpoint and fills the text views from the first Address returned. It also keeps
 * that address's fields in addressList for the modify screen. Delete (after a confirm dialog) and
 * set-default each post the id, broadcast a local Address_ManageActivity_Update intent, and
 * finish. A receiver for Address_EditActivity_Update reloads the details while the activity lives.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.R;
import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.http.callback.ResponseCallback;
import dalvevex.cn.customview.cn.ConfirmDialog;
import dalvevex.cn.model.cn.Address;
import dalvevex.cn.utils.cn.LoadingHelper;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class Address_EditActivity extends ActivityBase implements View.OnClickListener {

    private Context activityContext = this;
    TextView usernameView,phoneView,codeView,addressView,detailedAddressView;
    /**
     * Holds eight entries in a fixed order: id, consignee, mobile, postcode, province, city, area,
     * detail address. The modify screen receives it under the key list. It stays null until the
     * detail request succeeds.
     */
    ArrayList<String> addressList;
    String addressId;
    SharedPreferences prefs;
    private BroadcastReceiver updateReceiver;
    private LoadingHelper helper = new LoadingHelper();
    private Button signButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);

        // Holds the logged-in account under userAccount, which is read when setting the default
        // address.
        prefs=getSharedPreferences("shareData", MODE_APPEND);
        addressId=getIntent().getStringExtra("addreid");

        loadAddress(addressId);

        registerUpdateReceiver();

        usernameView = (TextView)findViewById(R.id.address_edit_username);
        phoneView = (TextView)findViewById(R.id.address_edit_phone);
        codeView = (TextView)findViewById(R.id.address_edit_code);
        addressView = (TextView)findViewById(R.id.address_edit_address);
        detailedAddressView = (TextView)findViewById(R.id.address_edit_detailed_address);
        signButton=(Button)findViewById(R.id.address_edit_sign);
    }

    public void loadAddress(String str){
        // The id is wrapped as a JSON object, for example {"id":"12"}, and sent as the string
        // value of the form field address.
        JSONObject params = new JSONObject();
        try {
            params.put("id",str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiConfig.baseUrl + "address/addressdetail";
        Map<String, String> map;
        map = new HashMap<>();
        map.put("address", params instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(params) : params.toString());
        PostRequest request = OkHttpUtils.post(url);
         request.params(map).execute(new ListCallback2<Address>(context, Address.class) {
            @Override
            public void onSuccess(List<Address> d, Call call, Response response) {
                // Only the first item is used; a null or empty list leaves the views unchanged. A
                // sign of "1" hides the set-default button.
                if(d!=null && !d.isEmpty()){
                    if(d.get(0).getSign().equals("1")){
                        signButton.setVisibility(View.GONE);
                    }
                    usernameView.setText(d.get(0).getConsignee());
                    phoneView.setText(d.get(0).getMobile());
                    codeView.setText(d.get(0).getPostcode());
                    // The parts are joined with no separator, so province A, city B and area C
                    // give ABC.
                    addressView.setText(d.get(0).getProvince() + d.get(0).getCity() + d.get(0).getArea());
                    detailedAddressView.setText(d.get(0).getAddressdetail());
                    addressList=new ArrayList<String>();
                    addressList.add(d.get(0).getId());
                    addressList.add(d.get(0).getConsignee());
                    addressList.add(d.get(0).getMobile());
                    addressList.add(d.get(0).getPostcode());
                    addressList.add(d.get(0).getProvince());
                    addressList.add(d.get(0).getCity());
                    addressList.add(d.get(0).getArea());
                    addressList.add(d.get(0).getAddressdetail());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch(v.getId()){
            case R.id.address_edit_back:
                finish();
                break;
            case R.id.address_edit_modify:
                Intent intent=new Intent(Address_EditActivity.this, Address_ModifyActivity.class);
                Bundle bd = new Bundle();
                bd.putStringArrayList("list", addressList);
                intent.putExtras(bd);
                startActivity(intent);
                break;
            case R.id.address_edit_delete:
                showDeleteConfirm("确认要删除收货地址？");
                break;
            case R.id.address_edit_sign:
                setDefaultAddress(addressId);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Uses the same JSON-in-form encoding as loadAddress, but under the field addre. On success it
     * asks the address list to refresh through a local broadcast and closes this screen.
     */
    public void deleteAddress(String velueStr){
        JSONObject params = new JSONObject();
        try {
            params.put("id",velueStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiConfig.baseUrl + "address/deleteaddress";
        Map<String, String> map;
        map = new HashMap<>();
        map.put("addre", params instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(params) : params.toString());
        PostRequest request = OkHttpUtils.post(url);
         request.params(map).execute(new ResponseCallback(context) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Intent intent = new Intent();
                intent.setAction("Address_ManageActivity_Update");
                intent.putExtra("Update", true);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                finish();
            }
        });
    }

    /**
     * Sends the id under addre plus the stored account as loginphone, which is an empty string
     * when none is saved. On success it sends the same refresh broadcast and finishes.
     */
    public void setDefaultAddress(String fString){
        JSONObject params = new JSONObject();
        try {
            params.put("id",fString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiConfig.baseUrl + "address/setdefaultaddress";
        Map<String, String> map;
        map = new HashMap<>();
        map.put("loginphone", prefs.getString("userAccount", ""));
        map.put("addre", params instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(params) : params.toString());
        PostRequest request = OkHttpUtils.post(url);
        request.params(map).execute(new ResponseCallback(context) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Intent intent = new Intent();
                intent.setAction("Address_ManageActivity_Update");
                intent.putExtra("Update", true);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                finish();
            }
        });
    }


    /**
     * The delete runs only when the dialog action is clicked, after the dialog's own onClick.
     */
    public void showDeleteConfirm(String str) {

        ConfirmDialog confirmDialog=new ConfirmDialog();
        confirmDialog.show(activityContext, str).setOnClickListener(confirmDialog.new ActionItem() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                super.onClick(v);
                deleteAddress(addressId);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters only when the receiver was created, which registerUpdateReceiver does during
        // onCreate.
        super.onDestroy();
        // 删除广播接收者
        if (updateReceiver != null)
            this.unregisterReceiver(updateReceiver);
    }

    // 收到更新广播时重新加载地址详情
    private void registerUpdateReceiver() {
        // Reloads only when the broadcast carries Update=true; the intent action alone is not
        // enough.
        updateReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                if (intent.getBooleanExtra("Update", false)) {
                    loadAddress(addressId);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("Address_EditActivity_Update");
        this.registerReceiver(updateReceiver, filter);
    }
}
