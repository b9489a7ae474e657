/*
 * Posts a message on a refund. It uses the same layout as the reject screen and changes only the
 * title, button text, hint and URL. The refund id comes from the intent, and userType comes from
 * the franchisee flag. Photos fill three slots through CameraPhotoActivityBase. Submit sends
 * everything to the message endpoint, and on success it closes the screen and posts a RefundEvent.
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

import dalvevex.cn.event.RefundEvent;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.customview.cn.CamearPhotoView;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class MyRefundRemarkActivity extends CameraPhotoActivityBase {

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
    /**
     * getStringExtra gives null when the extra is absent, and that null goes into the request
     * unchanged.
     */
    String refundId;
    /**
     * This is 1 when the session is a franchisee and 0 otherwise, and it is sent as "1" or "0".
     */
    int userType;
    String submitUrl;//提交的URL

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund_service);
        // This must follow setContentView; the title, button text and hint below use the bound
        // views.
        ButterKnife.bind(this);
        setTitleAndBack("留言");

        refundId=getIntent().getStringExtra("refundId");
        userType= ImageLoaderApplication.isFranchisee()?1:0;
        submitUrl= ApiConfig.baseUrl+"v_3_2/refund/message";
        sumbitBtn.setText("发表留言");
        // The format yields "填写留言说明,最多500字".
        remarkEt.setHint(String.format("填写%s说明,最多500字","留言"));
    }

    //供外部跳转
    public static void start(Context context,String refundId){
        // onCreate reads only the refundId extra, so this is the one value a caller must supply.
        Intent intent=new Intent(context,MyRefundRemarkActivity.class);
        intent.putExtra("refundId",refundId);
        context.startActivity(intent);
    }


    /**
     * The slot order is fixed; each ImageView's tag is filled in by onUploadResult.
     */
    private String collectImages(){
        return collectImageUrls(new ImageView[]{uploadImage1.getImageView(),uploadImage2.getImageView(),uploadImage3.getImageView()});
    }


    private void submit(String refundId,int userType){
        Map<String, String> params = new HashMap<>();
        params.put("refundId",refundId);
        params.put("msgDesc",remarkEt.getText().toString().trim());
        params.put("refundImgs",collectImages());
        params.put("userType",""+userType);
        // The request is a GET with query parameters; only onSuccess is overridden, so errors go
        // to JsonCallback2's own handling.
        com.lzy.okhttputils.OkHttpUtils.get(submitUrl).params(params).execute(new JsonCallback2<String>(context,String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {

                finish();
                ToastUtils.show("提交成功");
                // The code 120 and null payload match what the reject screen posts after its own
                // submit.
                EventBus.getDefault().post(new RefundEvent(120, null));

            }
        });

    }

    @OnClick({R.id.uploadImage1, R.id.uploadImage2, R.id.uploadImage3, R.id.sumbitBtn})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);//统计-方法注入
        // Each photo slot passes its own id, so the upload result can later be matched back to
        // that slot.
        switch (view.getId()) {
            case R.id.uploadImage1:
                showPhotoChoiceDialog(view.getId());
                break;
            case R.id.uploadImage2:
                showPhotoChoiceDialog(view.getId());
                break;
            case R.id.uploadImage3:
                showPhotoChoiceDialog(view.getId());
                break;
            case R.id.sumbitBtn:
                submit(refundId,userType);
                break;

        }

        NBSEventTraceEngine.onClickEventExit();//统计-方法注入



    }


    @Override
    protected void onUploadResult(int viewId,boolean isOK, String filePath,String preImagePrefix) {
        // viewId is the id given to showPhotoChoiceDialog, so this lookup finds one of the three
        // slots.
        CamearPhotoView camearPhotoView=(CamearPhotoView)findViewById(viewId);
        loadImageInto(camearPhotoView.getImageView(),filePath);
        // The tag stores preImagePrefix on the ImageView that collectImages passes to
        // collectImageUrls at submit time.
        camearPhotoView.getImageView().setTag(preImagePrefix);
    }
}
