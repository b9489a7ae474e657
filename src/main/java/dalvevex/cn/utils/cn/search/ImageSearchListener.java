package dalvevex.cn.utils.cn.search;

/**
 * The picture-search screen as the camera view reports to it: the album button opens the album
 * (applyStatusBarStyle), a taken picture is handed on (onImagePicked), the back button cancels.
 */
public interface ImageSearchListener {

    void onImagePicked(String path);

    void applyStatusBarStyle();

    void onCancel();
}
