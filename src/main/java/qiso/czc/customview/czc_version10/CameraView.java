/*
 * Shows a live camera preview sized to the screen's shape and turns a tap on the capture button
 * into a saved JPEG file. The tap follows the focus path: with autofocus, FocusCallback takes the
 * picture once focus succeeds; without it, the picture is taken at once. PhotoCallback decodes the
 * frame, rotateBitmap turns it by the sensor orientation, and savePhoto writes it and reports the
 * path. The capturing flag is shared by the click handler, FocusCallback and savePhoto. The camera
 * opened in initView is released when the view leaves the window.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.CameraUtils;
import qiso.czc.utils.czc_version10.DebouncedClickListener;
import dalvevex.cn.utils.cn.search.ImageSearchListener;

import dalvevex.cn.R;

/**
 * Full-screen camera screen with a live preview, a capture button and two buttons that only report
 * to the listener. Each capture is decoded, rotated to the sensor angle, re-encoded as JPEG
 * and written to photoDir, and its path is passed to onImagePicked.
 */
public class CameraView extends FrameLayout {
    /**
     * Receives the picked path, the cancel and the second button's request; it stays null in the
     * two XML constructors, so those views report nothing.
     */
    private ImageSearchListener listener;

    private LiveCameraView cameraView;
    /**
     * Opened once in initView; it stays null when the device lacks the camera feature or opening
     * fails, and then the capture button does nothing.
     */
    private Camera camera;
    private boolean capturing;
    /**
     * Only the listener constructor sets this; savePhoto names each capture file inside it.
     */
    private File photoDir;

