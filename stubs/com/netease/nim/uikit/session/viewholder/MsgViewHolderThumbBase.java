/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.session.viewholder;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/** Base of messages that show a picture. */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {
    /** A thumbnail's longer edge is at most half the screen width. */
    public static int getImageMaxEdge() {
        return ScreenUtil.getDisplayWidth() / 2;
    }
}
