/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.cache;

import android.text.TextUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Profiles fetched from the user service, by account. No friend has an alias in the stand-in. */
public class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();
    private final Map<String, NimUserInfo> users = new HashMap<>();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    /** Looks the profile up in the user service and caches it; the callback may be null. */
    public void getUserInfoFromRemote(String account, RequestCallback<NimUserInfo> callback) {
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
        if (user != null) {
            synchronized (this) {
                users.put(account, user);
            }
        }
        if (callback != null) {
            if (user != null) {
                callback.onSuccess(user);
            } else {
                callback.onFailed(ResponseCode.RES_EUIDPASS);
            }
        }
    }

    public String getAlias(String account) {
        return null;
    }

    /** A friend with no profile yet is listed by account alone. */
    public List<NimUserInfo> getAllUsersOfMyFriend() {
        List<NimUserInfo> list = new ArrayList<>();
        for (String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
            NimUserInfo user = getUserInfo(account);
            list.add(user != null ? user : new NimUserInfo(account));
        }
        return list;
    }

    /** Alias, else profile name, else the account itself. */
    public String getUserDisplayName(String account) {
        String alias = getAlias(account);
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }
        NimUserInfo user = getUserInfo(account);
        return user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : account;
    }

    /** As getUserDisplayName, but the user's own account reads "我". */
    public String getUserDisplayNameEx(String account) {
        return account != null && account.equals(NimUIKit.getAccount()) ? "我" : getUserDisplayName(account);
    }

    /** Fetches the profiles of all friends. */
    public void buildCache() {
        for (String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
            getUserInfoFromRemote(account, null);
        }
    }

    public synchronized void clear() {
        users.clear();
    }
}
