/*
 * Response callback for a registration request of Password_Handling2_New_Activity: success calls
 * the activity's onRegisterSuccess. An error first runs the base ResponseCallback handling, then
 * shows a short fixed failure toast.
 */
package qiso.czc.activity.czc_version10;

import okhttp3.e;
import okhttp3.z;

import qiso.czc.http.callback.ResponseCallback;
import qiso.czc.utils.czc_version10.ToastHelper;

class Password_Handling2_New_Activity$1 extends ResponseCallback {
    Password_Handling2_New_Activity activity;

    @Override
    public void onSuccess(String s, e call, z response) {
        this.activity.onRegisterSuccess();
    }

    @Override
    public void onError(e call, z response, Exception e) {
        super.onError(call, response, e);
        ToastHelper.showShortToast("注册失败");
    }

    protected Password_Handling2_New_Activity$1() {
        super(null);
    }
}
