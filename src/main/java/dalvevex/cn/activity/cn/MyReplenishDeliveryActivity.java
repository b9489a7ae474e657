/*
 * Screen for adding return shipping details to a refund. The user picks a courier from a spinner
 * and enters a tracking number, an optional remark and up to three photos. The courier list comes
 * from a static cache shared with RefundAfterSaleSupplierAdapterNew, or from the express-info
 * endpoint when that cache is empty. populateSpinner then fills the spinner and records
 * selectedIndex on each pick, and the photo slots open the base class's chooser, whose result
 * onUploadResult tags onto the slot. onClick validates the courier and number, adds only non-empty
 * optional fields, sends a GET, and after a confirming dialog posts a RefundEvent and finishes.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.adapter.cn.ExpressSpinnerAdapter;
import qiso.czc.adapter.czc_version10.RefundAfterSaleSupplierAdapterNew;
import dalvevex.cn.event.RefundEvent;
import dalvevex.cn.customview.cn.CamearPhotoView;
import qiso.czc.model.czc_version10.ExpressInfoList;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 补充收货信息
 */
public class MyReplenishDeliveryActivity extends CameraPhotoActivityBase {

  /**
   * Static, so the list outlives a single screen. It starts as the adapter's expressInfoCache
   * reference when the class is first loaded, and a successful fetch replaces only this field, not
   * the adapter's. Spinner positions equal indexes here, which onClick relies on.
   */
  static ArrayList<ExpressInfoList.ExpressInfo> expressInfos = RefundAfterSaleSupplierAdapterNew.expressInfoCache;
  String refundId;
  @Bind(R.id.spinner)
  AppCompatSpinner spinner;
  @Bind(R.id.emsNumEt)
  EditText emsNumEt;
  @Bind(R.id.remarkEt)
  EditText remarkEt;
  @Bind(R.id.uploadImage1)
  CamearPhotoView uploadImage1;
  @Bind(R.id.uploadImage2)
  CamearPhotoView uploadImage2;
  @Bind(R.id.uploadImage3)
  CamearPhotoView uploadImage3;
  @Bind(R.id.sumbitBtn)
  Button sumbitBtn;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_replenish_delivery);
    ButterKnife.bind(this);
    setTitle("补充收货信息");
    refundId = getIntent().getStringExtra("refundId");
    // Must come after binding, because populateSpinner sets the adapter on the bound spinner.
    loadExpressInfos();

    // One listener instance serves all three slots and tells them apart only by view id.
    ImageClickListener clickListener = new ImageClickListener();
    uploadImage1.setOnClickListener(clickListener);
    uploadImage2.setOnClickListener(clickListener);
    uploadImage3.setOnClickListener(clickListener);
  }

  @NBSInstrumented
  class ImageClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      int id = v.getId();
      showPhotoChoiceDialog(id);
      NBSEventTraceEngine.onClickEventExit();
    }
  }


  private void loadExpressInfos() {
    // A cached non-empty list is used as is; the placeholder entry is added only to lists built
    // from a fresh fetch.
    if (expressInfos != null && !expressInfos.isEmpty()) {
      populateSpinner(expressInfos);
    } else {
      com.lzy.okhttputils.OkHttpUtils.get(ApiConfig.baseUrl + "v_3_2/express/expressInfos")
          .execute(new JsonCallback2<ExpressInfoList>(context, ExpressInfoList.class) {
            @Override
            public void onSuccess(ExpressInfoList expressInfoList, Call call, Response response) {
              // A null response or an empty list only shows a toast, leaving the spinner empty and
              // selectedIndex at -1, so submit keeps reporting that no courier is chosen.
              if (expressInfoList == null || expressInfoList.expressInfos.isEmpty()) {
                ToastUtils.showToast("系统繁忙,请稍后再试");
              } else {
                ArrayList<ExpressInfoList.ExpressInfo> result = new ArrayList<>();
                // The placeholder has an empty expressId, so leaving the spinner on it fails the
                // courier check in onClick. Example: fetched [A, B] becomes [placeholder, A, B],
                // and picking B sets selectedIndex to 2.
                ExpressInfoList.ExpressInfo emptyExpress = new ExpressInfoList.ExpressInfo();
                emptyExpress.expressId = "";
                emptyExpress.expressCompany = "请选择快递公司";
                result.add(emptyExpress);

                result.addAll(expressInfoList.expressInfos);
                expressInfos = result;
                populateSpinner(expressInfos);
              }
            }
          });
    }
  }

  private void populateSpinner(ArrayList<ExpressInfoList.ExpressInfo> result) {
    // Labels are built in list order, so spinner position n names expressInfos entry n.
    List<String> mItems = new ArrayList<>();
    for (ExpressInfoList.ExpressInfo item : result) {
      mItems.add(item.expressCompany);
    }

    ExpressSpinnerAdapter spinnerAdapter = new ExpressSpinnerAdapter(context, mItems);
    spinner.setAdapter(spinnerAdapter);
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
        // The spinner's initial selection at position 0 also arrives here, landing on the
        // placeholder when one was added.
        selectedIndex = position;
        NBSEventTraceEngine.onItemSelectedExit();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

  }

  public static void start(Context context, String refundId) {
    Intent intent = new Intent(context, MyReplenishDeliveryActivity.class);
    intent.putExtra("refundId", refundId);
    context.startActivity(intent);
  }

  /**
   * -1 means no selection callback has fired yet, and it stays so until populateSpinner has run
   * and a selection arrives.
   */
  int selectedIndex = -1;

  @OnClick(R.id.sumbitBtn)
  public void onClick() {
    // This rejects both no selection and the placeholder. The index test comes first, so get is
    // never called with -1, even when expressInfos is still null.
    if (selectedIndex < 0 || TextUtils.isEmpty(expressInfos.get(selectedIndex).expressId)) {
      ToastUtils.showToast("请选择快递公司");
      return;
    }
    String deliveryId = emsNumEt.getText().toString().trim();
    if (TextUtils.isEmpty(deliveryId)) {
      ToastUtils.showToast("请填写快递单号");
      return;
    }
    String refundDesc = remarkEt.getText().toString().trim();

    String refundImages = getRefundImages();

    Map<String, String> params = new HashMap<>();
    params.put("refundId", refundId);
    params.put("expressId", expressInfos.get(selectedIndex).expressId);
    params.put("deliveryId", deliveryId);

    // Remark and images are sent only when non-empty, while refundId, expressId and deliveryId are
    // always included.
    if (!TextUtils.isEmpty(refundDesc)) {
      params.put("refundDeliveryDesc", refundDesc);
    }
    if (!TextUtils.isEmpty(refundImages)) {
      params.put("refundImgs", refundImages);
    }
    com.lzy.okhttputils.OkHttpUtils.get(ApiConfig.baseUrl
        + "v_4_1/refund/saveRefundDeliverySupplier").params(params)
        .execute(new JsonCallback2<String>(context, String.class) {
          @Override
          public void onSuccess(String s, Call call, Response response) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MyReplenishDeliveryActivity.this.context);
            builder.setMessage("提交成功");
            // Because the dialog cannot be cancelled, the event is posted and the screen finishes
            // only after the user taps the button.
            builder.setCancelable(false);
            builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault()
                    .post(new RefundEvent(120, null));
                dialog.dismiss();
                finish();
              }
            });
            builder.show();
          }
        });

  }

  private String getRefundImages() {
    View[] imageViews =
        new View[]{uploadImage1.getImageView(), uploadImage2.getImageView(), uploadImage3
            .getImageView()};
    // The array order fixes the order passed to collectImageUrls: slot 1, then 2, then 3.
    String refundImages = collectImageUrls(imageViews);
    return refundImages;
  }

  @Override
  protected void onUploadResult(int viewId, boolean isSuccess, String imgSrc, String imgSection) {
    CamearPhotoView cameraPhotoView = (CamearPhotoView) findViewById(viewId);
    loadImageInto(cameraPhotoView.getImageView(), imgSrc);
    // The imgSection tag is set on the same ImageView that getRefundImages later passes to
    // collectImageUrls.
    cameraPhotoView.getImageView().setTag(imgSection);
  }
}
