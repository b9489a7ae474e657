package dalvevex.cn.utils.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Starts picking a picture for the calling screen: from the album (result code 1244, or 1240
 * before Android 4.4) or from the camera (1280, the picture at the path takePhoto returns). The
 * screen reads the picked picture's path with the static getters.
 */
public class PhotoPicker {

    public static final int REQUEST_ALBUM = 1244;
    public static final int REQUEST_ALBUM_OLD = 1240;
    public static final int REQUEST_CAMERA = 1280;

    private final Context context;

    public PhotoPicker(Context context) {
        this.context = context;
    }

    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? REQUEST_ALBUM : REQUEST_ALBUM_OLD);
    }

    public void openGallery() {
        openAlbum();
    }

    public void pickFromGallery() {
        openAlbum();
    }

    /**
     * Opens the camera, which saves its picture to a new file in the app's pictures folder.
     *
     * @return the path the picture will be at
     */
    public String takePhoto() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtil.getUriForFile(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
        return file.getAbsolutePath();
    }

    public String openCamera() {
        return takePhoto();
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return FileUriUtil.getPath(context, uri);
    }

    public static String getImagePath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getPathFromIntent(Context context, Intent data) {
        return data == null ? null : getPathFromUri(context, data.getData());
    }

    public static String getImagePathFromIntent(Context context, Intent data) {
        return getPathFromIntent(context, data);
    }
}
