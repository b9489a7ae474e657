package qiso.czc.im.ui.helper;

import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Texts shown for a message outside its chat, as in the notification ticker.
 */
public class MessageTextHelper {

    /** The user's display name for a P2P session, the team's name for a team session. */
    public static String getDisplayName(String sessionId, SessionTypeEnum sessionType) {
        return UserInfoHelper.getUserTitleName(sessionId, sessionType);
    }

    /** The message's text; a goods message carries its own "[商品]" line. */
    public static String getContent(IMMessage message) {
        return message.getContent() == null ? "" : message.getContent();
    }
}
