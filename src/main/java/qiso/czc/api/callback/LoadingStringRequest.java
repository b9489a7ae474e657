/*
 * String callback that shows a loading dialog on the given context when the request starts and
 * dismisses it after the parent's onAfter has run.
 */
package qiso.czc.api.callback;

import android.content.Context;

import qiso.czc.utils.czc_version10.LoadingDialogHelper;

/**
 * 显示实时弹框的回调 接收数据为字符串。
 */

public abstract class LoadingStringRequest extends StringResponseCallback {
    Context context;
    LoadingDialogHelper loadingHelper = new LoadingDialogHelper();

    public LoadingStringRequest(Context context) {
        this.context = context;
    }


    @Override
    public void onBefore(com.lzy.okhttputils.request.BaseRequest request) {
        super.onBefore(request);

        loadingHelper.show(context);
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);

        loadingHelper.dismiss();
    }
}