    public CameraView(Context context, ImageSearchListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
        //初始化截图将要存放的文件夹
        photoDir = new File(Environment.getExternalStorageDirectory(),
                "dalvevex/load");
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
    }
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public CameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {

        View view = inflate(context, R.layout.view_camera, this);
        cameraView = (LiveCameraView) view.findViewById(R.id.cameraView);
        ImageButton takePhoto = (ImageButton) view.findViewById(R.id.takePhoto);
        ImageButton takePicture = (ImageButton) view.findViewById(R.id.takePicture);
        ImageButton backButton = (ImageButton) view.findViewById(R.id.camera_layout_back);
        // Width over height picks the preview shape. For example, 1080x1920 gives 0.56, far from
        // 1.33, so the preview fills the height.
        String ratio=getRatio(ScreenUtil.getDisplayWidth(),ScreenUtil.getDisplayHeight());

        setSurfaceViewSize(ratio);

        // The preview view gets the camera only when it opened; nothing here tries again later.
        if (CameraUtils.hasCameraFeature(context)) {
            camera = CameraUtils.openCamera();
            if (camera != null) {
                cameraView.setCamera(camera);
            }
        }

        //在这里有个聚焦的点击事件
        takePhoto.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                AppLog.logError("8888888","click");
                // While capturing is true, further clicks are ignored. It is cleared after the
                // file is saved, when focusing fails, or here when autoFocus throws.
                if (camera != null && !capturing) {
                    capturing = true;
                    // Autofocus support is read from the current parameters; in that case the
                    // picture is taken from FocusCallback instead of here.
                    if (CameraUtils.supportsAutoFocus(camera.getParameters())) {
                        try {
                            AppLog.logError("8888888", "autoFocusCallback");
                            FocusCallback focusCallback = new FocusCallback();
                            camera.autoFocus(focusCallback);
                        } catch (Exception e) {
                            AppLog.logError("8888888","foucusFailed");
                            capturing = false;
                        }
                    } else {
                        AppLog.logError("8888888","nononmooFocus");
                        // With no focus step the picture is taken straight away, and savePhoto
                        // clears capturing afterwards.
                        camera.takePicture(null, null, new PhotoCallback());
                    }
                }
            }

        });
        //拍照按钮点击以后回调给上面
        takePicture.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // This button takes no picture; it only asks the listener to open the album.
                if (listener != null) {
                    listener.applyStatusBarStyle();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onCancel();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppLog.logError("ll","onDetachedFromWindow()");
        // Detaching releases the camera so it can be opened again elsewhere; any exception from
        // stopPreview or release is swallowed.
        releaseCamera();
    }
    private void releaseCamera(){
        try {
            if (camera != null) {
                AppLog.logError("ll","onDestroyCamera()");
                camera.stopPreview();
                //释放资源
                camera.release();
            }
        }catch (Exception e){

        }
    }

    /**
     * Restarts the preview that savePhoto leaves stopped after a successful save; failures from
     * startPreview are ignored.
     */
    public void resumePreview() {
        try {
            if (camera != null) {
                camera.startPreview();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Runs after camera.autoFocus. Its camera parameter shadows the field, so the picture is taken
     * through CameraView.this.camera. A failed focus only re-enables the button and takes no
     * picture.
     */
    private class FocusCallback implements Camera.AutoFocusCallback {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                camera.cancelAutoFocus();
                CameraView.this.camera.takePicture(null, null, new PhotoCallback());
            } else {
                capturing = false;
            }
        }
    }

    @NBSInstrumented
    public class PhotoCallback implements Camera.PictureCallback {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The bytes from the JPEG callback are decoded to a bitmap so they can be rotated in
            // memory.
            Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);

            Camera.CameraInfo info = new Camera.CameraInfo();
            // Orientation is read for camera id 0 in degrees (0, 90, 180 or 270), and rotateBitmap
            // turns the bitmap clockwise by that amount. For example, 90 turns a 4000x3000 frame
            // into 3000x4000.
            Camera.getCameraInfo(0, info);
            Bitmap b = rotateBitmap(info.orientation, bmp);

            ByteArrayOutputStream baos = new ByteArrayOutputStream(); //创建一个字节数组输出流
            b.compress(Bitmap.CompressFormat.JPEG, 100, baos);        //将bitmap压缩后写入baos
            byte[] newData = baos.toByteArray();                       //把压缩后的数据baos存放到数组newData中
            savePhoto(newData);                                      //执行方法保存照片
        }
    }

    /**
     * Writes the bytes through the stream's FileChannel into photoDir, under a timestamped name
     * with no extension. The finally block then closes, notifies and resets the capture state
     * whether or not the write succeeded.
     */
    private void savePhoto(byte[] data) {
        long start = System.currentTimeMillis();
        FileOutputStream outputStream = null;
        FileChannel fc = null;
        String fileName = "Temp_camera_recognition" + String.valueOf(System.currentTimeMillis());
        File photoFile = new File(photoDir, fileName);
        ByteBuffer buffer = null;
        boolean written = false;
        try {
            AppLog.logError("path","----");
            outputStream = new FileOutputStream(photoFile);
            fc = outputStream.getChannel();
            buffer = ByteBuffer.allocate(data.length);
            buffer.put(data);
            // flip sets the limit to the bytes put and the position back to 0; without it the
            // write would see no remaining bytes and write nothing.
            buffer.flip();
            fc.write(buffer);
            // Set only after write returns, so an IOException from opening or writing leaves
            // written false.
            written = true;
        } catch (IOException e) {
            AppLog.logError("path",e.getMessage()+"----");
        } finally {
            try {
                AppLog.logError("path","finally");
                if (outputStream != null) {
                    // Closing the stream also closes the channel obtained from it, so the later
                    // fc.close has no further effect.
                    outputStream.close();
                }
                if (fc != null) {
                    fc.close();
                }
                if (buffer != null) {
                    buffer.clear();
                }
                // The path is reported only when the write completed.
                if (listener != null && written) {
                    listener.onImagePicked(photoFile.getAbsolutePath());

                }
                // After a saved photo the preview stays stopped until resumePreview is called.
                // Clearing capturing here re-enables the capture button.
                camera.stopPreview();
                // After a failed write the preview restarts at once, so another capture can be
                // tried.
                if (!written) {
                    resumePreview();
                }
                capturing = false;
            } catch (IOException e) {
                AppLog.logError("path",e.getMessage()+"++++++");
            }
        }
        long end = System.currentTimeMillis();
        AppLog.logError("path","Write photo file took: " + (end - start) + "ms.");
    }
    private void setPictureDegreeZero(String path) {

        try {
            // 改变照片角度
            ExifInterface exifInterface = new ExifInterface(
                    path);
            // 修正图片的旋转角度，设置其不旋转
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "no");

            exifInterface.saveAttributes();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //将拍照出来的图片按给定角度旋转
    public Bitmap rotateBitmap(int orientation, Bitmap bitmap) {

        // Returns a new, filtered bitmap rotated by orientation degrees and recycles the input. If
        // createBitmap runs out of memory, the input is returned unrotated.
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        Bitmap bmp = null;
        try {
            bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        } catch (OutOfMemoryError e) {
        }
        if (bmp == null)
            bmp = bitmap;
        // createBitmap may return the source itself, for example for a zero rotation of an
        // immutable decoded bitmap. The input is therefore recycled only when a different bitmap
        // came back.
        if (bitmap != bmp) {
            bitmap.recycle();
        }
        return bmp;
    }

    //根据宽高计算比例
    public String getRatio(int width, int height) {
        // Landscape shapes within 0.2 of 1.33 give 4:3, for example 2048x1536 (1.333). Every other
        // shape, portrait ones included, falls back to 16:9.
        if (isRatioMatch(width, height, 1.33f)) {
            return "4:3";
        }
        return "16:9";
    }


    /**
     * Uses float division: a height of 0 gives Infinity or NaN, and both fail the comparison, so
     * the result is false.
     */
    public boolean isRatioMatch(int width, int height, float ratio) {
        return Math.abs((float) width / height - ratio) <= 0.2;
    }

    //设置预览视图的尺寸
    private void setSurfaceViewSize(String ratio) {
        // Only the height changes. 16:9 stretches the preview over the parent, and 4:3 sets a
        // fixed height, for example 720*4/3 = 960. Multiplying before dividing keeps the integer
        // truncation to the last step, and any other string leaves the params as they were.
        int FULL_SCREEN = ViewGroup.LayoutParams.MATCH_PARENT;
        //获取surfaceView的layoutParams
        ViewGroup.LayoutParams params = cameraView.getLayoutParams();
        if (ratio.equals("16:9")) {
            params.height = FULL_SCREEN; //占满屏
        } else if (ratio.equals("4:3")) {
            params.height = ScreenUtil.getDialogWidth()* 4/3; //4:3 的高
        }
        //给surfaceView重新设置后的layoutParams
        cameraView.setLayoutParams(params);
    }




}
