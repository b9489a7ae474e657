/*
 * Lets the user choose how many of each ordered product to return and hands the choice back as a
 * JSON array. onCreate reads the order id and any earlier selection, loads the order's products
 * and restores the earlier quantities onto them. It then binds the products to an adapter whose
 * change listener keeps the total line current. The add and subtract buttons step one shared
 * quantity, which is copied onto every product with at least that many units. The commit button
 * checks each quantity against its product's count, then returns the nonzero selections and the
 * first selected product's name with RESULT_OK.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.ContextJsonCallback;
import qiso.czc.adapter.czc_version10.RefundSelectGoodsAdapter;
import qiso.czc.model.czc_version10.OrderProductsResult;
import qiso.czc.model.czc_version10.ReFundOrderProducts;
import dalvevex.cn.utils.cn.MoneyFormatter;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class MyRefundSelectGoodsActivity extends ActivityBase {

    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.commit_btn)
    Button commitBtn;
    @Bind(R.id.totalTv)
    TextView totalTv;
    @Bind(R.id.addBtn)
    ImageButton addBtn;
    @Bind(R.id.listView_orders_new_price3)
    TextView listViewOrdersNewPrice3;
    @Bind(R.id.subtractBtn)
    ImageButton subtractBtn;




    String orderId;
    RefundSelectGoodsAdapter adapter;
    OrderProductsResult orderProductsResult;
    /**
     * When present, this is an array of objects with orderProdId and refundQuantity, the same
     * shape that onClick builds, so reopening the screen with it restores a previous selection.
     */
    String refundProds;//退款商品 json

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_select_good);
        setTitleAndBack("选择退货商品");
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        // Without this extra, refundProds stays null and every product starts at zero.
        if(getIntent().hasExtra("refundProds")){
            refundProds = getIntent().getStringExtra("refundProds");
        }
        requestOrderProducts(orderId);
    }

    private void requestOrderProducts(String orderId) {
        OkHttpUtils.get(ApiConfig.baseUrl + "v_4_1/refund/orderProductList")
                .params("orderId", orderId)
                .execute(new ContextJsonCallback<OrderProductsResult>(context, OrderProductsResult.class) {
                    @Override
                    public void onSuccess(OrderProductsResult result, Call call, Response response) {
                        try {
                            if (result == null) {
                                ToastUtils.show("异常请求,请稍后再试");
                                return;
                            } else {
                                orderProductsResult = result;
                            }
                            JSONArray obj=null;
                            if (refundProds != null) {
                                obj= NBSJSONArrayInstrumentation.init(refundProds);
                            }

                            int total = 0;
                            for (ReFundOrderProducts rop : orderProductsResult.orderProducts) {
                                // Every quantity is reset first, so a product absent from
                                // refundProds ends at zero rather than keeping its value from the
                                // model.
                                rop.selectNumber = 0;
                                if (obj != null) {
                                    for (int i = 0; i < obj.length(); i++) {
                                        JSONObject jsonObject = obj.getJSONObject(i);
                                        String orderProdId = jsonObject.getString("orderProdId");
                                        String refundQuantity=jsonObject.getString("refundQuantity");
                                        // Products are matched only on the orderProdId of their
                                        // first spec entry. For example, with refundProds
                                        // [{"orderProdId":"A","refundQuantity":"2"}], the product
                                        // whose first spec has id A gets 2 and the starting total
                                        // is 2.
                                        if (orderProdId.equals(rop.specDetail.get(0).orderProdId))
                                            rop.selectNumber = MoneyFormatter.toInt(refundQuantity);
                                    }
                                }
                                total += rop.selectNumber;
                            }

                            listView.setAdapter(adapter = new RefundSelectGoodsAdapter(MyRefundSelectGoodsActivity.this.context, result.orderProducts));
                            // The first total comes from the restored quantities; later edits are
                            // summed again in the listener below.
                            totalTv.setText(String.format("共退 %s 件", total + ""));
                            adapter.setListener(new RefundSelectGoodsAdapter.DataChangeListener() {
                                @Override
                                public void onDataChanged() {
                                    int total = 0;
                                    for (ReFundOrderProducts rop : orderProductsResult.orderProducts) {
                                        total += rop.selectNumber;
                                    }
                                    totalTv.setText(String.format("共退 %d 件", total));
                                }
                            });
                        } catch (Exception e) {
                            // A JSON or lookup failure lands here and is only printed, which can
                            // leave the list or the total unset.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick(R.id.commit_btn)
    public void onClick() {
        try {
            JSONArray obj = new JSONArray();
            for (ReFundOrderProducts refundOrderProducts : orderProductsResult.orderProducts) {
                JSONObject childObj = new JSONObject();
                childObj.put("orderProdId", refundOrderProducts.specDetail.get(0).orderProdId);
                childObj.put("refundQuantity", refundOrderProducts.selectNumber);
                // Each product is checked after its entry is built. The first product over its
                // count shows a toast and returns, so no result is set and the screen stays open.
                if(refundOrderProducts.selectNumber > refundOrderProducts.productNumber) {
                    ToastUtils.show(String.format("%s数量不得大于%s件", refundOrderProducts.productAttribute, refundOrderProducts.productNumber + ""));
                    return;
                }
                // Products with zero selected are left out, so an all-zero selection returns an
                // empty array.
                if (refundOrderProducts.selectNumber != 0) {
                    obj.put(childObj);
                }
            }
            // goodName stays empty when nothing is selected. Otherwise it is the first product in
            // list order with a positive quantity.
            String goodName = "";
            for (ReFundOrderProducts selectGoodModel : orderProductsResult.orderProducts) {
                if (selectGoodModel.selectNumber > 0) {
                    goodName = selectGoodModel.productName;
                    break;
                }
            }
            Intent intent = new Intent();
            intent.putExtra("refundProds", NBSJSONArrayInstrumentation.toString(obj)); //退款数据
            intent.putExtra("goodName", goodName);
            setResult(RESULT_OK, intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.subtractBtn, R.id.addBtn})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.subtractBtn:
            case R.id.addBtn:
                // Until the products and adapter exist there is nothing to update. break still
                // reaches the trace exit call after the switch.
                if (orderProductsResult == null || adapter == null) {
                    break;
                }
                // The shared quantity is read back from the text view, so whatever that view shows
                // is the starting point of each step.
                int tag = MoneyFormatter.toInt(listViewOrdersNewPrice3.getText().toString());
                int total = 0;
                for (ReFundOrderProducts childRefundOrderProducts : orderProductsResult.orderProducts) {
                    // The upper bound is the largest productNumber among all products; for
                    // example, counts 3 and 5 give 5.
                    total = total<childRefundOrderProducts.productNumber?childRefundOrderProducts.productNumber:total;
                }
                if (tag > 0 && view.getId() == R.id.subtractBtn) {
                    tag--;
                    listViewOrdersNewPrice3.setText(tag + "");
                } else if (view.getId() == R.id.addBtn && tag < total) {
                    tag++;
                    listViewOrdersNewPrice3.setText(tag + "");
                }

                //设置产品所有
                for (ReFundOrderProducts childRefundOrderProducts : orderProductsResult.orderProducts) {
                    // A product with fewer units than the new quantity keeps its previous
                    // selection. With counts 3 and 5 and the quantity raised from 3 to 4, only the
                    // second product becomes 4.
                    if (tag <= childRefundOrderProducts.productNumber) {
                        childRefundOrderProducts.selectNumber = tag;
                    }
                }
                // Refreshes the list so that each row shows the quantities just assigned.
                adapter.notifyDataSetChanged();
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
