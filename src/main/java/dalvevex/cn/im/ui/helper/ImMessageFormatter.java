package dalvevex.cn.im.ui.helper;

import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * Texts for team invites, team applications and friend requests.
 */
public class ImMessageFormatter {

    /** "未处理" while the request waits for an answer. */
    public static String getStatusText(SystemMessage message) {
        switch (message.getStatus()) {
            case passed:
                return "已同意";
            case declined:
                return "已拒绝";
            case expired:
                return "已过期";
            default:
                return "未处理";
        }
    }
}
