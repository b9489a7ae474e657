/*
 * Screen for rejecting a refund and asking for customer-service intervention. onCreate reads the
 * refund id from the launching Intent, derives userType and the endpoint URL, and sets the button
 * and hint texts. A tap on one of the three photo slots opens the base class's photo chooser with
 * that slot's view id, and onUploadResult later shows the uploaded image in the slot and tags its
 * ImageView. The submit button gathers the remark and the slot images into GET parameters; on
 * success the screen closes, a toast confirms, and a RefundEvent is posted.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.event.RefundEvent;
import dalvevex.cn.customview.cn.CamearPhotoView;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 申请客服介入界面
 */
@NBSInstrumented
public class MyRefundServiceActivity extends CameraPhotoActivityBase {

  String refundId;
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

  String applyUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_refund_service);
    // Binding must follow setContentView, since the views are looked up in that layout; the
    // setText and setHint calls below rely on the bound fields.
    ButterKnife.bind(this);
    setTitleText("拒绝并申请客服介入");
    refundId = getIntent().getStringExtra("refundId");
    // Example: for a franchisee userType is 1 and is sent to the server as "1"; otherwise it is
    // sent as "0".
    userType = ImageLoaderApplication.isFranchisee() ? 1 : 0;

    applyUrl = ApiConfig.baseUrl + "v_3_2/refund/applyArbitrament";
    sumbitBtn.setText("拒绝并申请客服介入");
    remarkEt.setHint(String.format("填写%s说明,最多500字", "申请客服介入"));
  }

  /**
   * Launching through this helper keeps the extra under the same "refundId" key that onCreate
   * reads back.
   */
  public static void start(Context context, String refundId) {
    Intent intent = new Intent(context, MyRefundServiceActivity.class);
    intent.putExtra("refundId", refundId);
    context.startActivity(intent);
  }

  int userType;

  @OnClick({R.id.uploadImage1, R.id.uploadImage2, R.id.uploadImage3, R.id.sumbitBtn})
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    switch (view.getId()) {
      case R.id.uploadImage1:
        // The slot's own view id is what gets passed, and onUploadResult turns a viewId back into
        // a CamearPhotoView with findViewById.
        showPhotoChoiceDialog(view.getId());
        break;
      case R.id.uploadImage2:
        showPhotoChoiceDialog(view.getId());
        break;
      case R.id.uploadImage3:
        showPhotoChoiceDialog(view.getId());
        break;
      case R.id.sumbitBtn:
        submitRefund(refundId, userType);
        break;
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  private void submitRefund(String refundId, int userType) {
    Map<String, String> params = new HashMap<>();
    params.put("refundId", refundId);
    params.put("userType", userType + "");
    // The remark is not validated, so an empty field is sent as an empty string.
    params.put("refuseDesc", remarkEt.getText().toString().trim());
    String imgs = getRefundImages();
    params.put("refundImgs", imgs);
    // Only onSuccess is overridden here; JsonCallback2 is asked to parse the body as a String.
    com.lzy.okhttputils.OkHttpUtils.get(applyUrl).params(params).execute(new JsonCallback2<String>(context, String.class) {
      @Override
      public void onSuccess(String s, Call call, Response response) {
        // On success the screen closes, a toast confirms, and RefundEvent(120, null) goes to the
        // default EventBus for any registered subscriber.
        finish();
        ToastUtils.showToast("提交成功");
        EventBus.getDefault().post(new RefundEvent(120, null));
      }
    });
  }

  /**
   * 获取退款图片
   */
  private String getRefundImages() {
    // The array order fixes the order in which collectImageUrls sees the images: slot 1, then 2,
    // then 3.
    ImageView[] refundImageViews = new ImageView[]{
        uploadImage1.getImageView(),
        uploadImage2.getImageView(),
        uploadImage3.getImageView()
    };
    String imgs = collectImageUrls(refundImageViews);
    return imgs;
  }

  @Override
  protected void onUploadResult(int viewId, boolean isSuccess, String imgSrc, String imgSection) {
    CamearPhotoView cameraPhotoView = (CamearPhotoView) findViewById(viewId);
    loadImageInto(cameraPhotoView.getImageView(), imgSrc);
    // The imgSection tag goes on the same ImageView that getRefundImages later hands to
    // collectImageUrls.
    cameraPhotoView.getImageView().setTag(imgSection);
  }
}
