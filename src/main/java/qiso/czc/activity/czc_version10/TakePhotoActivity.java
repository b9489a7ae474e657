/*
 * Base for screens that take or pick a photo and upload it. A subclass calls showPhotoDialog,
 * takePhoto or pickFromGallery with its own code. onActivityResult turns the returned image into a
 * local path and reports it, then uploads it on a worker thread and reports the outcome. Results
 * travel as UpLoadFinishEvent over the default EventBus, registered in onCreate and unregistered
 * in onDestroy. Each event carries the subclass's code, and subclasses receive the events in
 * onEventMainThread.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import qiso.czc.customview.czc_version10.BaseBottomDialog;
import qiso.czc.customview.czc_version10.ListDialog;
import qiso.czc.model.czc_version10.UpLoadFinishEvent;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.ImagePickerHelper;
import qiso.czc.utils.czc_version10.OssImageUploader;

/**
 * 拍照，上传，显示照片的基类
 */
@NBSInstrumented
public abstract class TakePhotoActivity extends ActivityBase {

	public static final String TAG = TakePhotoActivity.class.getName();

	/**
	 * Holds the code supplied by the subclass, not the system request code. It is echoed in every
	 * event and overwritten by each takePhoto or pickFromGallery call.
	 */
	private int requestCode;
	private String photoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	/**
	 * 拍照
	 */
	public void takePhoto(int requestCode) {
		this.requestCode = requestCode;
		photoPath = new ImagePickerHelper(this).takePhoto();
	}

	/**
	 * 从相册选取图片
	 */
	public void pickFromGallery(int requestCode) {
		this.requestCode = requestCode;
		new ImagePickerHelper(this).openGallery();
	}

	/**
	 * 弹出相册/拍照选择框
	 */
	public ListDialog showPhotoDialog(final int requestCode) {
		// Position 0 opens the gallery and position 1 the camera; the third entry matches neither
		// branch, so it starts nothing.
		return ListDialog.newInstance(this.context, new String[] { "选择现有照片", "拍照", "取消" }, new BaseBottomDialog.OnItemSelectedListener() {
			@Override
			public void onItemSelected(int position, String item) {
				if (position == 0) {
					pickFromGallery(requestCode);
				} else if (position == 1) {
					takePhoto(requestCode);
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Here the parameter requestCode is the system code of the returned activity and
			// shadows the field. For 1244 the path comes from the intent's Uri, for 1240 from the
			// whole intent, and for 1280 from photoPath.
			if (requestCode == 1244) {
				if (data != null) {
					Uri mNewUri = data.getData();
					final String path = ImagePickerHelper.getPathFromUri(TakePhotoActivity.this, mNewUri);
					// TAKE_PHOTO_OK is posted here on the main thread, so it reaches subscribers
					// before either upload event.
					EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.TAKE_PHOTO_OK, path, this.requestCode));
					// The code is copied into a final local so the worker reports the code in
					// effect now, even if the field changes during the upload.
					final int code = this.requestCode;
					new Thread(new Runnable() {
						@Override
						public void run() {
							String url = new OssImageUploader(TakePhotoActivity.this).uploadImage(path);
							// A null url from uploadImage means the upload failed, and UPLOAD_FAIL
							// is posted with a null path; otherwise UPLOAD_SUCCESS carries the
							// url. EventBus delivers both to onEventMainThread on the main thread.
							if (url == null) {
								AppLog.logDebug(TAG, "上传失败");
								EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_FAIL, null, code));
							} else {
								AppLog.logError(TAG, url);
								EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_SUCCESS, url, code));
							}
						}
					}).start();
					AppLog.logError("qiso", "4444444");
				}
			} else if (requestCode == 1240) {
				if (data != null) {
					final String path = ImagePickerHelper.getPathFromIntent(TakePhotoActivity.this, data);
					EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.TAKE_PHOTO_OK, path, this.requestCode));
					final int code = this.requestCode;
					new Thread(new Runnable() {
						@Override
						public void run() {
							String url = new OssImageUploader(TakePhotoActivity.this).uploadImage(path);
							if (url == null) {
								AppLog.logDebug(TAG, "上传失败");
								EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_FAIL, url, code));
							} else {
								AppLog.logDebug(TAG, url);
								EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_SUCCESS, url, code));
							}
						}
					}).start();
					AppLog.logError("qiso", "66666666");
				}
			} else if (requestCode == 1280) {
				// This branch does not check data; it runs on any RESULT_OK and uses the photoPath
				// saved by takePhoto.
				EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.TAKE_PHOTO_OK, photoPath, this.requestCode));
				final int code = this.requestCode;
				new Thread(new Runnable() {
					@Override
					public void run() {
						String url = new OssImageUploader(TakePhotoActivity.this).uploadImage(photoPath);
						if (url == null) {
							AppLog.logDebug(TAG, "上传失败");
							EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_FAIL, null, code));
						} else {
							AppLog.logDebug(TAG, url);
							EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_SUCCESS, url, code));
						}
					}
				}).start();
				AppLog.logError(TAG, "888888");
			}
		}
	}

	@Override
	protected synchronized void onDestroy() {
		// Unregistering before super.onDestroy stops events from still-running upload threads from
		// reaching this screen.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public abstract void onEventMainThread(UpLoadFinishEvent event);

	public void showImage(ImageView imgView, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inSampleSize 4 decodes at a quarter of the width and height. For example, a 4000×3000
		// photo becomes a 1000×750 bitmap, a sixteenth of the pixels.
		options.inSampleSize = 4;
		Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeFile(path, options);
		imgView.setImageBitmap(bmp);
	}
}
