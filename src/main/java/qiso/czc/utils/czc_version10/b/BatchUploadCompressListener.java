/*
 * Collects compressed image paths one callback at a time and uploads them all on a new thread once
 * their count matches the input list. After the upload, the progress dialog is hidden through the
 * uploader, and the uploader's listener is told of success or failure. Both steps are posted on
 * the view with a 200 ms delay, so they run on its UI thread. The fields are package-visible and
 * must all be set before compression starts.
 */
package qiso.czc.utils.czc_version10.b;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.OssImageUploader;

class BatchUploadCompressListener implements ImageCompressor.CompressListener {
    ArrayList compressed;
    ArrayList files;
    Context context;
    View view;
    ImageUploader uploader;

    @Override
    public void onCompressed(String file) {
        compressed.add(file);
        // This fires only on the callback that makes the two counts equal. Callbacks past that
        // point add paths but start nothing.
        if(compressed.size() == files.size()){
            AppLog.logError("cdd", "压缩成功");

            new Thread(new Runnable() {
                @Override
                public void run() {
                    List uploaded = new OssImageUploader(context).uploadAll(compressed);
                    uploader.hideProgress(view);

                    // An empty result list counts as failure.
                    if(uploaded.size() <= 0 ){
                        AppLog.logError("cdd","批量上传失败");
                        view.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if(uploader.listener != null){
                                            uploader.listener.onUploadFailed();
                                        }
                                    }
                                },200);

                    }else{
                        view.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if(uploader.listener != null){
                                            uploader.listener.onUploadSuccess(uploaded);
                                        }
                                    }
                                },200);

                    }
                }
            }).start();
        }
    }
}
