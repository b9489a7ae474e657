package qiso.czc.im.config;

import qiso.czc.im.account.NotificationConfigHelper;

/**
 * IM settings shared by every process. init runs once the SDK is up: it saves the default
 * notification switch on first start, so the SDK and the message settings read the same value.
 */
public class ImConfig {

    public static void init() {
        NotificationConfigHelper.setNotificationEnabled(NotificationConfigHelper.isNotificationEnabled());
    }
}
