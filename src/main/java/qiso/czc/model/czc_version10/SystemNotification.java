/*
 * Holds a time string with the notifications under it, each holding only its message text. The
 * list is null until filled.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class SystemNotification {
    private String time;
    private List<SystemNotifications> data;

    public String getTime() {
        return time;
    }

    public List<SystemNotifications> getData() {
        return data;
    }

    public static class SystemNotifications {
        private String messageContent;

        public String getMessageContent() {
            return messageContent;
        }
    }
}
