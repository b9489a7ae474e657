/*
 * Lets the user crop an avatar and upload it. The source arrives in the intent either as a file
 * path or, when "PhotoPath" is "uri", as a Uri string. On save, the clipped bitmap is written to a
 * file and uploaded on a background thread. The returned URL and the stored user account are then
 * sent to the users/uploadimg endpoint from the main thread. On success a CloseMessage with the
 * remote URL and local path is posted on EventBus and the screen finishes. clippedPath is shared
 * state across these steps and is overwritten by each save.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.customview.cn.ClipImageView;
import dalvevex.cn.event.CloseMessage;
import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.BitmapSaver;
import dalvevex.cn.utils.cn.FileUriUtil;
import dalvevex.cn.utils.cn.ImageUploader;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 裁剪头像
 */
@NBSInstrumented
public class ClipImageActivity extends ActivityBase implements View.OnClickListener {

    private ClipImageView clipImageView;
    private SharedPreferences prefs;

    private Context activityContext = this;
    private LoadingHelper loadingDialog = new LoadingHelper();

    private String imagePath;

    // 裁剪后图片本地路径
    private String clippedPath;

    /**
     * Handler on the main looper that carries the upload result back to the UI thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipimage);
        // The same "shareData" preferences supply the user account that is sent with the avatar.
        prefs = getSharedPreferences("shareData", Context.MODE_APPEND);

        clipImageView = (ClipImageView) findViewById(R.id.imageView);
        handler = new Handler(Looper.getMainLooper());
        imagePath = getIntent().getStringExtra("PhotoPath");
        LogUtils.log("QISO", imagePath);

        // The literal "uri" in "PhotoPath" tells the activity to read the image from the
        // "UriString" extra instead of a file path.
        if (imagePath.equals("uri")) {
            String imagePath = getIntent().getStringExtra("UriString");
            Uri uri = Uri.parse(imagePath);

            clipImageView.setImageURI(uri);
            // clippedPath starts as the resolved source file and is replaced by the saved crop
            // when the user saves.
            clippedPath = FileUriUtil.getPath(context, uri);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of the width and height to limit memory for large photos.
            options.inSampleSize = 4;

            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(imagePath, options);
            clipImageView.setImageBitmap(bitmap);
            clippedPath = imagePath;
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.clip_image_back:
                finish();
                break;
            case R.id.btn_save:// 保存裁剪好的图片
                // With no crop view there is nothing to save, so the trace is closed and the
                // method returns early.
                if (clipImageView == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                try {
                    // The crop is written to a new file, and its path replaces clippedPath before
                    // the upload starts.
                    Bitmap bitmap = clipImageView.getClippedBitmap();
                    File tempFile = BitmapSaver.save(context, bitmap);
                    clippedPath = tempFile.getPath();

                    uploadClippedImage(clippedPath);
                } catch (Exception ex) {
                    // Any failure while cropping, saving or starting the upload shows a
                    // save-failed toast and keeps the screen open.
                    ex.printStackTrace();
                    ToastUtils.show("保存图片失败");
                }

                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void uploadClippedImage(String imagePath) {
        // The dialog is dismissed on the main thread, whether the upload succeeds or fails.
        loadingDialog.show(context);

        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageUploader imageUploader = new ImageUploader(context);
                final String imageUrl = imageUploader.upload(clippedPath);

                // Posted to the main thread so the server call and the finish() that follows run
                // there. A failed upload (null imageUrl) stops here with a toast.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        if (imageUrl == null) {
                            ToastUtils.show("上传头像失败");
                            return;
                        }
                        // upload to server
                        uploadAvatar(imageUrl);
                    }
                });

            }
        }).start();
    }


    /*** 上传新的头像到服务器  **/
    @TargetApi(Build.VERSION_CODES.FROYO)
    public void uploadAvatar(final String imageUrl) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        clipImageView.getClippedBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] bytes = out.toByteArray();
        String avatar64 = Base64.encodeToString(bytes, Base64.DEFAULT);

        // The request sends the uploaded image URL and the stored user account, which is an empty
        // string when none is saved.
        String url = ApiConfig.baseUrl + "users/uploadimg";
        Map<String, String> params = new HashMap<>();
        params.put("imgUrl", imageUrl);
        params.put("userid", prefs.getString("userAccount", ""));
        OkHttpUtils.post(url).params(params)
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        // The message carries both the remote URL and the local file path for its
                        // subscribers, and the screen closes only after a successful server
                        // response.
                        CloseMessage msg = new CloseMessage(1);
                        msg.remoteUrl = imageUrl;
                        msg.localPath = clippedPath;
                        EventBus.getDefault().post(msg);
                        ToastUtils.show("上传头像成功");
                        finish();
                    }
                });

    }
}
