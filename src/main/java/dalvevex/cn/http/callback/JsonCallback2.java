package dalvevex.cn.http.callback;

import android.content.Context;

import okhttp3.Response;

import qiso.czc.api.callback.LoadingRequest;

/**
 * The envelope's data parsed into T, with the loading dialog and the shared error handling of
 * LoadingRequest; also keeps the answer's whole text.
 */
public abstract class JsonCallback2<T> extends LoadingRequest<T> {
    private String responseBody;

    public JsonCallback2(Context context, Class<T> clz) {
        super(context, clz);
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        responseBody = response.peekBody(Long.MAX_VALUE).string();
        return super.parseNetworkResponse(response);
    }

    public String getResponseBody() {
        return responseBody;
    }
}
