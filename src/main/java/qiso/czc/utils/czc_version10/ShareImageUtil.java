/*
 * Downloads an image for sharing, re-encodes it as a JPEG into a timestamp-named file under
 * external storage and hands it to ImageCompressor, returning the compressed file. createShareFile
 * and generateFileName build the target path. isPackageInstalled checks whether a given package is
 * on the device.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import qiso.czc.utils.czc_version10.b.ImageCompressor;

/**
 * 分享图片的处理工具
 */
@NBSInstrumented
public class ShareImageUtil {
    public static String filePrefix = "iv_share_";
    public static int shareCounter = 0;

    public static final File downloadAndShare(final Context context, String url) {
        File shareImageF = null;
        // Becomes true only after the file is fully written; any exception while connecting,
        // decoding or writing is caught and leaves it false, so the method returns null.
        boolean sucess = false;
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            shareImageF = createShareFile();
            URL u = new URL(url);
            conn = (HttpURLConnection) NBSInstrumentation.openConnection(u.openConnection());
            is = conn.getInputStream();
            Bitmap bm = NBSBitmapFactoryInstrumentation.decodeStream(is);
            fos = new FileOutputStream(shareImageF);
            // Re-encodes at JPEG quality 90, whatever format the server sent.
            bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            sucess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike: the file is closed before the input stream, and
            // then the connection is dropped.
            closeQuietly(fos);
            closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }

        if (sucess) {
            // A one-element array lets the anonymous listener store its result. It is read right
            // after compress() returns, so the method returns a file only if onCompressed ran
            // before compress() returned; otherwise it returns null.
            final File[] result = new File[1];
            ArrayList<String> files = new ArrayList<>();
            files.add(shareImageF.getAbsolutePath());
            ImageCompressor.getInstance().compress(context,
                    files,
                    new ImageCompressor.CompressListener() {
                        @Override
                        public void onCompressed(String path) {
                            result[0] = new File(path);
                        }
                    }
            );
            return result[0];
        } else {
            return null;
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建一个分享文件
     */
    public static File createShareFile() {
        // Creates the folder on first use. The returned File is only a path, and nothing is
        // written to it until downloadAndShare opens it.
        File saveF = new File(Environment.getExternalStorageDirectory(), "dalvevex/load");
        if (!saveF.exists()) {
            saveF.mkdirs();
        }

        File shareImageF = new File(saveF, generateFileName());
        Log.i("info", "=======保存路径===="+shareImageF.getAbsolutePath());
        return shareImageF;
    }

    public static String generateFileName() {
        // Produces names like iv_share_<millis>.jpg, so two calls in the same millisecond produce
        // the same name.
        String file = filePrefix + System.currentTimeMillis() + ".jpg";
        return file;
    }

    /**
     * 检查用户设备是否安装某个app
     */
    public static boolean isPackageInstalled(Context context, String pkg) {

        // Scans the whole installed-package list and stops at the first exact name match; the
        // result is false when the list is null or has no match.
        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals(pkg)) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

}
