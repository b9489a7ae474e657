/*
 * Runs on the main thread and pairs with a DecodeHandler on its own thread. The constructor starts
 * the preview and asks for one frame. DecodeHandler answers each frame with success or failure. A
 * failure requests the next frame, so frames are decoded one at a time until a code is read. A
 * success or quit() clears scanning, which stops the loop. CameraManager must already be
 * initialised and opened, otherwise the preview calls do nothing.
 */
package dalvevex.cn.zxing.part.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

import dalvevex.cn.activity.cn.Scan_QR_CodeActivity;
import dalvevex.cn.zxing.part.camera.CameraManager;

/**
 * Drives a scan: starts the preview, sends frame after frame to the decoding thread until one
 * holds a code, then hands the result to the scanner activity.
 */
public final class CaptureActivityHandler extends Handler {

    private final Scan_QR_CodeActivity activity;
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    /**
     * Once false, any messages still arriving from the decode thread are ignored, so handleDecode
     * runs at most once.
     */
    private boolean scanning = true;

    /** Without formats it looks for QR codes and the common product and logistics barcodes. */
    public CaptureActivityHandler(Scan_QR_CodeActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats != null && !decodeFormats.isEmpty() ? decodeFormats
                : Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.CODE_128));
        if (characterSet != null) hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        // The thread must be started before getLooper, which otherwise has no looper to return.
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, hints);
        CameraManager.get().startPreview();
        CameraManager.get().requestPreviewFrame(decodeHandler, DecodeHandler.DECODE);
        activity.drawViewfinder();
    }

    @Override
    public void handleMessage(Message message) {
        if (!scanning) return;
        if (message.what == DecodeHandler.DECODE_SUCCEEDED) {
            scanning = false;
            activity.handleDecode((Result) message.obj, (Bitmap) message.getData().getParcelable(DecodeHandler.BARCODE_BITMAP));
        } else if (message.what == DecodeHandler.DECODE_FAILED) {
            // Asks for exactly one more frame, so there is never more than one frame waiting to be
            // decoded.
            CameraManager.get().requestPreviewFrame(decodeHandler, DecodeHandler.DECODE);
        }
    }

    public void quit() {
        // Cleared first, so a result that is already queued is dropped rather than delivered after
        // quitting.
        scanning = false;
        CameraManager.get().stopPreview();
        // Stops the decode thread's looper; a frame still queued there is not decoded.
        decodeThread.quit();
        removeMessages(DecodeHandler.DECODE_SUCCEEDED);
        removeMessages(DecodeHandler.DECODE_FAILED);
    }
}
