/*
 * Reports whether external storage is mounted and how many bytes are free on external and internal
 * storage, using StatFs block counts.
 */
package qiso.czc.utils.czc_version10.downloadUtils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import qiso.czc.utils.czc_version10.AppLog;

public class StorageUtils {
    /**
     * @return SDCard是否存在
     */
    public static boolean isSdCardMounted() {
        String sdStatus = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return 手机外部存储可用空间大小. 单位byte
     */
    public static long getExternalAvailableBytes() {
        long availableBytes = 0L;

        // Without mounted external storage the result is 0, the same value a full card gives.
        if (isSdCardMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs fs = new StatFs(path.getPath());

            long blockSize = fs.getBlockSize();
            long availableBlocks = fs.getAvailableBlocks();

            // Both factors are long, so the product does not overflow int. For example, 1,000,000
            // free blocks of 4096 bytes give 4,096,000,000 bytes.
            availableBytes = availableBlocks * blockSize;
        } else {
            AppLog.logDebug("StorageUtil", "没有找到SDCard");
        }

        return availableBytes;
    }

    /**
     * @return 手机内部存储可用空间大小. 单位byte
     */
    public static long getInternalAvailableBytes() {
        long availableBytes = 0L;
        File path = Environment.getDataDirectory();

        StatFs fs = new StatFs(path.getPath());

        long blockSize = fs.getBlockSize();
        long availableBlocks = fs.getAvailableBlocks();

        availableBytes = availableBlocks * blockSize;

        return availableBytes;
    }
}
