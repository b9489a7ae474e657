package dalvevex.cn.utils.cn.downloadUtils;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the temporary pictures of the picture search: the camera's captures and the
 * compressed copies that are uploaded.
 */
public class DownloadPaths {

    /** Where the camera view saves its captures. */
    public static String getImageCacheDir() {
        return new File(Environment.getExternalStorageDirectory(), "dalvevex/load").getAbsolutePath();
    }

    /** Where the image compressor writes the copies it uploads. */
    public static String getFileCacheDir() {
        return Environment.getExternalStoragePublicDirectory("exampleapp/load/compress" + Environment.DIRECTORY_PICTURES)
                .getAbsolutePath();
    }
}
