/*
 * Installs one contact event listener on NimUIKit. Tapping a contact item or its avatar opens
 * UserProfileActivity for that account, while a long press does nothing; register() is the only
 * entry point.
 */
package qiso.czc.im.contact.profile;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.contact.ContactEventListener;

import qiso.czc.im.contact.activity.UserProfileActivity;

public class ContactEventRegistrar {

    public static void register() {
        registerListener();
    }

    private static void registerListener() {
        NimUIKit.setContactEventListener(new ContactEventListener() {
            @Override
            public void onItemClick(Context context, String account) {
                UserProfileActivity.start(context, account);
            }

            // A long press on a contact has no action.
            @Override
            public void onItemLongClick(Context context, String account) {
            }

            @Override
            public void onAvatarClick(Context context, String account) {
                UserProfileActivity.start(context, account);
            }
        });
    }
}
