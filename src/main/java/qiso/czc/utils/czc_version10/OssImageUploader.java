package qiso.czc.utils.czc_version10;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.b.UploadItem;

/**
 * Uploads picture files to the object store and returns their addresses. An object is written
 * with an HTTP PUT of the file's bytes to its address, temp/yyyyMMdd/uuid.ext on the host of the
 * app's server (ApiConfig.baseUrl); the address is the picture's URL once the PUT succeeds. Both
 * calls block, so callers run them off the main thread.
 */
public class OssImageUploader {

    private static OkHttpClient client;

    private final Context context;

    public OssImageUploader(Context context) {
        this.context = context;
    }

    /**
     * @return the uploaded picture's URL, or null when the file is missing or the upload fails
     */
    public String uploadImage(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        HttpUrl base = HttpUrl.parse(ApiConfig.baseUrl == null ? "" : ApiConfig.baseUrl);
        if (base == null) {
            return null;
        }
        File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot > 0 ? name.substring(dot + 1).toLowerCase(Locale.US) : "jpg";
        String url = base.newBuilder().encodedPath("/temp/"
                + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "/"
                + UUID.randomUUID() + "." + ext).build().toString();
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("png".equals(ext) ? "image/png" : "image/jpeg"), file))
                .build();
        try (Response response = client().newCall(request).execute()) {
            return response.isSuccessful() ? url : null;
        } catch (Exception e) {
            AppLog.logError("OssImageUploader", e.toString());
            return null;
        }
    }

    /**
     * Uploads each file in turn; the result lists the ones that went up, each with its local path
     * and its URL (empty when none did).
     */
    public List<UploadItem> uploadAll(List<String> paths) {
        List<UploadItem> uploaded = new ArrayList<>();
        for (String path : paths) {
            String url = uploadImage(path);
            if (url != null) {
                UploadItem item = new UploadItem();
                item.localPath = path;
                item.remoteUrl = url;
                uploaded.add(item);
            }
        }
        return uploaded;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
