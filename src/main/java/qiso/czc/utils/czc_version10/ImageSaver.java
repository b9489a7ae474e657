package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures: into the phone's album, or as a JPEG file in a folder.
 */
public class ImageSaver {

    /**
     * Adds the picture to the album (MediaStore); a null picture (a failed download) is skipped.
     *
     * @return whether the album took it
     */
    public static boolean saveToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        String title = "IMG_" + System.currentTimeMillis();
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title) != null;
    }

    /**
     * Writes the picture as a JPEG (quality 100) to a new file in dir and returns the file.
     */
    public static File writeJpeg(Bitmap bitmap, File dir) throws IOException {
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }
}
