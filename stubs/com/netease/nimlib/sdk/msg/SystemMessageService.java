/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

/** Stored team invites and friend requests; with no IM server none arrive. */
public class SystemMessageService {
    private final List<SystemMessage> messages = new ArrayList<>();

    public synchronized List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
        int end = Math.min(messages.size(), offset + limit);
        return offset >= end ? new ArrayList<SystemMessage>() : new ArrayList<>(messages.subList(offset, end));
    }

    public synchronized void setSystemMessageStatus(long messageId, SystemMessageStatus status) {
        for (SystemMessage message : messages) {
            if (message.getMessageId() == messageId) {
                message.setStatus(status);
            }
        }
    }
}
