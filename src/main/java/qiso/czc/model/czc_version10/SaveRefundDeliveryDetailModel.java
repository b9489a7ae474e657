/*
 * Public-field model of a refund application: order and reason ids, amounts and descriptions, a
 * product count, image entries and product entries. Its static nested RefundProds is also reused
 * by RefundProductList, and each RefundProds holds SpecDetail rows.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class SaveRefundDeliveryDetailModel {
    /*
        "orderId":订单id
        "refundReasonId": 退款原因ID
        "refundReasonDesc":退款原因描述
        "refundFee": 退款金额
        "applyService": 申请服务
        "refundGoodsStatus": 货物状态
        "msgDesc": 问题描述
        "refundId": 退款申请Id
        "productSize": 退款商品总数
        "refundImgs": 退款商品图片列表
        "refundProducts": 退款商品信息*/
    public String orderId;
    public String refundReasonId;
    public String refundReasonDesc;
    public String refundFee;
    public String applyService;
    public String refundGoodsStatus;
    public String msgDesc;
    public String refundId;

    /**
     * productSize is an int here but a String in RefundProductList and RefundOrderProductList, so
     * moving values between them needs conversion.
     */
    public int productSize;
    public String refundDeliveryFee;
    public String deliveryFee;
    public List<RefundImg> refundImgs;
    public List<RefundProds> refundProducts;

    public static class RefundImg {
        public String imgUrl;
    }

    public static class RefundProds {
        public String refundId;
        public String productId;
        public String[] pTitles;
        public List<SpecDetail> specDetail;
        public String productPrice;
        public String productImg;
        public String productName;
    }

    /**
     * Keeps selectNumber and productNumber as separate ints; nothing here keeps selectNumber
     * within productNumber.
     */
    public static class SpecDetail {
        public int selectNumber;
        public String size;
        public String color;
        public int productNumber;
        public String orderProdId;
    }
}
