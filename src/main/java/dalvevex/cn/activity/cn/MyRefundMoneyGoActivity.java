/*
 * Shows where a refund's money went. onCreate reads the refund id, sets userType from the
 * franchisee check, attaches an adapter to the list and makes one GET with both values. The
 * callback fills the method, date and amount text views, or shows a toast when the parsed body is
 * null.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.adapter.cn.MyRefundMoneyGoAdapter;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.model.czc_version10.WhereaboutsMoney;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.ToastUtils;

public class MyRefundMoneyGoActivity extends ActivityBase {

    /**
     * Only refundId is passed; userType is worked out in onCreate and is not supplied by the
     * caller.
     */
    public static void start(Context context, String refundId) {
        Intent intent = new Intent(context, MyRefundMoneyGoActivity.class);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }

    @Bind(R.id.nameTv)
    TextView nameTv;
    @Bind(R.id.dateTv)
    TextView dateTv;
    @Bind(R.id.moneyTv)
    TextView moneyTv;

    @Bind(R.id.listView)
    Home_todaylistview listView;

    MyRefundMoneyGoAdapter adapter;

    String refundId;
    int userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrefund_money_go);
        ButterKnife.bind(this);

        setTitleAndBack("钱款去向");

        refundId = getIntent().getStringExtra("refundId");

        // The value is 1 for a franchisee and 0 otherwise, and it is sent as a string such as "1".
        userType = ImageLoaderApplication.isFranchisee() ? 1 : 0;
        listView.setAdapter(adapter = new MyRefundMoneyGoAdapter());

        loadWhereaboutsMoney();
    }

    private void loadWhereaboutsMoney() {
        String url = ApiConfig.baseUrl + "v_3_2/refund/whereaboutsMoney";
        Map<String, String> params = new HashMap<>();
        params.put("refundId", refundId);
        params.put("userType", userType + "");
        // The request runs once per onCreate and this screen has no refresh path, so it shows the
        // values from this single response.
        OkHttpUtils.get(url).params(params)
                .execute(new JsonCallback2<WhereaboutsMoney>(context, WhereaboutsMoney.class) {
                    @Override
                    public void onSuccess(WhereaboutsMoney whereaboutsMoney, Call call, Response response) {
                        if (whereaboutsMoney == null) {
                            ToastUtils.show("数据发生异常,请稍后再试");
                            return;
                        }
                        // The method name is put into a fixed template, and the amount gets the 元
                        // suffix: a refundFee of 12.5 displays as "12.5元".
                        nameTv.setText(String.format("退回%s余额", whereaboutsMoney.refundMethod));
                        dateTv.setText(whereaboutsMoney.refundDate);
                        moneyTv.setText(whereaboutsMoney.refundFee + "元");
                    }
                });
    }
}
