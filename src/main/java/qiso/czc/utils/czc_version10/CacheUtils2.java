/*
 * Walks a folder depth-first, emptying each sub-folder before deleting it so that delete can
 * succeed; failed deletes are ignored.
 */
package qiso.czc.utils.czc_version10;

import java.io.File;

/**
 * Empties cache folders: everything inside, sub-folders included; the folder itself stays.
 */
public class CacheUtils2 {

    public static void deleteFiles(String dir) {
        if (dir != null) {
            deleteFiles(new File(dir));
        }
    }

    public static void deleteFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        // listFiles gives null for a missing path, a plain file or an I/O error.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFiles(file);
            }
            file.delete();
        }
    }
}
