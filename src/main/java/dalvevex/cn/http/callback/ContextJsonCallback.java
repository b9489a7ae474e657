package dalvevex.cn.http.callback;

import android.content.Context;

import qiso.czc.api.callback.LoadingRequest;

/**
 * The envelope's data parsed into T, with the loading dialog shown over the given context
 * (LoadingRequest).
 */
public abstract class ContextJsonCallback<T> extends LoadingRequest<T> {
    public ContextJsonCallback(Context context, Class<T> clz) {
        super(context, clz);
    }
}
