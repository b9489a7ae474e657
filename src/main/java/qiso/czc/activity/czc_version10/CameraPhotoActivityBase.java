/*
 * Lets a subclass ask the user for an image source, then uploads the picked or captured image off
 * the main thread and reports back through onImageUploaded on the main thread.
 * showImageSourceDialog records which image slot is being filled and, for the camera, the photo
 * path; onActivityResult reads that shared state when the result returns. collectImageUrls turns
 * remote URLs stored as view tags into a JSON string, and showLocalImage previews a local file at
 * reduced size.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import qiso.czc.customview.czc_version10.BaseBottomDialog;
import qiso.czc.customview.czc_version10.ListDialog;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.ImagePickerHelper;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.OssImageUploader;

@NBSInstrumented
public abstract class CameraPhotoActivityBase extends ActivityBase
{
    /**
     * Called on the main thread once per upload; success is true exactly when remotePath is
     * non-null, and localPath is the file that was sent.
     */
    protected abstract void onImageUploaded(int index, boolean success, String localPath, String remotePath);

    /**
     * Set by showImageSourceDialog and read in onActivityResult, so only the slot of the most
     * recent dialog gets reported.
     */
    private int imageIndex;
    /**
     * Path returned by takePhoto; the 1280 result is handled without reading data, so this field
     * is its only source.
     */
    private String cameraImagePath;
    private Handler mainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // uploadImage posts results through this handler, so onCreate must have run before any
        // upload.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    protected void showImageSourceDialog(int imageIndex)
    {
        this.imageIndex = imageIndex;

        ListDialog dialog = new ListDialog(context);
        List<String> items = Arrays.asList("选择现有的照片", "拍照", "取消");
        dialog.setItems(items);
        dialog.show();
        // The listener is set after show(); the third item matches neither branch, so choosing it
        // starts nothing and leaves the stored state as it was.
        dialog.setOnItemSelectedListener(new BaseBottomDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String result) {
                if (result.equals("选择现有的照片")) {
                    ImagePickerHelper helper = new ImagePickerHelper(context);
                    helper.openGallery();
                } else if (result.equals("拍照")) {
                    ImagePickerHelper helper = new ImagePickerHelper(context);
                    cameraImagePath = helper.takePhoto();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Each request code gets its path a different way: 1244 resolves data.getData(), 1240
            // passes the whole intent, and 1280 reuses cameraImagePath; results other than
            // RESULT_OK are ignored.
            if (requestCode == 1244) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    String localPath = ImagePickerHelper.getPathFromUri(context, selectedImage);
                    uploadImage(imageIndex, localPath);
                    AppLog.logError("qiso","本地相册回调4.4之后的");
                }
            } else if (requestCode == 1240) {
                if (data != null) {
                    String localPath = ImagePickerHelper.getPathFromIntent(context, data);
                    uploadImage(imageIndex, localPath);
                    AppLog.logError("qiso","本地相册回调4.4之前");
                }
            } else if (requestCode == 1280) {
                uploadImage(imageIndex, cameraImagePath);
                AppLog.logError("qiso","拍照");
            }
        }
    }

    private void uploadImage(final int index, final String path)
    {
        final LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
        loadingDialog.show(context);
        // The upload blocks, so it runs on a new thread; the dialog is dismissed and then the
        // callback fires, both posted back to the main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OssImageUploader uploader = new OssImageUploader(context);
                final String url = uploader.uploadImage(path);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        onImageUploaded(index, url != null, path, url);
                    }
                });
            }
        }).start();
    }

    protected String collectImageUrls(View[] imageViews){
        String newUrl = "";
        try {
            JSONArray jsonArray = new JSONArray();
            int j = 0;
            // Views with a null tag are skipped, and every other tag must be a String URL.
            // Example: tags "a", null, "b" give [{"imgUrl":"a"},{"imgUrl":"b"}].
            for (int i = 0; i < imageViews.length; i++) {
                View imageView = imageViews[i];
                if(imageView.getTag() != null){
                    String url = (String) imageView.getTag();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("imgUrl", url);
                    jsonArray.put(jsonObject);
                    j++;
                }
            }

            // No tagged views gives an empty string rather than "[]"; an exception during the loop
            // also leaves "".
            if(jsonArray.length() ==0){
                newUrl = "";
            }else {
                newUrl = NBSJSONArrayInstrumentation.toString(jsonArray);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return newUrl;
    }

    protected void showLocalImage(ImageView imageView, String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inSampleSize 4 keeps one pixel in four along each side, so a 4000x3000 photo decodes to
        // a 1000x750 bitmap using a sixteenth of the memory.
        opts.inSampleSize = 4;
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path, opts);
        imageView.setImageBitmap(bitmap);
    }

}
