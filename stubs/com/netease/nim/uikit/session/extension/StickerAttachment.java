/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/** A sticker: its category and the item within it. */
public class StickerAttachment implements MsgAttachment {
    static final String TYPE = "sticker";
    private final String category;
    private final String item;

    public StickerAttachment(String category, String item) {
        this.category = category;
        this.item = item;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("type", TYPE).put("category", category).put("item", item).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
