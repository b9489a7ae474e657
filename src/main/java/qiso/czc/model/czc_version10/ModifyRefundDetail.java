/*
 * Holds one after-sale refund record as public fields: order and refund ids, reason text, fee
 * strings, statuses, a list of goods and a list of images. Every amount is a String, so totals
 * need parsing before arithmetic.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

/**
 * Both lists are null until assigned, so check them before iterating.
 */
public class ModifyRefundDetail {
    /**
     *申请服务
     */
    public String applyService;
    /**
     *售后状态
     */

    public String crossBorderStatus;
    /**
     *退款运费
     */

    public String deliveryFee;
    /**
     *退款关税
     */

    public String duties;
    /**
     *留言描述
     */

    public String msgDesc;
    /**
     *订单号
     */
    public String orderId;
    /**
     * 商品总数据
     */
    public String productAllSize;
    /**
     * 商品总数据
     */

    public String productSize;
    /**
     * 退款总金额
     */
    public String refundFee;
    /**
     * 商品情况
     */
    public String refundGoodsStatus;
    /**
     * 售后订单号
     */
    public String refundId;
    /**
     * 退款理由
     */
    public String refundReasonDesc;
    /**
     * 退款理由id
     */
    public String refundReasonId;
    /**
     * 物流状态
     */
    public String shippingStatus;
    /**
     *退款物流
     */
    public String refundDeliveryFee;
    /**
     *商品展示
     */
    public List<RefundGoods> refundProds;
    /**
     *图片展示
     */
    public List<RefundImg> refundImgs;


    /**
     * Wraps a single imgUrl; being static, it can be created without a ModifyRefundDetail
     * instance.
     */
    public static class RefundImg {
        public String imgUrl;
    }
}
