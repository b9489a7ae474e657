package qiso.czc.model.czc_version10;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every field serializable; String[] and ReFundSpecDetail are, but the
 * list object itself must also be a serializable implementation.
 */
public class RefundGoods implements Serializable {
/*
    "refundId":退款申请ID
    "productId": 商品Id
    "productPrice": 商品价格
    "productImg": 商品图片
    "productName": 商品名称
    "pTitles": 规格标题
    "ticketTitle": 票证说明
    "specDetail": 规格详情  */

    public String refundId;
    public String productImg;
    public String productName;
    public String productPrice;
    public String productId;
    public String ticketTitle;
    public String[] pTitles;
    public List<ReFundSpecDetail> specDetail;
}
