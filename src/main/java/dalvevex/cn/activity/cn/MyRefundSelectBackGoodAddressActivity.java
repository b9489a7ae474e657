/*
 * Lets the user confirm a return address and approve a refund. On creation it fetches the refund
 * consignees and picks the one marked default, then fetches the refund's delivery detail to fill
 * the address, order number, totals and product list. The two requests are chained: the detail
 * request starts only after a default consignee is found. Submit sends the refund id, that
 * consignee's id and the typed remark to the agree endpoint, posts a RefundEvent and closes the
 * screen. When no consignee or no default exists, a dialog that cannot be cancelled ends the
 * screen instead.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import com.lzy.okhttputils.OkHttpUtils;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.ContextJsonCallback;
import dalvevex.cn.http.callback.JsonCallback;
import qiso.czc.adapter.czc_version10.SaveRefundDeliveryDetailAdapter;
import dalvevex.cn.event.RefundEvent;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import dalvevex.cn.customview.cn.LoadingDialog;
import qiso.czc.model.czc_version10.RefundConsignees;
import qiso.czc.model.czc_version10.SaveRefundDeliveryDetailModel;
import dalvevex.cn.utils.cn.ToastUtils;

public class MyRefundSelectBackGoodAddressActivity extends ActivityBase {

    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.addressTv)
    TextView addressTv;
    @Bind(R.id.remarkTv)
    EditText remarkTv;
    @Bind(R.id.orderId_tv)
    TextView orderIdTv;
    @Bind(R.id.statueTv)
    TextView statueTv;
    @Bind(R.id.orderIdLayout)
    LinearLayout orderIdLayout;
    @Bind(R.id.listView)
    Home_todaylistview listView;
    @Bind(R.id.totalTv)
    TextView totalTv;
    @Bind(R.id.sumbitBtn)
    Button sumbitBtn;
    /**
     * Shown before the consignee request and kept up through the chained detail request. It is
     * dismissed on a consignee error, in the no-default dialog path, or in the detail request's
     * onAfter.
     */
    LoadingDialog loadingDialog;



    List<RefundConsignees.RefundConsigne> refundConsignees;
    /**
     * Set only while scanning the loaded list. It stays null when no entry is marked default,
     * which both blocks submit and leads to the closing dialog.
     */
    RefundConsignees.RefundConsigne defaultConsignee;

    String refundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_back_good_address);
        ButterKnife.bind(this);
        // The refund id comes only from the extra that start puts on the intent. It is sent both
        // with the detail request and with the agree request.
        refundId = getIntent().getStringExtra("refundId");
        setTitleAndBack("选择退货地址");
        loadingDialog = new LoadingDialog(context).build();
        requestRefundConsignees();
    }

    public static void start(Context context, String refundId) {
        Intent intent = new Intent(context, MyRefundSelectBackGoodAddressActivity.class);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }

    private void requestRefundConsignees() {
        loadingDialog.show();
        OkHttpUtils.get(ApiConfig.baseUrl + "v_3_2/refund/refundConsignees")
                .execute(new JsonCallback<RefundConsignees>(RefundConsignees.class) {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        loadingDialog.dismiss();
                    }

                    // Both failure branches of onSuccess use this helper. Because
                    // setCancelable(false) is set, the only way out is the positive button, which
                    // finishes the activity.
                    public void showNoDefaultConsigneeDialog() {
                        loadingDialog.dismiss();
                        AlertDialog.Builder dialog = new AlertDialog.Builder(MyRefundSelectBackGoodAddressActivity.this.context);
                        dialog.setTitle("温馨提示");
                        dialog.setMessage("请到PC后台设置默认退货地址");
                        dialog.setCancelable(false);
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                MyRefundSelectBackGoodAddressActivity.this.finish();
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onSuccess(RefundConsignees refundConsignees, Call call, Response response) {
                        MyRefundSelectBackGoodAddressActivity.this.refundConsignees = refundConsignees == null ? null : refundConsignees.refundConsignees;
                        // A null response, a null list and an empty list are treated alike, since
                        // each leaves no address to return goods to.
                        if (refundConsignees == null || MyRefundSelectBackGoodAddressActivity.this.refundConsignees == null || MyRefundSelectBackGoodAddressActivity.this.refundConsignees.isEmpty()) {
                            showNoDefaultConsigneeDialog();
                        } else {
                            MyRefundSelectBackGoodAddressActivity.this.refundConsignees = MyRefundSelectBackGoodAddressActivity.this.refundConsignees;
                            // The loop does not stop at the first match. If several entries have
                            // isDefault "1", the last one in the list is used.
                            for (RefundConsignees.RefundConsigne r : MyRefundSelectBackGoodAddressActivity.this.refundConsignees) {
                                if (r.isDefault.equals("1")) {
                                    defaultConsignee = r;
                                }
                            }

                            if (defaultConsignee == null) {
                                showNoDefaultConsigneeDialog();
                            } else {
                                // The loading dialog is still showing at this point; the detail
                                // request's onAfter closes it.
                                requestDeliveryDetail(refundId);
                            }
                        }
                    }
                });
    }

    private void requestDeliveryDetail(String refundId) {
        OkHttpUtils.get(ApiConfig.baseUrl + "v_3_2/refund/saveRefundDeliveryDetail")
                .params("refundId", refundId)
                .execute(new ContextJsonCallback<SaveRefundDeliveryDetailModel>(context, SaveRefundDeliveryDetailModel.class) {
                    @Override
                    public void onAfter(SaveRefundDeliveryDetailModel modelBase, Exception e) {
                        super.onAfter(modelBase, e);
                        // Closes the dialog opened in requestRefundConsignees once this chained
                        // request completes. The isShowing check avoids dismissing a dialog that
                        // is no longer shown.
                        if (loadingDialog.isShowing()) loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(SaveRefundDeliveryDetailModel result, Call call, Response response) {
                        // A null result leaves the views unfilled, but onAfter still closes the
                        // dialog.
                        if (result != null) {
                            showDeliveryDetail(result);
                        }

                    }
                });
    }

    private void showDeliveryDetail(SaveRefundDeliveryDetailModel result) {
        StringBuffer sb = new StringBuffer();
        // Province, city, county, detail address and company are joined with no separators,
        // followed by name and phone on their own lines. The city is skipped when it equals the
        // province, so province "P" with city "P" prints "P" once, not "PP".
        sb.append(defaultConsignee.refundProvince)
                .append(defaultConsignee.refundCity.equals(defaultConsignee.refundProvince) ? "" : defaultConsignee.refundCity)
                .append(defaultConsignee.refundCounty)
                .append(defaultConsignee.refundAddressDetail)
                .append(defaultConsignee.refundCompany)
                .append("\n收件人 :" + defaultConsignee.refundName)
                .append("\n联系电话:" + defaultConsignee.refundMobile);
        addressTv.setText(sb.toString());
        orderIdTv.setText("订单编号：" + result.orderId);
        // productSize fills a %d slot, so it must be an integer type; refundFee is inserted as-is
        // through %s.
        totalTv.setText(String.format("共退 %d 件，退款合计：¥%s（含运费）", result.productSize, result.refundFee));
        listView.setAdapter(new SaveRefundDeliveryDetailAdapter(context, result.refundProducts));


    }

    @OnClick(R.id.sumbitBtn)
    public void onClick() {
        // Submit is ignored until a default consignee has been found, because the agree request
        // needs that consignee's id.
        if (defaultConsignee == null) {
            return;
        }
        submitRefundAgree(refundId);
    }

    /**
     * Despite the parameter name, this receives the refund id from onClick. The remark is sent as
     * typed, which is an empty string when nothing was entered.
     */
    private void submitRefundAgree(String productId) {
        String url = ApiConfig.baseUrl + "v_3_2/refund/agree";
        Map<String, String> params = new HashMap<>();
        params.put("refundId", productId);
        params.put("refundConsigneeId", defaultConsignee.refundConsigneeId);
        params.put("refundDesc", remarkTv.getText().toString());
        OkHttpUtils.get(url)
                .params(params)
                .execute(new ContextJsonCallback<String>(context, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.show("提交成功");
                        // Notifies any EventBus subscribers registered for RefundEvent that the
                        // refund was approved, just before this screen closes.
                        EventBus.getDefault().post(new RefundEvent(1, null));
                        MyRefundSelectBackGoodAddressActivity.this.finish();
                    }
                });
    }
}
