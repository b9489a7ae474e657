/*
 * Static helpers that create a directory, rename a file in place, and build the paths of the app's
 * external and internal download directories.
 */
package qiso.czc.utils.czc_version10.downloadUtils;

import android.os.Environment;

import java.io.File;

import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;

public class FileUtils {

    /**
     * 创建一个目录.
     *
     * @param dirPath 目录的绝对路径
     * @return 是否创建成功
     */
    public static boolean createDirectory(String dirPath) {
        // Returns true only when this call creates the directory. An existing directory or a
        // failed mkdirs gives false.
        boolean created = false;
        File dir = new File(dirPath);
        AppLog.logError("tttt",dirPath);
        if (!dir.exists()) {
            // 创建目录, 如果父目录不存在, 也会创建
            created = dir.mkdirs();
            AppLog.logError("tttt", "fiodsafoksdf");
        }
        return created;
    }

    /**
     * 文件重命名.
     *
     * @param filePath 文件路径.
     * @param newName  新的文件名
     */
    public static boolean renameFile(String filePath, String newName) {
        File srcFile = new File(filePath);
        // The new name is placed in the source file's own parent directory, so the file is
        // renamed, not moved. A false result means renameTo failed.
        String newFile = srcFile.getParent()+ File.separator+newName;
        File dstFile = new File(newFile);
        if (srcFile.renameTo(dstFile)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取外部存储的下载目录.
     */
    public static String getExternalDownloadDir() {
        // Both download paths end with a separator so a file name can be appended directly.
        // Neither method creates the directory.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "exampleapp/load" + File.separator;

        return dirPath;
    }


    /**
     * 获取内部存储下载目录
     */
    public static String getInternalDownloadDir() {
        String filePath = ImageLoaderApplication.getAppContext().getFilesDir().getPath() + File.separator + "exampleapp/load" + File.separator;
        return filePath;

    }
}
