/*
 * Connects the app's own user accounts to the NIM SDK. Every server call goes to the getUserInfo
 * endpoint, posting one id as imUid, and returns a UserInfoDto with the IM accid, token and name.
 * startChat makes sure the current user's IM credentials are saved, looking them up first when
 * missing, then looks up the supplier's IM account and opens a goods chat. loginWithImId looks up
 * the credentials for an id, logs into the NIM SDK with them, then saves them and sets up
 * notifications and the data cache. fetchUserInfo is the shared request wrapper that startChat
 * uses.
 */
package qiso.czc.im.login;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nim.uikit.cache.DataCacheManager;
import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.BaseRequest;
import qiso.czc.im.ImManager;
import qiso.czc.im.account.AccountPrefs;
import qiso.czc.im.account.NotificationConfigHelper;
import qiso.czc.im.session.SessionHelper;
import qiso.czc.model.czc_version10.UserInfoDto;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.ToastHelper;

/**
 * 负责辅助处理用户的请求和请求回来的错误
 */
public class ImLoginHelper {
    /**
     * The single endpoint for both the current user's and the supplier's IM details.
     */
    private static String userInfoUrl = ApiConfig.baseUrl + "netease/getUserInfo";

    /**
     * goods must be non-null, since supplierId is read up front. If goods.userId, the saved
     * account or the saved token is empty, two requests run in a row: first for the current app
     * user's IM details, then for the supplier's. Otherwise only the supplier request runs.
     * Example: a saved account and token with a non-empty goods.userId skip straight to the
     * supplier lookup. No NIM login happens here.
     */
    public static void startChat(final Context context, final GoodsChatDto goods) {
        final String imUid = AccountPrefs.getAccount();
        final String token = AccountPrefs.getToken();
        // May set a null account on ImManager and NimUIKit when nothing was saved yet; a
        // successful first lookup below replaces it.
        ImManager.setAccount(imUid);
        AppLog.logError("fghfg",imUid+"---------"+goods.supplierId);
        // The same-user test matches the account exactly against the supplier's IM account,
        // "winwu-" followed by supplierId.
        if(!TextUtils.isEmpty(imUid) && imUid.equals("winwu-" + goods.supplierId)){
            // Chatting with oneself is refused with a toast, and no request is sent; for example,
            // account "winwu-42" against supplierId 42 stops here.
            ToastHelper.showShortToast("同一个用户不能聊天");
        }else {

            // The channel id is set before either path, so the chat opened later carries it.
            goods.channelId = ImageLoaderApplication.getChannelId();
            if ((TextUtils.isEmpty(goods.userId)) || (TextUtils.isEmpty(imUid)) || (TextUtils.isEmpty(token))) {
                // The handlers below run only for non-null responses, because
                // fetchUserInfo filters out null before forwarding.
                fetchUserInfo(userInfoUrl, ImageLoaderApplication.getUserId(), new com.lzy.okhttputils.callback.AbsCallback<UserInfoDto>() {
                    @Override
                    public UserInfoDto parseNetworkResponse(Response response) throws Exception {
                        return parseUserInfo(response);
                    }

                    @Override
                    public void onSuccess(UserInfoDto t, Call call, Response response) {
                        handleUserInfo(t, call, response);
                    }

                    public UserInfoDto parseUserInfo(Response response) throws Exception {
                        Gson gson = new Gson();
                        String responseStr = response.body().string();
                        return NBSGsonInstrumentation.fromJson(gson, responseStr, UserInfoDto.class);
                    }

                    public void handleUserInfo(UserInfoDto dto, Call call, Response response) {
                        // On success, the fetched accid and token become the current account and
                        // are saved, replacing the empty saved values; the SDK is not logged in
                        // here.
                        if (dto.isSuccess()) {
                            String uid = dto.getAccid();
                            String token1 = dto.getToken();
                            ImManager.setAccount(uid);
                            saveCredentials(uid, token1);
                            // This path sets supplierChatAccount and supplierChatName on goods
                            // before opening the chat.
                            fetchUserInfo(userInfoUrl, goods.supplierId, new com.lzy.okhttputils.callback.AbsCallback<UserInfoDto>() {
                                @Override
                                public UserInfoDto parseNetworkResponse(Response response) throws Exception {
                                    return parseUserInfo(response);
                                }

                                @Override
                                public void onSuccess(UserInfoDto t, Call call, Response response) {
                                    handleUserInfo(t, call, response);
                                }

                                public UserInfoDto parseUserInfo(Response response) throws Exception {
                                    Gson gson = new Gson();
                                    String responseStr = response.body().string();
                                    return NBSGsonInstrumentation.fromJson(gson, responseStr, UserInfoDto.class);
                                }

                                public void handleUserInfo(UserInfoDto dto, Call call, Response response) {
                                    if (dto != null) {
                                        if (dto.isSuccess()) {
                                            goods.supplierChatAccount = dto.getAccid();
                                            goods.supplierChatName = dto.getName();
                                            SessionHelper.startGoodsChat(context, goods, null);
                                        } else {
                                            ToastHelper.showToast("对方离线状态");
                                        }
                                    }
                                }
                            });
                        } else {
                            // A failed lookup of the current user shows the same offline toast as
                            // a failed supplier lookup.
                            ToastHelper.showToast("对方离线状态");
                        }
                    }
                });

            } else {
                // With credentials already saved, only the supplier lookup runs, handled the same
                // way as the nested one above.
                fetchUserInfo(userInfoUrl, goods.supplierId, new com.lzy.okhttputils.callback.AbsCallback<UserInfoDto>() {
                    @Override
                    public UserInfoDto parseNetworkResponse(Response response) throws Exception {
                        return parseUserInfo(response);
                    }

                    @Override
                    public void onSuccess(UserInfoDto t, Call call, Response response) {
                        handleUserInfo(t, call, response);
                    }

                    public UserInfoDto parseUserInfo(Response response) throws Exception {
                        Gson gson = new Gson();
                        String responseStr = response.body().string();
                        return NBSGsonInstrumentation.fromJson(gson, responseStr, UserInfoDto.class);
                    }

                    public void handleUserInfo(UserInfoDto info, Call call, Response response) {
                        if (info != null) {
                            if (info.isSuccess()) {
                                goods.supplierChatAccount = info.getAccid();
                                goods.supplierChatName = info.getName();
                                SessionHelper.startGoodsChat(context, goods, null);
                            } else {
                                ToastHelper.showToast("对方离线状态");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Posts imUid plus common params. Parsing is delegated to the caller's a(z), so callback must
     * be non-null. The caller's a(dto, ...) runs for any non-null dto;
     * a null dto is logged and the caller is not told.
     */
    public static void fetchUserInfo(String url, String userId, final com.lzy.okhttputils.callback.AbsCallback<UserInfoDto> callback) {
        // userId is sent under the imUid key whatever kind of id the caller passes; startChat
        // passes both an app user id and a supplier id.
        Map<String, String> params = new HashMap<>();
        params.put("imUid", userId);
        params.putAll(BaseRequest.commonParams());
        com.lzy.okhttputils.request.PostRequest request = com.lzy.okhttputils.OkHttpUtils.post(url).params(params);
        // The wrapper overrides only parseNetworkResponse and onSuccess, so the caller's other
        // callback methods are not invoked through this request.
        request.execute(new com.lzy.okhttputils.callback.AbsCallback<UserInfoDto>() {
            @Override
            public UserInfoDto parseNetworkResponse(Response response) throws Exception {
                return parseUserInfo(response);
            }

            @Override
            public void onSuccess(UserInfoDto t, Call call, Response response) {
                handleUserInfo(t, call, response);
            }

            public UserInfoDto parseUserInfo(Response response) throws Exception {
                // Parsing stays with the caller; every caller in this class parses the body into
                // UserInfoDto with Gson.
                return callback.parseNetworkResponse(response);
            }

            public void handleUserInfo(UserInfoDto dto, Call call, Response response) {
                if (dto != null) {
                    callback.onSuccess(dto, call, response);
                    AppLog.logError("hggfhgfhgff","fdfdggdfdgfd");
                } else {

                    AppLog.logMessage("对方离线状态");
                    AppLog.logError("hggfhgfhgff",dto);
                }
            }
        });
    }

    /**
     * Saves the account, then the token, each through a synchronous commit in AccountPrefs.
     */
    private static void saveCredentials(String uid, String token) {
        AccountPrefs.saveAccount(uid);
        AccountPrefs.saveToken(token);
    }

    /**
     * A null or empty imId does nothing. The server's accid and token, not imId itself, are used
     * for the SDK login. They are saved only after the SDK login succeeds, so a failed login
     * leaves the previous saved values. Failures are only logged.
     */
    public static void loginWithImId(String imId) {
        // 只有登录
        if (!TextUtils.isEmpty(imId)) {
            Map<String, String> params = new HashMap<>();
            params.put("imUid", imId);
            AppLog.logError("Ffggfghgfhgf",imId);
            params.putAll(BaseRequest.commonParams());
            com.lzy.okhttputils.request.PostRequest request = com.lzy.okhttputils.OkHttpUtils.post(userInfoUrl).params(params);
            request.execute(new com.lzy.okhttputils.callback.AbsCallback<UserInfoDto>() {
                @Override
                public UserInfoDto parseNetworkResponse(Response response) throws Exception {
                    return parseUserInfo(response);
                }

                @Override
                public void onSuccess(UserInfoDto t, Call call, Response response) {
                    handleUserInfo(t, call, response);
                }

                public UserInfoDto parseUserInfo(Response response) throws Exception {
                    Gson gson = new Gson();
                    String responseStr = response.body().string();
                    return NBSGsonInstrumentation.fromJson(gson, responseStr, UserInfoDto.class);
                }

                public void handleUserInfo(UserInfoDto dto, Call call, Response response) {
                    // A null DTO, or one not flagged as successful, ends the flow silently.
                    if (dto != null && dto.isSuccess()) {
                        final String account = dto.getAccid();
                        final String token = dto.getToken();
                        // nim sdk登录
                        AppLog.logError("fffgddffgd",dto.getAccid());
                        AppLog.logError("dssadssdasadsd",dto.getName());
                        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token))
                                .setCallback(new RequestCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        onLoginSuccess((LoginInfo) o);
                                    }

                                    public void onLoginSuccess(LoginInfo param) {
                                        // save uid and token

                                        ImManager.setAccount(account);
                                        // Credentials are saved only once the SDK has accepted
                                        // them, so startChat later finds this pair.
                                        saveCredentials(account, token);

                                        //设置消息提醒
                                        NIMClient.toggleNotification(NotificationConfigHelper.isNotificationEnabled());

                                        // 未设置时使用默认的通知栏配置
                                        if (NotificationConfigHelper.getStatusConfig() == null) {
                                            // If ImManager's default config was never set, this
                                            // stores null.
                                            NotificationConfigHelper.setStatusConfig(ImManager.getNotificationConfig());
                                        }

                                        DataCacheManager.buildDataCacheAsync();// build data cache
                                    }

                                    @Override
                                    public void onFailed(int param) {
                                        // RES_EUIDPASS and 404 both log as a wrong account or
                                        // password; any other code is logged with its value
                                        // appended, for example 500.
                                        if (param == ResponseCode.RES_EUIDPASS || param == 404) {
                                            AppLog.logMessage("帐号或密码错误");
                                        } else {

                                            AppLog.logMessage("登录失败" + param);

                                        }
                                    }

                                    @Override
                                    public void onException(Throwable exception) {

                                        // The exception is logged and printed but is neither
                                        // rethrown nor shown to the user.
                                        AppLog.logMessage("登录异常" + exception.getMessage());
                                        exception.printStackTrace();
                                    }
                                });

                    }
                }
            });
        }
    }
}
