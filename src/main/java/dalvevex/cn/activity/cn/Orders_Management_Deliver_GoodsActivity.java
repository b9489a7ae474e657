/*
 * Lets a user ship an order. It loads the order's consignee, address and products by the orderId
 * intent extra, takes a logistics company from a picker screen and a tracking number from the
 * user, and posts them. applyStatusBarStyle performs the load and stores deliverId, which
 * submitDelivery later sends. The picker is started with request code 4, and its chose_value
 * result lands in logisticsView through onActivityResult. After a successful submit, screens are
 * closed through ActivityCollector and the order list opens with sign 3.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.DeliverGoodsAdapter;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.model.czc_version10.LogisticsDetail;
import qiso.czc.model.czc_version10.SendDeliverData;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class Orders_Management_Deliver_GoodsActivity extends ActivityBase implements View.OnClickListener {
    private TextView orderNumberView, orderTimeView, userView, phoneView, addressView, logisticsView;
    private EditText trackingNumberEdit;
    private DeliverGoodsAdapter deliverGoodsAdapter;
    private Home_todaylistview listView;
    /**
     * Null until the load succeeds; submitDelivery sends whatever value it holds at that time.
     */
    private String deliverId;//收货地址id
    private Context activityContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders__management__deliver__goods);

        initViews();
        applyStatusBarStyle();//加载订单及商品信息
    }

    private void applyStatusBarStyle() {
        Map<String, String> params = new HashMap<>();
        //获取传递过来的订单id
        params.put("orderId", getIntent().getStringExtra("orderId"));
        LogUtils.log("id",getIntent().getStringExtra("orderId"));
        OkHttpUtils.post(ApiConfig.baseUrl + "order/getorderProducts")
                .params(params)
                .execute(new ListCallback2<LogisticsDetail>(context, LogisticsDetail.class) {
                    @Override
                    public void onSuccess(List<LogisticsDetail> Data, Call call, Response response) {
                        LogUtils.log("xx",response.toString());
                        orderNumberView.setText(Data.get(0).getOrderId());
                        orderTimeView.setText(Data.get(0).getOrderTime());
                        userView.setText(Data.get(0).getConsignee());
                        phoneView.setText(Data.get(0).getMobile());
                        // The parts are joined with no separator, and this joined text is also
                        // what submitDelivery sends as the address.
                        addressView.setText(Data.get(0).getProvince() + Data.get(0).getCity() + Data.get(0).getArea() + Data.get(0).getStreet());

                        deliverGoodsAdapter = new DeliverGoodsAdapter(activityContext, Data.get(0).getOrderProductlist());
                        listView.setAdapter(deliverGoodsAdapter);
                        deliverId = Data.get(0).getDeliverId();

                    }
                });

    }

    private void initViews() {
        orderNumberView = (TextView) findViewById(R.id.deliver_goods_order_number);
        orderTimeView = (TextView) findViewById(R.id.deliver_goods_order_time);
        userView = (TextView) findViewById(R.id.deliver_goods_order_user);
        phoneView = (TextView) findViewById(R.id.deliver_goods_order_phone);
        addressView = (TextView) findViewById(R.id.deliver_goods_order_address);
        logisticsView = (TextView) findViewById(R.id.deliver_goods_logistics);
        listView = (Home_todaylistview) findViewById(R.id.deliver_goods_listview);
        trackingNumberEdit = (EditText) findViewById(R.id.deliver_goods_number);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.deliver_goods_back://返回按钮
                finish();
                break;
            case R.id.deliver_goods_logistics_layout://物流公司选择框
                // The chosen company comes back in onActivityResult under request code 4.
                Intent intent = new Intent(activityContext, Orders_management_PopupWindowActivity.class);
                intent.putExtra("kind", "Orders_Management_Deliver_Goods_Logistics_Company");
                startActivityForResult(intent, 4);
                break;
            case R.id.deliver_goods_btn://提交按钮
                // Compares against the placeholder text, so this string must match the label's
                // initial text exactly for the no-choice check to work.
                if (logisticsView.getText().toString().equals("请选择物流公司")) {
                    ToastUtils.showToast(activityContext, "您还没有选择物流公司");
                } else if (trackingNumberEdit.getText().length() < 10) {
                    ToastUtils.showToast(activityContext, "请输入正确的快递单号");
                } else {
                    submitDelivery();//向服务器提交物流信息
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Every field is read from the views on screen, so the request carries what the user sees,
     * plus deliverId from the load; the keys come from SendDeliverData constants.
     */
    private void submitDelivery() {
        Map<String, String> params = new HashMap<String, String>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(SendDeliverData.Consignee,userView.getText().toString());
            jsonObject.put(SendDeliverData.Deliverycorp,logisticsView.getText().toString());
            jsonObject.put(SendDeliverData.Orderdress,addressView.getText().toString());
            jsonObject.put(SendDeliverData.Orderdressid,deliverId);
            jsonObject.put(SendDeliverData.OrderId,orderNumberView.getText().toString());
            jsonObject.put(SendDeliverData.Phone,phoneView.getText().toString());
            jsonObject.put(SendDeliverData.Trackingno,trackingNumberEdit.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object is sent as one deliveryMess string parameter.
        params.put("deliveryMess", NBSJSONObjectInstrumentation.toString(jsonObject));

        OkHttpUtils.post(ApiConfig.baseUrl + "order/deliverylogistics")
                .params(params)
                .execute(new ListCallback2<SendDeliverData>(context,SendDeliverData.class) {
                    @Override
                    public void onSuccess(List<SendDeliverData> Data, Call call, Response response) {
                        // Either 3 or 2 is passed to finishActivities, depending on whether the
                        // status extra is 1.
                        if (getIntent().getIntExtra("status",0) == 1) {
                            ActivityCollector.finishActivities(3);
                        } else {
                            ActivityCollector.finishActivities(2);
                        }
                        Intent intent = new Intent(activityContext, Orders_Management_NewActivity.class);
                        // sign is fixed at 3 here, whereas the price screen forwards its position
                        // extra.
                        intent.putExtra("sign", 3);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, e.g. when the picker closes without a choice, leaves the label
        // unchanged.
        if (data != null) {
            String procuredUnit = data.getStringExtra("chose_value");
            if (requestCode == 4) {
                logisticsView.setText(procuredUnit);
            }
        }
    }
}
