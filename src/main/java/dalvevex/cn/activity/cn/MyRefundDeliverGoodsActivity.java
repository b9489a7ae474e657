/*
 * Lets the user record the return shipment for a refund. onCreate reads refundId from the intent,
 * fills the courier spinner from the static list or a network fetch, and requests the refund's
 * products to show them with the order number and refund total. The spinner listener keeps
 * selectedExpressIndex current. onClick validates the courier and tracking number, sends them with
 * the remark to the save endpoint, posts a RefundEvent and closes the screen. start builds the
 * intent that carries refundId.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.adapter.czc_version10.RefundAfterSaleSupplierAdapterNew;
import qiso.czc.adapter.czc_version10.SaveRefundDeliveryDetailAdapter;
import dalvevex.cn.adapter.cn.ExpressSpinnerAdapter;
import dalvevex.cn.event.RefundEvent;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.model.czc_version10.ExpressInfoList;
import qiso.czc.model.czc_version10.RefundProductList;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.MoneyFormatter;
import dalvevex.cn.utils.cn.ToastUtils;

public class MyRefundDeliverGoodsActivity extends ActivityBase {


    int franchiseeFlag;

    @Bind(R.id.spinner)
    AppCompatSpinner spinner;
    @Bind(R.id.msmNumEt)
    EditText msmNumEt;
    @Bind(R.id.moneyEt)
    EditText moneyEt;
    @Bind(R.id.remarkEt)
    EditText remarkEt;
    @Bind(R.id.commit_btn)
    Button commitBtn;

    @Bind(R.id.orderId_tv)
    TextView orderIdTv;
    @Bind(R.id.listView)
    Home_todaylistview listView;
    @Bind(R.id.totalTv)
    TextView totalTv;

    String refundId;

    /**
     * Initialized once, when the class loads, with whatever list
     * RefundAfterSaleSupplierAdapterNew.expressInfoCache holds at that moment. A later assignment
     * here replaces only this field, not the adapter's. Because the field is static, a filled list
     * outlives the screen, and later instances skip the fetch.
     */
    static ArrayList<ExpressInfoList.ExpressInfo> expressInfoList = RefundAfterSaleSupplierAdapterNew.expressInfoCache; // 缓存用来判断是否重新加载


    /**
     * This is a spinner position, not an express id. A value of 0 means no courier is chosen, and
     * onClick maps the position back through expressInfoList.
     */
    int selectedExpressIndex = 0;

    ExpressSpinnerAdapter expressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrefund_deliver_goods);
        ButterKnife.bind(this);

        refundId = getIntent().getStringExtra("refundId");
        franchiseeFlag = ImageLoaderApplication.isFranchisee() ? 1 : 0;
        applyStatusBarStyle();
        loadRefundProducts(refundId);

        setTitleAndBack("退货发货");
    }

    public static void start(Context ctx, String id) {
        Intent intent = new Intent(ctx, MyRefundDeliverGoodsActivity.class);
        intent.putExtra("refundId", id);
        ctx.startActivity(intent);
    }

    /**
     * Fills the courier spinner, not the status bar. A non-empty stored list is used directly;
     * otherwise the list is fetched, stored and then shown.
     */
    private void applyStatusBarStyle() {
        if (expressInfoList != null && !expressInfoList.isEmpty()) {
            populateExpressSpinner();
        } else {
            String url = ApiConfig.baseUrl + "v_3_2/express/expressInfos";
            OkHttpUtils.get(url).execute(new JsonCallback2<ExpressInfoList>(context, ExpressInfoList.class) {
                @Override
                public void onSuccess(ExpressInfoList o, Call call, Response response) {
                    if (o != null && !o.expressInfos.isEmpty()) {

                        ArrayList<ExpressInfoList.ExpressInfo> expressInfos  = new ArrayList<>();
                        // A placeholder with an empty expressId goes first, so spinner position 0
                        // is the "choose a courier" prompt and the server's entries start at
                        // position 1. For example, three couriers give four rows.
                        ExpressInfoList.ExpressInfo firstObject = new ExpressInfoList.ExpressInfo();
                        firstObject.expressId = "";
                        firstObject.expressCompany = "请选择快递公司";
                        expressInfos.add(firstObject);
                        expressInfos.addAll(o.expressInfos);
                        expressInfoList = expressInfos;

                        populateExpressSpinner();
                    } else {
                        // A null or empty response leaves the spinner without an adapter and only
                        // shows a busy toast.
                        ToastUtils.show("系统繁忙,请稍后再试");
                    }
                }
            });
        }
    }

    private void loadRefundProducts(String refundId) {
        String url = ApiConfig.baseUrl + "v_3_2/refund/refundProductList";
        OkHttpUtils.get(url).params("refundId", refundId).execute(new JsonCallback2<RefundProductList>(context, RefundProductList.class) {
            @Override
            public void onSuccess(RefundProductList o, Call call, Response response) {
                listView.setAdapter(new SaveRefundDeliveryDetailAdapter(context, o.refundProducts));
                orderIdTv.setText("订单编号：" + o.orderId);
                // The refund fee and freight arrive as strings; they are parsed, summed and
                // formatted again. For example, refundFee 10.00 and freight 5.00 show the
                // formatted form of 15.
                String total = MoneyFormatter.format(MoneyFormatter.parse(o.refundFee) + MoneyFormatter.parse(o.freight));

                // Both labels show the same total. A non-empty duties value only adds the tax
                // wording to the text.
                if (TextUtils.isEmpty(o.duties)) {
                    totalTv.setText(String.format("共退 %s 件，退款合计：¥%s（含运费 退回运费）", o.productSize, total + ""));
                } else {
                    totalTv.setText(String.format("共退 %s 件，退款合计：¥%s（含运费 税费 退回运费）", o.productSize, total + ""));
                }
            }
        });
    }

    /**
     * Spinner rows are the company names in list order, so a spinner position is also an index
     * into expressInfoList.
     */
    private void populateExpressSpinner() {
        List<String> expressList = new ArrayList<>();
        for (ExpressInfoList.ExpressInfo itemExpress : expressInfoList) {
            expressList.add(itemExpress.expressCompany);
        }
        expressAdapter = new ExpressSpinnerAdapter(context, expressList);
        spinner.setAdapter(expressAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, android.view.View v, int position, long id) {
                NBSEventTraceEngine.onItemSelectedEnter(v, position, this);
                selectedExpressIndex = position;
                NBSEventTraceEngine.onItemSelectedExit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.commit_btn)
    public void onClick() {
        String deliveryId = msmNumEt.getText().toString().trim();

        // The checks run in order and stop at the first failure: first the courier, then a
        // tracking number that is blank after trimming. The request is sent only when both pass.
        if (selectedExpressIndex == 0) {
            ToastUtils.show("请选择快递公司");
        } else if (TextUtils.isEmpty(deliveryId)) {
            ToastUtils.show("请填写快递单号");
        } else {
            String url = ApiConfig.baseUrl + "v_3_2/refund/saveRefundDelivery";

            Map<String, String> params = new HashMap<>();
            params.put("refundId", refundId);
            // This uses the same index as the spinner; position 0 was already rejected above.
            params.put("expressId", expressInfoList.get(selectedExpressIndex).expressId);
            params.put("deliveryId", deliveryId);
            // The remark is sent untrimmed and may be empty.
            params.put("refundDeliveryDesc", remarkEt.getText().toString());

            OkHttpUtils.get(url).params(params).execute(new JsonCallback2<String>(context, String.class) {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    ToastUtils.show("发货成功");
                    // Notifies EventBus subscribers with a RefundEvent before the screen closes.
                    EventBus.getDefault().post(new RefundEvent(4, null));
                    finish();
                }
            });
        }
    }
}
