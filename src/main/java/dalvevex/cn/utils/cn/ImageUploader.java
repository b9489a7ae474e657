package dalvevex.cn.utils.cn;

import android.content.Context;

import qiso.czc.utils.czc_version10.OssImageUploader;

/**
 * The dalvevex screens' name for OssImageUploader: upload(path) blocks and returns the picture's
 * URL, or null when the upload fails.
 */
public class ImageUploader extends OssImageUploader {

    public ImageUploader(Context context) {
        super(context);
    }

    public String upload(String path) {
        return uploadImage(path);
    }
}
