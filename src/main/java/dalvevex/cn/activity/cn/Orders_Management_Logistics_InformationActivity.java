/*
 * Shows the shipping details of one order. onCreate binds the views first, then posts the intent's
 * order id and the stored login account to the order/showlogistics endpoint. The callback reads
 * the first parsed record and fills in the order number, tracking number, phone, carrier, product
 * image and count. If that record has tracking steps, they go to a LogisticsAdapter; if not, the
 * empty-state layout is shown instead. The copy control is wired only once data has arrived: it
 * puts the tracking number on the clipboard and opens a tracking web page in Home_webActivity.
 */
package dalvevex.cn.activity.cn;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.LogisticsAdapter;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.MyLogistcsInformation;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import qiso.czc.api.ApiConfig;

/**
 * 我的物流信息
 */
@NBSInstrumented
public class Orders_Management_Logistics_InformationActivity extends ActivityBase implements View.OnClickListener {

    private TextView orderIdText;
    private TextView trackingNoText;
    private TextView companyText;
    private TextView phoneText;
    /**
     * Created only when the response has at least one tracking step, so it stays null when the
     * empty-state layout is shown.
     */
    private LogisticsAdapter logisticsAdapter;
    private Home_todaylistview logisticsListView;
    private LinearLayout logisticsLayout;
    private LinearLayout noLogisticsLayout;
    public MyImageView logisticsImage;
    private TextView productNumText;
    private TextView copyNumberText;
    private LoadingHelper requestHelper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_information);
        bindViews();
        // Must follow bindViews, because the asynchronous callback writes into every bound view.
        loadLogisticsInfo();
    }

    private void loadLogisticsInfo() {
        Map<String, String> params = new HashMap<String, String>();
        // The id comes from the launching intent's "orderId" extra; if that extra is absent, null
        // is stored as the map value.
        params.put("orderId", this.getIntent().getStringExtra("orderId"));
        LogUtils.log("xx", this.getIntent().getStringExtra("orderId"));
        // The account saved under "userAccount" in the private "shareData" preferences is sent as
        // loginphone, or an empty string when none is stored.
        SharedPreferences ss = Orders_Management_Logistics_InformationActivity.this.getSharedPreferences("shareData", MODE_PRIVATE);
        String loginphone = ss.getString("userAccount", "");
        params.put("loginphone", loginphone);
        // ListCallback2 parses the response into MyLogistcsInformation objects; only onSuccess is
        // overridden, so failures get whatever handling ListCallback2 gives them.
        OkHttpUtils.post(ApiConfig.baseUrl + "order/showlogistics").params(params).execute(new ListCallback2<MyLogistcsInformation>(context, MyLogistcsInformation.class) {

            @Override
            public void onSuccess(final List<MyLogistcsInformation> list, Call call, Response response) {
                LogUtils.log("xx", response.toString());
                // Only the first record is read; every view below is filled from list.get(0).
                orderIdText.setText("订单编号: " + list.get(0).getOrderId());
                trackingNoText.setText("物流单号: " + list.get(0).getTrackingno());
                phoneText.setText("物流电话: " + list.get(0).getPhone());
                // An empty carrier name hides the carrier row, so no bare "物流名称:" label is left on
                // screen.
                if (list.get(0).getDeliverycorp().equals("")) {
                    companyText.setVisibility(View.GONE);
                }
                else{
                    companyText.setText("物流名称: " + list.get(0).getDeliverycorp());
                }
                ImageLoaderApplication.getImageLoader().displayImage(logisticsImage,list.get(0).imgSrc);
                // Count, unit and the word 商品 are joined with no separators; for example
                // productNum 3 and unit 件 give "3件商品".
                productNumText.setText(list.get(0).productNum + list.get(0).productUint + "商品");
                // An empty step list hides the list layout and shows the no-logistics layout
                // instead of an empty list.
                if (list.get(0).getLogistics().size() > 0) {
                    logisticsAdapter = new LogisticsAdapter(Orders_Management_Logistics_InformationActivity.this, list.get(0).getLogistics());
                    logisticsListView.setAdapter(logisticsAdapter);
                } else {
                    logisticsLayout.setVisibility(View.GONE);
                    noLogisticsLayout.setVisibility(View.VISIBLE);
                }
                // The listener is set inside onSuccess, so tapping copy before data arrives does
                // nothing; it captures the final list and reads the tracking number on each click.
                copyNumberText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // The tracking number goes to the clipboard before the web page opens, so
                        // it is ready to paste there.
                        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        manager.setText(list.get(0).getTrackingno());
                        // Home_webActivity receives the page address as "html", a "sign" of "1"
                        // and a title of a single space.
                        Intent it = new Intent(context, Home_webActivity.class);
                        it.putExtra("html", "http://m.kuaidi100.com/");
                        it.putExtra("sign", "1");
                        it.putExtra("title", " ");
                        startActivity(it);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }

        });

    }

    private void bindViews() {
        orderIdText = (TextView) findViewById(R.id.orderId_text);
        trackingNoText = (TextView) findViewById(R.id.logistics_text);
        companyText = (TextView) findViewById(R.id.company_text);
        phoneText = (TextView) findViewById(R.id.phone_text);
        logisticsListView = (Home_todaylistview) findViewById(R.id.detail_list_view);
        logisticsLayout = (LinearLayout) findViewById(R.id.layout_logistics);
        noLogisticsLayout = (LinearLayout) findViewById(R.id.layout_no_logistics);
        logisticsImage = (MyImageView) findViewById(R.id.logistics_information_img);
        productNumText = (TextView) findViewById(R.id.logistics_information_text);
        copyNumberText = (TextView) findViewById(R.id.show_number_copy);

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only the back control is handled here, and it simply finishes this screen.
        switch (v.getId()) {
            case R.id.logistics_information_back:
                Orders_Management_Logistics_InformationActivity.this.finish();

                break;

        }
        NBSEventTraceEngine.onClickEventExit();

    }

}
