/*
 * Sends profile field changes for the logged-in user to the NIM UserService. updateField wraps one
 * field and its value in a single-entry map and passes it to updateFields. The wrapper callback
 * there logs success and shows a toast only when the request failed with an exception. It then
 * hands the same code, result and exception to the caller's callback, if one was given.
 */
package qiso.czc.im.contact.profile;

import android.widget.Toast;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.im.ImManager;
import dalvevex.cn.R;

public class UserInfoUpdater {
    private static final String TAG = UserInfoUpdater.class.getSimpleName();

    /**
     * update field of NimUserInfo
     */
    public static void updateField(UserInfoFieldEnum field, Object value, RequestCallbackWrapper<Void> callback) {
        // Capacity 1 because exactly one entry goes in.
        Map<UserInfoFieldEnum, Object> map = new HashMap<>(1);
        map.put(field, value);
        updateFields(map, callback);
    }

    private static void updateFields(final Map<UserInfoFieldEnum, Object> fields, final RequestCallbackWrapper<Void> callback) {
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    LogUtil.i(TAG, "update userInfo success, update fields count=" + fields.size());
                } else if (exception != null) {
                    Toast.makeText(ImManager.getAppContext(), R.string.user_info_update_failed, Toast.LENGTH_SHORT).show();
                    LogUtil.i(TAG, "update userInfo failed, exception=" + exception.getMessage());
                }
                if (callback != null) {
                    callback.onResult(code, result, exception);
                }
            }
        });
    }
}
