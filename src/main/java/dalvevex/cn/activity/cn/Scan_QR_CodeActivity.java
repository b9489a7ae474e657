/*
 * Scans QR codes with the camera and sends the decoded text on to the right screen. The camera
 * opens only once a preview surface exists. onResume opens it at once if the surface is still
 * there; otherwise it registers for surface callbacks and surfaceCreated opens it later. A
 * successful open creates the CaptureActivityHandler, which getHandler exposes. onPause quits that
 * handler and closes the camera, and onDestroy stops the inactivity timer and releases the beep
 * player. handleDecode plays the beep and vibration, then routes the text: product or supplier
 * pages for the user's own channel, a hint for other channels, and a plain result page for text
 * that cannot be parsed.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.Vector;

import dalvevex.cn.model.cn.Information_Date;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.storage.cache.DataCache;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;
import dalvevex.cn.zxing.part.camera.CameraManager;
import dalvevex.cn.zxing.part.decoding.CaptureActivityHandler;
import dalvevex.cn.zxing.part.decoding.InactivityTimer;
import dalvevex.cn.zxing.part.view.ViewfinderView;

@NBSInstrumented
public class Scan_QR_CodeActivity extends ActivityBase implements SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Non-null only from a successful camera open until onPause. While it is null, getHandler
     * returns null.
     */
    private CaptureActivityHandler captureHandler;

    private ViewfinderView viewfinderView;

    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. onResume uses it to choose between
     * opening the camera now and waiting for the surface callback.
     */
    private boolean hasSurface;

    /**
     * Never set to anything but null in this class, so every handler is built with null formats
     * and a null character set.
     */
    private Vector<BarcodeFormat> decodeFormats;

    private String characterSet;

    private InactivityTimer inactivityTimer;

    private MediaPlayer mediaPlayer;

    /**
     * Recomputed in each onResume. It is false whenever the ringer is silent or on vibrate.
     */
    private boolean playBeep;

    private boolean vibrate;

    private Context activityContext = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);
        // Runs before any CameraManager.get() call in this class, since onResume and onPause both
        // use get().
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

        hasSurface = false;

        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // The push-buffers type is needed for camera preview on older Android versions, and
            // newer versions ignore it.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Runs after playBeep is decided, so no player is built while the ringer is not normal.
        // The player is then kept across later resumes.
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The handler quits before the camera closes. Setting it to null lets the next initCamera
        // build a fresh one.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.get().close();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Resets the inactivity timer and gives feedback before routing the text.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String resultString = result.getText();

        handleResultText(resultString, barcode);
        LogUtils.debug("zeta", "扫描结果 :" + resultString);
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // Open failures show a message. No handler is created then, so no decoding starts and
        // getHandler stays null.
        try {
            CameraManager.get().open(surfaceHolder);
        } catch (IOException ioe) {
            ToastUtils.show(activityContext, "无法打开相机，请检查相机权限");
            return;
        } catch (RuntimeException e) {
            ToastUtils.show(activityContext, "无法打开相机，请检查相机权限");
            return;
        }
        // Creates the handler only if none exists, so repeated opens do not stack handlers.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a second surfaceCreated from opening the camera again while one open is
        // in effect.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // After this, the next onResume waits for surfaceCreated instead of opening the camera on
        // a surface that is gone.
        hasSurface = false;

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            // The raw resource sits inside the package file, so its start offset and length are
            // passed along with the descriptor.
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                // Plays the beep at one tenth of full volume on both channels.
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // With the player set to null, playBeepAndVibrate skips the beep but still
                // vibrates.
                mediaPlayer = null;
            }
        }
    }

    /**
     * Vibration length in milliseconds.
     */
    private static final long VIBRATE_DURATION = 200L;

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding to 0 makes the next start() play the beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void onClick(View v) {
    	NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.TOP_back:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void handleResultText(String recode, Bitmap barcode) {
        LogUtils.debug("zetascan", "zetascan");
        // Empty text skips parsing and goes straight to the result page.
        if (!recode.equals("")){
            try {
                // For example, "x:123:45" gives a goods id of "123" and a channel id of "45". Text
                // with fewer than three parts throws an index error, which the catch below turns
                // into the result page.
                String[] info = recode.split(":");
                String GoodId = info[1];//GoodID
                String ChannelId = info[2];
                LogUtils.debug("zetascan", "GoodId:"+GoodId+"ChannelId:"+ChannelId);
                // Compares the scanned channel with the channelId stored in the app's shared
                // preferences.
                if (ChannelId.equals(ImageLoaderApplication.getAppShare().getString("channelId",""))){
                    //同一频道打开商品
                    if (recode.contains("供应商")){
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("companyId", GoodId);
                        resultIntent.setClass(activityContext,BusinessHomeActivity.class);
                        activityContext.startActivity(resultIntent);
                    }else {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("Good_Id", GoodId);
                        resultIntent.setClass(activityContext, ProductActivity.class);
                        activityContext.startActivity(resultIntent);
                    }
                }else {
                    //不是同一频道处理
                    Information_Date channels = (Information_Date) DataCache.get(activityContext,"ChannelList");
                    if (channels!=null){
                        boolean is = false;
                        // The loop does not stop at a match, so a repeated category id shows its
                        // toast once per match.
                        for (int i=0;i<channels.getReturn_context().size();i++){
                            if (ChannelId.equals(channels.getReturn_context().get(i).getCategoryId())){
                                is = true;
                                ToastUtils.show(activityContext,"请切换"+channels.getReturn_context().get(i).getCategoryName()+"频道后扫描");
                            }
                        }
                        if (!is){
                            ToastUtils.show(activityContext,"您不属于该频道哦！");
                        }
                    }
                }
                // Closes the scanner after any parsed result, including the toast-only cases.
                finish();
            }catch (Exception e){
                openResultPage(recode,barcode);
            }
        }else {
            openResultPage(recode,barcode);
        }

    }
    /**
     * Passes the raw text and the barcode image in a bundle under "result" and "bitmap", then
     * closes the scanner.
     */
    public void openResultPage(String recode, Bitmap barcode){
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result", recode);
        bundle.putParcelable("bitmap", barcode);
        resultIntent.putExtras(bundle);
        resultIntent.setClass(activityContext,Scan_QR_Code_resultActivity.class);
        activityContext.startActivity(resultIntent);

        finish();
    }
}
