/*
 * Bitmap download callback that shows a loading dialog on the given context when the request
 * starts. It dismisses the dialog once the parent's onAfter has run, for both success and failure.
 */
package qiso.czc.api.callback;

import android.content.Context;
import android.graphics.Bitmap;

import qiso.czc.utils.czc_version10.LoadingDialogHelper;

/**
 * 显示进度对话框的图片回调
 */

public abstract class BaseCallback extends com.lzy.okhttputils.callback.BitmapCallback {
    private Context context;
    private LoadingDialogHelper loadingHelper = new LoadingDialogHelper();

    public BaseCallback(Context context){
        this.context = context;
    }

    @Override
    public void onBefore(com.lzy.okhttputils.request.BaseRequest request) {
        loadingHelper.show(context);
    }

    @Override
    public void onAfter(Bitmap bitmap, Exception e) {
        super.onAfter(bitmap,e);
        loadingHelper.dismiss();
    }
}
