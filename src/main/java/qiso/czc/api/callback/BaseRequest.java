/*
 * Base callback for JSON API calls. Before sending, it stamps each request with a device
 * User-Agent and a common set of device, user and token parameters read from shared preferences.
 * On a non-success code, subclasses call throwError, which stores the server's message type and
 * return code in this callback instance and then throws. onError reads that state to choose a
 * reaction: a dialog, a redirect to login, an automatic re-login or a toast. The static helpers
 * read response envelopes that may use differing key names for the same field.
 */
package qiso.czc.api.callback;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import qiso.czc.constant.ResultCodes;
import qiso.czc.customview.czc_version10.dialogactivity.NetDialogActivity;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.AutoLoginHelper;
import qiso.czc.utils.czc_version10.DeviceInfoUtils;
import qiso.czc.utils.czc_version10.ScreenUtils;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

@NBSInstrumented
/**
 * 带有统一错误处理的回调
 */
public abstract class BaseRequest<T> extends com.lzy.okhttputils.callback.AbsCallback<T> {
    /**
     * Set only by throwError and read by onError, so they hold the last failure for this callback
     * instance; a callback that never failed through throwError keeps them null.
     */
    private String messageType;
    private String requestTag;

    @Override
    public void onBefore(com.lzy.okhttputils.request.BaseRequest request) {
        super.onBefore(request);
        // Added after super.onBefore, so every request sent through a BaseRequest subclass carries
        // these on top of the caller's own params.
        request.headers("User-Agent", DeviceInfoUtils.getDeviceInfo());
        request.params(commonParams());

    }

    /**
     * 公共参数
     */
    public static Map<String, String> commonParams() {

        // Missing preference values become empty strings, never null; screen is sent as
        // width*height, e.g. "1080*1920".
        Context context = ImageLoaderApplication.getAppContext();
        String uid = ImageLoaderApplication.getAppShare().getString("userId", "");
        String channelId = ImageLoaderApplication.getAppShare().getString("channelId", "");
        String rid = ImageLoaderApplication.getAppShare().getString("RegistrationID", "");
        String longToken = ImageLoaderApplication.getAppShare().getString("longToken", "");
        String longExpire = ImageLoaderApplication.getAppShare().getString("longExpire", "");
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("uuid", DeviceInfoUtils.getDeviceId(context));
        params.put("channelId", channelId);
        params.put("clientVersion", DeviceInfoUtils.getAppVersion(context));
        params.put("d_brand", DeviceInfoUtils.getManufacturer());
        params.put("d_model", DeviceInfoUtils.getModel());
        params.put("osVersion", DeviceInfoUtils.getOsVersion());
        params.put("screen", ScreenUtils.getScreenWidth(context) + "*" + ScreenUtils.getScreenHeight(context));
        params.put("networkType", DeviceInfoUtils.getNetworkType2(context));
        params.put("RegistrationID", rid);
        params.put("apiToken", longToken);
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        // Only the log copy loses apiToken; the returned params still carry it.
        logParams.remove("apiToken");
        AppLog.logError("gfbbbbbbbbb", logParams);
        return params;
    }

