package dalvevex.cn.utils.cn;

import android.content.Context;

import qiso.czc.utils.czc_version10.LoadingDialogHelper;

/**
 * The dalvevex screens' name for LoadingDialogHelper, with the other names they call it by.
 */
public class LoadingHelper extends LoadingDialogHelper {

    public void showLoading(Context context) {
        show(context);
    }

    public void dismissLoading() {
        dismiss();
    }

    public void hide() {
        dismiss();
    }
}
