/*
 * Single-object JSON callback that shows a loading dialog on the given context after BaseRequest
 * has added the common params. It dismisses the dialog once the parent's onAfter has run, whether
 * parsing succeeded or failed.
 */
package qiso.czc.api.callback;

import android.content.Context;

import qiso.czc.utils.czc_version10.LoadingDialogHelper;

/**
 * 发起网络请求时显示进度对话框的回调 加载json
 */

public abstract class LoadingRequest<T> extends JsonRequest<T> {

    Context context;
    LoadingDialogHelper loadingHelper = new LoadingDialogHelper();

    /**
     * 传递Context
     *
     * @param context
     */

    public LoadingRequest(Context context, Class<T> clz) {
        super(clz);
        setContext(context);

    }

    private void setContext(Context context) {
        this.context = context;
    }


    @Override
    public void onBefore(com.lzy.okhttputils.request.BaseRequest request) {
        super.onBefore(request);
        loadingHelper.show(context);
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);

        loadingHelper.dismiss();
    }

}
