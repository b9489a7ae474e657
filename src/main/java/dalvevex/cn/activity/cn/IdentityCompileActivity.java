/*
 * Lets the user view and change stored identity details: name, ID number, validity dates and front
 * and back ID photos. On creation it fetches the saved record and fills the form. Tapping an empty
 * photo slot offers the gallery or the camera, and the chosen image comes back through
 * onActivityResult, where it is shown and its local path is stored as the slot image's tag. The
 * upload button sends each tagged image from a worker thread and keeps the returned server URLs;
 * the confirm button validates the form and posts it with those URLs. pendingViewId and
 * cameraPhotoPath carry state from the click that opens a picker to the result callback.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.MyApplication;
import dalvevex.cn.R;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.customview.cn.ActionSheetDialog;
import dalvevex.cn.customview.cn.DialogOptionPicker;
import qiso.czc.customview.czc_version10.IdentityPhotoView;
import qiso.czc.model.czc_version10.IdentityData;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.FileUriUtil;
import dalvevex.cn.utils.cn.ImageUploader;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.PhotoPicker;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 修改身份证页面
 */
@NBSInstrumented
public class IdentityCompileActivity extends BaseActivity {
    @Bind(R.id.return_layout)
    ImageButton returnLayout;
    @Bind(R.id.affirmTv)
    TextView affirmTv;
    @Bind(R.id.uploadImage1)
    IdentityPhotoView uploadImage1;
    @Bind(R.id.uploadImage2)
    IdentityPhotoView uploadImage2;
    @Bind(R.id.uploadBtn)
    Button uploadBtn;
    @Bind(R.id.idStartTimeTv)
    TextView idStartTimeTv;
    @Bind(R.id.idEndTimeTv)
    TextView idEndTimeTv;
    @Bind(R.id.agreeCheck)
    CheckBox agreeCheck;
    @Bind(R.id.textView8)
    TextView textView8;
    @Bind(R.id.userNameEt)
    EditText userNameEt;
    @Bind(R.id.idEt)
    EditText idEt;

    /**
     * Holds the record returned by the load request; the confirm step reads the form fields, not
     * this object.
     */
    IdentityData identityData;

    /**
     * Image addresses sent on confirm. They start from the loaded record, take the slot's tag when
     * the upload button is pressed, and are replaced by the server URL once that upload succeeds;
     * null or empty leaves the field out of the request.
     */
    String identityImgFaceUrl = null;
    String identityImgBackUrl = null;

    private int photoIndex;

    /**
     * File path returned when the camera is launched; the camera branch of onActivityResult reads
     * this path and reads nothing from the result Intent.
     */
    private String cameraPhotoPath;

    /**
     * Bound to the main looper so the upload thread can hand its result back to the UI thread,
     * where views and toasts may be touched.
     */
    private Handler mainHandler;

