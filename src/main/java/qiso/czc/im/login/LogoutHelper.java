/*
 * Runs the IM logout in order: blanks the saved account and token, clears the UIKit cache and
 * in-memory IM state, then logs the NIM SDK out.
 */
package qiso.czc.im.login;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import qiso.czc.im.account.AccountPrefs;
import qiso.czc.im.logout.ImCleaner;

public class LogoutHelper {

    public static void logoutAll() {
        // 清除帐号
        clearCredentials();
        // 清除数据缓存
        clearDataCache();
        // 退出帐号
        NIMClient.getService(AuthService.class).logout();
    }

    private static void clearCredentials() {
        // Stores empty strings rather than removing the keys, so getAccount returns "" afterward;
        // the TextUtils.isEmpty checks in ImLoginHelper treat that like a missing value.
        AccountPrefs.saveAccount("");
        AccountPrefs.saveToken("");
    }

    private static void clearDataCache() {
        ImCleaner.logout();
    }
}
