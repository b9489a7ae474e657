package dalvevex.cn.zxing.part.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

import dalvevex.cn.zxing.part.camera.CameraManager;

/**
 * Runs on the decoding thread: reads a barcode from one preview frame with zxing and tells the
 * capture handler whether it succeeded (the result and a small grey picture of the code).
 */
final class DecodeHandler extends Handler {

    static final int DECODE = 1;
    static final int DECODE_SUCCEEDED = 2;
    static final int DECODE_FAILED = 3;
    static final String BARCODE_BITMAP = "barcode_bitmap";

    private final Handler captureHandler;
    private final MultiFormatReader reader = new MultiFormatReader();

    DecodeHandler(Looper looper, Handler captureHandler, Map<DecodeHintType, Object> hints) {
        super(looper);
        this.captureHandler = captureHandler;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != DECODE) return;
        PlanarYUVLuminanceSource source = CameraManager.buildLuminanceSource((byte[]) message.obj, message.arg1, message.arg2);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No code in this frame: the next one is asked for.
        } finally {
            reader.reset();
        }
        if (result == null) {
            captureHandler.sendEmptyMessage(DECODE_FAILED);
            return;
        }
        Message success = captureHandler.obtainMessage(DECODE_SUCCEEDED, result);
        Bundle bundle = new Bundle();
        bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(source.renderThumbnail(),
                source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
        success.setData(bundle);
        success.sendToTarget();
    }
}
