/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

/** Profiles by account. Updating needs a logged-in account and changes its own profile. */
public class UserService {
    private final Map<String, NimUserInfo> users = new HashMap<>();

    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    /**
     * The change takes effect at once and the future is already finished when returned, while the
     * NIM SDK sends the update to the server and completes the future once it answers.
     */
    public synchronized InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String account = NIMClient.getService(AuthService.class).getAccount();
        if (account == null) {
            return new InvocationFuture<>(ResponseCode.RES_EUIDPASS, null);
        }
        NimUserInfo user = users.get(account);
        if (user == null) {
            user = new NimUserInfo(account);
            users.put(account, user);
        }
        for (Map.Entry<UserInfoFieldEnum, Object> field : fields.entrySet()) {
            String value = field.getValue() == null ? null : field.getValue().toString();
            if (field.getKey() == UserInfoFieldEnum.Name) {
                user.setName(value);
            } else {
                user.setAvatar(value);
            }
        }
        return new InvocationFuture<>(ResponseCode.RES_SUCCESS, null);
    }
}
