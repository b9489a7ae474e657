package dalvevex.cn.http.callback;

import android.content.Context;

import qiso.czc.api.callback.LoadingStringRequest;

/**
 * The answer's whole text, for screens that read the envelope themselves, with the loading dialog of
 * LoadingStringRequest.
 */
public abstract class ResponseCallback extends LoadingStringRequest {
    public ResponseCallback(Context context) {
        super(context);
    }
}
