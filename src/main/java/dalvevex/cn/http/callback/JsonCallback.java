package dalvevex.cn.http.callback;

import qiso.czc.api.callback.JsonRequest;

/**
 * The envelope's data parsed into T, with no dialog (JsonRequest).
 */
public abstract class JsonCallback<T> extends JsonRequest<T> {
    public JsonCallback(Class<T> clz) {
        super(clz);
    }
}
