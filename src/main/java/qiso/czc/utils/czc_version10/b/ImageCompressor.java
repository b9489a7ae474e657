/*
 * Shrinks images listed by path into JPEG files in one fixed public picture directory and reports
 * each result through a listener. A single lazily created instance, built with the holder-class
 * idiom, keeps that directory. Paths already inside the directory, missing files and files that
 * fail with an IOException are passed to the listener unchanged, so each input path gives one
 * callback.
 */
package qiso.czc.utils.czc_version10.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import id.zelory.compressor.Compressor;
import qiso.czc.utils.czc_version10.AppLog;

/**
 * @Description: Bitmap 根据路径压缩，并保存到指定目录，重复的压缩文件会跳过
 */

public class ImageCompressor {
    String relativeDir  ="exampleapp/load/compress"+ Environment.DIRECTORY_PICTURES;
    private String compressDir =  Environment.getExternalStoragePublicDirectory(relativeDir).getAbsolutePath();;
    private ImageCompressor(){}

    public static ImageCompressor getInstance() {
        return CompressorHolder.INSTANCE;
    }

    private static class CompressorHolder {
        private static final ImageCompressor INSTANCE = new ImageCompressor();
    }

    /**
     * Runs synchronously on the calling thread and calls the listener once per input path.
     */
    public void compress(Context context,ArrayList<String> list,CompressListener listener){
        AppLog.logError("cdd","kk---onStart");
        Compressor compressor = new Compressor(context);
        // Output is bounded at 640×480 pixels, written as JPEG at quality 75, and stored in
        // compressDir.
        compressor.setMaxWidth(640)
                .setMaxHeight(480)
                .setQuality(75).setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(compressDir);

        for (String path : list) {
            String[] split = path.split("/");
            // A path whose parent directory is exactly compressDir is already a result and is
            // skipped. For example, with compressDir "/a/b", the path "/a/b/x.jpg" passes through
            // unchanged, while "/a/b/c/x.jpg" has parent "/a/b/c" and is compressed.
            if(split.length > 2 && path.contains(compressDir) &&path.substring(0, path.lastIndexOf("/")).equals(compressDir)){
                if(listener != null){
                    listener.onCompressed(path);
                }
                continue;
            }

            try {
                AppLog.logError("cdd","kk---kkkkkk"+path);
                File file= new File(path);
                // A missing file is not compressed; its own path is passed on, as on an error.
                if(!file.exists()){
                    if(listener != null){
                        listener.onCompressed(path);
                    }
                    continue;
                }
                File compressedFile = compressor.compressToFile(file);
                if(listener !=null ){
                    listener.onCompressed(compressedFile.getAbsolutePath());
                }
            } catch (IOException e) {
                e.printStackTrace();
                if(listener != null){
                    listener.onCompressed(path);
                }
            }
        }
    }
    public interface  CompressListener{
        void onCompressed(String file);
    }
}
