/*
 * Hooks for an upload's start, each ready remote URL, and its end.
 */
package qiso.czc.utils.czc_version10.b;

/**
 * @Description: 图片上传回调
 */
public interface UploadCallback {
    void onStart();
    void onFileReady(String remoteUrl);
    void onComplete();
}
