/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The message store: sent messages in order, and one recent contact per session. */
public class MsgService {
    private final List<IMMessage> messages = new ArrayList<>();
    private final Map<String, RecentContact> recents = new LinkedHashMap<>();
    private final List<MsgAttachmentParser> attachmentParsers = new ArrayList<>();

    /**
     * The future is already successful when returned and the message only goes into these local
     * lists, while the NIM SDK sends it to the server and reports the outcome later; a resend of a
     * message that is already stored does not store it twice.
     */
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (!resend || !messages.contains(message)) {
            messages.add(message);
        }
        String key = message.getSessionType() + "/" + message.getSessionId();
        RecentContact recent = recents.get(key);
        if (recent == null) {
            recent = new RecentContact(message.getSessionId(), message.getSessionType());
            recents.put(key, recent);
        }
        recent.setRecentMessage(message);
        return new InvocationFuture<>(ResponseCode.RES_SUCCESS, null);
    }

    /** The messages of one session, oldest first. */
    public synchronized List<IMMessage> queryMessageListBySessionBlock(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getSessionType() == sessionType && message.getSessionId().equals(sessionId)) {
                list.add(message);
            }
        }
        return list;
    }

    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage message : messages) {
            if (uuids.contains(message.getUuid())) {
                list.add(message);
            }
        }
        return list;
    }

    /** Recent contacts, newest first. */
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> list = new ArrayList<>(recents.values());
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return list;
    }

    public synchronized void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        RecentContact recent = recents.get(sessionType + "/" + account);
        if (recent != null) {
            recent.setUnreadCount(0);
        }
    }

    public synchronized void clearMsgDatabase(boolean clearRecent) {
        messages.clear();
        if (clearRecent) {
            recents.clear();
        }
    }

    /**
     * The parser is only kept here and nothing calls its parse method, whereas the NIM SDK uses
     * registered parsers to turn the JSON of received custom messages back into attachments.
     */
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParsers.add(parser);
    }
}
