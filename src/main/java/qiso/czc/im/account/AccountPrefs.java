/*
 * Persists the IM account and token as strings in a private SharedPreferences file, reached
 * through ImManager's application context. Each getter returns null when its key was never
 * written, and returns the empty string after LogoutHelper blanks the values.
 */
package qiso.czc.im.account;

import android.content.Context;
import android.content.SharedPreferences;

import qiso.czc.im.ImManager;

public class AccountPrefs {

    public static void saveAccount(String account) {
        putValue("account", account);
    }

    public static String getAccount() {
        return getValue("account");
    }

    public static void saveToken(String token) {
        putValue("token", token);
    }

    public static String getToken() {
        return getValue("token");
    }

    private static void putValue(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        // commit() writes synchronously, so a read right after a save sees the new value.
        editor.commit();
    }

    private static String getValue(String key) {
        return getPrefs().getString(key, null);
    }

    static SharedPreferences getPrefs() {
        return ImManager.getAppContext().getSharedPreferences("KISO_IM_PUBLIC", Context.MODE_PRIVATE);
    }
}
