package dalvevex.cn.http.callback;

import android.content.Context;

import qiso.czc.api.callback.LoadingListRequest;

/**
 * The envelope's data, a JSON array, parsed into a list of T, with the loading dialog of
 * LoadingListRequest.
 */
public abstract class ListCallback2<T> extends LoadingListRequest<T> {
    public ListCallback2(Context context, Class<T> clz) {
        super(context, clz);
    }
}
