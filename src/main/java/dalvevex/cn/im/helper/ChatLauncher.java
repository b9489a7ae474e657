package dalvevex.cn.im.helper;

import android.content.Context;

import com.netease.nim.uikit.model.GoodsChatDto;

import qiso.czc.im.login.ImLoginHelper;

/**
 * The app screens' way into IM: logging the app user in, and opening a chat with a supplier.
 */
public class ChatLauncher {

    /** Logs the app user with this id into IM; an empty id does nothing. */
    public static void connect(String userId) {
        ImLoginHelper.loginWithImId(userId);
    }

    /** Opens a chat with goods.supplierId, fetching IM credentials first when none are saved. */
    public static void start(Context context, GoodsChatDto goods) {
        ImLoginHelper.startChat(context, goods);
    }

    public static void startChat(Context context, GoodsChatDto goods) {
        ImLoginHelper.startChat(context, goods);
    }
}
