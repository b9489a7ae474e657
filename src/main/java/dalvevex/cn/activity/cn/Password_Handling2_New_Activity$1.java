/*
 * Callback whose success overload reruns the activity's password reset, and whose failure overload
 * runs the parent handling and then shows a registration-failed toast.
 */
package dalvevex.cn.activity.cn;

import okhttp3.e;
import okhttp3.z;

import dalvevex.cn.http.callback.StringCallback;
import dalvevex.cn.utils.cn.ToastUtils;

class Password_Handling2_New_Activity$1 extends StringCallback {
    Password_Handling2_New_Activity activity;

    @Override
    public void a(String response, e call, z response1) {
        activity.resetPassword();
    }

    @Override
    public void a(e call, z response, Exception e ){
        super.a(call, response, e);
        ToastUtils.show("注册失败");
    }

    protected Password_Handling2_New_Activity$1() {
        super(null);
    }
}
