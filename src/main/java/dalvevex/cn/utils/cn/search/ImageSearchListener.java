package dalvevex.cn.utils.cn.search;

import qiso.czc.utils.czc_version10.b.UploadCallback;

/**
 * The picture-search screen as the camera view reports to it: the picture button opens the album
 * (applyStatusBarStyle), a taken picture is handed on (onImagePicked), the back button cancels.
 */
public interface ImageSearchListener extends UploadCallback {

    void onImagePicked(String path);

    void applyStatusBarStyle();

    void onCancel();

    @Override
    default void onStart() {
        applyStatusBarStyle();
    }

    @Override
    default void onFileReady(String path) {
        onImagePicked(path);
    }

    @Override
    default void onComplete() {
        onCancel();
    }
}