    /**
     * A single progress dialog, shown when an upload starts and dismissed when that upload's
     * result is posted back.
     */
    final LoadingHelper loadingDialog = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_compile);
        ButterKnife.bind(this);
        mainHandler =  new Handler(Looper.getMainLooper());
        //加载身份证信息
        loadIdentityData();
    }

    /**
     * 加载身份证信息
     */
    private void loadIdentityData(){
        // Posts with no parameters and fills the form from the reply; a null reply leaves the form
        // blank. A photo slot's tag is set only when its URL is non-empty, and that tag is what
        // later makes a tap preview the photo instead of opening the picker.
        OkHttpUtils.post(ApiConfig.baseUrl + "order/editIdentityDatas")
                .execute(new JsonCallback2<IdentityData>(context,IdentityData.class) {
                    @Override
                    public void onSuccess(IdentityData data, Call call, Response response) {
                        if(data!=null){
                            identityData = data;
                            userNameEt.setText(data.name);
                            idEt.setText(data.identityCard);
                            idStartTimeTv.setText(data.beginTimes);
                            idEndTimeTv.setText(data.endTimes);
                            identityImgFaceUrl = data.identityImgFace;
                            identityImgBackUrl = data.identityImgBack;
                            MyApplication.getImageLoader().display(uploadImage1.getImageView(),identityImgFaceUrl);
                            MyApplication.getImageLoader().display(uploadImage2.getImageView(),identityImgBackUrl);

                            if (!TextUtils.isEmpty(data.identityImgFace)) {
                                uploadImage1.getImageView().setTag(data.identityImgFace);
                                uploadImage1.getDeleteBtn().setVisibility(View.VISIBLE);
                            }

                            if (!TextUtils.isEmpty(data.identityImgBack)) {
                                uploadImage2.getImageView().setTag(data.identityImgBack);
                                uploadImage2.getDeleteBtn().setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Id of the photo slot waiting for a picker result; onActivityResult finds the slot by this
     * id, so it must be set before the picker opens.
     */
    int pendingViewId;

    @OnClick({R.id.return_layout, R.id.affirmTv, R.id.uploadImage1, R.id.uploadImage2, R.id.uploadBtn, R.id.idStartTimeTv, R.id.idEndTimeTv})
    public void onClick(View view) {
        // Each exit path below calls the matching exit hook, including the early returns in the
        // confirm branch, so every enter has exactly one exit.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int id = view.getId();
        switch (id) {
            case R.id.return_layout:
                finish();
                break;
            case R.id.affirmTv:
                // Checks run in order and stop at the first failure with a toast: agreement
                // ticked, name non-empty, ID non-empty, then a length of 15 or 18. For example, a
                // 17-character number is rejected and nothing is sent.
                if(!agreeCheck.isChecked()){
                    ToastUtils.show("请同意身份证信息协议");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                String userName = userNameEt.getText().toString().trim();
                String idStr = idEt.getText().toString().trim();
                String startTime = idStartTimeTv.getText().toString();
                String endTime = idEndTimeTv.getText().toString();
                if(TextUtils.isEmpty(userName)){
                    ToastUtils.show("姓名不能为空");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if(TextUtils.isEmpty(idStr)){
                    ToastUtils.show("身份证号码不能为空");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if(idStr.length() != 15 && idStr.length() != 18){
                    ToastUtils.show("填写的身份证号码不正确");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                String idCardUrl = ApiConfig.baseUrl + "order/saveIdentityDatas";
                Map<String,String> params = new HashMap<>();
                params.put("name",userName);
                params.put("identityCard",idStr);
                // Dates and image URLs are optional: each goes into the request only when
                // non-empty, so blank values are left out instead of being sent as empty strings.
                if (!TextUtils.isEmpty(startTime)) {
                    params.put("beginTime",startTime);
                }
                if (! TextUtils.isEmpty(endTime)) {
                    params.put("endTime",endTime);
                }
                if (identityImgFaceUrl != null && !identityImgFaceUrl.equals("")) {
                    params.put("identityImgFace",identityImgFaceUrl);
                }
                if (identityImgBackUrl != null && !identityImgBackUrl.equals("")) {
                    params.put("identityImgBack",identityImgBackUrl);
                }
                OkHttpUtils.post(idCardUrl)
                        .params(params).execute(new JsonCallback2<String>(context,String.class) {
                    @Override
                    public void onSuccess(String responseData, Call call, Response response) {
                        ToastUtils.show("上传身份证成功");
                        Intent intent = new Intent();
                        intent.putExtra("identity_id",idEt.getText().toString().trim());
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
                break;
            case R.id.uploadImage1:
                pendingViewId = id;
                // A non-null tag means the slot already holds an image, which then opens in the
                // photo viewer. A path without http is turned into a Uri string first, and an
                // address containing http is passed unchanged. An empty slot opens the
                // gallery-or-camera choice instead.
                Object imageTag = uploadImage1.getImageView().getTag();
                if (imageTag != null) {
                    String imageStr = imageTag.toString();
                    // 将图片地址换成 Uri 的形式传过去
                    if (! imageStr.contains("http")) {
                        imageStr = FileUriUtil.getUri(imageStr)
                                .toString();
                    }
                    ArrayList<String> list = new ArrayList<>();
                    list.add(imageStr);
                    Intent photoIntent = new Intent(context, PhotoActivity.class);
                    photoIntent.putExtra("list_img", list);
                    startActivity(photoIntent);
                }else {
                    pendingViewId = id;
                    showPhotoSourceDialog(view.getId());
                }
                break;
            case R.id.uploadImage2:
                // Same flow as the front slot, except that pendingViewId is set only when the
                // picker is about to open.
                Object imageTag2 = uploadImage2.getImageView().getTag();
                if (imageTag2 != null) {
                    String imageStr = imageTag2.toString();
                    // 将图片地址换成 Uri 的形式传过去
                    if (! imageStr.contains("http")) {
                        imageStr = FileUriUtil.getUri(imageStr)
                                .toString();
                    }
                    ArrayList<String> list = new ArrayList<>();
                    list.add(imageStr);
                    Intent photoIntent = new Intent(context, PhotoActivity.class);
                    photoIntent.putExtra("list_img", list);
                    startActivity(photoIntent);
                }else {
                    pendingViewId = id;
                    showPhotoSourceDialog(view.getId());
                }
                break;
            case R.id.uploadBtn:
                // 上传图片至服务器
                if (uploadImage1.getImageView().getTag() != null) {
                    identityImgFaceUrl = uploadImage1.getImageView().getTag().toString();
                    uploadImage(uploadImage1.getId(),identityImgFaceUrl);
                }
                if (uploadImage2.getImageView().getTag() != null) {
                    identityImgBackUrl = uploadImage2.getImageView().getTag().toString();
                    uploadImage(uploadImage2.getId(), identityImgBackUrl);
                }
                break;
            case R.id.idStartTimeTv:
                showDatePicker((TextView) view);
                break;
            case R.id.idEndTimeTv:
                showDatePicker( (TextView) view);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void showDatePicker(final TextView textView){
        int mainColor = context.getResources().getColor(
                R.color.text_red2);
        final DatePicker picker = new DatePicker(this);
        picker.setTopLineColor(mainColor);
        picker.setCancelTextColor(mainColor);
        picker.setSubmitTextColor(mainColor);
        picker.setTitleTextColor(mainColor);
        picker.setSubmitText("    确定");
        picker.setCancelText("取消    ");
        picker.setOffset(2);
        picker.setRangeStart(1900, 8, 29);
        picker.setRangeEnd(2111, 1, 11);
        String timeStr = textView.getText().toString();
        // Seeds the wheels from the current text when it splits into three parts; for example,
        // 2020-05-06 gives 2020, 5 and 6. Otherwise the picker starts at 2017-1-1.
        String[] shouYiDateArray = timeStr.split("-");
        if(shouYiDateArray.length == 3){
            picker.setSelectedItem(Integer.parseInt(shouYiDateArray[0]),Integer.parseInt(shouYiDateArray[1]),Integer.parseInt(shouYiDateArray[2]));
        }else{
            picker.setSelectedItem(2017,1,1);
        }
        picker.setOnDatePickListener(new DatePicker.OnDatePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Writes the chosen date back as year-month-day, the same form the seeding step
                // splits on, so reopening the picker starts at the saved date.
                textView.setText(year + "-" + month + "-" + day);
            }
        });
        // While the wheels turn, the title shows the date as it would be picked, combining the
        // moved wheel's value with the picker's other current selections.
        DatePicker.OnWheelListener listener = new DatePicker.OnWheelListener() {

            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        };
        picker.setOnWheelListener(listener);
        picker.show();
    }

    /**
     * Shows three options. Gallery and camera each start a picker whose result comes back through
     * onActivityResult, and the listener takes no action for cancel.
     */
    protected void showPhotoSourceDialog(int viewId) {
        photoIndex = viewId;
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        List<String> list = Arrays.asList("选择现有的照片", "拍照", "取消");
        dialog.setItems(list);
        dialog.show();
        dialog.setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, String option) {
                if (option.equals("选择现有的照片")) {
                    PhotoPicker photoPicker = new PhotoPicker(context);
                    photoPicker.openGallery();
                } else if (option.equals("拍照")) {
                    PhotoPicker photoPicker = new PhotoPicker(context);
                    // The path is kept so the REQUEST_CAMERA branch can display and tag the same
                    // file.
                    cameraPhotoPath = photoPicker.takePhoto();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. All three request codes end the same way: the
        // slot found by pendingViewId shows the image downsampled, stores the local path as its
        // tag and shows its delete button.
        if (resultCode == RESULT_OK) {
            // The newer album result carries a content Uri that is resolved to a file path; the
            // older one is resolved from the whole Intent.
            if (requestCode == PhotoPicker.REQUEST_ALBUM) {
                if (data != null) {
                    Uri uri = data.getData();
                    String url = PhotoPicker.getPathFromUri(context, uri);
                    IdentityPhotoView imageView = (IdentityPhotoView)findViewById(pendingViewId);
                    showLocalImage(imageView.getImageView(),url);
                    imageView.getImageView().setTag(url);
                    imageView.getDeleteBtn().setVisibility(View.VISIBLE);
                    LogUtils.log("qiso","本地相册回调4.4之后的");
                }
            }else if (requestCode == PhotoPicker.REQUEST_ALBUM_OLD) {
                if (data != null) {

                    String imgUri = PhotoPicker.getPathFromIntent(context, data);

                    IdentityPhotoView imageView = (IdentityPhotoView)findViewById(pendingViewId);
                    showLocalImage(imageView.getImageView(),imgUri);
                    imageView.getImageView().setTag(imgUri);
                    imageView.getDeleteBtn().setVisibility(View.VISIBLE);
                    LogUtils.log("qiso","本地相册回调4.4之前");
                }

            } else if (requestCode == PhotoPicker.REQUEST_CAMERA) {
                // The camera result is not read from data; the path saved when the camera started
                // is used instead.
                IdentityPhotoView imageView = (IdentityPhotoView)findViewById(pendingViewId);
                showLocalImage(imageView.getImageView(),cameraPhotoPath);
                imageView.getImageView().setTag(cameraPhotoPath);
                imageView.getDeleteBtn().setVisibility(View.VISIBLE);
                LogUtils.log("qiso","拍照");
            }
        }
    }

    /**
     * Runs the blocking upload on a new thread, then posts back to the main thread to close the
     * loading dialog and show a toast. An empty result counts as failure and leaves the URL field
     * unchanged. Otherwise the URL goes to the front field when viewId is the front slot's id, and
     * to the back field for any other id.
     */
    private void uploadImage(final int viewId,final String path){
        loadingDialog.show(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageUploader uploader = new ImageUploader(context);
                final String picUrl = uploader.upload(path);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        if (TextUtils.isEmpty(picUrl)) {
                            ToastUtils.show("图片上传失败");
                            return;
                        }
                        ToastUtils.show("图片上传成功");
                        if (viewId == R.id.uploadImage1) {
                            identityImgFaceUrl = picUrl;
                        }else {
                            identityImgBackUrl = picUrl;
                        }

                    }
                });
            }
        }).start();
    }

    /**
     * Decodes with inSampleSize 4, so each side is a quarter of the original and the bitmap has
     * 1/16 of the pixels; a 4000 by 3000 photo becomes 1000 by 750.
     */
    protected void showLocalImage(ImageView view, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        view.setImageBitmap(bm);
    }
}
