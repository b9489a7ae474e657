/*
 * JSON callback that shows a loading dialog on the given context before the request is sent and
 * dismisses it in onAfter; each callback instance owns one dialog helper.
 */
package qiso.czc.api.callback;

import android.content.Context;

import com.lzy.okhttputils.request.BaseRequest;

import qiso.czc.utils.czc_version10.LoadingDialogHelper;

public abstract class DialogResultCallback extends JsonResultCallback {
    LoadingDialogHelper progressHelper = new LoadingDialogHelper();
    Context context;

    public DialogResultCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        progressHelper.show(context);
    }

    @Override
    public void onAfter(String t,Exception e) {
        super.onAfter(t,e);
        progressHelper.dismiss();
    }
}
