package dalvevex.cn.utils.cn;

import android.content.Context;
import android.graphics.Bitmap;

import qiso.czc.utils.czc_version10.ImageSaver;

/**
 * The dalvevex screens' name for ImageSaver: saveBitmap adds the picture to the album.
 */
public class ImageUtils extends ImageSaver {

    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        return saveToAlbum(context, bitmap);
    }
}
