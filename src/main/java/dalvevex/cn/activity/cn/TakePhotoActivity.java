/*
 * Base activity for screens that attach a photo to a numbered slot: the subclass calls
 * showPhotoPicker, takePhoto or pickFromGallery with a slot id, PhotoPicker starts the gallery or
 * camera, and onActivityResult turns the returned image into a local file path. For each accepted
 * result it first posts a TAKE_PHOTO_OK event with the local path, then uploads the file with
 * ImageUploader on a new thread and posts UPLOAD_SUCCESS with the returned path or UPLOAD_FAIL.
 * Every event carries the slot id, so the subclass's onEventMainThread can tell which slot it
 * belongs to. pendingId and photoPath are the shared state between starting a pick and reading its
 * result, and they are kept in the saved instance state. The activity registers with the default
 * EventBus in onCreate and unregisters in onDestroy.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import dalvevex.cn.customview.cn.ActionSheetDialog;
import dalvevex.cn.customview.cn.DialogOptionPicker;
import qiso.czc.model.czc_version10.UpLoadFinishEvent;
import dalvevex.cn.utils.cn.ImageUploader;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.PhotoPicker;

/**
 * 拍照的Activity 抽象类
 */
@NBSInstrumented
public abstract class TakePhotoActivity extends ActivityBase {

    /**
     * Log tag for the upload messages below.
     */
    public static final String TAG = TakePhotoActivity.class.getName();
    /**
     * 判断按钮的id 号
     */
    private int pendingId;

    /**
     * Camera output path chosen by PhotoPicker.takePhoto before the camera starts; the
     * REQUEST_CAMERA branch reads it back because that branch takes no path from the result
     * intent.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending slot and camera path if the activity was recreated while the picker
        // or camera was open; the keys match onSaveInstanceState.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            pendingId = savedInstanceState.getInt("pendingId");
        }
        // Registering here lets events posted by onActivityResult and the upload threads reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are needed to handle the result that arrives after the activity returns, so
        // they must outlive a recreation.
        outState.putString("photoPath", photoPath);
        outState.putInt("pendingId", pendingId);
    }

    public void takePhoto(int id) {

        // The id must be stored before the camera starts, because onActivityResult tags its events
        // with pendingId.
        this.pendingId = id;
        PhotoPicker photoPiker = new PhotoPicker(this);
        photoPath = photoPiker.takePhoto();

    }

    public void pickFromGallery(int id) {
        // photoPath is left as it was here; the gallery branches take the path from the result
        // intent instead.
        this.pendingId = id;
        PhotoPicker photoPiker = new PhotoPicker(this);
        photoPiker.pickFromGallery();
    }

    /**
     * Receives all three event kinds posted by this class; the id in each event is the one passed
     * to showPhotoPicker, takePhoto or pickFromGallery.
     */
    public abstract void onEventMainThread(UpLoadFinishEvent event);

    /**
     * Option 0 opens the gallery and option 1 the camera; option 2 ("取消") matches neither branch,
     * so it only closes the sheet.
     */
    public ActionSheetDialog showPhotoPicker(final int id) {
        String[] action = {"选择现有照片", "拍照", "取消"};
        return ActionSheetDialog.show(context, action, new DialogOptionPicker.OnOptionSelectedListener() {

            @Override
            public void onOptionSelected(int which, String action) {
                if (which == 0) {
                    pickFromGallery(id);
                } else if (which == 1) {
                    takePhoto(id);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera, post no event and start no
        // upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_ALBUM) {

                if (data != null) {
                    // The image location comes from the result's data URI and is resolved to a
                    // file path before anything is posted.
                    final String photoPath = PhotoPicker.getPathFromUri(this, data.getData());
                    // 本地
                    EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.TAKE_PHOTO_OK, photoPath, pendingId));
                    // Copying pendingId into a final local fixes the slot id for this upload, so a
                    // later pick that changes pendingId cannot retag the events the thread posts.
                    final int id = pendingId;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The upload runs on its own thread so onActivityResult returns at
                            // once; a null return is treated as a failed upload.
                            String path = new ImageUploader(TakePhotoActivity.this).upload(photoPath);
                            if (path == null) {
                                LogUtils.debug(TAG, "上传失败");
                                EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_FAIL, null, id));
                            } else {
                                LogUtils.info(TAG, path);
                                EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_SUCCESS, path, id));
                            }
                        }
                    }).start();
                    LogUtils.info("devuser", "4444444");
                }

            } else if (requestCode == PhotoPicker.REQUEST_ALBUM_OLD) {

                if (data != null) {
                    // This request code resolves the path from the whole result intent rather than
                    // from its data URI.
                    final String photoPath = PhotoPicker.getPathFromIntent(this, data);
                    // 本地
                    EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.TAKE_PHOTO_OK, photoPath, pendingId));
                    final int id = pendingId;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String path = new ImageUploader(TakePhotoActivity.this).upload(photoPath);
                            if (path == null) {
                                LogUtils.debug(TAG, "上传失败");
                                // path is null on this branch, so the failure event carries a null
                                // path, the same as in the other two branches.
                                EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_FAIL, path, id));
                            } else {
                                LogUtils.debug(TAG, path);
                                EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_SUCCESS, path, id));
                            }
                        }
                    }).start();
                    LogUtils.info("devuser", "66666666");
                }

            } else if (requestCode == PhotoPicker.REQUEST_CAMERA) {
                // 拍照返回, 使用拍照前保存的路径
                EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.TAKE_PHOTO_OK, photoPath, pendingId));
                // The camera branch does not check data; it posts the photoPath that was saved
                // before the camera started.
                final int id = pendingId;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The thread reads the photoPath field when it runs, while the slot id
                        // comes from the copied local.
                        String path = new ImageUploader(TakePhotoActivity.this).upload(photoPath);
                        if (path == null) {
                            LogUtils.debug(TAG, "上传失败");
                            EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_FAIL, null, id));
                        } else {
                            LogUtils.debug(TAG, path);
                            EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_SUCCESS, path, id));
                        }
                    }
                }).start();
                LogUtils.info(TAG, "888888");

            }
        }
    }

    @Override
    protected synchronized void onDestroy() {
        // Unregistering before super.onDestroy stops later posts, including those from upload
        // threads still running, from reaching this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 显示图片
     */
    public void showImage(ImageView imageView, String photoPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 把图片缩小到1/4
        options.inSampleSize = 4;
        // inSampleSize 4 scales each side by 1/4 before the image is decoded, so a 4000x3000 file
        // becomes a 1000x750 bitmap, one sixteenth of the pixels.
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(photoPath, options);
        imageView.setImageBitmap(bitmap);
    }

}
