package dalvevex.cn.utils.cn.search;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.utils.czc_version10.b.ImageUploader;
import qiso.czc.utils.czc_version10.b.UploadItem;

/**
 * Searches goods by picture: the picked pictures are compressed and uploaded (ImageUploader), and
 * each uploaded address comes back as a SearchResult, which the goods-by-picture search uses.
 */
public class ImageSearchHelper {

    private static final ImageSearchHelper INSTANCE = new ImageSearchHelper();

    private ImageSearchHelper() {
    }

    public static ImageSearchHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the upload and returns at once; the result goes to the callback set next, on the
     * main thread of the given view.
     */
    public ImageSearchHelper search(boolean showProgress, Context context, ArrayList<String> paths, View view) {
        ImageUploader.getInstance().compressAndUpload(showProgress, context, paths, view);
        return this;
    }

    public void setCallback(final Callback callback) {
        ImageUploader.getInstance().setListener(new ImageUploader.UploadListener() {
            @Override
            public void onUploadSuccess(List<UploadItem> uploadItems) {
                List<SearchResult> results = new ArrayList<>();
                for (UploadItem item : uploadItems) {
                    results.add(new SearchResult(item.remoteUrl));
                }
                callback.onSuccess(results);
            }

            @Override
            public void onUploadFailed() {
                callback.onFailure();
            }
        });
    }

    public interface Callback {
        void onSuccess(List<SearchResult> results);

        void onFailure();
    }
}
