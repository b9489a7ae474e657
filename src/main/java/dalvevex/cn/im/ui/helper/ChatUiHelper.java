package dalvevex.cn.im.ui.helper;

import com.netease.nim.uikit.common.ui.drop.DropManager;

/**
 * Chat UI state tied to the main screen's window.
 */
public class ChatUiHelper {

    /** Tears down the drag-to-clear unread bubbles when the main screen goes away. */
    public static void release() {
        DropManager.getInstance().destroy();
    }
}
