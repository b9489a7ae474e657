/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** One line of the recent-chat list: a session and its latest message. */
public class RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private IMMessage recentMessage;
    private int unreadCount;

    public RecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getRecentMessageId() {
        return recentMessage == null ? null : recentMessage.getUuid();
    }

    public IMMessage getRecentMessage() {
        return recentMessage;
    }

    public void setRecentMessage(IMMessage recentMessage) {
        this.recentMessage = recentMessage;
    }

    public long getTime() {
        return recentMessage == null ? 0 : recentMessage.getTime();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
