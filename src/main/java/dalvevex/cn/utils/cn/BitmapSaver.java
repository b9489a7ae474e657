package dalvevex.cn.utils.cn;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

import qiso.czc.utils.czc_version10.ImageSaver;

/**
 * Writes a picture to a JPEG file in the app's cache folder (for uploading it).
 */
public class BitmapSaver {

    public static File save(Context context, Bitmap bitmap) throws IOException {
        return ImageSaver.writeJpeg(bitmap, new File(context.getCacheDir(), "images"));
    }
}
