/*
 * Clears the IM module's in-memory session state on logout: the UIKit cache, ImManager's account,
 * the login sync status and the drop manager.
 */
package qiso.czc.im.logout;

import com.netease.nim.uikit.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.drop.DropManager;

import qiso.czc.im.ImManager;

public class ImCleaner {

    public static void logout() {
        // clear UIKit cache and current account
        NimUIKit.clearCache();
        ImManager.clearAccount();

        // reset login sync state
        LoginSyncDataStatusObserver.getInstance().reset();
        // Exceptions from destroying the DropManager are printed and swallowed, so logout still
        // completes.
        try {
            DropManager.getInstance().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
