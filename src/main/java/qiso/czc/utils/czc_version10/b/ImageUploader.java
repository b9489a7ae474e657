/*
 * Shows an optional progress dialog, compresses the given images, then uploads the first
 * compressed image on a background thread and reports the outcome. The single shared instance
 * keeps one listener and one dialog, so a later setListener call replaces the receiver for every
 * caller. Because compression calls back synchronously, compressAndUpload returns before the
 * upload ends. The dialog dismissal and the listener call come later, each posted on the view with
 * a 200 ms delay, with the dismissal posted first.
 */
package qiso.czc.utils.czc_version10.b;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.OssImageUploader;

/**
 * @Description: 单例上传
 */
public class ImageUploader {

    /**
     * This may be null, and results are then dropped.
     */
    UploadListener listener;

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    LoadingDialogHelper progressDialog;

    private ImageUploader(){
        progressDialog = new LoadingDialogHelper();
    }

    public static ImageUploader getInstance() {
        return UploaderHolder.INSTANCE;
    }

    private static class UploaderHolder {
        private static final ImageUploader INSTANCE = new ImageUploader();
    }

    /**
     * Set the listener before calling. The returned instance allows chaining but carries no
     * result, and view must be non-null because results are posted through it.
     */
    public ImageUploader compressAndUpload(boolean showSubmitProgress, Context context,ArrayList<String> list,View view){
        if (showSubmitProgress){
            progressDialog.show(context);
        }
        uploadFiles(context,list,view);
        return this;
    }
    private ImageUploader uploadFiles(final Context context, final ArrayList<String> files, final View view){

        final ArrayList compressed = new ArrayList();
        compressed.clear();

        ImageCompressor.getInstance().compress(context, files, new ImageCompressor.CompressListener() {
            @Override
            public void onCompressed(String file) {
                compressed.add(file);
                // This triggers once the callback count equals the input size. An empty input list
                // produces no callbacks, so no upload or listener call follows.
                if(compressed.size() == files.size()){
                    AppLog.logError("cdd", "压缩成功");

                    // 单张上传
                   new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first path is uploaded, and a null URL means failure.
                            String url = new OssImageUploader(context).uploadImage((String) compressed.get(0));
                            // The dialog is dismissed whether or not it was shown, and the
                            // dismissal is queued before the listener call.
                            hideProgress(view);

                            if(url == null){
                                AppLog.logError("cdd","单张上传失败");
                                view.postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                if(listener != null){
                                                    listener.onUploadFailed();
                                                }
                                            }
                                        },200);

                            }else{
                                // The success list holds one item that links the compressed local
                                // path to its URL.
                                List<UploadItem> list = new ArrayList<>();
                                UploadItem uploadItem = new UploadItem();
                                uploadItem.localPath = (String) compressed.get(0);
                                uploadItem.remoteUrl = url;
                                list.add(uploadItem);

                                view.postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                if(listener != null){
                                                    listener.onUploadSuccess(list);
                                                }
                                            }
                                        },200);

                            }
                        }
                    }).start();
                }
            }
        });
        return this;
    }

    public interface  UploadListener{
        void onUploadSuccess(List<UploadItem> uploadItems);
        void onUploadFailed();
    }

    /**
     * This posts the dismissal instead of calling it directly, because it is called from the
     * upload thread and the dialog must be touched on the UI thread.
     */
    void hideProgress(final  View view){
        view.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                },200);
    }

}
