/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A chat about goods: who talks to which supplier, and the goods card it carries. goods_id holds
 * the goods id, followed by "#" and the flash-sale id when there is one; the goods message carries
 * it that way under GOODS_ID.
 */
public class GoodsChatDto implements Serializable {
    public static final String GOODS_ID = "goods_id";
    public static final String GOODS_IMG = "goods_img";
    public static final String GOODS_TITLE = "goods_title";
    public static final String GOODS_PRICE = "goods_price";
    public static final String GOODS_WHOLESALE_NUM = "goods_wholesale_num";
    private static final String KILL_SEPARATOR = "#";

    public String userId;
    public String supplierId;
    /** IM account of the supplier's shop. */
    public String nimId;
    public String channelId;
    public String supplierChatAccount;
    public String supplierChatName;
    public String userChatAccount;
    public String goods_id;
    public String goods_img;
    public String goods_title;
    public String goods_price;
    public String goods_wholesale_num;

    /** A goods id read back from a message extension, where a number may stand for it. */
    public static String filterGoodsId(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (number == Math.rint(number)) {
                return String.valueOf((long) number);
            }
        }
        return value.toString();
    }

    public String getImGoodsId() {
        if (goods_id == null) {
            return null;
        }
        int at = goods_id.indexOf(KILL_SEPARATOR);
        return at < 0 ? goods_id : goods_id.substring(0, at);
    }

    public void setImGoodsId(String goodsId) {
        compose(goodsId, getIMKillId());
    }

    public String getIMKillId() {
        if (goods_id == null) {
            return null;
        }
        int at = goods_id.indexOf(KILL_SEPARATOR);
        return at < 0 ? null : goods_id.substring(at + 1);
    }

    public void setIMKillId(String killId) {
        compose(getImGoodsId(), killId);
    }

    public boolean isHasKill() {
        return !TextUtils.isEmpty(getIMKillId());
    }

    private void compose(String goodsId, String killId) {
        if (goodsId == null && TextUtils.isEmpty(killId)) {
            goods_id = null;
        } else {
            String id = goodsId == null ? "" : goodsId;
            goods_id = TextUtils.isEmpty(killId) ? id : id + KILL_SEPARATOR + killId;
        }
    }
}
