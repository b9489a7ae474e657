package dalvevex.cn.im.ui.reminder;

/**
 * Holds the total of unread chat messages that the recent-chat list last counted.
 */
public class UnreadReminderManager {

    private static final UnreadReminderManager INSTANCE = new UnreadReminderManager();

    private int unreadCount;

    public static UnreadReminderManager getInstance() {
        return INSTANCE;
    }

    public synchronized void updateUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
