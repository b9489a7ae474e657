/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads back the custom attachments this kit writes; anything else gives null. */
public class CustomAttachParser implements MsgAttachmentParser {
    @Override
    public MsgAttachment parse(String attach) {
        try {
            JSONObject json = new JSONObject(attach);
            if (StickerAttachment.TYPE.equals(json.optString("type"))) {
                return new StickerAttachment(json.optString("category"), json.optString("item"));
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }
}
