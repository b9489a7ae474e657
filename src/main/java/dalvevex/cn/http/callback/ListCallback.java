package dalvevex.cn.http.callback;

import qiso.czc.api.callback.ListRequest;

/**
 * The envelope's data, a JSON array, parsed into a list of T, with no dialog (ListRequest).
 */
public abstract class ListCallback<T> extends ListRequest<T> {
    public ListCallback(Class<T> clz) {
        super(clz);
    }
}
