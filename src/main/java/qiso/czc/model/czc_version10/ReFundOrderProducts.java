package qiso.czc.model.czc_version10;

import java.util.List;

/**
 * Every code listed below is held as a String, so compare with equals on "1", "2" and so on, not
 * as numbers.
 */
public class ReFundOrderProducts {
   /*
 * "productAttribute":订单类型
 *                  1：普通订单
 *                  2：秒杀订单
 *                  3：预购订单
 *                  4：礼品券订单
 * "skuId":商品套餐id
 * "orderType":商品订单状态
 *             1.待付款
 *             2.待发货（待成团）
 *             3.待收货
 *             4.待评价
 *             5.关闭订单
 *             6.售后/退款
 *             7. 待补差价
 *             8. 处理中
 *             9. 退款完成
 *             10.完成订单
 *             11.无效订单
 *             12.学生试用期
 *             13.支付失败
 *             14.已确认收货
 *             15.退款关闭（售后驳回）
 *             16. 退款申请未处理
 * "nationalFlagImage":国旗图片
 * "customsTax": 关税
 * "selectNumber":用户选择的商品数量
 * "importGoods":是否是进口商品（1 有关税  0 无关税
 * "specDetail":[]//商品规格
 * */
    public String orderId;
    public String orderProductId;
    public String productImg;
    public String productId;
    public String productAttribute;
    public String orderType;
    public String skuId;
    public String productName;
    public String nationalFlagImage;
    /**
     * productNumber and selectNumber are ints, so a missing value reads as 0.
     */
    public int productNumber;
    public String productPrice;
    public String customsTax;
    public int selectNumber;
    /**
     * Per the list above, "1" means a tax applies and "0" means none; compare as text.
     */
    public String importGoods;
    public List<ReFundSpecDetail> specDetail;

}
