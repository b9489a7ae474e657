/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.session.extension;

import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/** Builds the goods message: the goods card travels in the remote extension, with the supplier as "companyId". */
public class CustomMessageHelper {
    public static IMMessage createGoodsMessageItem(String account, SessionTypeEnum sessionType, GoodsChatDto goods) {
        String title = goods.goods_title == null ? "" : goods.goods_title;
        IMMessage message = MessageBuilder.createCustomMessage(account, sessionType, "[商品]" + title, null);
        Map<String, Object> extension = new HashMap<>();
        extension.put("companyId", goods.supplierId);
        extension.put(GoodsChatDto.GOODS_ID, goods.goods_id);
        extension.put(GoodsChatDto.GOODS_IMG, goods.goods_img);
        extension.put(GoodsChatDto.GOODS_TITLE, goods.goods_title);
        extension.put(GoodsChatDto.GOODS_PRICE, goods.goods_price);
        extension.put(GoodsChatDto.GOODS_WHOLESALE_NUM, goods.goods_wholesale_num);
        message.setRemoteExtension(extension);
        return message;
    }
}
