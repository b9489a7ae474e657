/*
 * List callback that shows a loading dialog on the given context after BaseRequest has added the
 * common params. It dismisses the dialog once the parent's onAfter has run, for both success and
 * failure.
 */
package qiso.czc.api.callback;

import android.content.Context;

import java.util.List;

import qiso.czc.utils.czc_version10.LoadingDialogHelper;

/**
 * 显示实时弹框的回调 接收数据为数组
 */

public abstract class LoadingListRequest<T> extends ListRequest<T> {
    LoadingDialogHelper loadingHelper;

    Context context;

    /**
     * Creates the dialog helper once per callback, from the constructor, before any request can
     * start.
     */
    private void initContext(Context context) {
        this.context = context;
        loadingHelper = new LoadingDialogHelper();
    }

    public LoadingListRequest(Context context, Class<T> clz) {
        super(clz);
        initContext(context);
    }


    @Override
    public void onBefore(com.lzy.okhttputils.request.BaseRequest request) {
        super.onBefore(request);
        loadingHelper.show(context);
    }

    @Override
    public void onAfter(List<T> t, Exception e) {
        super.onAfter(t, e);

        loadingHelper.dismiss();
    }


}