    /**
     * A null exception only shows the generic load-error toast. Otherwise the branches are checked
     * in order and only the first match acts: message type "2" wins over the return-code checks,
     * which win over the exception-type checks. For example, a TOKEN_EXPIRED failure with type "2"
     * shows the dialog and does not auto-login.
     */
    @Override
    public void onError(okhttp3.Call call, Response response, Exception e) {
        if (e == null) {
            ToastHelper.showShortToast(R.string.tip_load_error);
        }
        if (e != null) {
            if ("2".equals(messageType)) {
                NetDialogActivity.start(ImageLoaderApplication.getAppContext(), e.getMessage());
            } else if (ResultCodes.LOGGED_IN_ELSEWHERE.equals(requestTag)
                    || ResultCodes.SESSION_REPLACED.equals(requestTag)) {
                AppLog.logError("sddsdsasdasd",requestTag
                );
                // FLAG_ACTIVITY_NEW_TASK is needed because the login screen is started from the
                // application context, not from an activity.
                Intent intent = new Intent();
                intent.setClass(ImageLoaderApplication.getAppContext(), NewMember_Login_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ImageLoaderApplication.getAppContext().startActivity(intent);
                ToastHelper.showToast("已在其他设备登录，如不是本人，请修改密码！");
            } else if (ResultCodes.TOKEN_EXPIRED.equals(requestTag)) {

                AppLog.logError("dsasdadsasd",requestTag
                );
                AutoLoginHelper.autoLogin();
            } else if (e instanceof ConnectException) {
                ToastHelper.showShortToast(R.string.tip_no_internet);

            } else if (e instanceof TimeoutException) {
                ToastHelper.showShortToast(R.string.tip_time_out);

            } else if (e instanceof JsonSyntaxException) {
                ToastHelper.showShortToast(R.string.tip_json_parse_exception);
            } else if (e instanceof JsonParseException) {
                ToastHelper.showShortToast(R.string.tip_json_syntax_exception);
            } else if (e instanceof IllegalStateException) {
                // IllegalStateException is what throwError and the parsers throw, so its message
                // is the server's error text or the empty-body notice.
                ToastHelper.showShortToast(e.getMessage());
            } else {

                // For any other exception, a network check chooses between the no-internet toast
                // and the unknown-error toast.
                if (!DeviceInfoUtils.isNetworkAvailable()) {
                    ToastHelper.showShortToast(R.string.tip_no_internet);
                } else {
                    ToastHelper.showShortToast(R.string.tip_unknown_exception);
                }
            }


        }
    }

    /**
     * 请求失败时抛出返回的错误信息
     *
     * @param responseStr
     * @throws JSONException
     */
    public void throwError(String returnCode, String responseStr) throws JSONException {

        // Parses the raw body again to read the message and type; the values stored below are what
        // onError later branches on.
        JSONObject responseJson =NBSJSONObjectInstrumentation.init(responseStr);
        String errorMessage = getErrorMessage(responseJson);
        getReturnCode(responseJson);
        messageType = getMessageType(responseJson);
        // requestTag holds the business return code passed in; onError compares it with the
        // ResultCodes constants.
        requestTag = returnCode;

        AppLog.logError("DASsdasadd", returnCode);
        // returnCode 为 null 时抛出 NullPointerException
        returnCode.hashCode();
        // Always throws, so callers never get past this call; the server text, possibly empty,
        // becomes the exception message that onError shows.
        throw new IllegalStateException(errorMessage);

    }

    /**
     * Checks "return_code" first, then "status".
     */
    public static String getReturnCode(JSONObject json) {
        return getFirstField(json, "return_code@status");
    }

    /**
     * True if either "return_code" or "status" is present with a value of SUCCESS, 0 or 200, and
     * one match is enough. For example, {"return_code":"FAIL","status":200} counts as success.
     * Numbers are read as text, so status 200 and "200" both match.
     */
    public static boolean isSuccess(JSONObject json) {
        boolean isFind = false;
        String[] fields1 = "return_code@status".split("@");
        String boolCode = "SUCCESS@0@200";
        String[] fields2 = boolCode.split("@");
        for (String fie1 : fields1) {
            // 返回码
            if (json.has(fie1)) {
                String returnCode = json.optString(fie1, "");
                for (String fie2 : fields2) {
                    if (fie2.equals(returnCode)) {
                        isFind = true;
                    }
                }
            }
        }

        return isFind;
    }

    /**
     * Returns the results value as text; a nested object or array comes back as its JSON string,
     * which the subclasses parse further.
     */
    public static String getResults(JSONObject json) {
        return getFirstField(json, "return_context@results");
    }

    /**
     * Key order matters: return_msg, then error, then msg, e.g. {"msg":"a","error":"b"} gives "b".
     */
    public static String getErrorMessage(JSONObject json) {
        return getFirstField(json, "return_msg@error@msg");
    }

    public static String getMessageType(JSONObject json) {
        return getFirstField(json, "return_mes_type");
    }


    public static String getDate(JSONObject json) {
        return getFirstField(json, "return_date@date");
    }

    /**
     * Splits the "@"-separated key list and returns the value of the first key present in json, or
     * an empty string when none is, so callers never get null.
     */
    public static String getFirstField(JSONObject json, String fieldstring) {
        String[] fields = fieldstring.split("@");
        for (String fie : fields) {
            if (json.has(fie)) {
                return json.optString(fie, "");
            }
        }

        return "";
    }
}
