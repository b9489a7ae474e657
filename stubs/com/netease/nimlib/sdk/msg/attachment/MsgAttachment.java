/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** The custom part of a message. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
