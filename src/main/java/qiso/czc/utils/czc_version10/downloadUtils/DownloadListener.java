package qiso.czc.utils.czc_version10.downloadUtils;

public interface DownloadListener {
    /**
     * A single callback that carries every download state change along with its progress and file
     * details.
     */
    void onDownloadStateChanged(int requestCode, int state, int progress, String msg, String name, String pathPath, boolean resume);
}
