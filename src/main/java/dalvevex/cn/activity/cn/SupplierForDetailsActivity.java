/*
 * Shows one supplier's details, loaded by the id passed in the intent, and lets the user open a
 * SupplierDialog in one of two modes. onCreate binds the views, reads SupplierForDetailsAid and
 * then starts loadSupplierDetail. Its callback fills the image, store name and description, and
 * keeps storeName for later use. onClick hands supplierAid, that storeName and detailType "1" or
 * "2" to a new SupplierDialog, depending on which button was tapped.
 */
package dalvevex.cn.activity.cn;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.customview.cn.SupplierDialog;
import qiso.czc.model.czc_version10.RetailerManagement;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LogUtils;

//供应商--详细资料
@NBSInstrumented
public class SupplierForDetailsActivity extends ActivityBase {

    @Bind(R.id.back_btn)
    ImageButton backBtn;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;

    @Bind(R.id.supplier_for_details_mv)
    MyImageView supplierForDetailsMv;
    @Bind(R.id.supplier_for_details_desing)
    TextView supplierForDetailsDesing;
    @Bind(R.id.supplier_for_details_tv)
    TextView supplierForDetailsTv;
    @Bind(R.id.supplier_for_details_bt)
    Button supplierForDetailsBt;
    @Bind(R.id.supplier_for_details_isbt)
    Button supplierForDetailsIsbt;


    @Bind(R.id.information_management_ll)
    LinearLayout informationManagementLl;

    public SharedPreferences sharedPreferences;
    SupplierDialog dialog;

    /**
     * Set once from the intent extra and null if the extra is absent.
     */
    public String supplierAid;
    public String userId;
    /**
     * Stays null until the detail request succeeds, so a dialog opened before then receives null
     * for the store name.
     */
    public String storeName;
    /**
     * "1" for supplier_for_details_bt and "2" for supplier_for_details_isbt, overwritten on each
     * tap.
     */
    public String detailType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_for_details);
        ButterKnife.bind(this);
        // Must be read before loadSupplierDetail, which puts it into the request map as applyId.
        supplierAid = getIntent().getStringExtra("SupplierForDetailsAid");
        title.setText("详细资料");
        loadSupplierDetail();

        sharedPreferences = context.getSharedPreferences("shareData", MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");

    }





    private void loadSupplierDetail() {
        String url = ApiConfig.baseUrl + "userCompanyTrusted/detail";
        Map<String, String> map = new HashMap<>();
        map.put("applyId", supplierAid);
        LogUtils.log("FDfdgfff",map);
        // The GET runs asynchronously; JsonCallback2 is given RetailerManagement.class to parse
        // the response, and onSuccess then updates the bound views.
        OkHttpUtils.get(url).params(map).execute(new JsonCallback2<RetailerManagement>(context, RetailerManagement.class) {
            @Override
            public void onSuccess(RetailerManagement retailerManagement, Call call, Response response) {
                storeName = retailerManagement.storeName;
                ImageLoaderApplication.getImageLoader().displayImage(supplierForDetailsMv,  retailerManagement.userImage);
                supplierForDetailsDesing.setText(retailerManagement.storeName);
                supplierForDetailsTv.setText(retailerManagement.applyDesc);
            }
        });


    }


    @OnClick({R.id.back_btn, R.id.supplier_for_details_bt, R.id.supplier_for_details_isbt})
    public void onClick(View view) {
        // The enter and exit trace calls bracket the whole switch, so a new case has to end with
        // break rather than return or the exit call is skipped.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.supplier_for_details_bt:
                detailType = "1";
                // Each tap builds a new dialog and replaces the reference in dialog; the earlier
                // instance is not dismissed here.
                dialog = new SupplierDialog(context, true, supplierAid, storeName,detailType);
                dialog.show();
                break;
            case R.id.supplier_for_details_isbt:
                detailType = "2";
                dialog = new SupplierDialog(context, true, supplierAid, storeName,detailType);
                dialog.show();

                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


}
