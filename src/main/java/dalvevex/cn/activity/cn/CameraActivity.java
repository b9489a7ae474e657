/*
 * Shows a live camera preview and, for each image that reaches recognizeImage, lays a recognition
 * overlay over it and starts an image search. The camera view calls back into this activity, and
 * album picks arrive through onActivityResult. On a successful search it builds a goods panel from
 * the first result's keyword and slides it in once loaded. The pendingReset flag lets a close that
 * happens mid-load drop that panel. Delete, failure and close all clear the overlay and restart
 * the preview, and onDestroy empties both cache directories.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.customview.czc_version10.CameraView;
import dalvevex.cn.customview.cn.RecognitionView;
import qiso.czc.customview.czc_version10.SearchPictureGoodView;
import qiso.czc.utils.czc_version10.CacheUtils;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.PhotoPicker;
import dalvevex.cn.utils.cn.ToastUtils;
import dalvevex.cn.utils.cn.downloadUtils.DownloadPaths;
import dalvevex.cn.utils.cn.search.ImageSearchHelper;
import dalvevex.cn.utils.cn.search.ImageSearchListener;
import dalvevex.cn.utils.cn.search.SearchResult;

public class CameraActivity extends ActivityBase implements RecognitionView.OnRecognitionListener, ImageSearchListener {

    /**
     * cameraLayout holds the preview, imageLayout holds the recognition overlay for the current
     * image, and searchPictureLayout holds the goods panel; each is emptied before new content is
     * added.
     */
    FrameLayout cameraLayout;
    FrameLayout imageLayout;
    FrameLayout searchPictureLayout;
    CameraView cameraView;

    /**
     * Set when the recognition overlay is closed while a search may still be loading. The next
     * onDataLoaded then drops its panel and clears the flag. A new recognition, onHidden, onClosed
     * and onFailure also clear it.
     */
    private boolean pendingReset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_picture_for_good);

        cameraLayout = (FrameLayout) findViewById(R.id.camera_layout);
        imageLayout = (FrameLayout) findViewById(R.id.image_layout);
        searchPictureLayout = (FrameLayout) findViewById(R.id.search_picture_layout);

        //打开照相机
        cameraView = new CameraView(context, this);
        // The CameraView receives this activity as the listener for its callbacks.
        cameraLayout.addView(cameraView);
    }

    //识别图片
    private void recognizeImage(final String path) {
        // Clearing the flag first keeps a close from an earlier overlay from discarding the panel
        // of this new search.
        pendingReset = false;
        // Only one recognition overlay is shown at a time, so any previous one is removed before
        // the new one is added.
        imageLayout.removeAllViews();
        RecognitionView recognitionView = new RecognitionView(context, this);
        recognitionView.setImagePath(path);
        imageLayout.addView(recognitionView);

        // The search helper takes a list of paths, so the single path is wrapped in a one-element
        // list; imageLayout is also passed to it.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        ImageSearchHelper.getInstance().search(false, context, paths, imageLayout).setCallback(new ImageSearchHelper.Callback() {
            @Override
            public void onSuccess(List<SearchResult> categories) {
                // Only the first result's keyword drives the goods panel; any further results are
                // ignored.
                LogUtils.log("open", categories.get(0).keyword);
                // Any panel left by an earlier search is removed before the new panel is built,
                // although the new one is only attached later, in onLoaded.
                searchPictureLayout.removeAllViews();
                final SearchPictureGoodView view = new SearchPictureGoodView(context, categories.get(0).keyword);
                view.setListener(new SearchPictureGoodView.PictureGoodListener() {
                    @Override
                    public void onLoaded() {
                        // If the overlay was closed while the goods were loading, the panel is
                        // never attached and the flag is used up, so the next search starts clean.
                        if (!pendingReset) {
                            LogUtils.log("open", "1111");
                            searchPictureLayout.addView(view);
                            // Slides the panel up from 100 pixels below its place to its final
                            // position over 100 ms.
                            TranslateAnimation mHiddenAction = new TranslateAnimation(0.0F, 0.0F, 100.0F, 0.0F);
                            mHiddenAction.setDuration(100L);
                            view.startAnimation(mHiddenAction);
                        } else {
                            LogUtils.log("open", "pppp");
                            pendingReset = false;

                        }
                    }

                    @Override
                    public void onError() {
                        // On a load error the panel is never attached; only the flag is reset.
                        pendingReset = false;
                    }

                    @Override
                    public void onDelete() {
                        // Deleting the panel returns to a bare camera: both layouts are emptied
                        // and the preview restarts.
                        pendingReset = false;
                        searchPictureLayout.removeAllViews();
                        imageLayout.removeAllViews();
                        if (cameraView != null) {
                            cameraView.resumePreview();
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                // On search failure the user is told to check the network or storage permission,
                // and the screen returns to the live preview.
                ToastUtils.showMessage("识别失败,请检查您的网络设置或系统存储权限是否开启");
                pendingReset = false;
                imageLayout.removeAllViews();
                if (cameraView != null) {
                    cameraView.resumePreview();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Views are detached before the cache directories are emptied.
        if (cameraLayout != null)
            cameraLayout.removeAllViews();
        if (imageLayout != null)
            imageLayout.removeAllViews();
        if (searchPictureLayout != null)
            searchPictureLayout.removeAllViews();

        // Both cache directories are cleared on every destroy, so nothing cached while this screen
        // was open outlives it.
        CacheUtils.clear(DownloadPaths.getImageCacheDir());
        CacheUtils.clear(DownloadPaths.getFileCacheDir());
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from restarting the preview is swallowed, so a camera that cannot resume
        // does not crash onResume.
        try {
            if (cameraView != null) {
                cameraView.resumePreview();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onImagePicked(String path) {
        recognizeImage(path);
    }


    @Override
    public void applyStatusBarStyle() {
        // Opens the photo album; the chosen image comes back through onActivityResult.
        new PhotoPicker(this).openAlbum();
    }

    @Override
    public void onCancel() {
        // Cancelling behaves exactly like pressing back.
        onBackPressed();
    }

    @Override
    public void onCameraClosed() {
        // Closing the overlay while a search may still be running sets the flag so that onLoaded
        // discards its panel; the overlay goes away and the preview resumes.
        pendingReset = true;
        imageLayout.removeAllViews();
        if (cameraView != null) {
            cameraView.resumePreview();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. REQUEST_ALBUM reads the path from the result Uri,
        // and REQUEST_ALBUM_OLD reads it from the whole Intent; both then run recognizeImage.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_ALBUM) {
                if (data != null) {
                    Uri sourceUri = data.getData();
                    String imagePath = PhotoPicker.getImagePath(this, sourceUri);
                    recognizeImage(imagePath);
                    LogUtils.log("qiso", "4444444");
                }
            } else if (requestCode == PhotoPicker.REQUEST_ALBUM_OLD) {
                if (data != null) {
                    String imagePath = PhotoPicker.getImagePathFromIntent(this, data);
                    recognizeImage(imagePath);
                    LogUtils.log("qiso", "66666666");
                }
            }
        }

    }
}
