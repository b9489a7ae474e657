/*
 * Base for screens that let the user choose an album photo or take a new one, upload it, and hand
 * the result to the subclass. showPhotoChoiceDialog records a caller type and launches the picker
 * or camera. onActivityResult turns the returned data into a local path, and uploadImage sends
 * that path on a background thread and posts back to the main thread. There the subclass receives
 * the type, a success flag, the local path and the remote URL. The type and camera path are kept
 * in saved state, and the helpers store image URLs as view tags and load downsampled previews.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import dalvevex.cn.customview.cn.DialogOptionPicker;
import dalvevex.cn.customview.cn.ActionSheetDialog;
import dalvevex.cn.utils.cn.BtnChangeBaseActivity;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ImageUploader;
import dalvevex.cn.utils.cn.PhotoPicker;
import dalvevex.cn.utils.cn.LoadingHelper;

@NBSInstrumented
public abstract class CameraPhotoActivityBase extends BtnChangeBaseActivity {

    /**
     * Caller-supplied type that is passed back unchanged to onUploadResult.
     */
    private int photoType;
    /**
     * Camera output path, set when the camera is launched and read when REQUEST_CAMERA returns,
     * because that result path does not use the Intent data.
     */
    private String cameraImagePath;

    private Handler mainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler on the main looper lets the upload thread deliver its result on the UI
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // Restores the type and camera path so a camera or album result that arrives after the
        // activity was recreated still knows what to upload.
        if (savedInstanceState != null) {
            photoType = savedInstanceState.getInt("photoType", photoType);
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("photoType", photoType);
        outState.putString("cameraImagePath", cameraImagePath);
    }

    /**
     * 显示选择图片的对话框
     */
    protected void showPhotoChoiceDialog(int type) {
        photoType = type;

        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context);
        // The listener matches options by their text, so these labels must stay identical to the
        // strings compared below; "取消" matches neither and only closes the sheet.
        actionSheetDialog.setItems(Arrays.asList("选择现有的照片", "拍照", "取消"));
        actionSheetDialog.show();
        actionSheetDialog.setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, String option) {
                if (option.equals("选择现有的照片")) {
                    new PhotoPicker(context).openAlbum();
                } else if (option.equals("拍照")) {
                    // takePhoto returns the path the photo will be written to; it is kept for the
                    // REQUEST_CAMERA result.
                    cameraImagePath = new PhotoPicker(context).takePhoto();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_ALBUM) {
                if (data != null) {
                    Uri sourceUri = data.getData();
                    String img_path = PhotoPicker.getImagePath(context, sourceUri);
                    uploadImage(photoType, img_path);
                    LogUtils.log("qiso", "本地相册回调4.4之后的");
                }
            } else if (requestCode == PhotoPicker.REQUEST_ALBUM_OLD) {
                if (data != null) {
                    String imagePath = PhotoPicker.getImagePathFromIntent(context, data);
                    uploadImage(photoType, imagePath);
                    LogUtils.log("qiso", "本地相册回调4.4之前");
                }
            } else if (requestCode == PhotoPicker.REQUEST_CAMERA) {
                // The camera branch ignores data and uploads from cameraImagePath.
                uploadImage(photoType, cameraImagePath);
                LogUtils.log("qiso", "拍照");
            }
        }
    }

    /**
     * @param imagePath 本地图片路径
     */
    private void uploadImage(final int type, final String imagePath) {
        // The loading dialog is shown here on the calling thread and dismissed on the main thread
        // once the upload returns.
        final LoadingHelper loadingHelper = new LoadingHelper();
        loadingHelper.show(context);

        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageUploader imageUploader = new ImageUploader(context);
                // A null URL means the upload failed, so success is reported as imageUrl != null.
                final String imageUrl = imageUploader.upload(imagePath);

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHelper.dismiss();

                        // 上传结果
                        onUploadResult(type, imageUrl != null, imagePath, imageUrl);
                    }
                });
            }
        }).start();
    }

    /**
     * @param localImagePath 本地图片路径
     * @param remoteImageUrl 服务器图片路径（即URL)
     */
    protected abstract void onUploadResult(int type, boolean success, String localImagePath, String remoteImageUrl);

    /**
     * 工具方法：取视图中保存的图片URL（如果没有，返回 "0"）
     */
    protected String getViewTag(View view) {
        // An absent tag yields "0"; a tag that is not a String throws ClassCastException.
        return view.getTag() != null ? (String) view.getTag() : "0";
    }

    /**
     * 工具方法：将多张图像的Url提取出来，返回 urls
     */
    protected String collectImageUrls(View... views) {
        // Builds a JSON array with one {"imgUrl": tag} object per tagged view and skips untagged
        // views; for example, two tagged views and one untagged give a two-element array.
        try {
            JSONArray urls = new JSONArray();
            int count = 0;
            for (View view : views) {
                if (view.getTag() != null) {
                    String url = (String) view.getTag();

                    JSONObject urlObject = new JSONObject();
                    urlObject.put("imgUrl", url);
                    urls.put(urlObject);

                    count++;
                }
            }

            // When no view carries a tag, the result is an empty string rather than "[]".
            if (urls.length() == 0) {
                return "";
            }

            return NBSJSONArrayInstrumentation.toString(urls);
        } catch (Exception ex) {
            // Any failure while building the array also yields an empty string.
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * 工具方法：将压缩后的图片加载到ImageView中
     */
    protected void loadImageInto(ImageView view, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 decodes at a quarter of the width and height, so a 4000×3000 photo
        // becomes 1000×750 and uses one sixteenth of the pixels.
        options.inSampleSize = 4;

        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);
        view.setImageBitmap(bitmap);
    }
}
