package dalvevex.cn.utils.cn;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;

/**
 * Between file paths, file objects and Uris of picked or taken pictures.
 */
public class FileUriUtil {

    /** The authority of the app's FileProvider (AndroidManifest.xml). */
    public static final String AUTHORITY = "dalvevex.cn.fileprovider";

    /** A Uri for a path; a text that already has a scheme (file://, content://) is parsed as is. */
    public static Uri getUri(String path) {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    /** The file of a plain path or of a file:// Uri. */
    public static File toFile(String path) {
        return path.startsWith("file:") ? new File(Uri.parse(path).getPath()) : new File(path);
    }

    /**
     * The file path behind a picked picture's Uri: the path of a file:// Uri, the media store's
     * path of a content:// Uri; null when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            AppLog.logError("FileUriUtil", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * A Uri another app (the camera) may write the file through: the app's FileProvider from
     * Android 7, the file Uri before.
     */
    public static Uri getUriForFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(ImageLoaderApplication.getAppContext(), AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }
}
