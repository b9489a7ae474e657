/*
 * Clears and measures the app's cache. Clearing empties the internal cache directory depth first
 * and asks the image loader to drop its disk cache. Sizing adds up file lengths under the internal
 * cache directory and, when external storage is mounted, the external one. formatSize then turns
 * the byte count into text with a KB, MB, GB or TB suffix.
 */
package qiso.czc.utils.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

import qiso.czc.service.czc_version10.ImageLoaderApplication;

public class CacheUtils {

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     * 清除图片磁盘缓存
     */
    public static void clearCache(Context context) {
        //清除内部缓存
        deleteFilesIn(context.getCacheDir());
        //清除图片缓存
        ImageLoaderApplication.getImageLoader().clearDiskCache();

    }

    /**
     * Empties a cache folder, sub-folders included (CacheUtils2.deleteFiles).
     */
    public static void clear(String dir) {
        CacheUtils2.deleteFiles(dir);
    }

    /**
     * Deletes everything inside dir, sub-folders included; it does nothing for a missing path or a plain file.
     */
    private static void deleteFilesIn(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        // Each entry is emptied by the recursive call before its own delete, because File.delete
        // fails on a directory that still has children; for a plain file the recursive call
        // returns at once.
        for (File file : dir.listFiles()) {
            // 先清空子目录，再删除该项
            deleteFilesIn(file);
            file.delete();
        }
    }

    /**
     * 获取程序 缓存大小
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @param dir file
     * @return size
     */
    public static long getDirSize(File dir) throws Exception {
        long size = 0;
        // Any exception inside the walk is printed, and the total gathered so far is returned
        // instead of being thrown.
        try {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size += getDirSize(files[i]);

                } else {
                    size += files[i].length();

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化文件大小
     */
    public static String formatSize(double size) {
        // Example: 1536 bytes gives 1.5 kilobytes, which is under 1 megabyte, so the result is
        // 1.50KB; anything under 1024 bytes returns 0K.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            // Going through Double.toString builds the BigDecimal from the printed decimal, so
            // HALF_UP rounding to two places works on that text rather than on the exact binary
            // value.
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

}
